/*
 * Draws air-quality stations on a Google map as clustered markers coloured by range, and searches
 * places to move the camera to. init reads the stored ranges, the saved AQI standard and the home
 * coordinates, then asks for the map asynchronously; until onMapReady assigns mMap, the buttons
 * that need it do nothing. Each time the camera rests, onCameraIdle hands its target to
 * mapReadyUpdate, and setMapData replaces every cluster item with newly loaded stations. isAQI is
 * shared state: it picks the value each item carries, the sensor id for the all-stations load and,
 * with the ranges, the marker colours.
 */
package com.app.map_screen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.app.R
import com.app.databinding.FragmentMapBinding
import com.app.databinding.MapClusterIconBinding
import com.app.databinding.MapMarkerIconBinding
import com.app.home_screen.model.Location
import com.app.map_screen.adapters.MapInfoWindowAdapter
import com.app.map_screen.adapters.MapSearchResultsAdapter
import com.app.map_screen.model.MapClusterItem
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The Map tab: the stations around the camera (all stations when zoomed far out) as AQI or PM2.5
 * markers grouped into clusters, an info window per station, and a search that moves the camera
 * to a country, state, city or station.
 */
@AndroidEntryPoint(Fragment::class)
class MapFragment : Hilt_MapFragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    lateinit var binding: FragmentMapBinding
    private lateinit var mViewModel: MapViewModel
    private lateinit var preferenceManager: PreferenceManager

    lateinit var mSupportMapFragment: TouchableSupportMapFragment
    lateinit var mMap: GoogleMap
    /**
     * Created in onMapReady; setMapData and the renderer need it to exist first.
     */
    lateinit var clusterManager: ClusterManager<MapClusterItem>
    /**
     * One algorithm instance for the fragment's lifetime; it groups markers that sit close
     * together on screen.
     */
    val algorithm = NonHierarchicalDistanceBasedAlgorithm<MapClusterItem>()

    lateinit var mSavedAQIStandard: AQIStandardSettingsModel
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private lateinit var mAQIRangesAndSections: ParameterRangesAndSections
    /**
     * Colours the markers whenever isAQI is false.
     */
    private lateinit var mPM25RangesAndSections: ParameterRangesAndSections

    // The point the markers were last loaded around
    var currentCameraPositionTarget = LatLng(0.0, 0.0)

    // true: markers show the AQI; false: PM2.5
    private var isAQI = true

    // Distance in km from the centre of the visible map to its far left corner
    val mapVisibleRadius: Double
        get() {
            // Reads the current projection, so mMap must be ready.
            val visibleRegion = mMap.projection.visibleRegion
            val distance = FloatArray(1)
            android.location.Location.distanceBetween(
                visibleRegion.latLngBounds.center.latitude, visibleRegion.latLngBounds.center.longitude,
                visibleRegion.farLeft.latitude, visibleRegion.farLeft.longitude,
                distance
            )
            // distanceBetween gives metres, so 25,000 m becomes 25.0 km.
            return distance[0] / 1000.0
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on show and hide, so the status bar is set again each time the tab
        // becomes visible.
        if (!hidden)
            Constants.setStatusBar(this@MapFragment)
    }

    private fun init() {
        preferenceManager = PreferenceManager(requireContext())
        mViewModel = ViewModelProvider(this)[MapViewModel::class.java]

        // Unparsable stored ranges give an empty list; both lookups below then fall back to empty
        // ranges, and markers keep their layout colour.
        mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(
            preferenceManager.getStringPref("parameter_ranges_data")
        ) ?: ArrayList()
        mSavedAQIStandard = Gson().fromJson(
            preferenceManager.getCurrentAQIStandardPublic(), AQIStandardSettingsModel::class.java
        )
        mAQIRangesAndSections = ParameterRangesHelper.getParameterData(
            Constants.getSensorIdFromSenDevId(requireContext(), mSavedAQIStandard.senDevId, ""),
            mParameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()
        // PM2.5 ranges are looked up by the PM2.5 sensor id, whatever the saved standard is.
        mPM25RangesAndSections = ParameterRangesHelper.getParameterData(
            Constants.getSensorIdFromSenDevId(requireContext(), getString(R.string.sendevid_pm25), ""),
            mParameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()

        // The map opens on the user's location
        currentCameraPositionTarget = homeLatLng()

        binding.txtAqi.isSelected = isAQI
        binding.txtPm25.isSelected = !isAQI
        binding.cardSearchDropdown.visibility = View.GONE
        binding.llProgress.visibility = View.GONE

        setRecyclerViews()
        setListeners()

        // The layout must host a TouchableSupportMapFragment with id map, otherwise this cast
        // throws.
        mSupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as TouchableSupportMapFragment
        // onMapReady runs later; mMap stays uninitialised until then.
        mSupportMapFragment.getMapAsync(this)
    }

    private fun setRecyclerViews() {
        binding.recyclerCountries.layoutManager = SearchLayoutManager(requireContext())
        binding.recyclerStates.layoutManager = SearchLayoutManager(requireContext())
        binding.recyclerCities.layoutManager = SearchLayoutManager(requireContext())
        binding.recyclerStations.layoutManager = SearchLayoutManager(requireContext())
    }

    private fun setListeners() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Each change starts its own coroutine in the view's lifecycle scope, so
                    // pending searches stop when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        setListenersSearch(this@MapFragment, s)
                    }
                }
            }
        })

        binding.txtAqi.setOnClickListener {
            // Before the map is ready the tap is ignored and the selection does not change.
            if (!::mMap.isInitialized) return@setOnClickListener
            // Set before the reload starts, so the new load reads the chosen parameter.
            isAQI = true
            binding.txtAqi.isSelected = true
            binding.txtPm25.isSelected = false
            viewLifecycleOwner.lifecycleScope.launch {
                reloadMapData(this@MapFragment)
            }
        }

        binding.txtPm25.setOnClickListener {
            if (!::mMap.isInitialized) return@setOnClickListener
            isAQI = false
            binding.txtAqi.isSelected = false
            binding.txtPm25.isSelected = true
            viewLifecycleOwner.lifecycleScope.launch {
                reloadMapData(this@MapFragment)
            }
        }

        binding.cardZoomIn.setOnClickListener {
            if (::mMap.isInitialized) mMap.animateCamera(CameraUpdateFactory.zoomIn())
        }

        binding.cardZoomOut.setOnClickListener {
            if (::mMap.isInitialized) mMap.animateCamera(CameraUpdateFactory.zoomOut())
        }

        // Once the camera rests at the home point, onCameraIdle fires for it.
        binding.cardLocateMe.setOnClickListener { goToLatLng(homeLatLng()) }
    }

    // The stored coordinates; a place chosen by id stores -1, -1, and then the place the home tab
    // shows (kept as "current_location") gives them
    private fun homeLatLng(): LatLng {
        val latLng = LatLng(
            preferenceManager.getStringPref("latitude").toDoubleOrNull() ?: 0.0,
            preferenceManager.getStringPref("longitude").toDoubleOrNull() ?: 0.0
        )
        // Only the pair -1, -1 falls through: latitude -1 with longitude 5 is returned as it is,
        // and missing prefs give 0, 0.
        if (latLng.latitude != -1.0 || latLng.longitude != -1.0) return latLng
        // If current_location parses to null, the -1, -1 pair itself is returned.
        val location = Gson().fromJson(preferenceManager.getStringPref("current_location"), Location::class.java) ?: return latLng
        // Longitude comes from the long field only.
        return LatLng(location.lat.toDoubleOrNull() ?: 0.0, location.long.toDoubleOrNull() ?: 0.0)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The dark or light map style follows the app theme.
        mMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                if (Constants.isDarkThemeOn(requireContext())) R.raw.map_style_dark else R.raw.map_style
            )
        )

        clusterManager = ClusterManager(requireContext(), mMap)
        clusterManager.setAlgorithm(algorithm)
        // The inner renderer draws every marker from a layout, coloured by the fragment's ranges.
        clusterManager.renderer = MapClusterRenderer(requireContext(), mMap, clusterManager)
        // Station markers carry their Location as tag, which the info window reads
        clusterManager.markerCollection.setInfoWindowAdapter(
            MapInfoWindowAdapter(this, mParameterRangesAndSectionsArray)
        )
        // A cluster tap zooms two levels closer on it, for example from zoom 8 to 10, and
        // returning true marks the tap as handled.
        clusterManager.setOnClusterClickListener { cluster ->
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, mMap.cameraPosition.zoom + 2))
            true
        }
        // The map's info windows and marker clicks go through the cluster manager, so the adapter
        // set on its marker collection is the one used.
        mMap.setInfoWindowAdapter(clusterManager.markerManager)
        mMap.setOnMarkerClickListener(clusterManager)
        mMap.setOnCameraIdleListener(this)

        // An instant move at DEFAULT_ZOOM; when it settles, onCameraIdle fires for this first
        // target.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentCameraPositionTarget, DEFAULT_ZOOM))
    }

    // Each time the camera comes to rest, the markers are reloaded around its new target
    override fun onCameraIdle() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The target is read once the camera is at rest, so a pan leads to one call at its
            // end.
            mapReadyUpdate(this@MapFragment, mMap.cameraPosition.target)
        }
    }

    /**
     * Loads the stations around the target within the radius (every station of the shown parameter
     * when zoomed out below ALL_STATIONS_ZOOM) and clusters them as the map's markers.
     */
    suspend fun setMapData(cameraPositionTarget: LatLng, radius: Double) {
        // Recorded before the load, so it changes even when the load fails.
        currentCameraPositionTarget = cameraPositionTarget
        // Zoom 4.5 loads all stations; zoom 5 or more loads those within the radius of the target.
        val isAllStations = mMap.cameraPosition.zoom < ALL_STATIONS_ZOOM

        var response: Response<JsonObject> = Response.success(JsonObject())
        val result = runCatching {
            // The all-stations load asks by the sensor id of the shown parameter; the nearby load
            // asks by position and radius only.
            response = if (isAllStations) {
                mViewModel.getAllStationsMapLocation(
                    Constants.getApiAuthTokenString(),
                    if (isAQI) mSavedAQIStandard.senDevId else getString(R.string.sendevid_pm25)
                )
            } else {
                mViewModel.getNearestMapLocation(
                    Constants.getApiAuthTokenString(),
                    cameraPositionTarget.latitude.toString(),
                    cameraPositionTarget.longitude.toString(),
                    radius
                )
            }
        }
        val body = response.body()
        // On any failure the old markers stay and a toast appears; with no exception the logged
        // message is the text null.
        if (result.isFailure || !response.isSuccessful || body == null || !body.has("Locations")) {
            Constants.logErrorWithTag(javaClass.simpleName, result.exceptionOrNull()?.message.toString())
            Constants.showShortToast(requireContext(), getString(R.string.could_not_get_data))
            return
        }

        // Each mode parses with its own list type, and entries may come back null.
        val locations: List<Location?> = Gson().fromJson(
            body.getAsJsonArray("Locations"),
            if (isAllStations) AllMapDataLocationListType().type else MapDataLocationListType().type
        )
        val items = ArrayList<MapClusterItem>()
        for (location in locations) {
            if (location == null) continue
            // Each item keeps the value of the parameter shown when it was loaded.
            items.add(MapClusterItem(location, isAQI, if (isAQI) location.mapAQI else location.mapPM25))
        }
        // Items are cleared, added and then clustered; cluster() makes the map redraw the new set.
        clusterManager.clearItems()
        clusterManager.addItems(items)
        clusterManager.cluster()
    }

    // Fills the four result groups (countries, states, cities, stations) of the search card
    suspend fun search(searchText: String) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        val result = runCatching {
            response = mViewModel.getSearchCountryStateCityAndLocation(Constants.getApiAuthTokenString(), searchText)
        }
        val body = response.body()
        // A failure keeps the previous results and shows a could-not-find toast.
        if (result.isFailure || !response.isSuccessful || body == null || !body.has("data")) {
            Constants.logErrorWithTag(javaClass.simpleName, result.exceptionOrNull()?.message.toString())
            Constants.showShortToast(requireContext(), getString(R.string.could_not_find_location))
            return
        }

        val data = body.getAsJsonObject("data")
        val groups = arrayOf("countries", "states", "cities", "stations")
        val recyclers = arrayOf(binding.recyclerCountries, binding.recyclerStates, binding.recyclerCities, binding.recyclerStations)
        val containers = arrayOf(binding.llCountries, binding.llStates, binding.llCities, binding.llStations)
        for (index in groups.indices) {
            val group = data.get(groups[index])
            val locations = ArrayList<Location>()
            // A missing or JSON-null group gives an empty list, which hides that group's
            // container.
            if (group != null && !group.isJsonNull) {
                val parsed: List<Location?> = Gson().fromJson(group, SearchLocationListType().type)
                parsed.filterNotNullTo(locations)
            }
            containers[index].visibility = if (locations.isEmpty()) View.GONE else View.VISIBLE
            recyclers[index].adapter = MapSearchResultsAdapter(locations, this, mSavedAQIStandard, mAQIRangesAndSections)
        }
        // The dropdown opens even when all four groups are empty.
        binding.cardSearchDropdown.visibility = View.VISIBLE
    }

    // Closes the search and moves the camera to the place; its stations load once the camera rests
    fun goToLatLng(latLng: LatLng) {
        // The dropdown closes and the keyboard hides even when the map is not ready.
        binding.cardSearchDropdown.visibility = View.GONE
        Constants.hideKeyboard(requireActivity())
        if (::mMap.isInitialized) {
            // The animation ends with the camera at rest, which fires onCameraIdle for the new
            // place.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM))
        }
    }

    // The value with the colour of its range: the AQI ranges of the saved standard, or PM2.5's
    private fun getMarkerIcon(value: Double, isAQI: Boolean, iconBinding: ViewBinding, txtValue: android.widget.TextView, imgIcon: android.widget.ImageView): BitmapDescriptor {
        // Truncates, so 87.9 shows as 87.
        txtValue.text = value.toInt().toString()
        // Colours follow the isAQI passed in, which for a station is the item's own flag, not the
        // fragment's current one.
        val range = Constants.getRangeForValue(value, if (isAQI) mAQIRangesAndSections else mPM25RangesAndSections)
        // With no matching range the icon keeps its drawable's own colour.
        if (range != null) {
            FilterHelper.setColorFilter(imgIcon.drawable, Color.parseColor(range.color), FilterHelper.Mode.SRC_IN)
        }
        val view = iconBinding.root
        // The view is not attached to a window, so it is measured and laid out by hand before
        // drawing.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Sizes are at least 1 pixel, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(maxOf(view.measuredWidth, 1), maxOf(view.measuredHeight, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    // Stations show their own value, clusters the mean value of their stations
    private inner class MapClusterRenderer(
        context: Context,
        map: GoogleMap,
        clusterManager: ClusterManager<MapClusterItem>
    ) : DefaultClusterRenderer<MapClusterItem>(context, map, clusterManager) {

        override fun onBeforeClusterItemRendered(item: MapClusterItem, markerOptions: MarkerOptions) {
            // A fresh layout per item, so icons never share one text view.
            val iconBinding = MapMarkerIconBinding.inflate(layoutInflater)
            markerOptions.icon(getMarkerIcon(item.value, item.isAQI, iconBinding, iconBinding.txtMarkerValue, iconBinding.imgMarkerIcon))
        }

        override fun onClusterItemRendered(clusterItem: MapClusterItem, marker: Marker) {
            // The tag is the Location that the info window reads when the marker is tapped.
            marker.tag = clusterItem.location
        }

        override fun getDescriptorForCluster(cluster: Cluster<MapClusterItem>): BitmapDescriptor {
            val iconBinding = MapClusterIconBinding.inflate(layoutInflater)
            // Mean of the member values: 40, 60 and 110 give 70, and the divisor is at least 1.
            val mean = cluster.items.sumOf { it.value } / maxOf(cluster.size, 1)
            // Clusters use the fragment's current isAQI, not their items' flag.
            return getMarkerIcon(mean, isAQI, iconBinding, iconBinding.txtMarkerValue, iconBinding.imgMarkerIcon)
        }
    }

    companion object {
        /**
         * The zoom used when the map opens and when the camera goes to a searched place or home.
         */
        private const val DEFAULT_ZOOM = 10f
        // Below this zoom every station of the parameter is loaded instead of those nearby
        private const val ALL_STATIONS_ZOOM = 5f

        @JvmStatic
        fun newInstance() = MapFragment()
    }
}
