/*
 * Shows the settings screen for one device passed in through the "device" intent extra, and sends
 * the user on to the device's editing, alert, colour, light, plan and connectivity screens.
 * onCreate inflates the view binding and calls setup. Setup reads the stored user, fills the
 * header and visible rows, starts the plan lookup in a coroutine and attaches the click listeners.
 * The plan lookup fetches the plan list, picks the entry whose id matches the device's license
 * plan id and fills the license progress ring from it. Removing a device goes through a
 * confirmation dialog and a suspend server call, and on success returns to MainActivity.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.MainActivity
import com.app.R
import com.app.databinding.ActivityDeviceSettingsBinding
import com.app.databinding.DialogUpgradeNowBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.child_fragments.ConnectivitySettingDialogFragment
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Plan
import com.app.devices_screen.utils.ViewLicenseDetailsDialog
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class DeviceSettingsActivity : Hilt_DeviceSettingsActivity() {
    private lateinit var binding: ActivityDeviceSettingsBinding
    private lateinit var viewModel: DevicesViewModel
    /**
     * Assigned only when the launching intent carries a "device" extra; without it setup finishes
     * the activity before anything reads this field.
     */
    private lateinit var mDevice: Device
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Stays null until setPlanData finds a plan whose id equals the device's license plan id;
     * while it is null the license dialog gets an empty term and the period text shows N/A.
     */
    private var mPlan: Plan? = null
    /**
     * Parsed from the JSON stored under the "user_details" preference; its id is sent with the
     * remove-device request.
     */
    private lateinit var mUser: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    /**
     * The view model and preferences are created first because removeDevice and setPlanData depend
     * on them, and every view step and listener runs only inside the branch where mDevice has been
     * assigned.
     */
    private fun setup() {
        viewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(this@DeviceSettingsActivity)
        mUser = Gson().fromJson<User>(mPreferenceManager.getStringPref("user_details"), object : TypeToken<User?>() {}.type)
        if (intent != null && intent.hasExtra("device")) {
            mDevice = intent.getSerializableExtra("device") as Device
            setDeviceName()
            setSettingsVisibility()
            // The plan request runs asynchronously, so listeners are attached before it finishes;
            // tapping the license details row before then passes an empty plan term.
            lifecycleScope.launch {
                setPlanData()
            }
            setListeners()
        } else {
            Constants.showLongToast(this@DeviceSettingsActivity, getString(R.string.could_not_get_device))
            finish()
        }
    }

    private fun setSettingsVisibility() {
        // Hardware ids 26 and 12 reveal the RGB row and 47 reveals the light row; every other id
        // leaves both as the layout defines them, while the connectivity row is shown for every
        // device.
        if (mDevice.hwId == 26 || mDevice.hwId == 12) {
            binding.rlRgbSettings.visibility = View.VISIBLE
        }
        if (mDevice.hwId == 47) {
            binding.rlLightSettings.visibility = View.VISIBLE
        }
        binding.rlConnectivityTypeSettings.visibility = View.VISIBLE
    }

    /**
     * Any thrown failure is logged and the license views keep their layout defaults; an
     * unsuccessful response changes nothing and shows no message.
     */
    private suspend fun setPlanData() {
        val response = try {
            viewModel.getPlanList("https://api.example/api/v1/PlanList")
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            return
        }
        if (response.isSuccessful) {
            val responseJson = response.body()
            if (responseJson != null && !responseJson.isJsonNull) {
                val dataArray = responseJson["data"].asJsonArray
                if (dataArray != null && !dataArray.isJsonNull) {
                    for (data in dataArray) {
                        val plan: Plan =
                            Gson().fromJson<Plan>(data, object : TypeToken<Plan?>() {}.type)
                        // Elvis binds tighter than ==, so when the device has no license data or
                        // plan id the loop skips every entry, mPlan stays null and the N/A branch
                        // below runs.
                        if (plan.id == mDevice.licenseData?.planId ?: continue) {
                            mPlan = plan
                            break
                        }
                    }
                    // With a match the period reads as the plan term followed by the months label,
                    // for example 12 and the label. Otherwise every figure shows N/A except
                    // remaining days, which comes from the license data when present, and the ring
                    // progress falls back to 0.
                    if (mPlan != null) {
                        binding.txtLicensePeriod.text = "${mPlan!!.planTerm} ${getString(R.string.months_plan)}"
                        setLicenseDetails()
                    } else {
                        binding.txtLicensePeriod.text = getString(R.string.na)
                        binding.txtYourPremiumIsExpiringIn.text =
                            getString(R.string.your_premium_is_expiring_in) + " ${getString(R.string.na)} days"
                        binding.txtRemainingDays.text =
                            mDevice.licenseData?.run { remainingDays.toString() }
                                ?: getString(R.string.na)
                        binding.txtTotalDays.text = "/${getString(R.string.na)}"
                        binding.circularProgressIndicator.setProgress(
                            mDevice.licenseData?.remainingDays?.toInt() ?: 0
                        )
                    }
                }
            }
        }
    }

    /**
     * Only called after mPlan is set. The ring's maximum is the plan length in days and its
     * progress is the remaining days, so 10 remaining of a 30-day plan fills a third of the ring.
     */
    private fun setLicenseDetails() {
        mPlan?.let {
            val circularProgressIndicator = binding.circularProgressIndicator
            circularProgressIndicator.setMax(it.days.toInt())
            binding.txtTotalDays.text = "/" + it.days.toString()
            circularProgressIndicator.setProgress(mDevice.licenseData!!.remainingDays.toInt())

            // Computed in floating point because the numerator is a Float: 10 / 30 * 100 gives
            // about 33.3, below 35, so the red colour is used; 15 of 30 gives 50 and the green
            // one.
            val percentage = (mDevice.licenseData!!.remainingDays.toFloat() / it.days) * 100
            if (percentage < 35) { // Red
                val color = ContextCompat.getColor(this, R.color.aqi_hazardous)
                binding.circularProgressIndicator.setIndicatorColor(color)
                binding.txtRemainingDays.setTextColor(color)
                // The number is wrapped in a font tag so only the day count is coloured inside the
                // otherwise plain sentence, matching the ring colour chosen above.
                binding.txtYourPremiumIsExpiringIn.text = HtmlCompat.fromHtml(
                    "${getString(R.string.your_premium_is_expiring_in)} <font color=\"#C92033\">${mDevice.licenseData!!.remainingDays}</font> days",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else { // Green
                val color = ContextCompat.getColor(this, R.color.app_green)
                binding.circularProgressIndicator.setIndicatorColor(color)
                binding.txtRemainingDays.setTextColor(color)
                binding.txtYourPremiumIsExpiringIn.text = HtmlCompat.fromHtml(
                    "${getString(R.string.your_premium_is_expiring_in)} <font color=\"#63C367\">${mDevice.licenseData!!.remainingDays}</font> days",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
        // Runs after the let block, so the remaining day count is shown as plain text whichever
        // colour branch was taken.
        binding.txtRemainingDays.text = mDevice.licenseData!!.remainingDays.toString()
    }

    private fun setDeviceName() {
        // Only an isOnline value of exactly 1 gives the green dot; any other value tints it with
        // the offline colour.
        if (mDevice.isOnline == 1) {
            binding.imgOnlineOffline.background
                .setTint(ContextCompat.getColor(this, R.color.app_green))
        } else {
            binding.imgOnlineOffline.background
                .setTint(ContextCompat.getColor(this, R.color.live_aqi_dot))
        }
        binding.txtDeviceName.text = mDevice.devicename
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }
        binding.clViewDetails.setOnClickListener {
            val viewLicenseDetailsDialog = ViewLicenseDetailsDialog(
                mDevice,
                mPlan?.planTerm?.toString()
                    ?: ""
            )
            viewLicenseDetailsDialog.show(
                supportFragmentManager,
                "ViewLicenseDetailsDialog"
            )
        }
        // The edit, alert, RGB, light and renew screens all receive the same Device under the
        // "device" extra and are opened through Constants.launchActivity.
        binding.rlEditDevice.setOnClickListener {
            val intent = Intent(this, EditDeviceActivity::class.java)
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }
        binding.rlDeviceAlert.setOnClickListener {
            // A device whose isDeviceLicensed is 0 gets the upgrade prompt instead of the alert
            // screen.
            if (mDevice.isDeviceLicensed == 0) {
                showDeviceUpgradePopup(mDevice)
                return@setOnClickListener
            }

            val intent = Intent(this, DeviceAlertActivity::class.java)
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }
        binding.rlRgbSettings.setOnClickListener {
            val intent = Intent(this, RGBSettingsActivity::class.java)
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }
        binding.rlLightSettings.setOnClickListener {
            val intent = Intent(this, LightSettingsActivity::class.java)
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }
        binding.llRenewNow.setOnClickListener {
            val intent = Intent(this, ChoosePlanActivity::class.java)
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }
        binding.llRemoveDevice.setOnClickListener {
            showDeleteDialog(mDevice.serialNo)
        }
        binding.rlConnectivityTypeSettings.setOnClickListener {
            // From Android 12 (API level S) Bluetooth scan, Bluetooth connect and fine location
            // must all be granted before the dialog opens; older versions open it straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
                    val connectivityTypeDialog = ConnectivitySettingDialogFragment(mDevice)
                    connectivityTypeDialog.show(supportFragmentManager, "ConnectivitySettingDialog")
                } else {
                    // The dialog is then opened from the launcher's callback once the prompt
                    // returns.
                    requestPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                }
            } else {
                val connectivityTypeDialog = ConnectivitySettingDialogFragment(mDevice)
                connectivityTypeDialog.show(supportFragmentManager, "ConnectivitySettingDialog")
            }
        }
    }

    /**
     * Builds an AlertDialog on the upgrade layout. Its transparent window background lets the
     * layout's own shape show, and choosing upgrade opens the plan chooser for the given device
     * and closes the popup.
     */
    fun showDeviceUpgradePopup(device: Device) {
        val binding = DialogUpgradeNowBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this)
            .setView(binding.root)
        val dialog = builder.create()

        binding.llUpgradeNow.setOnClickListener {
            val intent = Intent(this, ChoosePlanActivity::class.java)
            intent.putExtra("device", device)
            Constants.launchActivity(intent, this)
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Reuses the account-deletion dialog layout with the title and message replaced; cancelling
     * only dismisses it.
     */
    private fun showDeleteDialog(serialNo: String) {
        val dialog = Dialog(this@DeviceSettingsActivity)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_delete_account)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val txtMessage = dialog.findViewById<TextView>(R.id.txt_message)
        val txtCancel = dialog.findViewById<TextView>(R.id.txt_cancel)
        val txtDelete = dialog.findViewById<TextView>(R.id.txt_delete)
        txtTitle.text = getString(R.string.remove_device)
        txtMessage.text = getString(R.string.are_you_sure_remove_device)
        txtDelete.setOnClickListener {
            // The dialog is dismissed only after removeDevice returns, on success and on every
            // failure path alike.
            lifecycleScope.launch {
                removeDevice(serialNo)
                dialog.dismiss()
            }
        }
        txtCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Succeeds only on an HTTP success whose body holds a status of 1: the server message, if any,
     * is toasted and MainActivity is opened. A missing status or any other status value leaves the
     * screen as it is with no message.
     */
    suspend fun removeDevice(serialNo: String) {
        val response = try {
            viewModel.removeDevice(Constants.getAuthTokenString(), mUser.id, serialNo)
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())
            Constants.showShortToast(
                this@DeviceSettingsActivity,
                getString(R.string.could_not_remove_device)
            )
            return
        }
        if (response.isSuccessful) {
            val responseJson = response.body()
            if (responseJson != null && !responseJson.isJsonNull) {
                if (responseJson.has("status")) {
                    val status = responseJson["status"].asInt
                    if (status == 1) {
                        if (responseJson.has("message")) {
                            Constants.showShortToast(
                                this@DeviceSettingsActivity,
                                responseJson["message"].asString
                            )
                        }
                        val intent = Intent(this@DeviceSettingsActivity, MainActivity::class.java)
                        // Assigning the flags replaces any earlier ones. CLEAR_TOP clears
                        // activities above an existing MainActivity in the task, and finish closes
                        // this screen as well.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        Constants.launchActivity(intent, this)
                        finish()
                    }
                }
            }
        } else {
            // An error body is parsed as data.error and its first entry is shown. An empty or
            // differently shaped body shows the generic could-not-remove message instead.
            try {
                val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                val jObjectData = jObjError.getJSONObject("data")
                val jArrayError = jObjectData.getJSONArray("error")
                Constants.showShortToast(
                    this@DeviceSettingsActivity,
                    jArrayError[0].toString()
                )
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
                Constants.showShortToast(
                    this@DeviceSettingsActivity,
                    getString(R.string.could_not_remove_device)
                )
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires. The callback opens the
     * connectivity dialog without reading the returned permission map.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val connectivityTypeDialog = ConnectivitySettingDialogFragment(mDevice)
        connectivityTypeDialog.show(supportFragmentManager, "ConnectivitySettingDialog")
    }
}
