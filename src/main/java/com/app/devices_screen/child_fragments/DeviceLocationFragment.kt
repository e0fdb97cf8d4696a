/*
 * Shows a device's position on a Google map, together with nearby air-quality locations and the
 * stored user's picture as the device marker. onCreateView gets the activity-scoped
 * DevicesViewModel and host activity, then setup reads the stored user and requests the map.
 * onMapReady picks the device coordinates, styles the map and calls setMarkers, which loads nearby
 * locations through the view model, draws colored circle markers and picks a zoom from their
 * distances. The profile-picture marker is added last, once Glide has loaded the image. Each
 * marker carries a Device or Location tag, which DeviceMarkerInfoWindowAdapter uses to choose what
 * its info window shows.
 */
package com.app.devices_screen.child_fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.FragmentDeviceLocationBinding
import com.app.databinding.TextDeviceLocationMarkerValueBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.activities.DeviceDetailsActivity
import com.app.devices_screen.model.Device
import com.app.home_screen.model.Location
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.PreferenceManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class DeviceLocationFragment : Fragment(), OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, and only when the activity reports its device as initialized;
     * the Glide callback and the recenter button read it afterwards.
     */
    lateinit var mMap: GoogleMap

    /**
     * Set in onMapReady and read later by setMarkers, the profile marker and the recenter button,
     * so none of those may run before it is assigned.
     */
    private lateinit var mDeviceLocation: LatLng
    private lateinit var mActivity: DeviceDetailsActivity
    private lateinit var binding: FragmentDeviceLocationBinding
    private lateinit var viewModel: DevicesViewModel

    /**
     * Stays null when the stored JSON is missing or parses to null, in which case no
     * profile-picture marker is drawn.
     */
    private var mUser: User? = null
    companion object {
        @JvmStatic
        fun newInstance() = DeviceLocationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to the activity, so its state is shared with other fragments of
        // DeviceDetailsActivity.
        binding = FragmentDeviceLocationBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(requireActivity())[DevicesViewModel::class.java]
        mActivity = (requireActivity() as DeviceDetailsActivity)
        setup()
        return binding.root
    }

    private fun setup() {
        val userDetails =
            PreferenceManager.getStringPref(requireContext(), "user_details")
        val gson = Gson()
        mUser = gson.fromJson(userDetails, object : TypeToken<User>() {}.type)

        // The map is a child fragment in this fragment's layout; getMapAsync later delivers the
        // map to onMapReady.
        val mapFragment: SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this@DeviceLocationFragment)

    }

    /**
     * The two parameters are color resource ids, resolved with ContextCompat.getColor, not raw
     * color ints.
     */
    private fun drawableToBitmap(outerCircleColor:Int, innerCircleColor:Int): Bitmap {
        val layerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker_device_location) as LayerDrawable
        val outerDrawable = layerDrawable.findDrawableByLayerId(R.id.outer_circle)
        val innerDrawable = layerDrawable.findDrawableByLayerId(R.id.inner_circle)

        // Change colors of the layers
        FilterHelper.setColorFilter(
            outerDrawable,
            ContextCompat.getColor(requireContext(), outerCircleColor),
            FilterHelper.Mode.SRC_IN
        )
        FilterHelper.setColorFilter(
            innerDrawable,
            ContextCompat.getColor(requireContext(), innerCircleColor),
            FilterHelper.Mode.SRC_IN
        )

        // Create a Bitmap from the resulting LayerDrawable
        val width = layerDrawable.intrinsicWidth
        val height = layerDrawable.intrinsicHeight
        // The bitmap is 40 px larger than the drawable's intrinsic size in each dimension, and the
        // bounds below stretch the layers to fill it; a 60x60 drawable gives a 100x100 icon.
        val bitmap = Bitmap.createBitmap(width + 40, height + 40, Bitmap.Config.ARGB_8888)

        // Draw the LayerDrawable onto the Bitmap using Canvas
        layerDrawable.setBounds(0, 0, width + 40, height + 40)
        layerDrawable.draw(Canvas(bitmap))

        return bitmap
    }
    /**
     * bgColor is applied directly as a color int, unlike drawableToBitmap's resource ids. Nothing
     * is drawn until Glide's asynchronous load completes.
     */
    private fun addUserProfileImageMarker(bgColor:Int, lat:Double, lon:Double, device: Device) {
        if (mUser != null) {
            val groupImgView = CircleImageView(requireContext())
            groupImgView.borderWidth = 15
            groupImgView.borderColor = bgColor
            groupImgView.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(requireContext())
                .load(mUser!!.profilePic)
                .override(70, 70)
                .circleCrop()
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        groupImgView.setImageDrawable(resource)
                        // The marker icon comes from the loaded drawable's bitmap, a 70x70
                        // circle-cropped image.
                        val markerDrawImg = groupImgView.drawable
                        val markerImgBitmap = (markerDrawImg as BitmapDrawable).bitmap
                        val marker = mMap.addMarker(
                            MarkerOptions()
                                .position(
                                    LatLng(
                                        lat,
                                        lon
                                    )
                                )
                                .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        markerImgBitmap
                                    )
                                )
                        )
                        // The Device tag makes the info window adapter take its Device branch.
                        // Because the map shows one info window at a time, this one replaces the
                        // window opened on the nearest location.
                        marker?.tag = device
                        marker?.showInfoWindow()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })

        }
    }
    override fun onMapReady(googleMap: GoogleMap) {
        // When the device is not ready, nothing is set up: no style, markers, listeners or
        // location.
        if (mActivity.isDeviceInitialized()) {
            Constants.logErrorWithTag("IsDeviceInitialized", mActivity.isDeviceInitialized().toString())
            // Falls back to the location entered when the device was added if the live one is missing or zero
            mDeviceLocation = LatLng(
                if(mActivity.mDevice.lat.toDoubleOrNull() != null && mActivity.mDevice.lon.toDoubleOrNull() != null && mActivity.mDevice.lat.toDoubleOrNull() != 0.0 && mActivity.mDevice.lon.toDoubleOrNull()!! != 0.0) mActivity.mDevice.lat.toDouble() else mActivity.mDevice.adddevicelat?.toDoubleOrNull() ?: 27.0010,
                if(mActivity.mDevice.lat.toDoubleOrNull() != null && mActivity.mDevice.lon.toDoubleOrNull() != null && mActivity.mDevice.lat.toDoubleOrNull() != 0.0 && mActivity.mDevice.lon.toDoubleOrNull()!! != 0.0) mActivity.mDevice.lon.toDouble() else mActivity.mDevice.adddevicelon?.toDoubleOrNull() ?: 72.4560
            )
            mMap = googleMap
            val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                requireContext(), R.raw.map_style
            )
            mMap.setMapStyle(mapStyleOptions)

            mMap.setInfoWindowAdapter(DeviceMarkerInfoWindowAdapter(this))

            setMarkers(
                googleMap,
                mDeviceLocation
            )

            // Asks the parent view not to intercept touches while the camera moves, so an
            // enclosing scrolling container does not take the map's drag gestures.
            mMap.setOnCameraMoveListener {
                view?.parent?.requestDisallowInterceptTouchEvent(true)
            }
            // Recenters on the device location chosen in onMapReady at zoom 12, without animation.
            binding.imgGotoDeviceLocation.setOnClickListener {
                val lat = mDeviceLocation.latitude
                val lng = mDeviceLocation.longitude
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            lat,
                            lng
                        ), 12f
                    )
                )
            }
        }
    }

    private fun setMarkers(
        googleMap: GoogleMap,
        locationLatLng: LatLng
    ) {
        var innerCircleColor: Int
        var outerCircleColor: Int

        // Runs in the view's lifecycle scope, so the request and the marker drawing are cancelled
        // when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val response = viewModel.getNearestLocation(
                auth = Constants.getAuthTokenString(),
                lat = locationLatLng.latitude.toString(),
                lon = locationLatLng.longitude.toString(),
                type = 1
            )

            if (response.isSuccessful) {

                val obj  = (response.body() as JsonObject?)

                // A body carrying a "status" key is treated as having no location data, and
                // nothing is drawn, not even the profile marker.
                if(obj!=null && !obj.has("status")) {
                    val jsonLocationsArray=obj.asJsonObject.get("Locations").asJsonArray
                    val gson=Gson()
                    val data: ArrayList<Location> =  gson.fromJson(jsonLocationsArray, object : TypeToken<List<Location?>?>() {}.type)

                    // Holds the largest distance seen, after each value is converted with toInt().
                    var trackDistanceVal = 0
                    var isDeviceNearestLocationMarker = false
                    data.forEach { splOverViewData ->

                        val splOvrVwLatitude=splOverViewData.lat.toDoubleOrNull() ?: 0.0
                        val splOvrVwLongitude=splOverViewData.long.toDoubleOrNull() ?: 0.0
                        // Uses the first air-quality entry whose sensor name is "AQI-IN", ignoring
                        // case; with no such entry the value is 0, and that value picks both
                        // circle colors.
                        val aqiValue = splOverViewData.airquality.firstOrNull {
                            it.sensorName.equals("AQI-IN", true)
                        }?.sensorData?.toInt() ?: 0
                        innerCircleColor = Constants.getAQIColorIdBasedOnValue(aqiValue)
                        outerCircleColor = Constants.getAQILightColorIdBasedOnValue(aqiValue)

                        // Only the first location in the response opens its info window; the
                        // branches differ in nothing else.
                        if (isDeviceNearestLocationMarker.not()) {
                            isDeviceNearestLocationMarker = true
                            val marker =
                                googleMap.addMarker(
                                    MarkerOptions()
                                        .position(LatLng(splOvrVwLatitude, splOvrVwLongitude))
                                        .icon(
                                            BitmapDescriptorFactory.fromBitmap(
                                                drawableToBitmap(
                                                    outerCircleColor,
                                                    innerCircleColor
                                                )
                                            )
                                        ))
                            marker?.tag = splOverViewData
                            marker?.showInfoWindow()
                        } else {
                            val marker =
                                googleMap.addMarker(
                                    MarkerOptions()
                                        .position(LatLng(splOvrVwLatitude, splOvrVwLongitude))
                                        .icon(
                                            BitmapDescriptorFactory.fromBitmap(
                                                drawableToBitmap(
                                                    outerCircleColor,
                                                    innerCircleColor
                                                )
                                            )
                                        )
                                )
                            marker?.tag = splOverViewData
                        }
                        trackDistanceVal = trackDistanceVal.coerceAtLeast(splOverViewData.distance.toInt())
                    }

                    // Zoom falls as the largest distance grows: distances converting to 3 and 8
                    // give a maximum of 8, which is not below 5 but is below 10, so zoom 10. An
                    // empty list leaves the maximum at 0 and gives zoom 12.
                    if(trackDistanceVal < 5) {
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                locationLatLng,
                                12f
                            )
                        )
                    }else if(trackDistanceVal < 10) {
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                locationLatLng,
                                10f
                            )
                        )
                    }else if(trackDistanceVal < 15) {
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                locationLatLng,
                                8f
                            )
                        )
                    }else {
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                locationLatLng,
                                5f
                            )
                        )
                    }


                    // Added after the location markers, so its info window opens last once the
                    // image loads.
                    addUserProfileImageMarker(0, mDeviceLocation.latitude, mDeviceLocation.longitude, mActivity.mDevice)
                }
            } else
                Constants.logErrorWithTag(this::class.java.simpleName, response.errorBody().toString())
        }

    }

    /**
     * Contract for a host to report whether its device data is ready before the map uses it.
     */
    interface IsDeviceInitialized {
        fun isDeviceInitialized(): Boolean
    }

    /**
     * Builds the info window view from the marker's tag; getInfoWindow supplies the whole window.
     */
    inner class DeviceMarkerInfoWindowAdapter(fragment: Fragment) : GoogleMap.InfoWindowAdapter {

        private lateinit var binding: TextDeviceLocationMarkerValueBinding
        /**
         * The inflater and string resources are reached through this reference, and no window view
         * is produced once it has been cleared.
         */
        private val mFragmentRef: WeakReference<Fragment> = WeakReference(fragment)
        override fun getInfoContents(marker: Marker): View? {
            // Return null here, as getInfoWindow(Marker) will be called
            return null
        }

        override fun getInfoWindow(marker: Marker): View? {
            if (mFragmentRef.get() != null) {
                // A new view is inflated for every marker whose window is shown, so it never keeps
                // text from an earlier marker.
                binding = TextDeviceLocationMarkerValueBinding.inflate(mFragmentRef.get()!!.layoutInflater)
                if(marker.tag != null && marker.tag is Device) {
                    val device = marker.tag as Device
                    binding.txtDeviceName.text = device.devicename
                    // For a Device, the first realtime entry with sensor id 1 supplies the shown
                    // value; with none, the layout's default text stays.
                    val data = device.realtime.filter {
                        it.sensorid == 1
                    }
                    if (data.isNotEmpty()) {
                        val aqiData = data[0]
                        binding.txtAqiValue.text = aqiData.sensorvalue.toString()
                    }
                } else if(marker.tag != null && marker.tag is Location) {
                    val location = marker.tag as Location
                    binding.txtDeviceName.text = location.location
                    // For a Location, the entry is matched on senDevId against a string resource,
                    // ignoring case, and the first match supplies the value.
                    val data = location.airquality.filter {
                        it.senDevId.equals(mFragmentRef.get()!!.getString(R.string.sendevid_aqi_in),true)
                    }

                    if (data.isNotEmpty()) {
                        val aqiData = data[0]
                        binding.txtAqiValue.text = aqiData.sensorData.toString()
                    }
                }
                // Returned even when the tag is neither type, giving a window with the layout's
                // default text.
                return binding.root
            }
            return null
        }
    }
}
