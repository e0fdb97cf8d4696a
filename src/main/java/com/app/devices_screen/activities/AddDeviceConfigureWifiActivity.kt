/*
 * Polls a server every 15 seconds while the screen is in the foreground, to learn whether the
 * device whose serial number came in the intent is online. onResume starts the loop in
 * lifecycleScope and onPause cancels it, so a new loop begins each time the screen returns. Each
 * round runs checkDeviceOnline as a child coroutine and waits for it before the delay. The first
 * successful response opens AddDeviceSetupActivity, marked as a Wi-Fi connection, and closes this
 * screen.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.RootActivity
import com.app.databinding.ActivityAddDeviceConfigureWifiBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.utils.DeviceCurrentConnectivity
import com.app.utils.Constants
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint(RootActivity::class)
class AddDeviceConfigureWifiActivity : Hilt_AddDeviceConfigureWifiActivity() {

    private lateinit var binding: ActivityAddDeviceConfigureWifiBinding
    private lateinit var viewModel: DevicesViewModel
    /**
     * Null when the intent lacks "deviceSerialNo"; the request then sends an empty string.
     */
    private var mSerialNo: String? = null
    /**
     * Kept so onPause can cancel the loop, and with it any check in flight, because the check runs
     * as its child.
     */
    private var periodicRequestJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDeviceConfigureWifiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        viewModel = ViewModelProvider(this)[DevicesViewModel::class.java]

        if (intent != null) {
            mSerialNo = intent.getStringExtra("deviceSerialNo")
        }
    }

    override fun onResume() {
        super.onResume()
        startPeriodicTask()
    }

    private fun startPeriodicTask() {
        val interval = 15000L // 15 seconds
        periodicRequestJob = lifecycleScope.launch {
            var currentNetworkCallJob: Job? = null
            // Checked again after every delay, so the loop also ends by itself once the screen
            // drops below STARTED.
            while (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val networkCallJob = currentNetworkCallJob
                var canceledJob = false

                // The earlier check was already joined in its own round; if cancelling it throws,
                // this round skips the request and waits for the next tick.
                if (networkCallJob != null) {
                    try {
                        networkCallJob.cancelAndJoin()
                    } catch (e: CancellationException) {
                        println("Network call canceled.")
                        canceledJob = true
                    } catch (e: Exception) {
                        println("Network call failed: ${e.message}")
                        canceledJob = true
                    }
                }

                if (!canceledJob) {
                    try {
                        currentNetworkCallJob = launch {
                            checkDeviceOnline()
                        }
                        // Joining stops checks from overlapping and makes the 15-second pause
                        // count from the end of each call.
                        currentNetworkCallJob.join()
                    } catch (e: CancellationException) {
                        println("Network call canceled.")
                    } catch (e: Exception) {
                        println("Network call failed: ${e.message}")
                    }
                }

                delay(interval)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopPeriodicTask()
    }

    private fun stopPeriodicTask() {
        periodicRequestJob?.cancel()
    }

    private suspend fun checkDeviceOnline(){
        // Placeholder that keeps response non-null; it is only read when the call returned
        // normally.
        var response = Response.success(JsonObject())
        val runCatching = runCatching {
            response = viewModel.getSingleUserDeviceDetails(
                "https://service.example/api/v1/GetSingleUserDevicesDetails",
                Constants.getAuthTokenString(),
                mSerialNo ?: ""
            )
        }
        runCatching.onSuccess {
            // A reply outside the success range leaves the screen as it is, and the next tick asks
            // again.
            if (response.isSuccessful){
                Constants.showShortToast(this, getString(R.string.device_is_online))
                binding.txtConnecting.text = getString(R.string.device_is_online)

                val i = Intent(this, AddDeviceSetupActivity::class.java)
                // Sent as the enum ordinal, so the receiver must map it back using the same order.
                i.putExtra("device_current_connectivity", DeviceCurrentConnectivity.WIFI.ordinal)
                i.putExtra("deviceSerialNo", mSerialNo)
                Constants.launchActivity(i, this)
                finish()
            }
        }
        runCatching.exceptionOrNull()?.let {
            Constants.logError(it.stackTraceToString())
        }
    }
}
