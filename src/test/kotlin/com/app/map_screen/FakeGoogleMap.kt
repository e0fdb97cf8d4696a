/*
 * Every call the wrapped GoogleMap makes lands on a java.lang.reflect.Proxy from proxy(). That
 * proxy answers Object methods itself, hands the rest to mapCall, projectionCall or a per-marker
 * handler, and turns a null answer into zero or false for primitive return types. Construction
 * first installs factory proxies, so that each camera update is a plain function of the current
 * camera, applied in mapCall, and each bitmap descriptor just wraps its argument. The state is
 * camera, markers and the two stored listener objects; userMoves and idle work only once the app
 * has registered its camera idle listener.
 */
package com.app.map_screen

import android.graphics.Point
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.pow

/**
 * The map renderer is Google Play services, which these machines lack. This is a GoogleMap over
 * an in-memory map delegate: it keeps the camera and the markers the app adds, and hands back the
 * listeners the app registers with the map (camera idle, marker click, info window adapter), so a
 * test can play the part of the user and the renderer.
 */
class FakeGoogleMap {

    /** A marker the app added: its options and the tag the app gave it. */
    class FakeMarker(val options: MarkerOptions) {
        /**
         * Starts at the options' position and changes only when the delegate is given a new one.
         */
        var position: LatLng = options.position
        var tag: Any? = null
        /**
         * Removal only sets this flag, so markers keeps every marker ever added and indices stay
         * stable.
         */
        var removed = false
        /**
         * The proxy the map's Marker wraps; it is also what infoWindow passes to the app's
         * adapter.
         */
        lateinit var delegate: Any
    }

    /**
     * Starts at 0,0 with zoom 2; changed only by userMoves and by camera updates in mapCall.
     */
    var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    val markers = ArrayList<FakeMarker>()
    /**
     * Markers removed one by one or by clear() stay in markers but leave this list.
     */
    val shownMarkers: List<FakeMarker> get() = markers.filter { !it.removed }

    /**
     * Kept as the raw objects the map passes in; they are only ever called through reflection in
     * call.
     */
    private var cameraIdleListener: Any? = null
    private var infoWindowAdapter: Any? = null

    val map: GoogleMap

    init {
        installFactories()
        // The factories are installed each time, before the map exists, so the camera updates and
        // icons the app makes for this map are built by these proxies.
        map = GoogleMap(proxy(IGoogleMapDelegate::class.java) { method, args -> mapCall(method, args) } as IGoogleMapDelegate)
    }

    /** The user drags or pinches the map to [target] at [zoom], where it comes to rest. */
    fun userMoves(target: LatLng, zoom: Float) {
        // Tilt and bearing go back to zero; the camera is set directly, with no update function
        // involved.
        camera = CameraPosition(target, zoom, 0f, 0f)
        idle()
    }

    /** The map comes to rest: the camera idle listener the app registered is called. */
    fun idle() {
        // With no listener registered, the test fails with a message instead of the move going
        // unnoticed.
        val listener = cameraIdleListener ?: throw AssertionError("no camera idle listener registered")
        call(listener, "com.google.android.gms.maps.internal.zzp", "zzb")
    }

    /** The window the app's info window adapter gives for the marker. */
    fun infoWindow(marker: FakeMarker): View? {
        val adapter = infoWindowAdapter ?: throw AssertionError("no info window adapter registered")
        // The adapter is given the marker's delegate and returns a wrapped view or null; null
        // comes back as null.
        val wrapper = call(adapter, "com.google.android.gms.maps.internal.zzi", "zzc", marker.delegate) as IObjectWrapper?
        return wrapper?.let { ObjectWrapper.unwrap(it) as View? }
    }

    // The map's listener wrappers are package-private classes: their methods are called through
    // the interface the map knows them by (zzp: camera idle, zzi: info window adapter)
    private fun call(target: Any, interfaceName: String, methodName: String, vararg args: Any?): Any? =
        Class.forName(interfaceName).methods.first { it.name == methodName && it.parameterCount == args.size }
            .invoke(target, *args)

