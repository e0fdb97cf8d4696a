/*
 * Shows a bottom sheet that fetches the locations nearest to a pair of coordinates and lists them
 * with their air quality readings. While the dialog is built, saved parameter ranges and the
 * current AQI standard are read from preferences, and a network request is started on an IO
 * coroutine. When the reply arrives, the first location fills the header text and the rest go to a
 * list adapter on the UI thread. Taps on the change-location text or on a listed location are
 * passed to the listener, and then the sheet is dismissed.
 */
package com.app.home_screen.utils

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.NearbyLocationsBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.adapters.NearbyLocationsAdapter
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The coordinates are kept in the arguments, which the framework gives back when it rebuilds the
 * sheet through the no-argument constructor; the listener is the home tab that shows the sheet.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NearbyLocationsDialog() : Hilt_NearbyLocationsDialog() {

    constructor(lat: Double, lon: Double, changeLocationClickListener: OnChangeLocationClickListener) : this() {
        arguments = bundleOf("lat" to lat, "lon" to lon)
    }

    /**
     * requireArguments throws if the sheet was made without arguments, and getDouble gives 0.0 for
     * a missing key.
     */
    val lat get() = requireArguments().getDouble("lat")
    val lon get() = requireArguments().getDouble("lon")
    /**
     * The cast throws if there is no parent fragment or the parent does not implement the
     * interface, so the sheet must be shown from such a fragment.
     */
    val changeLocationClickListener get() = parentFragment as OnChangeLocationClickListener

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var binding: NearbyLocationsBinding
    private lateinit var viewModel: HomeViewModel

    /**
     * The request runs on this IO scope, so each view change in getNearestLocations is posted back
     * to the UI thread.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)
    private lateinit var mChangeLocationClickListener: OnChangeLocationClickListener

    private var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections> =
        arrayListOf()

    private lateinit var mAQIRangesAndSections: ParameterRangesAndSections
    private lateinit var mSavedAQIStandard: AQIStandardSettingsModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        binding = NearbyLocationsBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)

        // The owner is this sheet, so it gets its own HomeViewModel and not the instance held by
        // the hosting fragment.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        val setLocationDialog = bottomSheetDialog
        val savedParameterRangesJson: String? =
            PreferenceManager.getStringPref(requireContext(), "parameter_ranges_data")
        // A missing preference is parsed as an empty string; if that yields null, the sheet falls
        // back to an empty ranges list.
        mParameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(savedParameterRangesJson ?: "")
                ?: arrayListOf()

        val gson = Gson()
        mSavedAQIStandard = gson.fromJson(
            PreferenceManager(requireContext()).getCurrentAQIStandardPublic(),
            AQIStandardSettingsModel::class.java
        )

        val mSensorID = Constants.getSensorIdFromSenDevId(
            requireContext(), mSavedAQIStandard.senDevId, ""
        )

        // If no ranges match the sensor, an empty ParameterRangesAndSections is used so the
        // adapter still receives a value.
        mAQIRangesAndSections =
            ParameterRangesHelper.getParameterData(mSensorID, mParameterRangesAndSectionsArray)
                ?: ParameterRangesAndSections()

        // The listener is read from the parent fragment here, so setNearLocation must only run
        // after onCreateDialog.
        mChangeLocationClickListener = changeLocationClickListener
        binding.txtChangeLocation.setOnClickListener {
            mChangeLocationClickListener.onChangeLocationClick()
            bottomSheetDialog.dismiss()
        }

        ioScope.launch {
            getNearestLocations(lat, lon)
        }

        // Clearing the container's background leaves only the inflated layout's background
        // visible, and the expanded state opens the sheet at full height instead of peeking.
        setLocationDialog.setOnShowListener {
            val bottomSheet =
                setLocationDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            setLocationDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        }

        return setLocationDialog
    }

    /**
     * The adapter is given this sheet, so a chosen row can be passed on here; it goes to the
     * listener and the sheet closes.
     */
    fun setNearLocation(lat: Double, lon: Double, locationId: String, searchType: String) {
        mChangeLocationClickListener.onNearLocationClick(lat, lon, locationId, searchType)
        bottomSheetDialog.dismiss()
    }

    private suspend fun getNearestLocations(
        lat: Double, lng: Double
    ) {
        // This placeholder is never parsed; if the call throws, mapCatching is skipped and
        // onFailure logs the error.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = viewModel.getNearestLocation(
                Constants.getApiAuthTokenString(), lat.toString(), lng.toString(), 1
            )
        }.mapCatching {
            // A body carrying a "status" key is treated as a non-location reply and leaves the
            // sheet unchanged; any other successful body must hold a "Locations" array, or the
            // parse throws inside mapCatching and is only logged.
            if (response.isSuccessful && response.body() != null) {
                val jsonObject = response.body()!!
                if (!jsonObject.has("status")) {
                    val locationAsJsonArr =
                        jsonObject.asJsonObject["Locations"].asJsonArray
                    // A TypeToken keeps the generic element type so Gson can build Location
                    // objects for the list.
                    val listType = object : TypeToken<List<Location?>?>() {}.type
                    val locations =
                        Gson().fromJson<List<Location>>(locationAsJsonArr, listType)

                    val locationsNew = ArrayList<Location>()

                    // The first location fills the header; the others go into the list
                    if (locations.size > 1) {
                        // For example, with three locations, index 0 fills the header and the two
                        // after it go to the list. With exactly one location, the list stays
                        // empty.
                        for (loc in locations.withIndex()) {
                            if (loc.index != 0) {
                                locationsNew.add(loc.value)
                            }
                        }
                    }

                    // The reply can arrive after the sheet is detached; requireActivity would then
                    // throw, so the update is skipped.
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            if(locations.isNotEmpty()) {
                                binding.txtLocationName.text=locations[0].location
                                binding.txtCityName.text=locations[0].city
                            }
                            val recyclerNearbyLocations =
                                bottomSheetDialog.findViewById<RecyclerView>(R.id.recycler_nearby_locations)
                            recyclerNearbyLocations?.layoutManager =
                                LinearLayoutManager(requireContext())
                            val nearbyLocationsAdapter = NearbyLocationsAdapter(
                                locationsNew,
                                mAQIRangesAndSections,
                                mSavedAQIStandard, this@NearbyLocationsDialog
                            )
                            recyclerNearbyLocations?.adapter = nearbyLocationsAdapter
                        }
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * onChangeLocationClick fires from the change-location text and onNearLocationClick from
     * setNearLocation; each is followed by dismissing the sheet.
     */
    interface OnChangeLocationClickListener {
        fun onChangeLocationClick()
        fun onNearLocationClick(lat: Double, lon: Double, locationId: String, searchType: String)
    }

    companion object {
        const val TAG = "NearbyLocationsDialog"
    }
}
