package com.app.widgets

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import org.robolectric.RuntimeEnvironment
import com.app.widgets.widget.activities.PermissionRequestActivity
import com.app.widgets.widget_glance.AQIWidgetSmallReceiver
import com.app.widgets.widget_glance.widget_composables.OpenPermissionRequestActivityAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A widget without location: its button opens the permission screen, which asks and tells the widgets. */
@RunWith(RobolectricTestRunner::class)
class EnableLocationTest {

    private val context: Application get() = RuntimeEnvironment.getApplication()

    private fun openedFromTheWidget() = Robolectric.buildActivity(
        PermissionRequestActivity::class.java,
        Intent(context, PermissionRequestActivity::class.java)
            .putExtra("widget_type", "medium")
            .putExtra("glance_id_hashcode", 42)
    ).setup().get()

    private fun permissionGrantedBroadcasts() =
        shadowOf(context).broadcastIntents.count { it.action == "com.app.WIDGET_PERMISSION_GRANTED" }

    @Test
    fun grantingLocationTellsTheWidgetsAndClosesTheScreen() {
        val activity = openedFromTheWidget()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions)

        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertEquals(1, permissionGrantedBroadcasts())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withPreciseLocationItAsksForBackgroundLocation() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        val activity = openedFromTheWidget()

        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions
        )
    }

    @Test
    fun withBothGrantedItClosesAtOnce() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        val activity = openedFromTheWidget()

        assertEquals(1, permissionGrantedBroadcasts())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDenialKeepsTheScreenOpen() {
        val activity = openedFromTheWidget()
        val request = shadowOf(activity).lastRequestedPermission

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(0, permissionGrantedBroadcasts())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theWidgetsButtonOpensThePermissionScreenForThatWidget() {
        WidgetTestSupport.bindWidget(context, AQIWidgetSmallReceiver::class.java, 7)
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(7)

        runBlocking {
            OpenPermissionRequestActivityAction().onAction(
                context, glanceId, actionParametersOf(ActionParameters.Key<String>("widget_type") to "small")
            )
        }

        val started = shadowOf(context).nextStartedActivity
        assertEquals(PermissionRequestActivity::class.java.name, started.component!!.className)
        assertEquals("small", started.getStringExtra("widget_type"))
        assertEquals(glanceId.hashCode(), started.getIntExtra("glance_id_hashcode", 0))
    }
}
