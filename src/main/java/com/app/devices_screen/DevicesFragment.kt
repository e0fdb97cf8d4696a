package com.app.devices_screen

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.app.MainActivity
import com.app.R
import com.app.databinding.DialogMonitorDeactivatedBinding
import com.app.databinding.DialogNoInternetBinding
import com.app.databinding.DialogTrackTicketStatusBinding
import com.app.databinding.DropdownParam2AxisChartBinding
import com.app.databinding.FragmentDevicesBinding
import com.app.databinding.GroupSortingPopupBinding
import com.app.devices_screen.activities.AddDeviceActivity
import com.app.devices_screen.activities.ContactUsActivity
import com.app.devices_screen.activities.DeviceDetailsActivity
import com.app.devices_screen.activities.EditTVDeviceActivity
import com.app.devices_screen.activities.MyTVActivity
import com.app.devices_screen.activities.WeatherStationActivity
import com.app.devices_screen.adapters.AQIStandardsAdapter
import com.app.devices_screen.adapters.DevicesAdapter
import com.app.devices_screen.adapters.GroupedDevicesAdapter
import com.app.devices_screen.model.AQIStandardModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.DeviceGroup
import com.app.devices_screen.model.TVDevice
import com.app.home_screen.activities.NotificationActivity
import com.app.model.ParameterRangesAndSections
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The Devices tab: the user's devices and TVs, either grouped by group, floor and room or as one
 * list filtered by online state, each showing the reading of the chosen AQI standard.
 */
class DevicesFragment : Fragment() {

    lateinit var binding: FragmentDevicesBinding
    private lateinit var mViewModel: DevicesViewModel
    private lateinit var mPreferenceManager: PreferenceManager

    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    var currentAQIStandard: Int = 1

    private var mAllDevices = ArrayList<Device>()
    private var mGroupZeroDevices = ArrayList<Device>()
    private var mGroups = ArrayList<DeviceGroup>()
    private var mDevicesAdapter: DevicesAdapter? = null
    private var mAllDevicesAdapter: DevicesAdapter? = null
    private var mGroupZeroDevicesAdapter: DevicesAdapter? = null
    private var mGroupedDevicesAdapter: GroupedDevicesAdapter? = null
    private var mSearchAdapter: DevicesAdapter? = null

    // 0 all, 1 online, 2 offline
    private var mOnlineFilter = 0

    companion object {
        @JvmStatic
        fun newInstance() = DevicesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDevicesBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(requireActivity())[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(requireContext())
        init()
        return binding.root
    }

    private fun init() {
        mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(
            PreferenceManager.getStringPref(requireContext(), "parameter_ranges_data") ?: ""
        ) ?: ArrayList()
        currentAQIStandard = mPreferenceManager.getCurrentAQIStandard()
        setTopBar()
        setAQIStandardLabel()
        setProfileImage(getUser()?.profilePic)

        binding.recyclerDevices.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerAllDevices.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerGroupZeroDevices.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerGroupedDevices.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerSearch.layoutManager = LinearLayoutManager(requireContext())
        setListeners()

        binding.progress.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            checkToken()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Constants.setStatusBar(this@DevicesFragment)
            viewLifecycleOwner.lifecycleScope.launch {
                checkTokenRefresh(false)
            }
        }
    }

    private fun setTopBar() {
        val lp = binding.topBar.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(0, Constants.getStatusBarHeight(requireActivity()), 0, 0)
        binding.topBar.layoutParams = lp
    }

    private fun getUser(): User? {
        val userDetails = PreferenceManager.getStringPref(requireContext(), "user_details")
        if (userDetails.isNullOrEmpty()) return null
        return Gson().fromJson(userDetails, User::class.java)
    }

    fun setProfileImage(url: String?) {
        if (!::binding.isInitialized) return
        if (url.isNullOrEmpty()) {
            binding.userImage.setImageResource(R.drawable.ic_face)
        } else {
            binding.userImage.load(url) {
                listener(onError = { _, _ ->
                    // Pictures the default decoders reject are tried again as SVG
                    binding.userImage.load(url) {
                        decoderFactory(SvgDecoderFactory)
                        error(R.drawable.ic_face)
                    }
                })
            }
        }
    }

