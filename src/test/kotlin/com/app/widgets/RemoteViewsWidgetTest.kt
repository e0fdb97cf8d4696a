/*
 * Robolectric tests that place the app's widgets and read the location name drawn into each
 * widget's RemoteViews, with a stub server started for every test. setUp starts the server, grants
 * location permissions and stores the widget location, all before any test places a widget. Each
 * test waits for the first name, "Shivaji Nagar", then sets the widget_location_id preference to
 * "502". It then triggers a refresh by unlock, refresh tap or fold, and waits for "Kothrud". The
 * server is stopped after every test.
 */
package com.app.widgets

import android.Manifest
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import com.app.FoldingWatcher
import com.app.MainActivity
import com.app.R
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import com.app.widgets.WidgetTestSupport.placeWidget
import com.app.widgets.WidgetTestSupport.waitFor
import com.app.widgets.widget.AQIWidget
import com.app.widgets.widget.AQIWidgetMedium
import com.app.widgets.widget.utils.MediumWidgetDataReceiver
import com.app.widgets.widget.utils.WidgetDataReceiver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The widget drawn into bitmaps: placed, refreshed, and asked again on unlock and on a fold. */
@RunWith(RobolectricTestRunner::class)
class RemoteViewsWidgetTest {

    /**
     * Set in setUp and stopped in stopServer, so each test gets its own server.
     */
    private lateinit var server: StubServer
    /**
     * A getter rather than a stored value, so it always returns the application of the test that
     * is running.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = WidgetTestSupport.startServer(WidgetTestSupport.PUNE)
        // Both fine and coarse location are granted up front, so none of these tests runs with
        // location denied.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        WidgetTestSupport.storeWidgetLocation(context, "501", "locationId")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Gives null while no view has been drawn for the id, so an early poll simply fails the
     * comparison instead of throwing.
     */
    private fun shownName(appWidgetId: Int): String? =
        shadowOf(AppWidgetManager.getInstance(context)).getViewFor(appWidgetId)
            ?.findViewById<TextView>(R.id.txt_location_name)?.text?.toString()

    /**
     * The label names the widget and the text, so a wait that never succeeds says which one it
     * was.
     */
    private fun waitForName(appWidgetId: Int, name: String) =
        waitFor("$name on widget $appWidgetId") { shownName(appWidgetId) == name }

    @Test
    fun aPlacedWidgetShowsTheChosenLocationAndATapOpensTheApp() {
        // Each test uses its own widget ids, from 21 to 27.
        placeWidget(context, AQIWidget::class.java, 21, 320, 200)

        waitForName(21, "Shivaji Nagar")

        shadowOf(AppWidgetManager.getInstance(context)).getViewFor(21).findViewById<android.view.View>(R.id.rl_container).performClick()

        assertEquals(MainActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    @Test
    fun unlockingTheScreenRefreshesBothWidgets() {
        placeWidget(context, AQIWidget::class.java, 22, 320, 200)
        placeWidget(context, AQIWidgetMedium::class.java, 23, 320, 200)
        waitForName(22, "Shivaji Nagar")
        waitForName(23, "Shivaji Nagar")
        // The preference changes only after the first name is shown, so "Kothrud" can appear only
        // through a later refresh.
        PreferenceManager.setStringPref(context, "widget_location_id", "502")

        // ACTION_USER_PRESENT is the broadcast Android sends when the user unlocks the device.
        context.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))

        waitForName(22, "Kothrud")
        waitForName(23, "Kothrud")
    }

    @Test
    fun theDataReceiversHoldTheBroadcastUntilTheirWidgetIsDrawn() {
        placeWidget(context, AQIWidget::class.java, 26, 320, 200)
        placeWidget(context, AQIWidgetMedium::class.java, 27, 320, 200)
        waitForName(26, "Shivaji Nagar")
        waitForName(27, "Shivaji Nagar")

        // Keeps only the two data receiver types among all registered receivers; expecting exactly
        // 2 means each widget type registered one.
        val receivers = shadowOf(context).registeredReceivers.map { it.broadcastReceiver }
            .filter { it is WidgetDataReceiver || it is MediumWidgetDataReceiver }

        assertEquals(2, receivers.size)
        for (receiver in receivers) {
            // Once onReceive returns, the process may be ended unless the broadcast is still held.
            assertTrue(receiver.javaClass.simpleName, shadowOf(receiver).wentAsync())
            // A finished future means the held result was released after the widget was drawn.
            assertTrue(shadowOf(shadowOf(receiver).originalPendingResult).future.isDone)
        }
    }

    @Test
    fun theRefreshButtonAsksAgain() {
        placeWidget(context, AQIWidget::class.java, 24, 320, 200)
        waitForName(24, "Shivaji Nagar")
        PreferenceManager.setStringPref(context, "widget_location_id", "502")

        shadowOf(AppWidgetManager.getInstance(context)).getViewFor(24).findViewById<android.view.View>(R.id.img_refresh).performClick()

        waitForName(24, "Kothrud")
    }

    @Test
    fun aVerticalFoldAsksForWidgetData() {
        placeWidget(context, AQIWidget::class.java, 25, 320, 200)
        waitForName(25, "Shivaji Nagar")
        PreferenceManager.setStringPref(context, "widget_location_id", "502")
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // A vertical, half-opened fold whose bounds are a zero-width line at x 400, running from
        // the top to 800.
        val fold = object : FoldingFeature {
            override val bounds = android.graphics.Rect(400, 0, 400, 800)
            override val isSeparating = false
            override val occlusionType = FoldingFeature.OcclusionType.NONE
            override val orientation = FoldingFeature.Orientation.VERTICAL
            override val state = FoldingFeature.State.HALF_OPENED
        }
        val tracker = object : WindowInfoTracker {
            // flowOf emits this one layout and then completes.
            override fun windowLayoutInfo(activity: android.app.Activity): Flow<WindowLayoutInfo> =
                flowOf(WindowLayoutInfo(listOf(fold)))
        }

        // runBlocking keeps the test thread here until FoldingWatcher.run returns.
        runBlocking { FoldingWatcher(tracker, activity).run() }

        waitForName(25, "Kothrud")
    }
}
