package com.app.devices_screen.activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.DialogUpgradeNowBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.home_screen.model.Location
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import retrofit2.Response

@AndroidEntryPoint
class DeviceComparisonChartExpandedActivity : BaseActivity(), HomeComparisonSearchPopupAdapter.OnClickListener {

    private lateinit var mViewModel: DevicesViewModel

    // Show one date legend per selected date (up to 5); any other count leaves all legends hidden
    fun setDateLegendsAccordingToDatesSelected(arrayOfCalendars: ArrayList<Calendar>) {
        // Every legend is hidden first, so a shorter list after a longer one leaves no stale dates
        // visible.
        binding.llDateLegend1.visibility = View.GONE
        binding.llDateLegend2.visibility = View.GONE
        binding.llDateLegend3.visibility = View.GONE
        binding.llDateLegend4.visibility = View.GONE
        binding.llDateLegend5.visibility = View.GONE

        // Fixed US locale keeps the digits and separators the same whatever the device language;
        // for example the fifth of March 2024 shows as 05-03-2024.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)

        // Legend n shows the date at index n-1; an empty list or more than five dates leaves all
        // five hidden.
        when (arrayOfCalendars.size) {
            1 -> {
                binding.llDateLegend1.visibility = View.VISIBLE
                binding.txtDate1.text = sdf.format(arrayOfCalendars[0].time)
            }
            2 -> {
                binding.llDateLegend1.visibility = View.VISIBLE
                binding.llDateLegend2.visibility = View.VISIBLE
                binding.txtDate1.text = sdf.format(arrayOfCalendars[0].time)
                binding.txtDate2.text = sdf.format(arrayOfCalendars[1].time)
            }
            3 -> {
                binding.llDateLegend1.visibility = View.VISIBLE
                binding.llDateLegend2.visibility = View.VISIBLE
                binding.llDateLegend3.visibility = View.VISIBLE
                binding.txtDate1.text = sdf.format(arrayOfCalendars[0].time)
                binding.txtDate2.text = sdf.format(arrayOfCalendars[1].time)
                binding.txtDate3.text = sdf.format(arrayOfCalendars[2].time)
            }
            4 -> {
                binding.llDateLegend1.visibility = View.VISIBLE
                binding.llDateLegend2.visibility = View.VISIBLE
                binding.llDateLegend3.visibility = View.VISIBLE
                binding.llDateLegend4.visibility = View.VISIBLE
                binding.txtDate1.text = sdf.format(arrayOfCalendars[0].time)
                binding.txtDate2.text = sdf.format(arrayOfCalendars[1].time)
                binding.txtDate3.text = sdf.format(arrayOfCalendars[2].time)
                binding.txtDate4.text = sdf.format(arrayOfCalendars[3].time)
            }
            5 -> {
                binding.llDateLegend1.visibility = View.VISIBLE
                binding.llDateLegend2.visibility = View.VISIBLE
                binding.llDateLegend3.visibility = View.VISIBLE
                binding.llDateLegend4.visibility = View.VISIBLE
                binding.llDateLegend5.visibility = View.VISIBLE
                binding.txtDate1.text = sdf.format(arrayOfCalendars[0].time)
                binding.txtDate2.text = sdf.format(arrayOfCalendars[1].time)
                binding.txtDate3.text = sdf.format(arrayOfCalendars[2].time)
                binding.txtDate4.text = sdf.format(arrayOfCalendars[3].time)
                binding.txtDate5.text = sdf.format(arrayOfCalendars[4].time)
            }
            else -> {

            }

        }

    }

    fun deselectCustomDate() {
        // The stroke drawable is restored and the tint cleared together, so no tint from the
        // selected state stays on the reset background.
        val d = ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)

        binding.llCustomDate.backgroundTintList = null
        binding.llCustomDate.background = d