    /**
     * Forgets the devices of a user who logged out, so the next user starts from an empty list.
     */
    fun clearDevicesData() {
        mAllDevices = ArrayList()
        mGroupZeroDevices = ArrayList()
        mGroups = ArrayList()
        if (!::binding.isInitialized) return
        mDevicesAdapter = null
        mAllDevicesAdapter = null
        mGroupZeroDevicesAdapter = null
        mGroupedDevicesAdapter = null
        mSearchAdapter = null
        binding.recyclerDevices.adapter = null
        binding.recyclerAllDevices.adapter = null
        binding.recyclerGroupZeroDevices.adapter = null
        binding.recyclerGroupedDevices.adapter = null
        binding.recyclerSearch.adapter = null
        binding.txtOnlineCount.text = "0"
        binding.txtOfflineCount.text = "0"
    }

    private fun setListeners() {
        binding.llMenuToggle.setOnClickListener {
            (requireActivity() as MainActivity).openSideMenu()
        }
        binding.imgNotification.setOnClickListener {
            Constants.launchActivity(Intent(requireContext(), NotificationActivity::class.java), requireActivity())
        }
        binding.txtMyTv.setOnClickListener {
            Constants.launchActivity(Intent(requireContext(), MyTVActivity::class.java), requireActivity())
        }
        binding.txtAddDevice.setOnClickListener {
            Constants.launchActivity(Intent(requireContext(), AddDeviceActivity::class.java), requireActivity())
        }
        binding.txtAddDeviceNoDevices.setOnClickListener {
            Constants.launchActivity(Intent(requireContext(), AddDeviceActivity::class.java), requireActivity())
        }
        binding.llAqiStandard.setOnClickListener {
            showAQIStandardsDropdown()
        }
        binding.llSort.setOnClickListener {
            showSortingPopup()
        }

        binding.swipeRefreshDevices.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch {
                checkTokenRefresh(true)
            }
        }
        binding.swipeRefreshDevicesGrouped.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch {
                checkTokenRefresh(true)
            }
        }

        binding.llAllDevices.setOnClickListener { setOnlineFilter(0) }
        binding.llOnlineDevices.setOnClickListener { setOnlineFilter(1) }
        binding.llOfflineDevices.setOnClickListener { setOnlineFilter(2) }

        binding.llAllDevicesGrouping.setOnClickListener { selectGroupingTab(0) }
        binding.llGroupedDevices.setOnClickListener { selectGroupingTab(1) }
        binding.llUngroupedDevices.setOnClickListener { selectGroupingTab(2) }

        binding.edtSearch.doAfterTextChanged { text ->
            if (text.isNullOrEmpty()) {
                binding.recyclerSearch.visibility = View.GONE
                binding.llDevices.visibility = View.VISIBLE
            } else {
                if (mSearchAdapter == null) {
                    mSearchAdapter = DevicesAdapter(ArrayList(mAllDevices), this)
                    binding.recyclerSearch.adapter = mSearchAdapter
                }
                binding.recyclerSearch.visibility = View.VISIBLE
                binding.llDevices.visibility = View.GONE
                mSearchAdapter!!.filter.filter(text)
            }
        }
    }

    /**
     * Checks the user's token before loading: without a logged-in user there is nothing to load;
     * a network failure offers to try again.
     */
    suspend fun checkToken() {
        if (!Constants.isUserLoggedIn()) {
            binding.progress.visibility = View.GONE
            binding.llNoDevices.visibility = View.VISIBLE
            return
        }
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.refreshToken(Constants.getAuthTokenString())
        }.onSuccess {
            val token = response.body()?.get("token")
            if (response.isSuccessful && token != null && !token.isJsonNull) {
                PreferenceManager.setStringPref(requireContext(), "user_auth_token", token.asString)
            }
            checkTokenHideProgress()
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
            binding.progress.visibility = View.GONE
            showNoInternetDialog()
        }
    }

    /**
     * Reloads after a pull to refresh (spinner shown by the layout) or when the tab is shown again
     * (no spinner).
     */
    suspend fun checkTokenRefresh(isRefresh: Boolean) {
        if (!Constants.isUserLoggedIn()) {
            binding.swipeRefreshDevices.isRefreshing = false
            binding.swipeRefreshDevicesGrouped.isRefreshing = false
            return
        }
        if (isRefresh) {
            refreshTokenHideProgress()
        } else {
            checkTokenHideProgress()
        }
        binding.swipeRefreshDevices.isRefreshing = false
        binding.swipeRefreshDevicesGrouped.isRefreshing = false
    }

    private fun showNoInternetDialog() {
        val dialogBinding = DialogNoInternetBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.txtTryAgain.setOnClickListener {
            dialog.dismiss()
            binding.progress.visibility = View.VISIBLE
            viewLifecycleOwner.lifecycleScope.launch {
                showNoInternetDialogCheckToken()
            }
        }
        dialog.show()
    }

    /**
     * Loads the user's groups, the devices in no group, all devices and the TVs, and shows them.
     * With no groups the plain online/offline list is shown instead of the grouped one.
     */
    suspend fun getGroupData() {
        val userId = getUser()?.id ?: 0L
        var groupsResponse: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            groupsResponse = mViewModel.getUserDevicesWithGroups(Constants.getAuthTokenString(), userId)
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
        }
        val groups = ArrayList<DeviceGroup>()
        val groupZeroDevices = ArrayList<Device>()
        val body = groupsResponse.body()
        if (groupsResponse.isSuccessful && body != null && body.has("data") && body["data"].isJsonArray) {
            val tempGroups: List<DeviceGroup> = Gson().fromJson(body["data"], GroupDataTypeToken().type)
            for (group in tempGroups) {
                // Group 0 holds the devices that are in no group
                if (group.groupId == 0L) {
                    group.deviceList?.let { groupZeroDevices.addAll(it) }
                } else {
                    groups.add(group)
                }
            }
        }
        groupZeroDevices.sortWith(SetGroupZeroDevicesOnlineFirst<Device>())
        mGroups = groups
        mGroupZeroDevices = groupZeroDevices

        getDevices()
        setupAllDevicesArray()
    }

    /**
     * Loads every device of the user, online ones first, followed by the user's TVs.
     */
    private suspend fun getDevices() {
        var response: Response<JsonObject> = Response.success(JsonObject())
        val devices = ArrayList<Device>()
        runCatching {
            response = mViewModel.getAllUserDevices(
                "https://devices-api.example/api/v1/GetAllUserDevices",
                Constants.getAuthTokenString()
            )
        }.onSuccess {
            val body = response.body()
            if (response.isSuccessful && body != null && body.has("data") && body["data"].isJsonArray) {
                val tempDevices: List<Device> = Gson().fromJson(body["data"], DevicesTypeToken().type)
                devices.addAll(tempDevices)
                devices.sortWith(GetDevicesOnlineFirst<Device>())
            } else {
                Constants.showShortToast(requireContext(), getString(R.string.could_not_get_devices))
            }
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
            Constants.showShortToast(requireContext(), getString(R.string.could_not_get_devices))
        }

        var tvResponse: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            tvResponse = mViewModel.getAndroidTvDeviceList(Constants.getAuthTokenString())
        }.onSuccess {
            val body = tvResponse.body()
            if (tvResponse.isSuccessful && body != null && body.has("data") && body["data"].isJsonArray) {
                val tvDevices: List<Device> = Gson().fromJson(body["data"], AndroidTvDevicesTypeToken().type)
                tvDevices.forEach { it.isTvDevice = true }
                devices.addAll(tvDevices)
            }
        }.onFailure {
            Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
        }
        mAllDevices = devices
        mSearchAdapter = null
    }

    /**
     * Shows what getGroupData and getDevices loaded: counts, the filtered list, the groups and the
     * devices in no group.
     */
    private fun setupAllDevicesArray() {
        val allDevices = ArrayList(mAllDevices)
        allDevices.sortWith(SetupAllDevicesArrayOnlineFirst<Device>())

        var countOnline = 0
        var countOffline = 0
        for (device in allDevices) {
            if (device.isTvDevice) continue
            if (device.isOnline == 1) countOnline++ else countOffline++
        }
        binding.txtOnlineCount.text = countOnline.toString()
        binding.txtOfflineCount.text = countOffline.toString()

        if (allDevices.isEmpty()) {
            binding.llNoDevices.visibility = View.VISIBLE
            binding.llDevices.visibility = View.GONE
            return
        }
        binding.llNoDevices.visibility = View.GONE
        binding.llDevices.visibility = View.VISIBLE

        mAllDevicesAdapter = DevicesAdapter(allDevices, this)
        binding.recyclerAllDevices.adapter = mAllDevicesAdapter
        mGroupZeroDevicesAdapter = DevicesAdapter(mGroupZeroDevices, this)
        binding.recyclerGroupZeroDevices.adapter = mGroupZeroDevicesAdapter
        mGroupedDevicesAdapter = GroupedDevicesAdapter(mGroups, this)
        binding.recyclerGroupedDevices.adapter = mGroupedDevicesAdapter
        binding.llLoadingGrouped.visibility = View.GONE

        mDevicesAdapter = DevicesAdapter(getFilteredDevices(), this)
        binding.recyclerDevices.adapter = mDevicesAdapter

        if (mGroups.isEmpty()) {
            binding.llGroupedUngrouped.visibility = View.GONE
            binding.llGroupedUngroupedList.visibility = View.GONE
            binding.llOnlineOffline.visibility = View.VISIBLE
            binding.llOnlineOfflineList.visibility = View.VISIBLE
        } else {
            binding.llGroupedUngrouped.visibility = View.VISIBLE
            binding.llGroupedUngroupedList.visibility = View.VISIBLE
            binding.llOnlineOffline.visibility = View.GONE
            binding.llOnlineOfflineList.visibility = View.GONE
        }
    }

    private fun getFilteredDevices(): ArrayList<Device> {
        return when (mOnlineFilter) {
            1 -> ArrayList(mAllDevices.filter { !it.isTvDevice && it.isOnline == 1 })
            2 -> ArrayList(mAllDevices.filter { !it.isTvDevice && it.isOnline != 1 })
            else -> ArrayList(mAllDevices)
        }
    }

    private fun setOnlineFilter(filter: Int) {
        mOnlineFilter = filter
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val selectedColor = typedValue.data
        requireContext().theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
        val otherColor = typedValue.data
        binding.txtAll.setTextColor(if (filter == 0) selectedColor else otherColor)
        binding.txtOnline.setTextColor(if (filter == 1) selectedColor else otherColor)
        binding.txtOffline.setTextColor(if (filter == 2) selectedColor else otherColor)
        binding.viewUnderlineAll.visibility = if (filter == 0) View.VISIBLE else View.INVISIBLE
        binding.viewUnderlineOnline.visibility = if (filter == 1) View.VISIBLE else View.INVISIBLE
        binding.viewUnderlineOffline.visibility = if (filter == 2) View.VISIBLE else View.INVISIBLE
        mDevicesAdapter?.setNewData(getFilteredDevices())
    }

    /**
     * 0 shows all devices, 1 the groups, 2 the devices that are in no group.
     */
    private fun selectGroupingTab(tab: Int) {
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val selectedColor = typedValue.data
        requireContext().theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
        val otherColor = typedValue.data
        binding.txtAllGrouping.setTextColor(if (tab == 0) selectedColor else otherColor)
        binding.txtGrouped.setTextColor(if (tab == 1) selectedColor else otherColor)
        binding.txtUngrouped.setTextColor(if (tab == 2) selectedColor else otherColor)
        binding.viewUnderlineAllGrouping.visibility = if (tab == 0) View.VISIBLE else View.INVISIBLE
        binding.viewUnderlineGrouped.visibility = if (tab == 1) View.VISIBLE else View.INVISIBLE
        binding.viewUnderlineUngrouped.visibility = if (tab == 2) View.VISIBLE else View.INVISIBLE
        binding.recyclerAllDevices.visibility = if (tab == 0) View.VISIBLE else View.GONE
        binding.recyclerGroupedDevices.visibility = if (tab == 1) View.VISIBLE else View.GONE
        binding.recyclerGroupZeroDevices.visibility = if (tab == 2) View.VISIBLE else View.GONE
    }

    /**
     * Filters the list by online state or sorts it by the reading of the chosen standard.
     */
    private fun showSortingPopup() {
        val popupBinding = GroupSortingPopupBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners))
        popupBinding.txtAll.setOnClickListener {
            setOnlineFilter(0)
            popupWindow.dismiss()
        }
        popupBinding.txtOnline.setOnClickListener {
            setOnlineFilter(1)
            popupWindow.dismiss()
        }
        popupBinding.txtOffline.setOnClickListener {
            setOnlineFilter(2)
            popupWindow.dismiss()
        }
        popupBinding.txtSortHighToLow.setOnClickListener {
            sortDevices(AqiAscendingComparator())
            popupWindow.dismiss()
        }
        popupBinding.txtSortLowToHigh.setOnClickListener {
            sortDevices(AqiDescendingComparator())
            popupWindow.dismiss()
        }
        popupWindow.showAsDropDown(binding.llSort)
    }

    private fun sortDevices(comparator: Comparator<Device>) {
        val devices = getFilteredDevices()
        devices.sortWith(comparator)
        mDevicesAdapter?.setNewData(devices)
        val allDevices = ArrayList(mAllDevices)
        allDevices.sortWith(comparator)
        mAllDevicesAdapter?.setNewData(allDevices)
    }

    private fun showAQIStandardsDropdown() {
        val dropdownBinding = DropdownParam2AxisChartBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(
            dropdownBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners))
        dropdownBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        dropdownBinding.recyclerView.adapter = AQIStandardsAdapter(
            getAQIStandards(),
            popupWindow,
            this,
            binding.txtAqiStandard,
            binding.imgFlag
        )
        popupWindow.showAsDropDown(binding.llAqiStandard)
    }

    private fun getAQIStandards(): ArrayList<AQIStandardModel> {
        return arrayListOf(
            AQIStandardModel(name = getString(R.string.aqi_in), flagDrawableRes = R.drawable.ic_india, sensorId = 1),
            AQIStandardModel(name = getString(R.string.aqi_us), flagDrawableRes = R.drawable.ic_usa, sensorId = 2)
        )
    }

    private fun setAQIStandardLabel() {
        val standard = getAQIStandards().find { it.sensorId == currentAQIStandard } ?: return
        binding.txtAqiStandard.text = standard.name
        binding.imgFlag.setImageResource(standard.flagDrawableRes)
    }

    /**
     * Called by the standards dropdown: keeps the choice and redraws every list with it.
     */
    fun setAQIStandard(sensorId: Int) {
        currentAQIStandard = sensorId
        mPreferenceManager.setCurrentAQIStandard(sensorId)
        mDevicesAdapter?.notifyDataSetChanged()
        mAllDevicesAdapter?.notifyDataSetChanged()
        mGroupZeroDevicesAdapter?.notifyDataSetChanged()
        mGroupedDevicesAdapter?.notifyDataSetChanged()
        mSearchAdapter?.notifyDataSetChanged()
    }

    fun launchDetailsActivity(serialNo: String, isNewDashboard: Boolean) {
        val intent = Intent(requireContext(), DeviceDetailsActivity::class.java)
        intent.putExtra("deviceSerialNo", serialNo)
        intent.putExtra("isNewDashboard", isNewDashboard)
        Constants.launchActivity(intent, requireActivity())
    }

    fun launchWeatherStationActivity(device: Device) {
        val intent = Intent(requireContext(), WeatherStationActivity::class.java)
        intent.putExtra("device", device)
        Constants.launchActivity(intent, requireActivity())
    }

    fun launchEditTvDeviceActivity(device: Device) {
        val tvDevice = TVDevice(
            id = device.idTv,
            userId = device.userId,
            deviceToken = device.deviceTokenTv,
            deviceName = device.deviceNameTv,
            devType = device.devTypeTv,
            devSubType = device.devSubTypeTv,
            deviceData = device.deviceDataTv,
            createdAt = device.createdAtTv
        )
        val intent = Intent(requireContext(), EditTVDeviceActivity::class.java)
        intent.putExtra("device", tvDevice)
        Constants.launchActivity(intent, requireActivity())
    }

    /**
     * An active community monitor opens its dashboard, unless its photos are still waiting for a
     * support ticket, whose state is then shown.
     */
    fun getSingleTicketStatus(device: Device) {
        if (device.isImageVerified == 1) {
            launchDetailsActivity(device.serialNo, false)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            var response: Response<JsonObject> = Response.success(JsonObject())
            runCatching {
                response = mViewModel.getSingleTicket(device.serialNo)
            }.onSuccess {
                val data = response.body()?.get("data")
                if (response.isSuccessful && data != null && data.isJsonObject) {
                    showTicketStatus(device, data.asJsonObject)
                } else {
                    launchDetailsActivity(device.serialNo, false)
                }
            }.onFailure {
                Constants.logErrorWithTag(javaClass.simpleName, it.stackTraceToString())
                launchDetailsActivity(device.serialNo, false)
            }
        }
    }

    private fun showTicketStatus(device: Device, ticket: JsonObject) {
        val dialogBinding = DialogTrackTicketStatusBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val createdAt = ticket.get("created_at")
        if (createdAt != null && !createdAt.isJsonNull) {
            dialogBinding.txtTicketGeneratedDate.text = createdAt.asString
        }
        val status = ticket.get("status")
        if (status != null && !status.isJsonNull) {
            dialogBinding.txtImageVerifiesDesc2.text = status.asString
        }
        dialogBinding.txtContactUs.setOnClickListener {
            launchContactUs(device)
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showDeviceDeactivated(device: Device) {
        val dialogBinding = DialogMonitorDeactivatedBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.llContactUs.setOnClickListener {
            launchContactUs(device)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun launchContactUs(device: Device) {
        val intent = Intent(requireContext(), ContactUsActivity::class.java)
        intent.putExtra("device_id", device.serialNo)
        intent.putExtra("issue", getString(R.string.your_monitor_has_been_deactivated))
        intent.putExtra("userDetails", PreferenceManager.getStringPref(requireContext(), "user_details"))
        intent.putExtra("is_from_image_upload", false)
        startActivity(intent)
    }
}
