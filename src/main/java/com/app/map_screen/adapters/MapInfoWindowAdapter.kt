/*
 * Builds the custom info window for a map marker from the Location stored in the marker's tag. The
 * window shows a name line, a two-column grid of the parameters kept by the saved AQI standard's
 * filter, a range image for that standard's own reading, and the last-updated time. The fragment
 * is held weakly and is cast to MapFragment, whose mSavedAQIStandard drives both the parameter
 * filter and which reading picks the image. getInfoContents returns null, so the map uses the full
 * view from getInfoWindow.
 */
package com.app.map_screen.adapters

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import coil.decode.SvgDecoder
import coil.load
import com.app.R
import com.app.databinding.MapInfoWindowBinding
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.map_screen.MapFragment
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import java.lang.ref.WeakReference

class MapInfoWindowAdapter(
    fragment: Fragment,
    val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
) :
    GoogleMap.InfoWindowAdapter {

    private lateinit var binding: MapInfoWindowBinding
    /**
     * Held weakly so the map's adapter does not keep the fragment alive; once it is gone
     * getInfoWindow returns null.
     */
    private val mFragmentRef = WeakReference<Fragment>(fragment)

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        if (mFragmentRef.get() == null) {
            return null
        }

        val fragment = mFragmentRef.get()

        binding = MapInfoWindowBinding.inflate(fragment!!.layoutInflater)

        // The marker must have been tagged with a Location, or this cast throws.
        val location: Location = marker.tag as Location

        binding.txtLocationName.text =
            "${location.location}, ${location.city}, ${location.state}, ${location.country}"

        val gridLayoutManager = GridLayoutManager(fragment.requireContext(), 2)
        binding.recyclerParams.layoutManager = gridLayoutManager

        // Keeps only parameters that Constants.isInTopSixParameters accepts for the saved
        // standard; this same list feeds both the grid and the image lookup below.
        val top8Params =
            location.airquality.filter { Constants.isInTopSixParameters(it.senDevId, true, (fragment as MapFragment).mSavedAQIStandard) } as ArrayList<Parameter>
        val mapInfoWindowParamsAdapter =
            MapInfoWindowParamsAdapter(top8Params, parameterRangesAndSectionsArray)
        binding.recyclerParams.adapter = mapInfoWindowParamsAdapter

        // An empty ParameterRangesAndSections replaces a missing match, so the range lookup always
        // gets an object.
        val aqiRangesAndSection = ParameterRangesHelper.getParameterData(Constants.getSensorIdFromSenDevId(fragment.requireContext(), (fragment as MapFragment).mSavedAQIStandard.senDevId, ""), parameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
        // Searches the filtered list, case-insensitively by senDevId, so no image loads if the
        // standard's own reading was filtered out.
        val aqiParam =   top8Params.filter { it.senDevId.equals((fragment as MapFragment).mSavedAQIStandard.senDevId, true) }
        if (aqiParam.isNotEmpty()) {
            val aqiRange = Constants.getRangeForValue(aqiParam[0].sensorData, aqiRangesAndSection)

            aqiRange?.let {
                // Range images are decoded as SVG through the explicit decoder factory.
                binding.imgBoy.load(aqiRange.rangeImageUrl) {
                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                }
            }
        }
        binding.txtLastUpdated.text = "${fragment.requireContext().getString(R.string.last_update_with_colon)} ${location.last_updated}"

        return binding.root
    }
}
