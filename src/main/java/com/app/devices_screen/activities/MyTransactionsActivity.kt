/*
 * Shows the user's transactions in a list that can be narrowed by a time window and by status
 * tabs, and opens an order details dialog for a chosen transaction. On create, a coroutine fetches
 * transactions through the view model, parses the "data" array with Gson, drops entries whose
 * issuedBy is 2, sorts them newest first and keeps them in mArrayOfTransactions.
 * setDataAccordingToTimeSelection then cuts that list down to the window chosen by
 * currentSelectedTime and stores it in mCurrentAdapterArray, which each tab listener reads when it
 * builds a fresh adapter. Picking a time in the dropdown rewrites currentSelectedTime and reruns
 * that filter, and the dialog may fetch a plan list to add a plan type to its license text.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.ActivityMyTransactionsBinding
import com.app.databinding.DialogOrderDetailsBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.TransactionsAdapter
import com.app.devices_screen.model.Plan
import com.app.devices_screen.model.Transaction
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Hilt handles injection for this activity, but the view model itself is obtained in setup through
 * ViewModelProvider.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MyTransactionsActivity : Hilt_MyTransactionsActivity() {

    private lateinit var binding: ActivityMyTransactionsBinding
    /**
     * Holds the full fetched list after removal and sorting. Being lateinit, it exists only after
     * the first successful response, which is why other code checks isInitialized before touching
     * it.
     */
    private lateinit var mArrayOfTransactions: ArrayList<Transaction>
    /**
     * Holds the subset of mArrayOfTransactions inside the chosen time window. It is replaced with
     * a new list on every filter pass, and the Success and Failed tabs filter their data from it.
     */
    private var mCurrentAdapterArray: ArrayList<Transaction> = ArrayList()
    private lateinit var mViewModel: DevicesViewModel

    /**
     * Index of the chosen time window, matching the position picked in the dropdown list. In
     * getFilterDateForTimeSelection, 0 means the last 30 days, 1 three months, 2 six months and 3
     * one year. It starts at 0.
     */
    private var currentSelectedTime: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    /**
     * Runs the steps in this order: view model, header padding, then the data fetch in a
     * coroutine, then listeners. Because the fetch is asynchronous, the listeners can fire before
     * any data exists.
     */
    private fun setup() {
        // Initialize the ViewModel
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]

        // Pads the header's top by the status bar height once layout has happened. The listener is
        // removed only after a 100 ms delay, so any layout pass in that time, including one caused
        // by setPadding itself, applies the same padding again and posts another removal.
        binding.clHeader.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clHeader.setPadding(
                    0, Constants.getStatusBarHeight(this@MyTransactionsActivity), 0, 0
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100)
            }
        })

        // Launched in lifecycleScope, so the fetch is cancelled if the activity is destroyed. The
        // layout manager is attached before any adapter is set.
        lifecycleScope.launch {
            binding.recyclerTransactions
                .layoutManager = LinearLayoutManager(this@MyTransactionsActivity)
            setTransactionsRecycler()
        }
        setListeners()
    }

    /**
     * Fetches, cleans, sorts and shows the transactions. If the call throws, the error is logged
     * and the screen stays as it is. A non-successful response also changes nothing on screen.
     */
    private suspend fun setTransactionsRecycler() {
        val response: Response<JsonObject> = try {
            mViewModel.getUserTransactions(Constants.getAuthTokenString())
        } catch (t: Throwable) {
            Constants.logError(t.stackTraceToString())
            return
        }
        if (response.isSuccessful) {
            val responseJson: JsonObject? = response.body()
            val arrayOfTransactions: ArrayList<Transaction> = ArrayList()
            if (responseJson != null && !responseJson.isJsonNull) {
                // The transactions are expected under the "data" key of the response body.
                val dataArray: JsonArray? = responseJson["data"].asJsonArray
                if (dataArray != null && !dataArray.isJsonNull) {
                    arrayOfTransactions.addAll(
                        Gson()
                            .fromJson(
                                dataArray,
                                object : TypeToken<List<Transaction>>() {}.type
                            )
                    )
                }
            }
            // Creates the list on first use; clear followed by addAll then replaces the whole
            // content on each call.
            if (!::mArrayOfTransactions.isInitialized) {
                mArrayOfTransactions = ArrayList()
            }
            mArrayOfTransactions.clear()
            mArrayOfTransactions.addAll(arrayOfTransactions)
            // Entries issued with issuedBy equal to 2 never reach any tab or time filter.
            mArrayOfTransactions.removeAll { it.issuedBy == 2 }
            // Sorts newest first: when o1 is earlier, the comparator returns 1, so o1 goes after
            // o2. For example, o1 created at 10:00 and o2 at 11:00 on the same day give
            // d1.before(d2), the result is 1, and o2 is listed first. Equal timestamps return 0.
            mArrayOfTransactions.sortWith(
                object : Comparator<Transaction> {
                    override fun compare(o1: Transaction?, o2: Transaction?): Int {
                        if (o1 == null || o2 == null) return 1
                        // createdAt is parsed with the pattern "yyyy-MM-dd HH:mm:ss" in Locale.US,
                        // the same pattern the time filter uses.
                        val d1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(o1.createdAt)
                            ?: Date()
                        val d2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(o2.createdAt)
                            ?: Date()
                        return when {
                            d1.before(d2) -> {
                                1 // o1 < o2, returns +ve value
                            }
                            d1.after(d2) -> {
                                -1 // o1 > o2, returns -ve value
                            }
                            else -> {
                                0 // o1 = o2
                            }
                        }
                    }
                }
            )
            // There are two empty states. clNoTransactions appears only when nothing at all is
            // left after removal, while txtNoTransactions, set inside the filter, appears when
            // transactions exist but none fall in the chosen window.
            setDataAccordingToTimeSelection(mArrayOfTransactions)
            if (mArrayOfTransactions.isEmpty()) {
                binding.clTransactions.visibility = View.GONE
                binding.clNoTransactions.visibility = View.VISIBLE
            } else {
                binding.clTransactions.visibility = View.VISIBLE
                binding.clNoTransactions.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the cutoff date for currentSelectedTime; only transactions created after it are
     * kept. Case 0 subtracts 30 days rather than one calendar month, while cases 1 to 3 move the
     * MONTH or YEAR field.
     */
    private fun getFilterDateForTimeSelection(): Date {
        return when (currentSelectedTime) {
            // Last Month
            0 -> {
                val lastMonth = Calendar.getInstance()
                lastMonth.add(
                    Calendar.DAY_OF_MONTH,
                    -30
                )
                lastMonth.time
            }
            // Last 3 months
            1 -> {
                val last3Months = Calendar.getInstance()
                last3Months.add(
                    Calendar.MONTH,
                    -3
                )
                last3Months.time
            }
            // Last 6 months
            2 -> {
                val last6Months = Calendar.getInstance()
                last6Months.add(
                    Calendar.MONTH,
                    -6
                )
                last6Months.time
            }
            // Last 1 Year
            3 -> {
                val last1Year = Calendar.getInstance()
                last1Year.add(
                    Calendar.YEAR,
                    -1
                )
                last1Year.time
            }
            else -> {
                // Any other index uses the current moment as the cutoff, so only entries dated in
                // the future would pass the filter.
                val currentDate = Date()
                currentDate
            }
        }
    }

    /**
     * Filters by the time window, rebuilds the list adapter, and switches the empty text. It then
     * selects the All tab, so the tab highlight always matches the freshly loaded,
     * unfiltered-by-status data.
     */
    private fun setDataAccordingToTimeSelection(arrayOfTransactions: ArrayList<Transaction>) {
        mCurrentAdapterArray = ArrayList(
            arrayOfTransactions.filter { transaction ->
                val lastDate = getFilterDateForTimeSelection()
                // A transaction exactly at the cutoff is dropped, because after() is strict.
                val transactionDate = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.US
                ).parse(transaction.createdAt) ?: Date()
                transactionDate.after(lastDate)
            }
        )
        val adapter = TransactionsAdapter(
            dataset = mCurrentAdapterArray,
            activity = this
        )
        binding.recyclerTransactions.adapter = adapter
        if (mCurrentAdapterArray.isEmpty()) {
            binding.recyclerTransactions.visibility = View.GONE
            binding.txtNoTransactions.visibility = View.VISIBLE
        } else {
            binding.recyclerTransactions.visibility = View.VISIBLE
            binding.txtNoTransactions.visibility = View.GONE
        }
        // Sound effects are turned off only around the programmatic click, so selecting the All
        // tab here plays no click sound, and they are turned back on for real taps.
        binding.llAllTransactions.isSoundEffectsEnabled = false
        binding.llAllTransactions.performClick()
        binding.llAllTransactions.isSoundEffectsEnabled = true
    }

    /**
     * The three tab listeners follow one pattern: the chosen tab gets app_blue text and a visible
     * underline, the other two get the theme's secondaryText color and hidden underlines, and a
     * new adapter is built from mCurrentAdapterArray.
     */
    private fun setListeners() {
        // Adding an onClickListener to the back button
        binding.imgBack.setOnClickListener {
            // Closing the activity
            finish()
        }
        // Adding an onClickListener to the all transactions button
        binding.llAllTransactions.setOnClickListener {
            // Changing the color of the all transactions button
            binding.txtAllTransactions.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_blue
                )
            )
            // Changing the visibility of the all transactions button's underline
            binding.viewUnderlineAllTransactions.visibility = View.VISIBLE
            // Changing the color of the success transactions button
            val value = TypedValue()
            // resolveAttribute is called with resolveRefs true, and value.data is then used
            // directly as the color int for the tabs that are not selected.
            theme.resolveAttribute(R.attr.secondaryText, value, true)
            val color: Int = value.data
            binding.txtSuccessTransactions.setTextColor(
                color
            )
            // Changing the visibility of the success transactions button's underline
            binding.viewUnderlineSuccessTransactions.visibility = View.INVISIBLE
            // Changing the color of the failed transactions button
            binding.txtFailedTransactions.setTextColor(
                color
            )
            // Changing the visibility of the failed transactions button's underline
            binding.viewUnderlineFailedTransactions.visibility = View.INVISIBLE
            // Updating the data in the recycler view
            val adapter = TransactionsAdapter(
                dataset = mCurrentAdapterArray,
                activity = this
            )
            // The All tab passes mCurrentAdapterArray itself, without filtering by status.
            binding.recyclerTransactions.adapter = adapter
        }
        // Adding an onClickListener to the success transactions button
        binding.llSuccessTransactions.setOnClickListener {
            // Changing the color of the success transactions button
            binding.txtSuccessTransactions.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_blue
                )
            )
            // Changing the visibility of the success transactions button's underline
            binding.viewUnderlineSuccessTransactions.visibility = View.VISIBLE
            // Changing the color of the all transactions button
            val value = TypedValue()
            // Same theme color lookup as in the All tab listener.
            theme.resolveAttribute(R.attr.secondaryText, value, true)
            val color: Int = value.data
            binding.txtAllTransactions.setTextColor(
                color
            )
            // Changing the visibility of the all transactions button's underline
            binding.viewUnderlineAllTransactions.visibility = View.INVISIBLE
            // Changing the color of the failed transactions button
            binding.txtFailedTransactions.setTextColor(
                color
            )
            // Changing the visibility of the failed transactions button's underline
            binding.viewUnderlineFailedTransactions.visibility = View.INVISIBLE
            // Updating the data in the recycler view
            val adapter = TransactionsAdapter(
                dataset = ArrayList(
                    mCurrentAdapterArray.filter { it.transactionStatus == 1 }
                ),
                activity = this
            )
            // The Success tab shows only entries whose transactionStatus is 1.
            binding.recyclerTransactions.adapter = adapter
        }
        // Adding an onClickListener to the failed transactions button
        binding.llFailedTransactions.setOnClickListener {
            // Changing the color of the failed transactions button
            binding.txtFailedTransactions.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_blue
                )
            )
            // Changing the visibility of the failed transactions button's underline
            binding.viewUnderlineFailedTransactions.visibility = View.VISIBLE
            // Changing the color of the all transactions button
            val value = TypedValue()
            // Same theme color lookup as in the other two tab listeners.
            theme.resolveAttribute(R.attr.secondaryText, value, true)
            val color: Int = value.data
            binding.txtAllTransactions.setTextColor(
                color
            )
            // Changing the visibility of the all transactions button's underline
            binding.viewUnderlineAllTransactions.visibility = View.INVISIBLE
            // Changing the color of the success transactions button
            binding.txtSuccessTransactions.setTextColor(
                color
            )
            // Changing the visibility of the success transactions button's underline
            binding.viewUnderlineSuccessTransactions.visibility = View.INVISIBLE
            // Updating the data in the recycler view
            val adapter = TransactionsAdapter(
                dataset = ArrayList(
                    mCurrentAdapterArray.filter { it.transactionStatus != 1 }
                ),
                activity = this
            )
            // The Failed tab shows every status other than 1, so the Success and Failed tabs
            // together cover the whole window list.
            binding.recyclerTransactions.adapter = adapter
        }
        // Adding an onClickListener to the time dropdown
        binding.txtTimeDropdown.setOnClickListener {
            // Setting up the pop up window
            val popupView: View = layoutInflater.inflate(
                R.layout.dropdown_time_selection,
                null
            )
            // Passing 0 for both specs measures with UNSPECIFIED, which gives the view its natural
            // width. The popup is 1.5 times that width; for example, 120 px becomes 180 px.
            binding.txtTimeDropdown.measure(0, 0)
            val width = (binding.txtTimeDropdown.measuredWidth * 1.5).toInt()
            val popupWindow = PopupWindow(
                popupView,
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Dismiss the popup window when touched outside
            popupWindow.isOutsideTouchable = true
            // Setting the background of the popup window
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            // Showing the popup window
            popupWindow.showAsDropDown(binding.txtTimeDropdown)
            // List for the time selection
            val listView: ListView = popupView.findViewById(R.id.list_view)
            // Each list position becomes currentSelectedTime, so the order of this string array
            // must match the branches in getFilterDateForTimeSelection.
            val listOfTimeSelections: Array<out String> =
                resources.getStringArray(R.array.transactions_time_selection)
            val adapter = ArrayAdapter(
                this,
                R.layout.text_list_view_custom,
                listOfTimeSelections
            )
            listView.adapter = adapter
            // Picking an item updates the label and the window index, refilters the list, and
            // closes the popup.
            listView.setOnItemClickListener { _, _, position, _ ->
                binding.txtTimeDropdown.text = listOfTimeSelections[position]
                currentSelectedTime = position
                // If the fetch has not finished yet, only the index is stored.
                // setTransactionsRecycler reads it later when the data arrives.
                if (::mArrayOfTransactions.isInitialized) {
                    setDataAccordingToTimeSelection(mArrayOfTransactions)
                }
                popupWindow.dismiss()
            }
        }
    }

    /**
     * Holds the most recently shown order dialog. Each call to showOrderDetailsDialog replaces it,
     * and the close button sets it back to null.
     */
    var mDialog: Dialog? = null
    /**
     * Builds a full-width dialog with a transparent window background and fills it from the
     * transaction's payment and billing fields. Unlike the other methods, it is public.
     */
    fun showOrderDetailsDialog(transaction: Transaction) {
        mDialog = Dialog(this)
        mDialog?.setCancelable(true)
        val bindingDialog = DialogOrderDetailsBinding.inflate(
            layoutInflater
        )
        mDialog?.setContentView(bindingDialog.root)
        mDialog?.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        mDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Filling up the required details in the dialog
        // Order details
        bindingDialog.txtOrderIdValue.text = transaction.payment.orderId
        // The order date shows the raw createdAt string, unformatted.
        bindingDialog.txtOrderDateValue.text = transaction.createdAt
        // Customer details
        bindingDialog.txtBilledToValue.text =
            transaction.billing.firstName.uppercase()
                .plus(" ").plus(transaction.billing.lastName.uppercase())
        // Address details
        bindingDialog.txtHouseNumber.text = transaction.billing.houseNumber
        bindingDialog.txtLocality.text = transaction.billing.locality
        // Joins city, pincode, state and country with single spaces.
        bindingDialog.txtCityPinStateCountry.text = transaction.billing.city
            .plus(" ").plus(transaction.billing.pincode).plus(" ")
            .plus(transaction.billing.state).plus(" ").plus(
                transaction.billing.country
            )
        bindingDialog.txtEmail.text = transaction.billing.email
        bindingDialog.txtPhoneNumber.text = transaction.billing.phoneNumber
        // Payment details
        bindingDialog.txtPaymentMethodValue.text = transaction.payment.method
        // License details
        val licenseDetails = StringBuilder()
        // Only the first device's name is used, followed by a newline so that a plan type can go
        // on the next line.
        if (transaction.devicesList.isNotEmpty()) {
            licenseDetails.append(transaction.devicesList[0].name).append("\n")
        }
        // When the note is missing or is not a JSON object, the license text is set right away.
        // Otherwise it is set after the plan lookup, so the dialog can appear before the text is
        // filled. If the lookup fails, the text still shows the device name.
        if (transaction.payment.note == null || !transaction.payment.note!!.isJsonObject) {
            bindingDialog.txtLicenseValue.text = licenseDetails.toString()
        } else {
            lifecycleScope.launch {
                setLicenseInOrderDetails(licenseDetails, transaction.payment.note!!)
                bindingDialog.txtLicenseValue.text = licenseDetails.toString()
            }
        }
        // Net price is fee minus tax. For example, a fee of 1180 with tax of 180 shows the inr
        // string, a space, 1000 and "/-".
        bindingDialog.txtNetPriceValue.text =
            getString(R.string.inr).plus(" ").plus(
                (transaction.payment.fee - transaction.payment.tax).toString()
            ).plus("/-")
        bindingDialog.txtGstValue.text =
            getString(R.string.inr).plus(" ").plus(
                transaction.payment.tax.toString()
            ).plus("/-")
        bindingDialog.txtTotalPriceValue.text =
            getString(R.string.inr).plus(" ").plus(transaction.payment.fee.toString()).plus("/-")
        // Closing dismisses the dialog and clears the reference.
        bindingDialog.imgClose.setOnClickListener {
            mDialog?.dismiss()
            mDialog = null
        }
        // The dialog is shown here, which can be before the asynchronous license text has arrived.
        mDialog?.show()
    }

    /**
     * Fetches the plan list, finds the plan whose id equals the note's planId, and appends its
     * planType to sb. If the call throws, fails, or finds no match, sb is left unchanged.
     */
    private suspend fun setLicenseInOrderDetails(
        sb: StringBuilder,
        note: JsonElement
    ) {
        val response: Response<JsonObject> = try {
            mViewModel.getPlanList("https://plans.example/api/v1/PlanList")
        } catch (t: Throwable) {
            Constants.logError(t.stackTraceToString())
            return
        }
        if (response.isSuccessful) {
            val responseJson: JsonObject? = response.body()
            if (responseJson != null && !responseJson.isJsonNull) {
                // As with transactions, the plans are read from the "data" key of the response
                // body.
                val dataArray: JsonArray? = responseJson["data"].asJsonArray
                if (dataArray != null && !dataArray.isJsonNull) {
                    val planList: List<Plan> = Gson()
                        .fromJson(
                            dataArray,
                            object : TypeToken<List<Plan>>() {}.type
                        )
                    // planId is read as a Long and compared with each plan's id; only the first
                    // matching plan is appended.
                    val planIdNote = note.asJsonObject["planId"].asLong
                    planList.find { it.id == planIdNote }?.let { plan ->
                        sb.append(plan.planType)
                    }
                }
            }
        }
    }

}
