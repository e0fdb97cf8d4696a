/*
 * Shows the signed-in user's notifications in two tabs, a general list and a device list, each
 * fetched in full and shown 20 rows at a time. On start the user is read from preferences, both
 * lists load one after the other in one coroutine, and an empty state appears if neither yields
 * rows. Every general row put on screen is reported back through updateNotificationsStatus, also
 * after each Load more. Device rows can be ticked through the adapter's onChecked callback and
 * then deleted, selected or all, after a confirm dialog, which reloads the device list. Every
 * request reads mUser, so setup must parse it first.
 */
package com.app.home_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.ActivityNotificationBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.UserNotificationsAdapter
import com.app.devices_screen.model.UserNotification
import com.app.home_screen.HomeViewModel
import com.app.home_screen.adapters.NotificationsAdapter
import com.app.home_screen.model.Notification
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * With the class argument, Hilt_NotificationActivity is the superclass Hilt builds on
 * AppCompatActivity, and it performs injection before onCreate runs.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class NotificationActivity : Hilt_NotificationActivity(), UserNotificationsAdapter.OnCheckedListener {
    private lateinit var binding: ActivityNotificationBinding
    private lateinit var mViewModel: HomeViewModel
    private lateinit var mDevicesViewModel: DevicesViewModel

    private lateinit var preferenceManager: PreferenceManager
    var mUser: User? = null
    /**
     * Number of rows with status 0 in each list, shown as the tab badges.
     */
    private var mCurrentGeneralNotifCount = 0
    private var mCurrentDeviceNotifCount = 0
    /**
     * Zero-based index of the last page shown; page p covers indices p*mPageCount until
     * (p+1)*mPageCount.
     */
    private var mCurrentPageNumberPublicNotification = 0
    private var mCurrentPageNumberDeviceNotification = 0
    /**
     * The rows handed to each adapter; Load more appends to these and then calls
     * notifyDataSetChanged.
     */
    val mPublicNotificationsAdapterList = ArrayList<Notification>()
    private val mDeviceNotificationsAdapterList = ArrayList<UserNotification>()
    /**
     * Full server lists, assigned only after a response that carries data, so the code checks
     * isInitialized before reading them.
     */
    private lateinit var mPublicNotificationsList: ArrayList<Notification>
    private lateinit var mDeviceNotificationsList: ArrayList<UserNotification>
    /**
     * Page size: with 45 rows, page 0 shows indices 0 to 19, page 1 shows 20 to 39 and page 2
     * shows 40 to 44.
     */
    private var mPageCount = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        // Both view models are scoped to this activity, so they live through configuration
        // changes.
        mViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        mDevicesViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]

        preferenceManager = PreferenceManager(this)
        val strUserInfo = preferenceManager.getStringPref("user_details")
        val arrayListUserType = object : TypeToken<User?>() {}.type
        // Gson returns null for a null string, so a missing preference leaves mUser null; the
        // mUser!! in each request then throws inside its try block and the request is only logged.
        mUser = Gson().fromJson(strUserInfo, arrayListUserType)

        setRecyclerViews()
        //set public notifications
        lifecycleScope.launch {
            // The calls suspend in turn, so the device list is requested only after the general
            // list and its status update finish.
            setNotifications()
            setDeviceNotifications()
            // The empty state is shown only when both lists are empty; if either request failed
            // its lateinit list was never assigned and counts as empty.
            if (!::mPublicNotificationsList.isInitialized || mPublicNotificationsList.isEmpty()) {
                if (!::mDeviceNotificationsList.isInitialized || mDeviceNotificationsList.isEmpty()) {
                    binding.llNoNotifications.visibility = View.VISIBLE
                    binding.clNotifications.visibility = View.GONE
                }
            }
        }
        // Listeners are attached before the coroutine finishes, which is why the Load more
        // handlers check isInitialized first.
        setListeners()
    }

    private suspend fun setDeviceNotifications() {
        var response: Response<JsonObject>
        try {
            // Any failure, network or otherwise, is logged and leaves the device list and its
            // views as they were.
            response = mDevicesViewModel.getUsersAllNotifications(
                Constants.getAuthTokenString(), mUser!!.id
            )
        } catch (exception: Throwable) {
            Constants.logError(exception.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            val responseJson = response.body()

            // A body without data, or with JSON null there, leaves the screen unchanged.
            if (null != responseJson && !responseJson.isJsonNull && responseJson.has("data")) {
                val data = responseJson.get("data")
                if (!data.isJsonNull) {
                    val arrayOfNotifications =
                        Gson().fromJson<ArrayList<UserNotification>>(data, object : TypeToken<ArrayList<UserNotification?>?>() {}.type)
                    // The list is created on first load and then cleared and refilled, and the shown
                    // rows, their page and the unread count start again, so a reload after a delete
                    // replaces the contents instead of appending.
                    if (!::mDeviceNotificationsList.isInitialized)
                        mDeviceNotificationsList = ArrayList()

                    mDeviceNotificationsList.clear()
                    mDeviceNotificationsList.addAll(arrayOfNotifications)
                    mDeviceNotificationsAdapterList.clear()
                    mCurrentPageNumberDeviceNotification = 0
                    mCurrentDeviceNotifCount = 0
                    for (l in mDeviceNotificationsList) {
                        if (l.status == 0) {
                            mCurrentDeviceNotifCount += 1
                        }
                    }
                    if (mCurrentDeviceNotifCount > 0) {
                        binding.txtDeviceCount.text = mCurrentDeviceNotifCount.toString()
                    }
                    // On each reload this fills page 0 only: with 45 rows it adds indices 0 to 19.
                    for (l in (mCurrentPageNumberDeviceNotification * mPageCount)..<(mCurrentPageNumberDeviceNotification + 1) * mPageCount) {
                        if (l < mDeviceNotificationsList.size) {
                            mDeviceNotificationsAdapterList.add(mDeviceNotificationsList[l])
                        }
                    }
                    // A new adapter replaces any earlier one, so the select-all and delete
                    // handlers act on the reloaded rows.
                    val adapter = UserNotificationsAdapter(mDeviceNotificationsAdapterList, this)
                    binding.recyclerUnreadDeviceNotifications.adapter = adapter
                }
            }
        }
    }

    private suspend fun updateNotificationsStatus(list: ArrayList<Long>) {
        // Builds a JSON-style array of ids, such as [4,7,9] for three ids or [] for none.
        val notificationIds = StringBuilder()
        notificationIds.append("[")
        for (i in list.indices) {
            notificationIds.append(list[i].toString())
            if (i != list.size - 1)
                notificationIds.append(",")
        }
        notificationIds.append("]")

        var response: Response<JsonObject>
        try {
            response = mViewModel.updatePublicNotificationsStatus(
                Constants.getAuthTokenString(), notificationIds.toString(), mUser!!.id
            )
        } catch (exception: Throwable) {
            Constants.logError(exception.stackTraceToString())
            return
        }

        // The body is logged through logError even on success; a null body logs the text null.
        val message = "" + response.body()
        Constants.logError(message)
    }

    private suspend fun setNotifications() {
        var response: Response<JsonObject>
        try {
            response = mViewModel.getPublicNotificationsList(
                Constants.getAuthTokenString(), mUser!!.id
            )
        } catch (exception: Throwable) {
            Constants.logError(exception.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            val responseJson = response.body()

            // Same checks as the device load, but data is read directly as a JSON array.
            if (null != responseJson && !responseJson.isJsonNull && responseJson.has("data") && !responseJson["data"].isJsonNull) {
                val data = responseJson.getAsJsonArray("data")
                val arrayOfNotifications =
                    Gson().fromJson<ArrayList<Notification>>(data, object : TypeToken<ArrayList<Notification?>?>() {}.type)
                if (!::mPublicNotificationsList.isInitialized)
                    mPublicNotificationsList = ArrayList()

                mPublicNotificationsList.clear()
                mPublicNotificationsList.addAll(arrayOfNotifications)
                // Adds the unread rows to the current count instead of starting again from zero.
                for (l in mPublicNotificationsList) {
                    if (l.status == 0) {
                        mCurrentGeneralNotifCount += 1
                    }
                }
                // The badge stays hidden when nothing is unread.
                if (mCurrentGeneralNotifCount > 0) {
                    binding.llGeneralCount.visibility = View.VISIBLE
                    binding.txtGeneralCount.text = mCurrentGeneralNotifCount.toString()
                }
                // Adds the rows of the current page; on first load this is page 0.
                for (l in (mCurrentPageNumberPublicNotification * mPageCount)..<(mCurrentPageNumberPublicNotification + 1) * mPageCount) {
                    if (l < mPublicNotificationsList.size) {
                        mPublicNotificationsAdapterList.add(mPublicNotificationsList[l])
                    }
                }
                val adapter = NotificationsAdapter(mPublicNotificationsAdapterList)
                binding.recyclerUnreadNotifications.adapter = adapter

                // Sends the ids of every row now on screen, so these rows are reported as soon as
                // they are shown.
                val list: ArrayList<Long> =
                    ArrayList(mPublicNotificationsAdapterList.map { l -> l.id })
                updateNotificationsStatus(list)
            }
        }
    }

    /**
     * Each list needs its own layout manager, since one cannot be attached to two RecyclerViews.
     */
    private fun setRecyclerViews() {
        val mLayoutManager = LinearLayoutManager(this)
        binding.recyclerUnreadNotifications.layoutManager = mLayoutManager

        val deviceLayoutManager = LinearLayoutManager(this)
        binding.recyclerUnreadDeviceNotifications.layoutManager = deviceLayoutManager
    }

    private fun setListeners() {
        // The back arrow only finishes the activity; no result is returned.
        binding.imgBack.setOnClickListener { finish() }

        // on general notifications click
        binding.llGeneral.setOnClickListener {
            // Tabs switch by visibility alone; both lists stay loaded, and only the selected tab's
            // badge is shown.
            binding.generalBottomBar.visibility = View.VISIBLE
            binding.deviceBottomBar.visibility = View.GONE

            binding.clGeneralNotifications.visibility = View.VISIBLE
            binding.clDeviceNotifications.visibility = View.GONE
            if (mCurrentGeneralNotifCount > 0) {
                binding.llGeneralCount.visibility = View.VISIBLE
            }
            binding.llDeviceCount.visibility = View.GONE
        }
        //on device notifications click
        binding.llDevice.setOnClickListener {
            binding.generalBottomBar.visibility = View.GONE
            binding.deviceBottomBar.visibility = View.VISIBLE

            binding.clGeneralNotifications.visibility = View.GONE
            binding.clDeviceNotifications.visibility = View.VISIBLE
            if (mCurrentDeviceNotifCount > 0) {
                binding.llDeviceCount.visibility = View.VISIBLE
            }
            binding.llGeneralCount.visibility = View.GONE
        }

        // on select all click
        binding.txtSelectAll.setOnCheckedChangeListener { p0, isChecked ->
            if (!p0.isPressed)
                return@setOnCheckedChangeListener

            // Before the device list has loaded there is no adapter, and the tap is ignored.
            val adapter = binding.recyclerUnreadDeviceNotifications.adapter as? UserNotificationsAdapter
                ?: return@setOnCheckedChangeListener
            if (isChecked) {
                 adapter.selectAllAlerts(true)
                 showHideDeleteOptions(true)
                // Selecting all shows every loaded device row as the clear count, such as Clear
                // (40) after one Load more.
                setDeleteCountText(adapter.itemCount)
                adapter.setCheckedCount(adapter.itemCount)
             } else {
                 adapter.selectAllAlerts(false)
                 showHideDeleteOptions(false)
                 adapter.setCheckedCount(0)
            }
        }

        // on delete selected Alerts click
        binding.txtClear.setOnClickListener {
            showDeleteAlertDialog(false)
        }

        // on delete all Alerts click
        binding.txtClearAll.setOnClickListener {
            showDeleteAlertDialog(true)
        }

        binding.txtLoadMoreDevice.setOnClickListener {
            // Until the device list has loaded there is nothing to page through.
            if (!::mDeviceNotificationsList.isInitialized)
                return@setOnClickListener
            // The button hides only on the tap after the last page: with 45 rows, the first tap
            // adds 20 to 39, the second adds 40 to 44 and the third hides it.
            if (mDeviceNotificationsAdapterList.size < mDeviceNotificationsList.size) {
                mCurrentPageNumberDeviceNotification++
                for (l in (mCurrentPageNumberDeviceNotification * mPageCount)..<(mCurrentPageNumberDeviceNotification + 1) * mPageCount) {
                    if (l < mDeviceNotificationsList.size) {
                        mDeviceNotificationsAdapterList.add(mDeviceNotificationsList[l])
                    }
                }
                binding.recyclerUnreadDeviceNotifications.adapter?.notifyDataSetChanged()
            } else {
                binding.txtLoadMoreDevice.visibility = View.GONE
            }
        }

        binding.txtLoadMore.setOnClickListener {
            if (!::mPublicNotificationsList.isInitialized)
                return@setOnClickListener
            if (mPublicNotificationsAdapterList.size < mPublicNotificationsList.size) {
                mCurrentPageNumberPublicNotification++
                for (l in (mCurrentPageNumberPublicNotification * mPageCount)..<(mCurrentPageNumberPublicNotification + 1) * mPageCount) {
                    if (l < mPublicNotificationsList.size) {
                        mPublicNotificationsAdapterList.add(mPublicNotificationsList[l])
                    }
                }
                binding.recyclerUnreadNotifications.adapter?.notifyDataSetChanged()
                // The ids of all shown rows are sent again, earlier pages included.
                lifecycleScope.launch {
                    val list: ArrayList<Long> =
                        ArrayList(mPublicNotificationsAdapterList.map { l -> l.id })
                    updateNotificationsStatus(list)
                }
            } else {
                // Reached only when every row is already shown.
                binding.txtLoadMore.visibility = View.GONE
            }
        }
    }

    private fun showDeleteAlertDialog(isDeleteAll: Boolean) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(getString(R.string.are_you_sure_delete_notifications))

        alertDialogBuilder.setPositiveButton(getString(R.string.yes)
        ) { _, _ ->
            lifecycleScope.launch {
                // Cast without a check; the delete buttons that open this dialog are only shown
                // after rows on the device adapter were ticked.
                val adapter = binding.recyclerUnreadDeviceNotifications.adapter as UserNotificationsAdapter
                if (isDeleteAll) {
                    val listOfAllIds = ArrayList<Long>()
                    // Delete all collects every id in the adapter's dataset, not only the checked
                    // ones.
                    for (notif in adapter.dataset) {
                        listOfAllIds.add(notif.id)
                    }
                    deleteUsersNotifications(listOfAllIds)
                } else {
                    deleteUsersNotifications(adapter.getAllCheckedIds())
                }
            }
        }

        // Declining only closes the dialog and leaves the current selection in place.
        alertDialogBuilder.setNegativeButton(getString(R.string.no)) { alertDialog, _ ->
            alertDialog.dismiss()
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private suspend fun deleteUsersNotifications(allCheckedIds: ArrayList<Long>) {
        var response: Response<JsonObject>
        try {
            // ArrayList.toString gives the ids with spaces after commas, such as [4, 7, 9], unlike
            // the string built in updateNotificationsStatus.
            response = mDevicesViewModel.deleteUsersNotifications(
                Constants.getAuthTokenString(), allCheckedIds.toString(), mUser!!.id
            )
        } catch (exception: Throwable) {
            Constants.logError(exception.stackTraceToString())
            return
        }
        if (response.isSuccessful) {
            val jsonObject = response.body()
            if (jsonObject != null && !jsonObject.isJsonNull && jsonObject.has("message")) {
                // The server's message, if any, is shown as a toast.
                Constants.showShortToast(this, jsonObject.get("message").asString)
            }
            // The reload runs in its own coroutine, so the delete options are hidden without
            // waiting for it.
            lifecycleScope.launch {
                setDeviceNotifications()
            }
            showHideDeleteOptions(false)
        } else {
            // The error body is expected to be a JSON object holding data.error as an array, and
            // its first entry is shown; a body that cannot be read that way is only logged.
            try {
                // A null error body becomes an empty string, which makes JSONObject throw and is
                // then only logged, as is a body lacking data.error.
                val jsonObject = JSONObject(response.errorBody()?.string() ?: "")
                val jsonArray = jsonObject.getJSONObject("data").getJSONArray("error")
                Constants.showShortToast(this, jsonArray[0].toString())
            } catch (exception: JSONException) {
                Constants.logError(exception.stackTraceToString())
            }
        }
    }

    /**
     * Clear and Clear all are shown and hidden together.
     */
    fun showHideDeleteOptions(shouldShow: Boolean) {
        if (shouldShow) {
            binding.txtClear.visibility = View.VISIBLE
            binding.txtClearAll.visibility = View.VISIBLE
        } else {
            binding.txtClear.visibility = View.GONE
            binding.txtClearAll.visibility = View.GONE
        }
    }

    private fun setDeleteCountText(count: Int) {
        // Produces text such as Clear (3) from the clear string and the count.
        binding.txtClear.text = getString(R.string.clear) + " (" + count.toString() + ")"
    }

    /**
     * Called by the adapter when a row's check changes; count is how many rows the adapter reports
     * as checked.
     */
    override fun onChecked(isChecked: Boolean, count: Int) {
        showHideDeleteOptions(isChecked)
        setDeleteCountText(count)
    }

}
