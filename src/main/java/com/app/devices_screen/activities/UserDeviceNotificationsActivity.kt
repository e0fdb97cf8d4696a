/*
 * Shows the signed-in user's notifications in a paged list, lets them select and delete some or
 * all of them, and reports loaded items as viewed. onCreate inflates the binding and calls setup,
 * which reads the stored user and launches the first fetch. The fetch replaces both lists and
 * shows the first page of up to 20 items. "Load more" copies the next page from the cached full
 * list and sends the ids of every loaded item as viewed. Deleting goes through a confirmation
 * dialog and then the server call, and a successful delete fetches the list again from scratch.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.ActivityUserDeviceNotificationsBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.UserNotificationsAdapter
import com.app.devices_screen.model.UserNotification
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Hilt generates the Hilt_ base class that this activity extends, and the annotation names
 * AppCompatActivity as that base's superclass.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class UserDeviceNotificationsActivity : Hilt_UserDeviceNotificationsActivity(),
    UserNotificationsAdapter.OnCheckedListener {

    internal lateinit var binding: ActivityUserDeviceNotificationsBinding
    private lateinit var mUser: User
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Zero-based index of the last page copied into the adapter list; page n covers indices n*20
     * until (n+1)*20 of the full list.
     */
    private var mCurrentPageNumber = 0
    private lateinit var mViewModel: DevicesViewModel
    /**
     * Every notification from the latest fetch, kept so "load more" can page locally without
     * another request.
     */
    private val mArrayOfAllNotifications = ArrayList<UserNotification>()
    /**
     * The loaded prefix that is shown. The adapter is built on this same list object, so appending
     * to it and notifying the adapter updates the view.
     */
    internal val mArrayOfNotificationsAdapterList = ArrayList<UserNotification>()
    private val mPageItemCount = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserDeviceNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(this)
        val userDetailsString = mPreferenceManager.getStringPref("user_details")
        // mUser must be set before any request below, because every call sends mUser.id.
        mUser = Gson().fromJson(userDetailsString, object : TypeToken<User>() {}.type)
        setRecyclerNotifications()
        setListeners()
    }

    private fun setRecyclerNotifications() {
        binding.recyclerNotifications.layoutManager = LinearLayoutManager(this)
        // Launched in lifecycleScope, so the fetch is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            getAllUserNotifications()
        }
    }

    private suspend fun getAllUserNotifications() {
        // Placeholder that keeps the var non-null; if the call throws, the error is logged and the
        // current list stays as it was.
        var response = Response.success(JsonObject())
        try {
            response = mViewModel.getUsersAllNotifications(Constants.getAuthTokenString(), mUser.id)
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            return
        }
        if (response.isSuccessful) {
            val responseJson = response.body() as? JsonObject
            if (responseJson != null && !responseJson.isJsonNull && responseJson.has("data")) {
                val data = responseJson.get("data").asJsonArray
                if (data != null && !data.isJsonNull) {
                    val arrayOfNotifications: List<UserNotification> =
                        Gson().fromJson(data, object : TypeToken<List<UserNotification>>() {}.type)
                    // The full list and the adapter list are replaced on every fetch, and
                    // mCurrentPageNumber is reset, so a refetch shows the first page again.
                    mArrayOfAllNotifications.clear()
                    mArrayOfNotificationsAdapterList.clear()
                    mCurrentPageNumber = 0
                    mArrayOfAllNotifications.addAll(arrayOfNotifications)
                    /**
                     * set page data in adapter list
                     * **/
                    for (i in (mCurrentPageNumber * mPageItemCount) until ((mCurrentPageNumber + 1) * mPageItemCount)) {
                        if (i < mArrayOfAllNotifications.size) {
                            mArrayOfNotificationsAdapterList.add(mArrayOfAllNotifications[i])
                        }
                    }
                    // A new adapter is created on each fetch, so any check state from the previous
                    // adapter is discarded.
                    val adapter =
                        UserNotificationsAdapter(mArrayOfNotificationsAdapterList, this)
                    binding.recyclerNotifications.adapter = adapter
                }
            }
        }
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        // Select-all acts only on the current adapter, which holds only the loaded pages.
        binding.txtSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            //only react to changes made by the user's press
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            val adapter = binding.recyclerNotifications.adapter as? UserNotificationsAdapter
                ?: return@setOnCheckedChangeListener
            if (isChecked) {
                adapter.selectAllAlerts(true)
                showHideDeleteOptions(true)
                // The count shown is adapter.itemCount, so unloaded notifications are never
                // counted.
                setDeleteCountText(adapter.itemCount)
                adapter.setCheckedCount(adapter.itemCount)
            } else {
                adapter.selectAllAlerts(false)
                showHideDeleteOptions(false)
                adapter.setCheckedCount(0)
            }
        }
        binding.txtClear.setOnClickListener {
            /**
             * delete checked alerts only
             * **/
            showDeleteAlertDialog(false)
        }
        binding.txtClearAll.setOnClickListener {
            /**
             * delete all alerts
             * **/
            showDeleteAlertDialog(true)
        }
        binding.txtLoadMore.setOnClickListener {
            // With 45 notifications and 20 loaded, the page becomes 1 and items 20 to 39 are
            // added. The next press adds 40 to 44. After that the sizes are equal, so a further
            // press hides the button.
            if (mArrayOfNotificationsAdapterList.size < mArrayOfAllNotifications.size) {
                mCurrentPageNumber++
                for (i in (mCurrentPageNumber * mPageItemCount) until ((mCurrentPageNumber + 1) * mPageItemCount)) {
                    if (i < mArrayOfAllNotifications.size) {
                        mArrayOfNotificationsAdapterList.add(mArrayOfAllNotifications[i])
                    }
                }
                // The whole list is rebound because the appended range is not passed to the
                // adapter.
                binding.recyclerNotifications.adapter?.notifyDataSetChanged()
                /**
                 * update the view status of notifications in array list
                 * **/
                lifecycleScope.launch {
                    // Sends the ids of all loaded items, including pages reported before, as a
                    // copied list.
                    updateNotificationsStatus(
                        ArrayList<Long>(mArrayOfNotificationsAdapterList.map { it.id })
                    )
                }
            } else {
                binding.txtLoadMore.visibility = View.GONE
            }
        }
    }

    /**
     * sends the request to the server to update the view status of the given notifications
     * **/
    internal suspend fun updateNotificationsStatus(ids: ArrayList<Long>) {
        // Builds the ids as "[1,2,3]" with no spaces; an empty list gives "[]".
        val sb = StringBuilder()
        sb.append("[")
        for (i in ids.indices) {
            sb.append(ids[i].toString())
            if (i != ids.size - 1)
                sb.append(",")
        }
        sb.append("]")
        var response = Response.success(JsonObject())
        try {
            response = mViewModel.updateNotificationsStatus(Constants.getAuthTokenString(), sb.toString(), mUser.id)
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            return
        }
        // Only the response body is logged; a failed status is not acted on here.
        Constants.logError(response.body().toString())
    }

    private fun showDeleteAlertDialog(isDeleteAll: Boolean) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(getString(R.string.are_you_sure_delete_notifications))
        alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            lifecycleScope.launch {
                // The hard cast assumes a fetch has already set a UserNotificationsAdapter on the
                // list.
                val adapter = binding.recyclerNotifications.adapter as UserNotificationsAdapter
                if (isDeleteAll) {
                    val listOfAllIds = ArrayList<Long>()
                    // The ids are read from adapter.dataset, not from mArrayOfAllNotifications.
                    adapter.dataset.forEach {
                        listOfAllIds.add(it.id)
                    }
                    deleteUsersNotifications(listOfAllIds)
                } else {
                    val allCheckedIds = adapter.getAllCheckedIds()
                    deleteUsersNotifications(allCheckedIds)
                }
            }
        }

        alertDialogBuilder.setNegativeButton(getString(R.string.no)) { dialog, id ->
            dialog.dismiss()
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * sends the delete request to backend
     * **/
    internal suspend fun deleteUsersNotifications(allCheckedIds: ArrayList<Long>) {
        var response = Response.success(JsonObject())
        try {
            // ArrayList.toString gives "[1, 2]" with a space after each comma, unlike the format
            // built in updateNotificationsStatus.
            response = mViewModel.deleteUsersNotifications(Constants.getAuthTokenString(), allCheckedIds.toString(), mUser.id)
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            val responseJson = response.body() as? JsonObject
            if (responseJson != null && !responseJson.isJsonNull && responseJson.has("message")) {
                Constants.showShortToast(this, responseJson.get("message").asString)
            }
            // Fetching again resets paging to the first page and replaces the adapter, so the
            // deleted items disappear.
            setRecyclerNotifications()
            showHideDeleteOptions(false)
        } else {
            val body = response.errorBody()
            try {
                // Expects an error body shaped like {"data":{"error":[...]}} and shows its first
                // entry. A missing or empty body becomes "", which throws a JSONException that is
                // caught and logged.
                val errorJson = JSONObject(body?.string() ?: "")
                val error: JSONArray = errorJson.getJSONObject("data").getJSONArray("error")
                Constants.showShortToast(this,error.get(0).toString())
            } catch (e: JSONException) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Called by select-all, by the adapter's check callback and after a successful delete, so the
     * clear buttons follow the latest of these calls.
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
        // Appends the count in parentheses to the localized "clear" label, e.g. a count of 3 gives
        // the label followed by " (3)".
        binding.txtClear.text = getString(R.string.clear) + " (" + count + ")"
    }

    /**
     * listener implementation to get check click counts
     * **/
    override fun onChecked(isChecked: Boolean, count: Int) {
        // The adapter reports its own checked count here, and that count replaces the label set by
        // select-all.
        showHideDeleteOptions(isChecked)
        setDeleteCountText(count)
    }
}
