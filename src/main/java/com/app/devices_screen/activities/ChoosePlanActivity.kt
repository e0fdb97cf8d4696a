/*
 * Lists subscription plans fetched from the plan-list endpoint and routes each plan-card tap.
 * onCreate inflates the binding, then setup pads the header, reads an optional "device" extra,
 * starts the plan fetch on lifecycleScope and wires the click listeners. When a device is known, a
 * card opens a browser checkout for that device's serial and the plan number (basic 1, standard 2,
 * prime 3). Otherwise it opens ChooseDeviceForPlanActivity with that number as "plan_type".
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.RootActivity
import com.app.databinding.ActivityChoosePlanBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.PlansAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Plan
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint(RootActivity::class)
class ChoosePlanActivity : Hilt_ChoosePlanActivity() {
    private lateinit var binding: ActivityChoosePlanBinding
    private lateinit var mViewModel: DevicesViewModel
    /**
     * Stays null when the intent has no "device" extra, and the card listeners read it to choose
     * between checkout and device selection.
     */
    var mDevice: Device? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChoosePlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        // Listener removal is posted 100 ms later, so every layout pass in that window reapplies
        // the same status-bar top padding.
        binding.clHeader.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clHeader.setPadding(
                    0,
                    Constants.getStatusBarHeight(this@ChoosePlanActivity),
                    0,
                    0
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100)
            }
        })
        if (intent != null && intent.hasExtra("device")) {
            mDevice = intent.getSerializableExtra("device") as Device
        }
        // setPlanCards suspends, so it runs in lifecycleScope and is cancelled with the activity;
        // the listeners are wired without waiting for the list.
        lifecycleScope.launch {
            setPlanCards()
        }
        setListeners()
    }

    private suspend fun setPlanCards() {
        // Starts as an empty success only so the var is initialised; if getPlanList throws,
        // mapCatching is skipped and onFailure logs the exception.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getPlanList("https://api.example/api/v1/PlanList")
        }.mapCatching {
            // An unsuccessful response or a null body leaves the list empty without logging
            // anything.
            if (response.isSuccessful) {
                val responseJson = response.body()
                if (responseJson != null && !responseJson.isJsonNull) {
                    // A missing "data" key gives null, and asJsonArray then throws, as it does on
                    // a non-array; mapCatching turns either into a failure that is logged.
                    val dataArray = responseJson.get("data").asJsonArray
                    if (dataArray != null && !dataArray.isJsonNull) {
                        val planList = Gson().fromJson<List<Plan>>(
                            dataArray,
                            object : TypeToken<List<Plan>>() {}.type
                        )
                        binding.recyclerPlans.layoutManager = LinearLayoutManager(this@ChoosePlanActivity)
                        // The cast relies on Gson building an ArrayList for a List target type.
                        val plansAdapter = PlansAdapter(planList as ArrayList<Plan>, this@ChoosePlanActivity)
                        binding.recyclerPlans.adapter = plansAdapter
                    }
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Encodes the serial and plan as query parameters, e.g. serial "AB12" and plan 2 give
     * checkout?device=AB12&plan=2, and hands the URL to whatever app handles ACTION_VIEW.
     */
    fun gotoWebCheckout(device: Device, planType: Int) {
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://web.example/checkout").buildUpon()
                .appendQueryParameter("device", device.serialNo)
                .appendQueryParameter("plan", planType.toString()).build()
        )
        startActivity(browserIntent)
    }

    private fun setListeners() {
        binding.txtGetPremium.setOnClickListener {
            finish()
        }
        binding.cardBasic.setOnClickListener {
            // Basic also requires a non-empty serial, while the standard and prime cards only
            // require a non-null device.
            if (mDevice != null && mDevice!!.serialNo.isNotEmpty()) {
                gotoWebCheckout(mDevice!!, 1)
            } else {
                Constants.launchActivity(Intent(this, ChooseDeviceForPlanActivity::class.java).apply {
                    putExtra("plan_type", 1)
                }, this)
            }
        }
        binding.cardPrime.setOnClickListener {
            if (mDevice != null) {
                gotoWebCheckout(mDevice!!, 3)
            } else {
                Constants.launchActivity(Intent(this, ChooseDeviceForPlanActivity::class.java).apply {
                    putExtra("plan_type", 3)
                }, this)
            }
        }
        binding.cardStandard.setOnClickListener {
            if (mDevice != null) {
                gotoWebCheckout(mDevice!!, 2)
            } else {
                Constants.launchActivity(Intent(this, ChooseDeviceForPlanActivity::class.java).apply {
                    putExtra("plan_type", 2)
                }, this)
            }
        }
    }
}