        // Label goes back to the generic custom date text, dropping any chosen range.
        binding.txtCustomDate.text = getString(R.string.custom_date)
    }

    // Show upgrade device popup
    fun showDeviceUpgradePopup(device: Device) {

        // The dialog is built from its own inflated binding on each call, so every popup gets
        // fresh views and a click listener that holds this call's device.
        val upgradeNowBinding = DialogUpgradeNowBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(upgradeNowBinding.root)
            .create()
        upgradeNowBinding.llUpgradeNow.setOnClickListener {

            // The device travels in the extras under the key "device", so ChoosePlanActivity must
            // read it with that same key.
            Constants.launchActivity(Intent(this, ChoosePlanActivity::class.java).apply {
                putExtra("device", device)
            }, this)

            // Dismissed after the launch request, so the popup does not remain when the user comes
            // back.
            dialog.dismiss()
        }
        // Transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    // Search for the text and fill the station, city, state and country result lists
    private suspend fun searchLocation(searchText: String, recyclerCountries: RecyclerView, recyclerStates: RecyclerView, recyclerCities: RecyclerView, recyclerStations: RecyclerView) {
        val mResponse: Response<JsonObject?>
        // A network or parsing failure is logged and shown as a toast, then the search stops
        // without touching the result lists.
        try {
            mResponse = mViewModel.getSearchCountryStateCityAndLocation(Constants.getAuthTokenString(), searchText)

        } catch (e: Throwable) {
            Constants.logErrorWithTag(this@DeviceComparisonChartExpandedActivity::class.java.simpleName, e.message.toString())
            Constants.showShortToast(this@DeviceComparisonChartExpandedActivity, getString(R.string.could_not_find_location))
            return
        }

        // An unsuccessful status shows the same toast as a thrown error; a successful response
        // with an empty body changes nothing and shows no toast.
        if (mResponse.isSuccessful) {

            mResponse.body()?.let { respBody ->

                val dataObj = respBody.asJsonObject.getAsJsonObject("data")

                var arrayStations = JsonArray()
                // A key that is absent makes get() return null, so isJsonNull throws; only an
                // explicit JSON null falls back to the empty array.
                if (!dataObj.get("stations").isJsonNull) {
                    arrayStations = dataObj.getAsJsonArray("stations")

                }
                var arrayCities = JsonArray()
                if (!dataObj.get("cities").isJsonNull) {
                    arrayCities = dataObj.getAsJsonArray("cities")

                }
                var arrStates = JsonArray()
                if (!dataObj.get("states").isJsonNull) {
                    arrStates = dataObj.getAsJsonArray("states")

                }
                var arrCountries = JsonArray()
                if (!dataObj.get("countries").isJsonNull) {
                    arrCountries = dataObj.getAsJsonArray("countries")

                }

                // One type token serves all four arrays because stations, cities, states and
                // countries all parse into Location.
                val type = object : TypeToken<List<Location?>?>() {}.type
                val stations = Gson().fromJson<List<Location>>(arrayStations, type)
                val cities = Gson().fromJson<List<Location>>(arrayCities, type)
                val states = Gson().fromJson<List<Location>>(arrStates, type)
                val countries = Gson().fromJson<List<Location>>(arrCountries, type)

                // The casts rely on Gson building ArrayList for a List type; an empty array still
                // yields an empty list, so each adapter is always replaced, clearing results from
                // an earlier search.
                recyclerStations.adapter = HomeComparisonSearchPopupAdapter(stations as ArrayList<Location>, this)
                recyclerCities.adapter = HomeComparisonSearchPopupAdapter(cities as ArrayList<Location>, this)
                recyclerStates.adapter = HomeComparisonSearchPopupAdapter(states as ArrayList<Location>, this)
                recyclerCountries.adapter = HomeComparisonSearchPopupAdapter(countries as ArrayList<Location>, this)
            }

        } else {
            Constants.showShortToast(this@DeviceComparisonChartExpandedActivity, getString(R.string.could_not_find_location))
        }

    }

}
