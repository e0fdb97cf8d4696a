package com.app.devices_screen.activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityWeatherStationBinding
import com.app.databinding.DialogUpgradeNowBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Plan
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint
class WeatherStationActivity : BaseActivity() {

    lateinit var binding: ActivityWeatherStationBinding
    lateinit var mViewModel: DevicesViewModel

    private var mDevice: Device? = null
    private var mPlan: Plan? = null
    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    fun showDeviceUpgradePopup(device: Device) {

        val binding: DialogUpgradeNowBinding = DialogUpgradeNowBinding.inflate(layoutInflater)

        val dialog =
            AlertDialog.Builder(this).setView(binding.root).create()

        // Opens plan selection for this device, then closes the popup so it is not left behind the
        // new screen.
        binding.llUpgradeNow.setOnClickListener {
            val intent = Intent(this, ChoosePlanActivity::class.java)
            intent.putExtra("device", device)
            Constants.launchActivity(intent, this)
            dialog.dismiss()
        }

        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Sets the online/offline status, device name, and last update time for the top bar.
     *
     * @param device Device associated with the top bar
     */
    private fun setTopBar(device: Device) {

        // Update online/offline status dot color and data label
        val dot = binding.imgOnlineOffline.background
        // Zero means offline: the dot turns to the offline colour and the label says the data
        // shown is the last recorded. Any other value counts as online.
        when (device.isOnline()) {
            0 -> {
                FilterHelper.setColorFilter(
                    dot,
                    ContextCompat.getColor(this@WeatherStationActivity, R.color.live_aqi_dot),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtRealTimeData.text = getString(R.string.last_recorded_data)
            }
            else -> {
                FilterHelper.setColorFilter(
                    dot,
                    ContextCompat.getColor(this@WeatherStationActivity, R.color.app_green),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtRealTimeData.text = getString(R.string.real_time_data)
            }
        }

        // Set device name in text view
        binding.txtDeviceName.text = device.getDevicename()

        // Set the time ago for the device's last update
        binding.txtPlacedAt.text =
            StringBuilder().apply {
                append(getString(R.string.last_update_with_colon)).append(" ")
                append(device.getTimeago())
            }

        // Sets license info, hides the last update text and shows the premium view if the device is licensed
        if (device.isDeviceLicensed() == 1) {
            setTopBarLicense(device)
            binding.txtPlacedAt.visibility = View.GONE
            binding.llPremium.visibility = View.VISIBLE
        }
    }

    /**
     * Sets license info in the premium text view for the top bar.
     *
     * @param device Device associated with the top bar
     */
    private fun setTopBarLicense(device: Device) {
        // The plan lookup is a network call, so it runs on the activity's lifecycle scope and is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            setPlanData(device)
        }
    }

    // Looks up the device's licensed plan and shows its name in the premium label
    private suspend fun setPlanData(device: Device) {
        val url = "https://backend.example/api/v1/PlanList"
        // Starts as an empty success so the result can be read after runCatching even though it is
        // only replaced inside the block; a thrown call skips onSuccess and goes to onFailure.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getPlanList(url)
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson: JsonObject? = response.body()
                if (responseJson != null && !responseJson.isJsonNull) {
                    // The result of asJsonArray is never null, so the null check below never
                    // fails; a missing or non-array "data" member throws, which runCatching does
                    // not catch here because this runs inside onSuccess.
                    val dataArray: JsonArray? = responseJson["data"].asJsonArray
                    if (dataArray != null && !dataArray.isJsonNull) {
                        for (data in dataArray) {
                            val plan: Plan = Gson().fromJson(data, object : TypeToken<Plan>() {}.type)

                            if (device.getLicenseData() != null) {
                                // The first plan whose id matches the license's planId wins; later
                                // duplicates are ignored.
                                if (plan.getId() == device.getLicenseData()?.planId) {
                                    mPlan = plan
                                    break
                                }
                            }
                        }

                        // mPlan is never cleared, so on a repeat call a plan found earlier still
                        // fills the label even if the new list has no match.
                        if (mPlan != null) {
                            val premiumText = StringBuilder().apply {
                                append(getString(R.string.premium)).append(" - ")
                                append(mPlan!!.getPlanName()).append(" ")
                                    .append(getString(R.string.plan))
                            }
                            binding.txtPremium.text = premiumText.toString()
                        } else {
                            // With no matching plan the label falls back to the bare premium text,
                            // the same as on a failed or thrown request.
                            binding.txtPremium.text =
                                StringBuilder().append(getString(R.string.premium)).toString()
                        }
                    }
                }
            } else {
                binding.txtPremium.text =
                    StringBuilder().append(getString(R.string.premium)).toString()
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            binding.txtPremium.text =
                StringBuilder().append(getString(R.string.premium)).toString()
        }
    }

    suspend fun setData(device: Device) {
        // A missing preference is passed as an empty string, and a null parse result becomes an
        // empty list, so later code always sees an initialised list.
        mParameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(
                PreferenceManager.getStringPref(this@WeatherStationActivity, "parameter_ranges_data")
                    ?: ""
            )
                ?: ArrayList()
        this@WeatherStationActivity.getDeviceDetails(device.getSerialNo())
    }

    private suspend fun getDeviceDetails(serialNo: String) {
        val mUrl = "https://backend.example/api/v1/GetSingleUserDevicesDetails"
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response =
                mViewModel.getSingleUserDeviceDetails(mUrl, Constants.getAuthTokenString(), serialNo)
        }.onSuccess {
            if (response.isSuccessful) {
                Constants.logErrorWithTag("Response", response.body().toString())
                val responseJsonObject: JsonObject? = response.body()
                responseJsonObject?.takeUnless { json -> json.isJsonNull }?.also { json ->
                    val data: JsonArray? = json.getAsJsonArray("data")
                    // Only the first element of "data" is used; an empty array leaves the screen
                    // unchanged.
                    if (data != null && !data.isJsonNull && !data.isEmpty) {
                        val device: Device? =
                            Gson().fromJson(data[0], object : TypeToken<Device>() {}.type)
                        // Stored before the null check, so a null parse result also clears the
                        // previous device.
                        mDevice = device
                        device?.also { device ->
                            setTopBar(device)
                            setRecyclerParams(device)
                            setTemperatureCard(device)
                            setRainfall(device)
                            setUVIndex(device)
                            setSolarIrradiance(device)
                            setCompassView(device)
                            setNoiseCard(device)
                            setGustSpeed(device)
                            setLight(device)
                            // The first argument 0 and sensor id 304 are passed as fixed values.
                            setWindDistributionChart(
                                0,
                                device,
                                sensorId = 304
                            )
                            setRoseChart(device)
                            setPressureGauge(device)
                            setHistoryChart(device)
                        }
                    }
                }
            }
        }.onFailure {
            // A failed request logs the message and shows a toast instead of leaving the screen
            // blank without notice.
            Constants.logErrorWithTag(this::class.java.simpleName, it.message.toString())
            Constants.showLongToast(this@WeatherStationActivity, getString(R.string.could_not_get_data))
        }
        // Runs after both success and failure so the loading dialog and swipe spinner always stop,
        // even when the response was unsuccessful or empty.
        Constants.dismissLoadingDialog()
        binding.swipeRefreshDevice.isRefreshing = false
    }

}
