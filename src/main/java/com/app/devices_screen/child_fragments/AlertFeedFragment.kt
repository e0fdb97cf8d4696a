/*
 * Shows the alert feed for one device and the signed-in user, and lets the user filter it by time
 * and delete alerts. setup reads the user from preferences and the device from the hosting
 * DeviceAlertActivity. It then fetches notifications through DevicesViewModel, keeps the full
 * list, and builds a new AlertFeedAdapter holding only the alerts inside the chosen time window.
 * Selection changes arrive from the select-all checkbox and from the adapter through onChecked,
 * and they toggle the delete bar. A deletion calls the view model and then reloads the feed, which
 * puts the filter back to 24 hours.
 */
package com.app.devices_screen.child_fragments

import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.FragmentAlertFeedBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.activities.DeviceAlertActivity
import com.app.devices_screen.adapters.AlertFeedAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.UserNotification
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

@AndroidEntryPoint(Fragment::class)
class AlertFeedFragment : Hilt_AlertFeedFragment(), AlertFeedAdapter.OnCheckedListener {

    /**
     * Assigned in onCreateView before setup runs, because every later step reads views through it.
     */
    lateinit var binding: FragmentAlertFeedBinding

    private lateinit var mViewModel: DevicesViewModel
    private lateinit var mPreferenceManager: PreferenceManager
    private lateinit var mUser: User
    private lateinit var mDevice: Device
    /**
     * Unfiltered list from the last response that held a data array. Every time filter reads from
     * it, and it stays uninitialized until that first successful load.
     */
    private lateinit var mOriginalAlertsList: ArrayList<UserNotification>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater passed in. No
        // container is given, so the root is not attached here.
        binding = FragmentAlertFeedBinding.inflate(layoutInflater)
        setup()
        return binding.root
    }

    private fun setup() {
        mViewModel = ViewModelProvider(this).get(DevicesViewModel::class.java)
        mPreferenceManager = PreferenceManager(requireContext())
        // The cast requires the host activity to be a DeviceAlertActivity.
        mDevice = (requireActivity() as DeviceAlertActivity).mDevice
        val userDetails = mPreferenceManager.getStringPref("user_details")
        mUser = Gson().fromJson(userDetails, object : TypeToken<User>() {}.type)

        setRecyclerFeed()
        setListeners()
    }

    private fun setRecyclerFeed() {
        binding.recyclerFeed.layoutManager = LinearLayoutManager(requireContext())
        // The coroutine is tied to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            setAlertFeed(binding.recyclerFeed)
        }
    }

    private suspend fun setAlertFeed(recyclerAlertFeed: RecyclerView) {
        // Starts as an empty success so the variable is non-null. runCatching only catches
        // exceptions from the network call, and onSuccess runs only when that call did not throw.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getUsersAllNotifications(
                Constants.getAuthTokenString(), mUser.id, mDevice.serialNo
            )
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body()
                if (responseJson != null && !responseJson.isJsonNull && responseJson.has("data")) {
                    val data = responseJson["data"].asJsonArray
                    if (data != null && !data.isJsonNull) {
                        val arrayOfNotifications: ArrayList<UserNotification> =
                            Gson().fromJson(
                                data, object : TypeToken<List<UserNotification>>() {}.type
                            )
                        // Stored before filtering because setAlertsAccordingToTime reads this
                        // field rather than a parameter.
                        mOriginalAlertsList = arrayOfNotifications
                        // Each reload resets the list and txtDuration to the 24-hour view.
                        binding.txtDuration.text =
                            resources.getStringArray(R.array.alert_feed_time_selections)[0]
                        setAlertsAccordingToTime(0)
                        // Visibility follows the unfiltered list. If every alert is older than 24
                        // hours, the recycler still shows, with zero items.
                        if (arrayOfNotifications.isNullOrEmpty()) {
                            binding.clNoAlerts.visibility = View.VISIBLE
                            recyclerAlertFeed.visibility = View.GONE
                            binding.clSelection.visibility = View.GONE
                            binding.clSummary.visibility = View.GONE

                        } else {
                            binding.clNoAlerts.visibility = View.GONE
                            recyclerAlertFeed.visibility = View.VISIBLE
                            binding.clSelection.visibility = View.VISIBLE
                            binding.clSummary.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Shows or hides the delete bar; called from the checkbox, the adapter callback and after a
     * delete.
     */
    fun showHideDeleteOptions(shouldShow: Boolean) {
        if (shouldShow) {
            binding.clDelete.visibility = View.VISIBLE
        } else {
            binding.clDelete.visibility = View.GONE
        }
    }

    private fun setListeners() {
        binding.clSummary.setOnClickListener {
            if (binding.cardAlertSummary.visibility == View.GONE) {
                binding.cardAlertSummary.visibility = View.VISIBLE
                binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_up)
                binding.imgExpandCollapse.imageTintList =
                    ColorStateList.valueOf(Color.WHITE)
            } else {
                binding.cardAlertSummary.visibility = View.GONE
                binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
                binding.imgExpandCollapse.imageTintList =
                    ColorStateList.valueOf(Color.WHITE)
            }
        }

        // Checks the isPressed flag so that only a user tap acts and check changes made in code
        // are ignored.
        binding.chkboxSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed)
                return@setOnCheckedChangeListener
            val adapter = binding.recyclerFeed.adapter as AlertFeedAdapter
            if (isChecked) {
                adapter.selectAllAlerts(true)
                showHideDeleteOptions(true)
                // itemCount is the size of the current filtered list. For example, 4 alerts in the
                // 7-day view gives "Delete (4)".
                setDeleteCountText(adapter.itemCount)
                adapter.setCheckedCount(adapter.itemCount)
            } else {
                adapter.selectAllAlerts(false)
                showHideDeleteOptions(false)
                adapter.setCheckedCount(0)
            }
        }

        binding.txtDelete.setOnClickListener {
            showDeleteAlertDialog(false)
        }

        binding.txtDeleteAllFeed.setOnClickListener {
            showDeleteAlertDialog(true)
        }

        binding.llTimeDropdown.setOnClickListener {
            showTimeDropdown()
        }

        // A press anywhere on the root collapses an open summary card. Returning true on
        // ACTION_DOWN claims the rest of that gesture for the root.
        binding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (binding.cardAlertSummary.visibility == View.VISIBLE) {
                    binding.cardAlertSummary.visibility = View.GONE
                    binding.imgExpandCollapse.setImageResource(R.drawable.ic_arrow_down)
                    binding.imgExpandCollapse.imageTintList =
                        ColorStateList.valueOf(Color.WHITE)
                }
                return@setOnTouchListener true
            }
            false
        }

    }

    private fun showTimeDropdown() {
        val view = layoutInflater.inflate(R.layout.dropdown_time_selection, null)
        // Measuring with UNSPECIFIED gives the view's natural width, even before layout.
        binding.llTimeDropdown.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // The popup is half again as wide as the dropdown label; a measured width of 200 px gives
        // a 300 px popup.
        val widthOfPopup = 1.5f * binding.llTimeDropdown.getMeasuredWidth()

        val popupWindow =
            PopupWindow(view, widthOfPopup.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        // Outside touches plus a background drawable let a tap outside the popup dismiss it.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_rounded_corners
            )
        )
        popupWindow.showAsDropDown(binding.llTimeDropdown)

        val listView = view.findViewById<ListView>(R.id.list_view)

        val listOfTimeSelections = resources.getStringArray(R.array.alert_feed_time_selections)
        val arrayAdapter =
            ArrayAdapter(requireContext(), R.layout.text_list_view_custom, listOfTimeSelections)
        listView.adapter = arrayAdapter

        // The list position maps to the time window, with the same order as
        // alert_feed_time_selections.
        listView.setOnItemClickListener { _, _, position, _ ->
            binding.txtDuration.text = listOfTimeSelections[position]
            setAlertsAccordingToTime(position)
            popupWindow.dismiss()
        }
    }

    // Position 0: last 24 hours, 1: last 7 days, 2: last 30 days
    private fun setAlertsAccordingToTime(position: Int) {
        // Any position other than 0, 1 or 2 keeps the cutoff at now, so only alerts dated after
        // the current moment pass the filter.
        var dateToFilter = Date()
        when (position) {
            0 -> {
                val calendar: Calendar = Calendar.getInstance()
                // Subtracts 24 hours from the current time. If it is 18:00 now, the cutoff is
                // 18:00 the day before, so an alert 25 hours old is dropped.
                calendar.add(Calendar.HOUR, -24)
                dateToFilter = calendar.time
            }
            1 -> {
                val calendar: Calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -7)
                dateToFilter = calendar.time
            }
            2 -> {
                val calendar: Calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -30)
                dateToFilter = calendar.time
            }
        }
        // Each createdAt is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. A
        // null parse result falls back to now, which is after any cutoff, so that alert is kept.
        val newArrayList: ArrayList<UserNotification> =
            mOriginalAlertsList.filterTo(arrayListOf()) { notification ->
                val date = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.US
                ).parse(notification.createdAt) ?: Date()
                date.after(dateToFilter)
            }
        // A fresh adapter is built on every filter change, so checked states from the previous
        // adapter are dropped.
        val alertFeedAdapter = AlertFeedAdapter(newArrayList, this@AlertFeedFragment)
        binding.recyclerFeed.adapter = alertFeedAdapter
        // The summary count is only refreshed for the 24-hour view and keeps that value when
        // another window is picked.
        if (position == 0) {
            binding.txtAlertCount.text = "${newArrayList.size}"
        }
    }

    /**
     * Asks for confirmation, then deletes either every alert in the current adapter or only the
     * checked ones.
     */
    private fun showDeleteAlertDialog(isDeleteAll: Boolean) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setMessage(getString(R.string.are_you_sure_delete_notifications))
        alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            lifecycleScope.launch {
                val adapter = binding.recyclerFeed.adapter as AlertFeedAdapter
                if (isDeleteAll) {
                    // "Delete all" takes its ids from the adapter's dataset, which is the filtered
                    // list, not mOriginalAlertsList.
                    val listOfAllIds = arrayListOf<Long>()
                    adapter.dataset.forEach {
                        listOfAllIds.add(it.id)
                    }
                    deleteUsersNotifications(listOfAllIds)
                } else {
                    deleteUsersNotifications(adapter.getAllCheckedIds())
                }
            }
        }
        alertDialogBuilder.setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.dismiss() }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("SetTextI18n")
    internal suspend fun deleteUsersNotifications(allCheckedIds: ArrayList<Long>) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // The ids go to the API as the list's toString form; for example, ids 5 and 9 are sent
            // as "[5, 9]".
            response = mViewModel.deleteUsersNotifications(
                Constants.getAuthTokenString(), allCheckedIds.toString(), mUser.id
            )
        }.onSuccess {
            if (!response.isSuccessful) {
                val body = response.errorBody()
                // Expects an error body shaped as data.error and shows the first entry of that
                // array as a toast.
                val errorJson = JSONObject(body?.string() ?: "")
                val error = errorJson.getJSONObject("data").getJSONArray("error")
                Constants.showShortToast(requireContext(), error.get(0).toString())
                return@onSuccess
            }
            val responseJson = response.body()
            if (responseJson != null && !responseJson.isJsonNull && responseJson.has("message")) {
                val message = responseJson["message"].asString
                Constants.showShortToast(requireContext(), message)
            }
            // Reloading the feed rebuilds the adapter and resets the time filter to 24 hours. The
            // delete bar is then hidden because the selection is gone.
            setAlertFeed(binding.recyclerFeed)
            showHideDeleteOptions(false)
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("SetTextI18n")
    private fun setDeleteCountText(count: Int) {
        // With count 3 this shows the delete string followed by "(3)".
        binding.txtDelete.text = "${getString(R.string.delete)} (${count})"
    }

    /**
     * Callback from AlertFeedAdapter when an item's check changes; count is the adapter's current
     * checked total.
     */
    override fun onChecked(isChecked: Boolean, count: Int) {
        showHideDeleteOptions(isChecked)
        setDeleteCountText(count)
    }

    companion object {
        @JvmStatic
        fun newInstance() = AlertFeedFragment()
    }
}
