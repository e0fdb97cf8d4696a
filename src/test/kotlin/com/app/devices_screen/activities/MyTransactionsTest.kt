/*
 * Robolectric tests that drive the transactions screen against a stub server, which is started and
 * signed into before each test and stopped after it. open builds the activity and waits until its
 * recycler shows rows. orders forces a fixed layout and then reads each row's order id in
 * on-screen order, and text reads a TextView by id inside any view. The tests cover the default
 * month's list, an order's details dialog and its invoice intent, the success and failed tabs, the
 * time-range popup and the empty state.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.AccountTestSupport
import com.app.AccountTestSupport.nextStarted
import com.app.AccountTestSupport.waitFor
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
import org.robolectric.shadows.ShadowDialog

/** My transactions: the last month's orders, an order's details and its invoice. */
@RunWith(RobolectricTestRunner::class)
class MyTransactionsTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // The server is started before signIn runs, so every test begins signed in; stopServer
        // ends the server after each test.
        server = AccountTestSupport.startServer()
        AccountTestSupport.signIn()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun open(): Pair<MyTransactionsActivity, RecyclerView> {
        val transactions = Robolectric.buildActivity(MyTransactionsActivity::class.java).setup().get()
        val list = waitFor("my transactions") {
            // takeIf gives null while the list has no children, so the wait can only end once at
            // least one row has been bound from the server's reply.
            transactions.findViewById<RecyclerView>(R.id.recycler_transactions).takeIf { it.childCount > 0 }
        }
        return transactions to list
    }

    /** Lays [list] out tall enough for all its rows, whatever the screen's size. */
    private fun layOut(list: RecyclerView): RecyclerView {
        // An exact 1000 by 2000 measure gives the list room for every row, so childCount counts
        // all the orders rather than only those that fit on a small screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list
    }

    /**
     * Rows are read by child index after the forced layout, so the result follows display order
     * and can be compared directly with an ordered list.
     */
    private fun orders(list: RecyclerView) = layOut(list).let {
        (0 until it.childCount).map { i -> it.getChildAt(i).findViewById<TextView>(R.id.txt_order_id).text.toString() }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun anOrdersDetailsShowItsLicenceAndPriceAndTheInvoiceOpensInTheBrowser() {
        val (transactions, list) = open()
        // The last month, newest first; an order the server issued itself (issued_by 2) is left out.
        assertEquals(listOf("order_11", "order_12"), orders(list))
        // Child 0 is the newest order, order_11, whose row holds the licence, amount and success
        // status checked below.
        val first = list.getChildAt(0)
        assertEquals("License- Bedroom", text(first, R.id.txt_license_device_name))
        assertEquals("INR 1180.0", text(first, R.id.txt_amount))
        assertEquals("Success", text(first, R.id.txt_transaction_status))
        assertEquals("Failed", text(list.getChildAt(1), R.id.txt_transaction_status))

        first.findViewById<View>(R.id.txt_order_details).performClick()
        // The details link shows a dialog rather than starting an activity, so its views are found
        // through the latest dialog's window.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("order_11", text(dialog.window!!.decorView, R.id.txt_order_id_value))
        assertEquals("ASHA RAO", text(dialog.window!!.decorView, R.id.txt_billed_to_value))
        assertEquals("INR 1000/-", text(dialog.window!!.decorView, R.id.txt_net_price_value))
        assertEquals("INR 180/-", text(dialog.window!!.decorView, R.id.txt_gst_value))
        assertEquals("INR 1180/-", text(dialog.window!!.decorView, R.id.txt_total_price_value))
        // The plan named in the payment's notes comes from the plan list.
        waitFor("the licence's plan") { text(dialog.window!!.decorView, R.id.txt_license_value) == "Bedroom\nStandard" }

        first.findViewById<View>(R.id.download_invoice).performClick()
        // The invoice link starts a view intent for a web address instead of opening a screen
        // inside the app.
        val invoice = nextStarted(transactions)
        assertEquals(Intent.ACTION_VIEW, invoice.action)
        assertEquals("https://dash.portal.example/user/transactions?order=ORD-11", invoice.dataString)
    }

    @Test
    fun successfulAndFailedTabsSplitTheOrders() {
        val (transactions, list) = open()
        transactions.findViewById<View>(R.id.ll_success_transactions).performClick()
        waitFor("the successful orders") { orders(list) == listOf("order_11") }
        transactions.findViewById<View>(R.id.ll_failed_transactions).performClick()
        // Each tab narrows the same recycler to orders with one status, so the same list reference
        // is read again after each click.
        waitFor("the failed orders") { orders(list) == listOf("order_12") }
    }

    @Test
    fun aLongerTimeRangeBringsOlderOrders() {
        val (transactions, list) = open()
        // choose opens the dropdown, then clicks the item at position in the popup's list, using
        // the position as the id too; position 2 gives six months and position 3 gives a year.
        fun choose(position: Int) {
            transactions.findViewById<View>(R.id.txt_time_dropdown).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
                .findViewById<ListView>(R.id.list_view).performItemClick(null, position, position.toLong())
        }
        choose(2)
        waitFor("the last six months") { orders(list) == listOf("order_11", "order_12") }
        assertEquals("Last 6 months", text(transactions.window.decorView, R.id.txt_time_dropdown))
        choose(3)
        waitFor("the last year") { orders(list) == listOf("order_11", "order_12", "order_13") }
    }

    @Test
    fun withoutTransactionsTheScreenSaysSo() {
        // The transactions data is emptied before the activity is built, so its first load already
        // gets no orders.
        server.data().add("transactions", com.google.gson.JsonArray())
        val transactions = Robolectric.buildActivity(MyTransactionsActivity::class.java).setup().get()
        waitFor("the empty screen") { transactions.findViewById<View>(R.id.cl_no_transactions).visibility == View.VISIBLE }
        // Besides the empty view appearing, the list's container must be hidden entirely.
        assertEquals(View.GONE, transactions.findViewById<View>(R.id.cl_transactions).visibility)
    }
}
