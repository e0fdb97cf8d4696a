/*
 * Helpers shared by the start tests. startServer serves a JSON text and sets the api.host property
 * to the server's host, and open shows a screen as a device would. nextStarted and waitFor keep
 * the main looper running until the app has done something, and shownTexts reads what a user would
 * see. Tests call startServer before opening any screen.
 */
package com.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The stand-in server, the looper and the views, as the start and main-screen tests use them. */
object StartTestSupport {

    /**
     * One city with one station reading 87 on the Indian AQI and 92 on the US one (the standard a
     * new user sees), the server's meta and the AQI ranges.
     */
    const val CITY_DATA = """{
      "server": {"status": 1, "appVersion": "1.0", "ipLocation": {"lat": "18.52", "lon": "73.85"}},
      "sensors": [{"senDevId": "AQI-IN", "sensorid": 1, "sensorName": "AQI-IN", "sensorUnit": ""},
        {"senDevId": "aqi", "sensorid": 2, "sensorName": "AQI-US", "sensorUnit": ""}],
      "sensorsMeta": [{"id": "AQI-IN", "uniqueId": 1, "name": "AQI", "fullName": "Air Quality Index", "unit": "", "ranges": [
        {"id": "range1", "name": "Good", "min": 0, "max": 50, "color": "#59B61F", "absoluteColors": ["#59B61F"]},
        {"id": "range2", "name": "Moderate", "min": 51, "max": 100, "color": "#EEC732", "absoluteColors": ["#EEC732"]},
        {"id": "range3", "name": "Poor", "min": 101, "max": 200, "color": "#EA8C34", "absoluteColors": ["#EA8C34"]}]}],
      "stations": [{"locationId": "501", "location": "Shivaji Nagar", "city": "Pune", "cityId": 7,
        "state": "Maharashtra", "country": "India", "lat": 18.52, "lon": 73.85,
        "readings": [{"minutesAgo": 5, "AQI-IN": 87, "aqi": 92}]}]
    }"""

    /** Starts the server on 127.0.0.1 and points the app at it. */
    fun startServer(json: String): StubServer {
        val server = StubServer.start(0, json)
        // Set only after the server is running, since its host is known only then, and before any
        // screen is opened.
        System.setProperty("api.host", server.host())
        return server
    }

    /**
     * Runs the main looper, letting the app's calls to the server finish on their own threads,
     * until [value] gives something other than null or false.
     */
    fun <T : Any> waitFor(what: String, timeoutMs: Long = 20_000, value: () -> T?): T =
        com.app.waitFor(what, timeoutMs, value)

    /**
     * Opens [screen] with [intent] and shows its window. Robolectric never tells the app that its
     * window is shown (a device's window manager does), and views that wait for a shown window,
     * such as the splash animation, would wait for ever.
     */
    fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T {
        // setup() takes the activity through create, start, resume and visible; with a null intent
        // Robolectric makes a plain one for the class.
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        val root = activity.window.decorView.parent
        // The decor view's parent is the window's view root. dispatchAppVisibility is looked up by
        // reflection on that root's own class and called with true, as a device's window manager
        // would.
        root.javaClass.getDeclaredMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        return activity
    }

    /** The next screen that [activity] starts. */
    fun nextStarted(activity: Activity): Intent =
        waitFor("a screen started by ${activity.javaClass.simpleName}") {
            // Robolectric's nextStartedActivity removes the intent it returns, so each call yields
            // a newer start, or null until one happens, which keeps waitFor looping.
            shadowOf(activity).nextStartedActivity
        }

    /** Every text shown under [view]. */
    fun shownTexts(view: View): List<String> {
        // A view that is invisible or gone hides its whole subtree, so nothing under it is
        // collected.
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = ArrayList<String>()
        if (view is TextView) texts.add(view.text.toString())
        // Children are walked in order, depth first, so texts come out in layout order; Buttons
        // and EditTexts are TextViews and count too.
        if (view is ViewGroup) for (i in 0 until view.childCount) texts.addAll(shownTexts(view.getChildAt(i)))
        return texts
    }
}
