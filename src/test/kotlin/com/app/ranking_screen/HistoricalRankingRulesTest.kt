/*
 * Drives the ranking tab's historical page in a Robolectric main activity against a local stub
 * server, checking order, paging, search, the year and country filter sheet, and whether the sheet
 * keeps its ticks when the screen is recreated. Before each test, openHistoricalRanking starts the
 * server, seeds the preferences of a later run, opens the ranking tab, switches to the historical
 * page and waits until its loading view is gone; stopServer then stops the server. Views are
 * touched directly and the main looper is idled afterwards, so posted work has run before the
 * assertions. Lists are read through rows and column, which lay the RecyclerView out so that every
 * row is bound.
 */
package com.app.ranking_screen

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.MainActivity
import com.app.R
import com.app.ranking_screen.TabTestSupport.column
import com.app.ranking_screen.TabTestSupport.openRanking
import com.app.ranking_screen.TabTestSupport.rows
import com.app.ranking_screen.TabTestSupport.waitFor
import com.app.ranking_screen.utils.RankingFilterDialog
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The historical ranking of the bundled yearly averages (45 cities, 12 countries): its order,
 * pages of 20, search, the year and country filter, and most or least polluted first.
 */
@RunWith(RobolectricTestRunner::class)
class HistoricalRankingRulesTest {

    private lateinit var server: StubServer
    /**
     * Built when the test instance is made, but only set up inside openRanking; it is kept as a
     * field so the recreation test can call recreate on the same activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private lateinit var fragment: Fragment
    /**
     * Looked up again on every read, so it follows fragment after the recreation test reassigns
     * it; requireView throws if the fragment has no view yet.
     */
    private val page: View get() = fragment.requireView()
    /**
     * The ranking list; each row holds the txt_rank and txt_city_name views that the tests read.
     */
    private val names: RecyclerView get() = page.findViewById(R.id.recycler_city_names)

