/*
 * Loads the user's devices through the activity-scoped DevicesViewModel and shows them in a list
 * with online and offline counts, inside a parent DevicesFragment. onCreateView inflates the
 * binding, picks up the view model and parent fragment, then init sets the top bar margin, the
 * list's layout manager and the click and refresh listeners. onResume and pull-to-refresh both
 * call getDevices, which turns the response's "data" array into Device objects, installs a new
 * DevicesAdapter, updates counts or shows the empty state, then dismisses the loading dialog and
 * stops the refresh spinner. Device taps reach the parent fragment through gotoDeviceDetails.
 */
package com.app.devices_screen.child_fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.FragmentUserDevicesBinding
import com.app.devices_screen.DevicesFragment
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.DevicesAdapter
import com.app.devices_screen.model.Device
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import retrofit2.Response

class UserDevicesFragment : Fragment() {

    private lateinit var viewModel: DevicesViewModel
    private lateinit var mDevicesFragment: DevicesFragment
    var viewPagerItemListener: onChangeViewPagerItemListener? = null

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentUserDevicesBinding


    companion object {

        @JvmStatic
        fun newInstance() = UserDevicesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserDevicesBinding.inflate(layoutInflater)
        // Scoping to the activity means every fragment of that activity gets the same
        // DevicesViewModel instance.
        viewModel = ViewModelProvider(requireActivity())[DevicesViewModel::class.java]
        // This fragment must be hosted as a child of DevicesFragment: with no parent,
        // requireParentFragment throws, and with another parent type, the cast throws
        // ClassCastException.
        mDevicesFragment = requireParentFragment() as DevicesFragment
        // Runs only after binding and mDevicesFragment are set, since init and the listeners it
        // installs read them.
        init()
        return binding.root
    }

    /**
     * Relies on mDevicesFragment from onCreateView and always passes false as the second argument
     * to launchDetailsActivity.
     */
    fun gotoDeviceDetails(view: View, serialNo: String) {
        // start activity with serial no
        mDevicesFragment.launchDetailsActivity(serialNo, false)
    }


    fun init() {
        setTopBar()
        PreferenceManager.getBooleanPref(requireContext(), "is_logged_in")

        setRecyclerDevices(
            binding.recyclerDevices
        )
        setListeners()
    }


    private fun setListeners() {
        // Runs on the view's lifecycle scope, so the fetch is cancelled if the view is destroyed;
        // getDevices clears isRefreshing when it finishes.
        binding.swipeRefreshDevices.setOnRefreshListener {
            // get devices and set adapter
            viewLifecycleOwner.lifecycleScope.launch {
                getDevices(
                    binding.recyclerDevices
                )
            }
        }


        binding.llOnlineDevices.setOnClickListener {
            // The same TypedValue is reused: each resolveAttribute overwrites it, so data is read
            // right after each resolve.
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)
            binding.txtOnline.setTextColor(typedValue.data)
            binding.viewUnderlineOnline.visibility = View.VISIBLE

            requireContext().theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            binding.txtOffline.setTextColor(typedValue.data)
            binding.viewUnderlineOffline.visibility = View.INVISIBLE

            // typedValue still holds the secondaryText colour resolved just above, so both
            // unselected tabs share it.
            binding.txtAll.setTextColor(typedValue.data)
            binding.viewUnderlineAll.visibility = View.INVISIBLE
        }
        binding.llOfflineDevices.setOnClickListener {
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)
            binding.txtOffline.setTextColor(typedValue.data)
            binding.viewUnderlineOffline.visibility = View.VISIBLE

            requireContext().theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            binding.txtOnline.setTextColor(typedValue.data)
            binding.viewUnderlineOnline.visibility = View.INVISIBLE

