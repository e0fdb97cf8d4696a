/*
 * Robolectric tests of two sheets opened from the Home tab. One is the parameter details sheet
 * with its history bar chart. The other is the health-condition advice, checked both directly and
 * after the activity is recreated. Before each test, start() serves CITY_DATA and picks station
 * 501, shown as Shivaji Nagar, and stop() ends the server afterwards. The sheets are found by TAG
 * in the Home fragment's child fragment manager and polled with waitFor.
 */
package com.app.home_screen

import android.content.Context
import android.view.View
import android.widget.TextView
import com.app.R
import com.app.home_screen.HomeTestSupport.chooseStation
import com.app.home_screen.HomeTestSupport.openHomeTab
import com.app.home_screen.HomeTestSupport.waitFor
import com.app.home_screen.adapters.HomeParamsAdapter
import com.app.home_screen.utils.CheckHealthConditionDialog
import com.app.home_screen.utils.ParameterDetailsDialogFragment
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The details sheet of a parameter and the health-condition advice, from the Home tab. */
@RunWith(RobolectricTestRunner::class)
class ParameterDetailsTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = HomeTestSupport.startServer(HomeTestSupport.CITY_DATA)
        chooseStation(context, "501", "18.53", "73.85")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun tappingAParameterOpensItsDetailsWithItsHistory() {
        val (_, home) = openHomeTab()
        val parameters = home.binding.recyclerParameters.adapter as HomeParamsAdapter
        // The card's position comes from the adapter's dataset by senDevId, so the order of
        // parameters does not matter; a missing pm25 gives -1, which matches no view holder.
        val pm25 = parameters.dataset.indexOfFirst { it.senDevId == "pm25" }
        val card = waitFor("the PM2.5 card") {
            home.binding.recyclerParameters.findViewHolderForAdapterPosition(pm25)?.itemView?.findViewById<View>(R.id.main_card_param)
        }
        card.performClick()
        val sheet = waitFor("the details sheet") {
            home.childFragmentManager.findFragmentByTag(ParameterDetailsDialogFragment.TAG) as ParameterDetailsDialogFragment?
        }
        // The binding's views are read only once the sheet's dialog is showing.
        waitFor("the sheet's views") { sheet.dialog?.isShowing }
        assertEquals("Particulate Matter 2.5", sheet.binding.txtParamName.text.toString())
        assertEquals("Shivaji Nagar", sheet.binding.txtLocation.text.toString())
        // The sheet's history chart loads PM2.5 of the last 24 hours: 80 then 72.
        val bars = waitFor("the sheet's history chart") { sheet.binding.barChart.data?.getDataSetByIndex(0) }
        assertEquals(2, bars.entryCount)
        // The bars keep the order of the history, so index 1 is the later value, 72.
        assertEquals(72f, bars.getEntryForIndex(1).y)
    }

    @Test
    fun healthConditionAdviceIsForTheLocationShown() {
        val (_, home) = openHomeTab()
        // Tapping llCheckHealthCondition opens the advice sheet in the same child fragment
        // manager.
        home.binding.llCheckHealthCondition.performClick()
        val dialog = waitFor("the health-condition sheet") {
            home.childFragmentManager.findFragmentByTag(CheckHealthConditionDialog.TAG) as CheckHealthConditionDialog?
        }
        val sheet = waitFor("the sheet's dialog") { dialog.dialog?.takeIf { it.isShowing } }
        assertEquals("Shivaji Nagar", sheet.findViewById<TextView>(R.id.txt_exposure_location).text.toString())
        // Asthma is the condition the sheet shows for this location.
        assertEquals("Asthma", sheet.findViewById<TextView>(R.id.txt_disease_name).text.toString())
    }

    @Test
    fun healthConditionAdviceComesBackWhenTheScreenIsRecreated() {
        val (_, home, controller) = openHomeTab()
        home.binding.llCheckHealthCondition.performClick()
        waitFor("the health-condition sheet") { home.childFragmentManager.findFragmentByTag(CheckHealthConditionDialog.TAG) }
        // Turning the device recreates the screen while the sheet is shown.
        val main = controller.recreate().get()
        // The sheet is looked up under the rebuilt HomeFragment, since the old one went away with
        // the old activity.
        val dialog = waitFor("the sheet again") {
            (main.supportFragmentManager.findFragmentByTag("home") as HomeFragment?)
                ?.childFragmentManager?.findFragmentByTag(CheckHealthConditionDialog.TAG) as CheckHealthConditionDialog?
        }
        val sheet = waitFor("the sheet's dialog") { dialog.dialog?.takeIf { it.isShowing } }
        assertEquals("Shivaji Nagar", sheet.findViewById<TextView>(R.id.txt_exposure_location).text.toString())
        // trim() drops any whitespace around the risk text before comparing.
        assertEquals("Risk of asthma symptoms is Moderate", sheet.findViewById<TextView>(R.id.txt_disease_risk).text.toString().trim())
    }
}