    @Before
    fun openHistoricalRanking() {
        // startServer points the app at the server through the api.host system property, so it
        // runs before the activity makes its first call.
        server = TabTestSupport.startServer()
        // Seeded before openRanking, so the activity starts with a stored API token, the Pune
        // location and the AQI-IN standard already in its preferences.
        TabTestSupport.laterRunInPune()
        val main = openRanking(controller)
        main.findViewById<View>(R.id.txt_historical_aqi).performClick()
        // The fragment is accepted only once its view exists, because page and names call
        // requireView.
        fragment = waitFor("the historical page") { main.supportFragmentManager.findFragmentByTag("f1")?.takeIf { it.view != null } }
        // A gone loading view marks the bundled averages as ranked and bound to the list.
        waitFor("the bundled ranking") { page.findViewById<View>(R.id.loading).visibility == View.GONE }
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun click(id: Int) {
        page.findViewById<View>(id).performClick()
        // Idling runs whatever the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Picks a row of the popup that the dropdown opened (its rows are txt_city and txt_country)
    private fun choose(dropdown: Int, row: Int) {
        click(dropdown)
        // latestPopupWindow is the popup that the dropdown click has just shown, so this picks
        // from the right menu.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A finger's tap, which the filter's checkboxes tell from a change made in code
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        // Both events share one downTime and one position, so together they form a single gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The up comes 10 ms after the down, well inside the long-press timeout, so the view
        // treats the pair as a click.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openFilter(): RankingFilterDialog {
        click(R.id.img_filter)
        // The sheet is a child of the historical fragment; the cast throws if the click did not
        // show it under this tag.
        return fragment.childFragmentManager.findFragmentByTag("RankingFilterDialog") as RankingFilterDialog
    }

    @Test
    fun citiesComeTwentyToAPageMostPollutedFirst() {
        // Switches the list from countries to cities before any assertion.
        choose(R.id.txt_dropdown_city_country, R.id.txt_city)

        // 45 cities at 20 per page need 3 pages: 20, 20 and 5.
        assertEquals("3", page.findViewById<TextView>(R.id.last_page).text.toString())
        assertEquals((1..20).map { "$it." }, column(names, R.id.txt_rank))
        assertEquals(listOf("Chennai, India", "Kanpur, India", "Patna, India"), column(names, R.id.txt_city_name).take(3))

        click(R.id.last_page)
        // The last page holds the 5 cities left after 40, ranked 41 to 45.
        assertEquals((41..45).map { "$it." }, column(names, R.id.txt_rank))

        click(R.id.ll_previous)
        // Going back from page 3 shows page 2, ranked 21 to 40.
        assertEquals((21..40).map { "$it." }, column(names, R.id.txt_rank))
    }

    @Test
    fun leastPollutedStartsFromTheCleanestCountry() {
        // The most/least dropdown's popup uses the same row ids as the city/country one, so
        // txt_country is its second row, least polluted.
        choose(R.id.txt_dropdown_most_least_polluted, R.id.txt_country)

        assertEquals(fragment.getString(R.string.least_polluted), page.findViewById<TextView>(R.id.txt_dropdown_most_least_polluted).text.toString())
        // The list is still in its default country mode, where a country's name fills
        // txt_city_name.
        assertEquals(listOf("Australia", "Germany"), column(names, R.id.txt_city_name).take(2))
        // Ranks count down from 12, the number of countries, so each country keeps its rank from
        // the most-polluted order.
        assertEquals(listOf("12.", "11."), column(names, R.id.txt_rank).take(2))
    }

    @Test
    fun searchKeepsThePlacesWhoseCityOrCountryMatches() {
        choose(R.id.txt_dropdown_city_country, R.id.txt_city)
        val search = page.findViewById<EditText>(R.id.edt_search_location)

        // Only Pune matches, and it keeps its overall rank of 6 rather than becoming 1.
        search.setText("Pun")
        assertEquals(listOf("Pune, India"), column(names, R.id.txt_city_name))
        assertEquals(listOf("6."), column(names, R.id.txt_rank))

        // The lowercase query still matches the country Nepal, and both its cities come back in
        // ranking order.
        search.setText("nepal")
        assertEquals(listOf("Pokhara, Nepal", "Kathmandu, Nepal"), column(names, R.id.txt_city_name))

        search.setText("")
        // An empty query brings back the full first page of 20.
        assertEquals(20, rows(names).size)
    }

    /** Ticks Nepal among the filter's countries and applies the filter. */
    private fun applyWithNepalTicked(dialog: View) {
        val countries = dialog.findViewById<RecyclerView>(R.id.recycler_countries)
        // The country list may be empty when the sheet first shows, so this waits until it has
        // rows.
        waitFor("the countries") { countries.adapter!!.itemCount > 0 }
        // first throws if no row is labelled Nepal.
        val nepal = rows(countries).first { it.findViewById<TextView>(R.id.country_name)?.text?.toString() == "Nepal" }
        // Tapped rather than set in code, since the checkbox acts only on a user's touch.
        tap(nepal.findViewById(R.id.chkbox))
        dialog.findViewById<View>(R.id.txt_apply).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFilterRanksTheChosenCountriesByTheChosenYear() {
        choose(R.id.txt_dropdown_city_country, R.id.txt_city)
        val dialog = openFilter().requireView()

        // Every year starts ticked: all but 2021 are unticked
        val years = dialog.findViewById<RecyclerView>(R.id.recycler_years)
        for (row in rows(years)) {
            // Each row is tapped once, so every year other than 2021 goes from ticked to unticked.
            if (row.findViewById<TextView>(R.id.txt_year).text.toString() != "2021") tap(row.findViewById(R.id.year_checkbox))
        }
        applyWithNepalTicked(dialog)

        // Ranked among all cities by their 2021 average
        assertEquals(listOf("Pokhara, Nepal", "Kathmandu, Nepal"), column(names, R.id.txt_city_name))
        // Ranks stay those among all 45 cities in 2021, so they need not be consecutive: some
        // other city is 22nd.
        assertEquals(listOf("21.", "23."), column(names, R.id.txt_rank))
        // One year shows its twelve months and its average
        assertEquals(13, page.findViewById<RecyclerView>(R.id.recycler_city_aqi).adapter!!.itemCount)

        // Clear is pressed in a newly opened sheet; nothing else is untouched.
        openFilter().requireView().findViewById<View>(R.id.txt_clear).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Clearing restores a full page of 20 and the default order.
        assertEquals(20, rows(names).size)
        assertEquals(listOf("Chennai, India", "Kanpur, India"), column(names, R.id.txt_city_name).take(2))
        // Five columns, one for each of the years 2020 to 2024.
        assertEquals(5, page.findViewById<RecyclerView>(R.id.recycler_city_aqi).adapter!!.itemCount)
    }

    @Test
    fun theFilterCanKeepACountryWithNoYearTicked() {
        choose(R.id.txt_dropdown_city_country, R.id.txt_city)
        val dialog = openFilter().requireView()
        // Every year starts ticked, so tapping each one leaves none ticked.
        for (row in rows(dialog.findViewById(R.id.recycler_years))) tap(row.findViewById(R.id.year_checkbox))
        applyWithNepalTicked(dialog)

        // The country's cities, with a column for every year
        assertEquals(setOf("Pokhara, Nepal", "Kathmandu, Nepal"), column(names, R.id.txt_city_name).toSet())
        val aqi = page.findViewById<RecyclerView>(R.id.recycler_city_aqi)
        // With no year ticked, the list shows a column for each of the five years.
        assertEquals(5, aqi.adapter!!.itemCount)
        // The first column's nested list holds one value for each of Nepal's two cities.
        assertEquals(2, rows(rows(aqi)[0].findViewById(R.id.recycler_aqi)).size)
    }

    @Test
    fun theFilterComesBackWithItsTicksWhenTheScreenIsRecreated() {
        // The sheet is opened in the default country mode, and only the years are changed; nothing
        // is applied before the recreation.
        for (row in rows(openFilter().requireView().findViewById(R.id.recycler_years))) {
            if (row.findViewById<TextView>(R.id.txt_year).text.toString() != "2021") tap(row.findViewById(R.id.year_checkbox))
        }
        // Turning the device recreates the screen while the sheet is shown.
        val main = controller.recreate().get()
        // The old fragment is gone, so the field is pointed at the new one before page is read
        // again.
        fragment = waitFor("the historical page again") { main.supportFragmentManager.findFragmentByTag("f1")?.takeIf { it.view != null } }
        waitFor("the bundled ranking again") { page.findViewById<View>(R.id.loading).visibility == View.GONE }
        // The fragment manager shows the sheet again under the same tag; the test waits until it
        // has a view.
        val dialog = waitFor("the sheet again") { fragment.childFragmentManager.findFragmentByTag("RankingFilterDialog")?.view }

        // The years come back in ascending order.
        assertEquals(listOf("2020", "2021", "2022", "2023", "2024"), column(dialog.findViewById(R.id.recycler_years), R.id.txt_year))
        applyWithNepalTicked(dialog)
        // In country mode, ticking Nepal leaves a single row named for the country.
        assertEquals(listOf("Nepal"), column(names, R.id.txt_city_name))
        // Only 2021 stayed ticked: its twelve months and its average
        assertEquals(13, page.findViewById<RecyclerView>(R.id.recycler_city_aqi).adapter!!.itemCount)
    }
}
