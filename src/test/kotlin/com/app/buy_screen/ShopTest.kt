/*
 * Checks the shop screen against the server set up by AccountTestSupport. openShop opens the main
 * screen and presses the shop entry, and products waits until the list shows the expected number
 * of rows. names reads those rows, sort picks an order from the sort popup, and browsed catches
 * the next browser intent. Each test starts with a fresh server and stops it afterwards.
 */
package com.app.buy_screen

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.AccountTestSupport
import com.app.AccountTestSupport.waitFor
import com.app.AccountTestSupport.waitForToast
import com.app.MainActivity
import com.app.R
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

/** The shop from the side menu: products and solutions, with their links in the browser. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = AccountTestSupport.startServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openShop(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.buy).performClick()
        return main
    }

    private fun products(main: MainActivity, count: Int) = waitFor("$count products") {
        // childCount counts rows that are laid out, not the adapter's items, so the wait ends only
        // once every row is on screen and the list itself is shown.
        main.findViewById<RecyclerView>(R.id.recycler_products)?.takeIf { it.isShown && it.childCount == count }
    }

    /**
     * Reads the laid-out rows in screen order, so the names reflect the current search and sort.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_product_name).text.toString() }

    /** The next page the app opens in the browser. */
    private fun browsed(main: MainActivity) = waitFor("a page in the browser") {
        // Started intents that are not ACTION_VIEW are taken off the queue and dropped while
        // waiting; dataString is the link the browser is asked to open.
        shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
    }.dataString

    private fun sort(main: MainActivity, position: Int) {
        main.findViewById<View>(R.id.img_sort).performClick()
        // The sort menu is a popup window holding a ListView; performItemClick passes the row's
        // position as both position and id.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ListView>(R.id.list_view)
            .performItemClick(null, position, position.toLong())
    }

    @Test
    fun theShopListsTheProductsAndBuyNowOpensTheProductsPage() {
        val main = openShop()
        val list = products(main, 3)
        // The expected default order of the three products.
        assertEquals(listOf("Room purifier", "Air monitor", "Car purifier"), names(list))
        val purifier = list.getChildAt(0)
        assertEquals("9999", purifier.findViewById<TextView>(R.id.txt_sale_price).text.toString())
        assertEquals("12999", purifier.findViewById<TextView>(R.id.txt_retail_price).text.toString())

        purifier.findViewById<View>(R.id.ll_buy_now).performClick()
        // Each button opens its own link for the same product, so both are checked one after the
        // other.
        assertEquals("https://shop.example/purifier", browsed(main))
        purifier.findViewById<View>(R.id.ll_buy_on_amazon).performClick()
        assertEquals("https://shop.example/amazon/purifier", browsed(main))
    }

    @Test
    fun theSolutionsTabListsTheSolutionsWithTheirPages() {
        val main = openShop()
        products(main, 3)
        main.findViewById<View>(R.id.ll_solutions).performClick()
        val solutions = waitFor("the solutions") {
            main.findViewById<RecyclerView>(R.id.recycler_solutions)?.takeIf { it.isShown && it.childCount == 1 }
        }
        assertEquals("Clean air for schools", solutions.getChildAt(0).findViewById<TextView>(R.id.txt_title).text.toString())
        solutions.getChildAt(0).findViewById<View>(R.id.ll_read_more).performClick()
        assertEquals("https://shop.example/schools", browsed(main))
    }

    @Test
    fun searchingKeepsTheProductsWhoseNameMatches() {
        val main = openShop()
        val list = products(main, 3)
        // An all-capitals search still matches both purifiers, so the match ignores case; the air
        // monitor drops out.
        main.findViewById<EditText>(R.id.edt_search_product).setText("PURIFIER")
        waitFor("the purifiers") { names(list) == listOf("Room purifier", "Car purifier") }
        main.findViewById<EditText>(R.id.edt_search_product).setText("")
        // Clearing the search brings all three products back.
        waitFor("every product") { list.childCount == 3 }
    }

    @Test
    fun sortingByPricePutsProductsWithoutAPriceLast() {
        val main = openShop()
        val list = products(main, 3)
        // Position 1 sorts low to high and position 0 high to low; the car purifier stays last in
        // both orders.
        sort(main, 1)
        waitFor("low to high") { names(list) == listOf("Air monitor", "Room purifier", "Car purifier") }
        sort(main, 0)
        waitFor("high to low") { names(list) == listOf("Room purifier", "Air monitor", "Car purifier") }
    }

    @Test
    fun whenTheShopCannotBeReachedTheUserIsTold() {
        // A port nothing listens on.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        // The port was bound and released at once by use, so nothing listens on it; this replaces
        // the host set in startServer, and the test's own server goes unused.
        System.setProperty("api.host", "127.0.0.1:$closed")
        openShop()
        waitForToast("Could not get products")
    }
}