            binding.txtAll.setTextColor(typedValue.data)
            binding.viewUnderlineAll.visibility = View.INVISIBLE
        }
        binding.llAllDevices.setOnClickListener {
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)
            binding.txtAll.setTextColor(typedValue.data)
            binding.viewUnderlineAll.visibility = View.VISIBLE

            requireContext().theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            binding.txtOnline.setTextColor(typedValue.data)
            binding.viewUnderlineOnline.visibility = View.INVISIBLE

            binding.txtOffline.setTextColor(typedValue.data)
            binding.viewUnderlineOffline.visibility = View.INVISIBLE
        }
    }

    private fun setRecyclerDevices(
        recyclerDevices: RecyclerView,
    ) {
        // Only the layout manager is set here; the adapter is attached later by getDevices.
        val mLayoutManger = LinearLayoutManager(requireContext())
        recyclerDevices.layoutManager = mLayoutManger
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the list, for example after returning from the details
        // screen.
        viewLifecycleOwner.lifecycleScope.launch {
            getDevices(
                binding.recyclerDevices
            )
        }
    }

    suspend fun getDevices(recyclerDevices: RecyclerView) {
        // Placeholder that the call in runCatching overwrites; if the call throws, onFailure runs
        // and this value is never read in onSuccess.
        var response: Response<*> = Response.success(JsonObject())
        runCatching {
            response = viewModel.getAllUserDevices(
                "https://devices-api.example/api/v1/GetAllUserDevices",
                Constants.getAuthTokenString()
            )
        }.onSuccess {

            if (response.isSuccessful) {
                // The cast assumes the body is a JsonObject or null.
                val jsonResponse = response.body() as JsonObject?
                Constants.logErrorWithTag("Response", response.body().toString())
                val arrayOfDevices: ArrayList<Device> = arrayListOf()
                if (jsonResponse != null) {
                    // success response
                    if (!jsonResponse.isJsonNull) {
                        // valid response
                        val array = jsonResponse.getAsJsonArray("data")
                        // Gson's getAsJsonArray returns null when "data" is absent and throws
                        // ClassCastException when it is not an array.
                        if (array != null) {
                            if (!array.isJsonNull && !array.isEmpty) {
                                // The anonymous TypeToken subclass keeps the List<Device> element
                                // type, which Gson needs to build Device objects.
                                val t = object : TypeToken<List<Device>>() {}.type
                                val tempArray = Gson().fromJson<List<Device>>(array, t)
                                arrayOfDevices.addAll(tempArray)
                            }
                        }
                    }
                }

                // A missing, null or empty "data" array takes the else branch, which leaves the
                // previous adapter and counts in place.
                if (arrayOfDevices.isNotEmpty()) {
                    Constants.logErrorWithTag("Array", arrayOfDevices.toString())
                    // set adapter
                    val adapter = DevicesAdapter(arrayOfDevices, this)
                    recyclerDevices.adapter = adapter
                    binding.llNoDevices.visibility = View.GONE

                    // set counts
                    var countOnline = 0
                    var countOffline = 0
                    // Only isOnline == 1 counts as online. For example, values 1, 0 and 2 give 1
                    // online and 2 offline.
                    for (device in arrayOfDevices) {
                        if (device.isOnline == 1) {
                            countOnline++
                        } else {
                            countOffline++
                        }
                    }
                    binding.txtOnlineCount.text = countOnline.toString()
                    binding.txtOfflineCount.text = countOffline.toString()

                } else {
                    // set no devices
                    binding.llNoDevices.visibility = View.VISIBLE
                }
            } else {
                // A non-2xx response only shows a toast; the list and counts are left as they
                // were.
                Constants.showLongToast(
                    requireActivity(),
                    getString(R.string.could_not_get_devices)
                )
            }

        }.onFailure {
            // Catches only exceptions thrown by the getAllUserDevices call inside runCatching, not
            // those thrown while parsing in onSuccess.
            Constants.logErrorWithTag(javaClass.simpleName, it.message.toString())
            Constants.showLongToast(requireActivity(), getString(R.string.could_not_get_devices))
        }
        // Runs after either branch, so the dialog and spinner are cleared on success, on an HTTP
        // error, or when the call throws.
        Constants.dismissLoadingDialog()
        binding.swipeRefreshDevices.isRefreshing = false
    }


    interface onChangeViewPagerItemListener {
        fun onChangeItem(itemNo: Int)
    }

    private fun setTopBar() {
        // The cast requires topBar's parent to be a LinearLayout; the top margin equals the status
        // bar height, which places the bar just below it.
        val lp = binding.topBar.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(0, Constants.getStatusBarHeight(requireActivity()), 0, 0)
        binding.topBar.layoutParams = lp
    }
}
