/*
 * Tests the screen that lists the signed-in user's devices with licence keys and expiry, against a
 * StubServer restarted for every test. open builds the activity and waits for rows. The row
 * helpers first lay the list out at a fixed, large size, so every row is present to be read
 * whatever the test screen's size. The tests cover the offer each row shows, the premium tabs,
 * sorting from a popup, renewal through the plan chooser to a checkout intent, and removal.
 * Removal is checked in the server's stored data.
 */
package com.app.devices_screen.activities

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.AccountTestSupport
import com.app.AccountTestSupport.nextStarted
import com.app.AccountTestSupport.shownTexts
import com.app.AccountTestSupport.waitFor
import com.app.R
import com.app.devices_screen.model.Device
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My devices with their licence keys and expiry: renew, upgrade or get premium, remove. */
@RunWith(RobolectricTestRunner::class)
class RenewDevicesTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = AccountTestSupport.startServer()
        AccountTestSupport.signIn()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun open(): Pair<RenewDevicesActivity, RecyclerView> {
        val renew = Robolectric.buildActivity(RenewDevicesActivity::class.java).setup().get()
        val list = waitFor("my devices") {
            // Null until the first row exists, so open returns only once devices have loaded.
            renew.findViewById<RecyclerView>(R.id.recycler_devices).takeIf { it.childCount > 0 }
        }
        return renew to list
    }

    /** Lays [list] out tall enough for all its rows, whatever the screen's size. */
    private fun layOut(list: RecyclerView): RecyclerView {
        // A RecyclerView adds its child views during layout, so measuring and laying out here
        // decides which rows getChildAt can return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list
    }

    /**
     * Returns the row whose first shown text equals name. first throws NoSuchElementException if
     * no row matches, which fails the test.
     */
    private fun row(list: RecyclerView, name: String): View =
        layOut(list).let { (0 until it.childCount).map { i -> it.getChildAt(i) } }.first { shownTexts(it).first() == name }

    /**
     * Lays the list out again before reading, so a list just filtered or reordered is read as it
     * now stands.
     */
    private fun names(list: RecyclerView) = layOut(list).let { (0 until it.childCount).map { i -> shownTexts(it.getChildAt(i)).first() } }

    @Test
    fun aLicenceEndingWithinAMonthIsRenewedThroughTheCheckoutForThatDevice() {
        val (renew, list) = open()
        // Office holds the licence nearest its end, so its action reads Renew.
        val office = row(list, "Office")
        assertEquals("KEY-SOON", office.findViewById<TextView>(R.id.txt_license_key).text.toString())
        assertTrue(office.findViewById<TextView>(R.id.txt_expiring_in).text.startsWith("Expiring in"))
        assertEquals("Renew", office.findViewById<TextView>(R.id.txt_renew_get_premium).text.toString())

        office.findViewById<View>(R.id.ll_renew).performClick()
        // The renew button starts the plan chooser with the Device as a serializable extra.
        val toPlans = nextStarted(renew)
        assertEquals("SN-SOON", (toPlans.getSerializableExtra("device") as Device).serialNo)
        val plans = Robolectric.buildActivity(ChoosePlanActivity::class.java, toPlans).setup().get()
        // With the device already carried in, choosing the prime card goes straight to the
        // checkout with plan 3, with no device chooser in between.
        plans.findViewById<View>(R.id.card_prime).performClick()
        assertEquals("https://web.example/checkout?device=SN-SOON&plan=3", nextStarted(plans).dataString)
    }

    @Test
    fun theOfferFollowsTheLicenceTheServerReports() {
        val (_, list) = open()
        // The community monitor (hardware 65) is not listed.
        assertEquals(listOf("Bedroom", "Office", "Kitchen"), names(list))
        val bedroom = row(list, "Bedroom")
        assertEquals("KEY-LONG", bedroom.findViewById<TextView>(R.id.txt_license_key).text.toString())
        assertEquals("Upgrade plan", bedroom.findViewById<TextView>(R.id.txt_renew_get_premium).text.toString())
        val kitchen = row(list, "Kitchen")
        // Kitchen has no licence, so its key and expiry stay empty and it is offered premium.
        assertEquals("", kitchen.findViewById<TextView>(R.id.txt_license_key).text.toString())
        assertEquals("", kitchen.findViewById<TextView>(R.id.txt_expiring_in).text.toString())
        assertEquals("Get premium", kitchen.findViewById<TextView>(R.id.txt_renew_get_premium).text.toString())
    }

    @Test
    fun premiumAndNonPremiumTabsSplitTheDevicesByLicence() {
        val (renew, list) = open()
        renew.findViewById<View>(R.id.ll_premium).performClick()
        // The tabs filter the same list. names relays it out on each try, so the wait ends once
        // the filtered names show.
        waitFor("the premium devices") { list.takeIf { names(it) == listOf("Bedroom", "Office") } }
        renew.findViewById<View>(R.id.ll_non_premium).performClick()
        waitFor("the other devices") { list.takeIf { names(it) == listOf("Kitchen") } }
    }

    @Test
    fun sortingByExpiryPutsTheSoonestFirstAndUnlicensedLast() {
        val (renew, list) = open()
        renew.findViewById<View>(R.id.img_sort).performClick()
        // The sort icon opens a popup window. Its options are found through the application
        // shadow, which keeps the latest popup.
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ListView>(R.id.list_view)
        // Position 0 is the first option, which the wait below shows to be sorting by expiry.
        options.performItemClick(null, 0, 0)
        // Office expires soonest, and Kitchen has no licence, so it comes last.
        waitFor("the devices by expiry") { list.takeIf { names(it) == listOf("Office", "Bedroom", "Kitchen") } }
    }

    @Test
    fun removingADeviceTakesItOffTheAccount() {
        val (renew, list) = open()
        row(list, "Kitchen").findViewById<View>(R.id.txt_remove_device).performClick()
        // Removal is confirmed in a dialog, and the device goes only after its delete button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_delete).performClick()
        waitFor("the list without the kitchen") { list.takeIf { names(it) == listOf("Bedroom", "Office") } }
        // The server's stored devices show the removal: the kitchen's serial, SN-FREE, now has
        // user_id 0.
        val kitchen = server.data().getAsJsonArray("devices").map { it.asJsonObject }
            .first { it["serialNo"].asString == "SN-FREE" }
        assertEquals(0, kitchen["user_id"].asInt)
        // With two devices left, the empty-state layout stays hidden.
        assertTrue(renew.findViewById<View>(R.id.cl_no_devices).visibility != View.VISIBLE)
    }
}
