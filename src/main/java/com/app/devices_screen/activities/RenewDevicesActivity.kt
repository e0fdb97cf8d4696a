/*
 * Loads the signed-in user's devices from a remote endpoint through DevicesViewModel and shows
 * them in a list for renewal. onCreate inflates the binding and calls setup, which reads the
 * stored user, pads the header, starts the fetch and wires the listeners. setDevices fills the
 * shared mArrayOfDevices list and installs a new adapter. The All, Premium and Non-premium tabs,
 * the search box and the sort popup all work from that list or from whichever adapter is
 * installed. showDeleteDialog and gotoChoosePlanScreen are public and not called inside this
 * class; a confirmed removal reloads the list through setDevices.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.ActivityRenewDevicesBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.RenewDevicesAdapter
import com.app.devices_screen.model.Device
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class RenewDevicesActivity : Hilt_RenewDevicesActivity() {

    private lateinit var binding: ActivityRenewDevicesBinding

    private lateinit var mViewModel: DevicesViewModel
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Stays null until the first successful fetch, so the tab and sort handlers do nothing before
     * then. Sorting reorders this list in place, and the All tab hands this same list to its
     * adapter.
     */
    private var mArrayOfDevices: ArrayList<Device>? = null

    /**
     * Set in setup from the stored user JSON, and removeDevice reads its id, so setup must run
     * before any removal.
     */
    private lateinit var mUser: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRenewDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {

        // Scoped to this activity, so the same view model instance is returned for as long as the
        // activity lives.
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(this)

//      Getting json of current user
        val userDetails = mPreferenceManager.getStringPref("user_details")
        val userType = object : TypeToken<User>() {}.type
        mUser = Gson().fromJson(userDetails, userType)


        // The padding is applied on the first layout pass, which is when the status bar height can
        // be added above the header. Removal of the listener is posted 100 ms later, so further
        // layout passes in that window apply the same padding again.
        binding.clHeader.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

//              set status bar height top padding
                binding.clHeader.setPadding(
                    0, Constants.getStatusBarHeight(this@RenewDevicesActivity), 0, 0
                )

                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)

                }, 100)

            }

        })


        // Runs on the activity's lifecycle scope, so the fetch is cancelled if the activity is
        // destroyed. The layout manager is set before setDevices attaches an adapter.
        lifecycleScope.launch {
            binding.recyclerDevices.layoutManager = LinearLayoutManager(this@RenewDevicesActivity)
            setDevices()
        }


        setListeners()

    }

    /**
     * Any throwable from reading the token or making the request is logged, and the method returns
     * with the list and screen unchanged. An unsuccessful response is ignored in the same way. On
     * success, the "data" array is parsed into devices. A missing, null or empty array gives an
     * empty list, which shows the no-devices view.
     */
    private suspend fun setDevices() {

        val response = try {
            val token = Constants.getAuthTokenString()
            mViewModel.getAllUserDevices("https://devices.example/api/v1/GetAllUserDevices", token)
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            return
        }

//      Getting the data from response
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            val arrayList = ArrayList<Device>()
            jsonResponse?.let {
                if (!it.isJsonNull) {

                    val data = it.getAsJsonArray("data")
                    if (data != null && !data.isJsonNull && !data.isEmpty) {

                        val type = object : TypeToken<List<Device?>?>() {}.type
                        arrayList.addAll(Gson().fromJson(data, type))
                    }
                }
            }

            // The list object is created once and then cleared and refilled, so handlers holding
            // mArrayOfDevices keep working with the same instance.
            if (mArrayOfDevices == null) {
                mArrayOfDevices = ArrayList()
            }
            mArrayOfDevices!!.let {
                it.clear()
                it.addAll(arrayList)
                // Drops every device whose hwId is 65 or 69. For fetched hwIds 65, 12 and 69, only
                // the device with 12 remains.
                it.removeAll { device ->
                    device.hwId == 65 || device.hwId == 69
                }
                // A fresh adapter over the full list replaces whatever tab filter or search filter
                // was in place.
                val adapter = RenewDevicesAdapter(it, this)
                binding.recyclerDevices.adapter = adapter

                if (it.isEmpty()) {
                    binding.recyclerDevices.visibility = View.GONE
                    binding.clNoDevices.visibility = View.VISIBLE
                } else {
                    binding.recyclerDevices.visibility = View.VISIBLE
                    binding.clNoDevices.visibility = View.GONE
                }

            }
        }
    }

    private fun setListeners() {

        binding.imgBack.setOnClickListener {
            finish()
        }

        // The All tab turns its label blue and shows its underline. The other two tabs get the
        // theme's secondary text colour and hidden underlines. The full shared list is then shown.
        binding.llAll.setOnClickListener {

            val blueColor = ContextCompat.getColor(this, R.color.app_blue)
            binding.txtAll.setTextColor(blueColor)

            binding.viewUnderlineAll.visibility = View.VISIBLE

            val typedValue = TypedValue()
            // The colour comes from the theme attribute rather than a fixed resource, so it
            // follows the active theme. typedValue.data is used directly as the colour int.
            theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            val secondaryTextColor = typedValue.data

            binding.txtPremium.setTextColor(secondaryTextColor)
            binding.viewUnderlinePremium.visibility = View.INVISIBLE

            binding.txtNonPremium.setTextColor(secondaryTextColor)
            binding.viewUnderlineNonPremium.visibility = View.INVISIBLE


            mArrayOfDevices?.let {
                val adapter = RenewDevicesAdapter(it, this)
                binding.recyclerDevices.adapter = adapter
            }

        }

        binding.llPremium.setOnClickListener {

            val blueColor = ContextCompat.getColor(this, R.color.app_blue)
            binding.txtPremium.setTextColor(blueColor)

            binding.viewUnderlinePremium.visibility = View.VISIBLE

            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            val secondaryTextColor = typedValue.data

            binding.txtAll.setTextColor(secondaryTextColor)
            binding.viewUnderlineAll.visibility = View.INVISIBLE

            binding.txtNonPremium.setTextColor(secondaryTextColor)
            binding.viewUnderlineNonPremium.visibility = View.INVISIBLE


            // Only devices with isDeviceLicensed equal to 1 are kept. The result is copied into a
            // new ArrayList, so the adapter does not hold the shared list.
            mArrayOfDevices?.let { devices ->
//              fetching premium devices
                val filteredList =
                    ArrayList(devices.filter { it.isDeviceLicensed == 1 })
                val adapter = RenewDevicesAdapter(filteredList, this)
                binding.recyclerDevices.adapter = adapter
            }

        }

        binding.llNonPremium.setOnClickListener {

            val blueColor = ContextCompat.getColor(this, R.color.app_blue)
            binding.txtNonPremium.setTextColor(blueColor)

            binding.viewUnderlineNonPremium.visibility = View.VISIBLE

            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            val secondaryTextColor = typedValue.data

            binding.txtAll.setTextColor(secondaryTextColor)
            binding.viewUnderlineAll.visibility = View.INVISIBLE

            binding.txtPremium.setTextColor(secondaryTextColor)
            binding.viewUnderlinePremium.visibility = View.INVISIBLE


            // Keeps every device whose isDeviceLicensed is anything other than 1, so the Premium
            // and Non-premium tabs split the full list between them.
            mArrayOfDevices?.let { devices ->
//              fetching non-premium devices
                val filteredList =
                    ArrayList(devices.filter { it.isDeviceLicensed != 1 })
                val adapter = RenewDevicesAdapter(filteredList, this)
                binding.recyclerDevices.adapter = adapter
            }

        }

        // Only the field's visibility changes; any text already typed stays and keeps filtering.
        binding.imgSearch.setOnClickListener {
            if (binding.txtInputLayout.visibility == View.VISIBLE) {
                binding.txtInputLayout.visibility = View.GONE
            } else {
                binding.txtInputLayout.visibility = View.VISIBLE
            }
        }


        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            // Each edit passes the trimmed text to the installed adapter's filter, and an empty
            // field passes "". For example, typing "ab " filters on "ab".
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null || editable.isEmpty()) {
                    val adapter = binding.recyclerDevices.adapter as RenewDevicesAdapter
                    adapter.filter.filter("")
                } else {
                    val adapter = binding.recyclerDevices.adapter as RenewDevicesAdapter
                    adapter.filter.filter(editable.toString().trim().toString())
                }
            }
        }

        binding.edtSearch.addTextChangedListener(textWatcher)

        binding.imgSort.setOnClickListener {

            // Create a PopupWindow
            val inflater = layoutInflater
            val popupView = inflater.inflate(R.layout.dropdown_time_selection, null)

//          Measuring the width of img sort
            binding.imgSort.measure(0, 0)
            val width = 10 * binding.imgSort.measuredWidth
            val popupWindow = PopupWindow(
                popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Set background and outside touch dismissible
            popupWindow.isOutsideTouchable = true
            // A background drawable is set together with outside touchability so that touching
            // outside the popup dismisses it.
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.bg_rounded_corners
                )
            )

            // Show the popup window as a dropdown below the sort icon
            popupWindow.showAsDropDown(binding.imgSort)

            // Set up list view and handle item clicks
            val listView = popupView.findViewById<ListView>(R.id.list_view)
            // The order of these strings fixes the positions 0, 1 and 2 that the click handler
            // below switches on.
            val listOfSortingOptions: ArrayList<String> = arrayListOf(
                getString(R.string.sort_by_expiry),
                getString(R.string.sort_alphabetically_a_z),
                getString(R.string.sort_alphabetically_z_a)
            )
            val arrayAdapter =
                ArrayAdapter<String>(this, R.layout.text_list_view_custom, listOfSortingOptions)
            listView.adapter = arrayAdapter


            // Each choice sorts mArrayOfDevices in place, notifies the installed adapter and
            // closes the popup.
            listView.setOnItemClickListener { adapterView, view, position, l ->

                when (position) {
//                  Sort by Expiry
                    0 -> {
                        // Sorts by remaining days in ascending order, and devices with no
                        // licenseData or no remainingDays go last. Remaining days of 30, null and
                        // 5 come out as 5, 30, null.
                        mArrayOfDevices?.let {
//                          Sorting by remaining days
                            it.sortWith(compareBy(nullsLast()) { device -> device.licenseData?.remainingDays })
                        }
                    }

                    // Sorts by devicename in ascending order. Lists with one device or none are
                    // left as they are.
                    1 -> {
                        mArrayOfDevices?.let {
                            if (it.size > 1) {
                                it.sortBy { device -> device.devicename }
                            }

                        }
                    }

                    // Sorts by devicename in descending order, with the same size guard as the A
                    // to Z case.
                    2 -> {
                        mArrayOfDevices?.let {
                            if (it.size > 1) {
                                it.sortByDescending { device -> device.devicename }
                            }

                        }
                    }


                }

//              Notifying the adapter that data is changed
                binding.recyclerDevices.adapter?.notifyDataSetChanged()

                popupWindow.dismiss()
            }
        }

    }

    /**
     * Builds a cancelable dialog from the delete-account layout and swaps its title, message and
     * button text for device removal. The Remove button waits for removeDevice to finish before
     * dismissing, so the dialog stays open during the request. Cancel only dismisses it.
     */
    fun showDeleteDialog(serialNo: String) {

        val dialog = Dialog(this).apply {
            setCancelable(true)
            setContentView(R.layout.dialog_delete_account)

            // A transparent window background lets the layout's own background drawable show,
            // instead of the default dialog frame.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val txtMessage = dialog.findViewById<TextView>(R.id.txt_message)

        val txtCancel = dialog.findViewById<TextView>(R.id.txt_cancel)
        val txtDelete = dialog.findViewById<TextView>(R.id.txt_delete)

        txtTitle.text = getString(R.string.remove_device)
        txtMessage.text = getString(R.string.are_you_sure_remove_device)

        txtDelete.text = getString(R.string.remove)

        txtDelete.setOnClickListener {
            lifecycleScope.launch {

//              Removing the device from user account
                removeDevice(serialNo)

//              Finally dismiss the dialog
                dialog.dismiss()
            }
        }

        txtCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * If reading the token or making the request throws, the error is logged, a failure toast is
     * shown and the method returns. On a successful response, the server's message is shown only
     * when status is 1 and a message is present. The list is then reloaded whatever the status. On
     * an unsuccessful response, the error body is read as JSON and the first entry of data.error
     * is shown.
     */
    suspend fun removeDevice(serialNo: String) {

        val response = try {
            val token = Constants.getAuthTokenString()
            mViewModel.removeDevice(token, mUser.id, serialNo)
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            Constants.showShortToast(this, getString(R.string.could_not_remove_device))
            return
        }

//      Getting the data from response make sure that the response is successful
        if (response.isSuccessful) {

            val responseJSONObject = response.body()
            if (responseJSONObject != null && !responseJSONObject.isJsonNull) {

//              Fetching the status
                if (responseJSONObject.has("status")
                    && responseJSONObject.get("status").asInt == 1
                ) {
                    if (responseJSONObject.has("message")) {

                        val message = responseJSONObject.get("message").asString
//                      show toast of the message
                        Constants.showShortToast(this, message)
                    }
                }
            }

            // Reloading refetches the whole list, and setDevices replaces the adapter, which also
            // resets any tab or search filter.
            setDevices()
        } else {
            // Expects an error body shaped as an object whose "data" object holds an "error"
            // array.
            val json = JSONObject(response.errorBody()?.string() ?: "")
            val errorArray = json.getJSONObject("data").getJSONArray("error")
            Constants.showShortToast(this, errorArray[0].toString())
        }

    }

    /**
     * Opens ChoosePlanActivity with the device under the "device" extra. The Serializable cast
     * throws ClassCastException if Device does not implement Serializable.
     */
    fun gotoChoosePlanScreen(device: Device) {
        Constants.launchActivity(
            Intent(this, ChoosePlanActivity::class.java).apply {
                putExtra("device", device as Serializable)
            }, this
        )
    }


}