    /**
     * Names not listed return null, which proxy turns into the zero value when the return type is
     * primitive.
     */
    private fun mapCall(method: Method, args: Array<Any?>): Any? = when (method.name) {
        "getCameraPosition" -> camera
        "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
            @Suppress("UNCHECKED_CAST")
            val update = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as (CameraPosition) -> CameraPosition
            camera = update(camera)
            // The real map calls the camera idle listener once the camera has come to rest
            if (cameraIdleListener != null) idle()
            null
        }
        "getProjection" -> proxy(Class.forName("com.google.android.gms.maps.internal.IProjectionDelegate")) { m, a -> projectionCall(m, a) }
        "addMarker" -> addMarker(args[0] as MarkerOptions)
        "setOnCameraIdleListener" -> { cameraIdleListener = args[0]; null }
        "setInfoWindowAdapter" -> { infoWindowAdapter = args[0]; null }
        "clear" -> { markers.forEach { it.removed = true }; null }
        "getMaxZoomLevel" -> 21f
        else -> null
    }

    // The visible map spans 360 / 2^zoom degrees of longitude around the camera target
    private fun visibleRegion(): VisibleRegion {
        // At zoom 3, half is 180 / 8 = 22.5: longitude spans the target ±22.5 and latitude ±11.25;
        // at zoom 10, half is about 0.176. Latitude is not clamped to ±90.
        val half = 180.0 / 2.0.pow(camera.zoom.toDouble())
        val target = camera.target
        val southWest = LatLng(target.latitude - half / 2, target.longitude - half)
        val northEast = LatLng(target.latitude + half / 2, target.longitude + half)
        return VisibleRegion(
            southWest, LatLng(southWest.latitude, northEast.longitude),
            LatLng(northEast.latitude, southWest.longitude), northEast,
            LatLngBounds(southWest, northEast)
        )
    }

    private fun projectionCall(method: Method, args: Array<Any?>): Any? = when (method.name) {
        "getVisibleRegion" -> visibleRegion()
        "toScreenLocation", "toScreenLocationWithAltitude" -> ObjectWrapper.wrap(Point(0, 0))
        "fromScreenLocation" -> camera.target
        else -> null
    }

    private fun addMarker(options: MarkerOptions): Any {
        val marker = FakeMarker(options)
        val markerInterface = Class.forName("com.google.android.gms.internal.maps.zzaj")
        // The handler keeps the position, tag and removed flag in this FakeMarker, passes the tag
        // back through wrap so a missing tag can be returned, and builds the string it answers
        // from the marker's index, such as "m0" for the first marker added.
        marker.delegate = proxy(markerInterface) { method, args ->
            // The marker delegate's methods as com.google.android.gms.maps.model.Marker calls them
            when (method.name) {
                "zzj" -> marker.position
                "zzw" -> { marker.position = args[0] as LatLng; null }
                "zzz" -> { marker.tag = ObjectWrapper.unwrap(args[0] as IObjectWrapper); null }
                "zzi" -> wrap(marker.tag)
                "zzk" -> "m${markers.indexOf(marker)}"
                "zzo" -> { marker.removed = true; null }
                "zzg" -> System.identityHashCode(marker)
                "zzE" -> args[0] === marker.delegate
                else -> null
            }
        }
        // Appended in the order added, which fixes each marker's index.
        markers.add(marker)
        // The delegate is returned, and GoogleMap wraps it in the Marker the app gets back.
        return marker.delegate
    }

    // Camera updates are functions of the camera; bitmap descriptors wrap the bitmap they are made of
    private fun installFactories() {
        // Each call returns a wrapped function of the camera: zoomIn at zoom 10 gives 11, zoomBy
        // 2f at 10 gives 12, newLatLng keeps the zoom, zoomByWithFocus ignores its focus point,
        // and unknown names leave the camera unchanged.
        val cameraUpdates = proxy(ICameraUpdateFactoryDelegate::class.java) { method, args ->
            val update: (CameraPosition) -> CameraPosition = when (method.name) {
                "newLatLngZoom" -> { _ -> CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f) }
                "newLatLng" -> { c -> CameraPosition(args[0] as LatLng, c.zoom, 0f, 0f) }
                "newCameraPosition" -> { _ -> args[0] as CameraPosition }
                "zoomIn" -> { c -> CameraPosition(c.target, c.zoom + 1, 0f, 0f) }
                "zoomOut" -> { c -> CameraPosition(c.target, c.zoom - 1, 0f, 0f) }
                "zoomTo" -> { c -> CameraPosition(c.target, args[0] as Float, 0f, 0f) }
                "zoomBy", "zoomByWithFocus" -> { c -> CameraPosition(c.target, c.zoom + args[0] as Float, 0f, 0f) }
                else -> { c -> c }
            }
            ObjectWrapper.wrap(update)
        } as ICameraUpdateFactoryDelegate
        CameraUpdateFactory.zza(cameraUpdates)

        val descriptorFactory = Class.forName("com.google.android.gms.internal.maps.zzk")
        // Every descriptor call answers its first argument wrapped, or a wrapped null when it has
        // none.
        val descriptors = proxy(descriptorFactory) { _, args -> wrap(args.firstOrNull()) }
        BitmapDescriptorFactory::class.java.getMethod("zza", descriptorFactory).invoke(null, descriptors)
    }

    /**
     * Object's hashCode and equals go by identity so the proxies behave as keys; an interface's
     * own hashCode or equals goes to answer, with hashCode 0 when answer gives null.
     */
    private fun proxy(type: Class<*>, answer: (Method, Array<Any?>) -> Any?): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            val arguments: Array<Any?> = args ?: emptyArray()
            when (method.name) {
                "asBinder" -> null
                "hashCode" -> if (method.parameterCount == 0 && method.declaringClass == Any::class.java) System.identityHashCode(self) else answer(method, arguments) ?: 0
                "equals" -> if (method.declaringClass == Any::class.java) self === arguments[0] else answer(method, arguments)
                "toString" -> type.simpleName
                else -> answer(method, arguments) ?: defaultFor(method.returnType)
            }
        }

    // ObjectWrapper.wrap is marked non-null, but the map wraps null (a marker with no tag) too
    private fun wrap(value: Any?): IObjectWrapper =
        ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, value) as IObjectWrapper

    /**
     * Only these five primitive types get a zero value; any other type gets null.
     */
    private fun defaultFor(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Long.TYPE -> 0L
        else -> null
    }
}
