/*
 * Shows a horizontal list of daily forecasts for one location passed in through the fragment
 * arguments. When the view is created, a coroutine in the fragment's lifecycle scope checks the
 * location's search type. For searches that are neither state nor country, it asks the
 * activity-scoped HomeViewModel for a forecast and reads the "forecastday" array from the JSON
 * response. Gson turns that array into WeatherForecast items for a WeatherForecastAdapter on the
 * recycler. A no-data text replaces the recycler when the response is unsuccessful or the list is
 * empty.
 */
package com.app.home_screen.child_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.FragmentWeatherDailyBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.adapters.WeatherForecastAdapter
import com.app.home_screen.model.Location
import com.app.home_screen.model.WeatherForecast
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class WeatherDailyFragment : Hilt_WeatherDailyFragment() {

    /**
     * Create instances through newInstance so the location is stored in the arguments under the
     * "location" key, which the location getter reads back with getSerializable.
     */
    companion object {
        @JvmStatic
        fun newInstance(location: Location): WeatherDailyFragment {
            val fragment = WeatherDailyFragment()
            fragment.arguments = bundleOf("location" to location)
            return fragment
        }
    }

    /**
     * Given by newInstance in the arguments, so a fragment the system recreates has it too.
     */
    private val location: Location? get() = requireArguments().getSerializable("location") as Location?
    private lateinit var binding: FragmentWeatherDailyBinding
    private lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWeatherDailyBinding.inflate(layoutInflater)

        // The view model comes from the activity's provider, so this fragment shares one
        // HomeViewModel instance with the activity and any sibling fragment that asks the same
        // way. It must be set before the coroutine below runs setDataNewServer.
        viewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]

        // The coroutine is tied to the fragment's lifecycle, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            // With no location in the arguments nothing is loaded. The search type is compared
            // with the string resources ignoring case, so "STATE" and "state" both skip the
            // request.
            location?.let {
                // State and country searches get no daily forecast
                if (!it.searchType.equals(getString(R.string.state_id), true) && !it.searchType.equals(getString(R.string.country_id), true)) {
                    setDataNewServer()
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The adapter is null until a successful response has been parsed, so this call does
        // nothing on an early resume.
        binding.recyclerDailyForecast.adapter?.notifyDataSetChanged()
        binding.root.requestLayout()
    }

    /**
     * Suspends on the view-model request. A thrown error is logged and ends the method with the
     * views left as inflated. A successful response must carry data.forecastday. If either key is
     * missing, no adapter is set and visibility stays unchanged.
     */
    private suspend fun setDataNewServer() {
        val cityDetailsRes = try {
            // A missing location sends empty strings for both the id and the search type.
            viewModel.getWeatherDetailsWithForecastNewServer(
                Constants.getNewServerAuthTokenString(),
                location?.locationId ?: "",
                location?.searchType ?: ""
            )
        } catch (throwable: Throwable) {
            Constants.logError(throwable.stackTraceToString())
            return
        }

        if (cityDetailsRes.isSuccessful) {
            Constants.logErrorWithTag("Weather Forecast", "${cityDetailsRes.body()}")
            val responseBodyJson = cityDetailsRes.body()
            if (responseBodyJson != null && !responseBodyJson.isJsonNull && responseBodyJson.has("data")) {
                val cityDetailsJsonObject = responseBodyJson.get("data").asJsonObject
                if (cityDetailsJsonObject != null && !cityDetailsJsonObject.isJsonNull) {
                    if (cityDetailsJsonObject.has("forecastday")) {
                        val forecastNewServerArray = cityDetailsJsonObject.get("forecastday").asJsonArray
                        val type = object : TypeToken<List<WeatherForecast>>() {}.type
                        // Gson builds an ArrayList for a List type token, which is why the result
                        // can be typed as ArrayList. For example, a forecastday array of three
                        // objects gives three items shown side by side.
                        val listOfForecastDays: ArrayList<WeatherForecast> = Gson().fromJson(forecastNewServerArray, type)

                        val layoutManager = LinearLayoutManager(requireContext())
                        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        binding.recyclerDailyForecast.layoutManager = layoutManager
                        binding.recyclerDailyForecast.adapter = WeatherForecastAdapter(listOfForecastDays)

                        // An empty forecastday array still sets an adapter, but the no-data text
                        // is shown instead of the recycler.
                        if (listOfForecastDays.isEmpty()) {
                            binding.recyclerDailyForecast.isVisible = false
                            binding.txtNoData.isVisible = true
                        } else {
                            binding.recyclerDailyForecast.isVisible = true
                            binding.txtNoData.isVisible = false
                        }
                    }
                }
            }
        } else {
            // When the server sent no error body, the logged text is "null error body".
            Constants.logErrorWithTag(this.javaClass.simpleName, cityDetailsRes.errorBody()?.string() ?: "null error body")
            binding.recyclerDailyForecast.isVisible = false
            binding.txtNoData.isVisible = true
        }
    }

    /**
     * Reads the forecast from Locations[0].forecast.forecastday using the other view-model request
     * and token. Unlike setDataNewServer, a thrown error becomes null and falls through. This path
     * never changes visibility, and an empty Locations array sets no adapter.
     */
    private suspend fun setData() {
        val cityDetailsRes = try {
            viewModel.getLocationWeatherDetailsWithForecast(
                Constants.getApiAuthTokenString(),
                location?.locationId ?: "",
                location?.searchType ?: ""
            )
        } catch (throwable: Throwable) {
            Constants.logError(throwable.stackTraceToString())
            null
        }

        if (cityDetailsRes?.isSuccessful == true) {
            Constants.logErrorWithTag("Weather Forecast", "${cityDetailsRes.body()}")
            val responseBodyJson = cityDetailsRes.body()
            if (responseBodyJson != null && !responseBodyJson.isJsonNull) {
                val locationsJsonArray = responseBodyJson.get("Locations").asJsonArray
                if (locationsJsonArray != null && !locationsJsonArray.isJsonNull) {
                    if (!locationsJsonArray.isEmpty) {
                        val firstLocationDetailsObject = locationsJsonArray[0].asJsonObject
                        val forecastObj = firstLocationDetailsObject.get("forecast").asJsonObject
                        val forecastArray = forecastObj.get("forecastday").asJsonArray

                        val type = object : TypeToken<List<WeatherForecast>>() {}.type
                        val listOfForecastDays: ArrayList<WeatherForecast> = Gson().fromJson(forecastArray, type)

                        val layoutManager = LinearLayoutManager(requireContext())
                        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        binding.recyclerDailyForecast.layoutManager = layoutManager
                        binding.recyclerDailyForecast.adapter = WeatherForecastAdapter(listOfForecastDays)
                    }
                }
            }
        }
    }
}
