/*
 * Lists the user's devices so one can be picked for a plan, then opens a web checkout for that
 * device in the browser. onCreate inflates the layout and runs setup, which reads the plan type
 * from the intent, starts the device fetch in a coroutine and wires the tab and search listeners.
 * The fetched list is kept in mArrayOfDevices. The Online, Offline and All tabs each build a fresh
 * adapter from it, and the search box filters whichever adapter is attached at the time.
 * gotoWebCheckout combines the chosen device with mPlanType.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.ActivityChooseDeviceForPlanBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.ChooseDeviceForPlanAdapter
import com.app.devices_screen.model.Device
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint(AppCompatActivity::class)
class ChooseDeviceForPlanActivity : Hilt_ChooseDeviceForPlanActivity() {

    private lateinit var binding: ActivityChooseDeviceForPlanBinding
    /**
     * Plan type sent to checkout; it stays 1 when the intent has no "plan_type" extra.
     */
    private var mPlanType = 1
    /**
     * Devices from the last successful fetch, minus the excluded hardware ids; the All tab's
     * adapter is given this same list instance.
     */
    private lateinit var mArrayOfDevices: ArrayList<Device>

    private lateinit var mViewModel: DevicesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseDeviceForPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup(){
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mArrayOfDevices = ArrayList()

        // Pads the header's top by the status bar height once layout has run. The listener is
        // removed only 100 ms later, so every layout pass in that window sets the padding again
        // and posts another removal.
        binding.clHeader.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clHeader.setPadding(0, Constants.getStatusBarHeight(this@ChooseDeviceForPlanActivity), 0,0)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                },100)
            }
        })

        // For example, an extra of 3 makes checkout send plan=3.
        if(intent != null){
            mPlanType = intent.getIntExtra("plan_type", 1)
        }

        setRecyclerDevices()
        // The fetch runs on lifecycleScope, so it is cancelled with the activity. Listeners are
        // set right after the launch, so a tab tapped before the fetch ends filters the
        // still-empty list, and search does nothing while no adapter is attached.
        lifecycleScope.launch {
            setDevicesList()
        }
        
        setListeners()
    }
    
    private fun setListeners(){
        
        binding.txtChooseDevice.setOnClickListener {
            this.finish()
        }
        
        // Each tab gives its own label and underline the mainText colour and dims the other two
        // with secondaryText, reusing one TypedValue for both lookups.
        binding.llOnlineDevices.setOnClickListener {
            val typedValue = TypedValue()
            this.theme.resolveAttribute(R.attr.mainText, typedValue, true)
            binding.txtOnline.setTextColor(typedValue.data)
            binding.viewUnderlineOnline.visibility = View.VISIBLE

            this.theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            binding.txtOffline.setTextColor(typedValue.data)
            binding.viewUnderlineOffline.visibility = View.INVISIBLE
            binding.txtAll.setTextColor(typedValue.data)
            binding.viewUnderlineAll.visibility = View.INVISIBLE

            // Builds a new adapter over a filtered copy, so search text already typed is not
            // applied to it until the text changes again.
            val adapter= ChooseDeviceForPlanAdapter(mArrayOfDevices.filterTo(ArrayList()) { it.isOnline == 1 },
                this)
            binding.recyclerDevices.adapter = adapter
        }
        
        binding.llOfflineDevices.setOnClickListener {
            val typedValue = TypedValue()
            this.theme.resolveAttribute(R.attr.mainText, typedValue, true)
            binding.txtOffline.setTextColor(typedValue.data)
            binding.viewUnderlineOffline.visibility = View.VISIBLE

            this.theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            binding.txtOnline.setTextColor(typedValue.data)
            binding.viewUnderlineOnline.visibility = View.INVISIBLE
            binding.txtAll.setTextColor(typedValue.data)
            binding.viewUnderlineAll.visibility = View.INVISIBLE

            // Offline means any isOnline value other than 1, the same rule the counters below use.
            val adapter= ChooseDeviceForPlanAdapter(mArrayOfDevices.filterTo(ArrayList()) { it.isOnline != 1 },
                this)
            binding.recyclerDevices.adapter = adapter
        }

        binding.llAllDevices.setOnClickListener {
            val typedValue = TypedValue()
            this.theme.resolveAttribute(R.attr.mainText, typedValue, true)
            binding.txtAll.setTextColor(typedValue.data)
            binding.viewUnderlineAll.visibility = View.VISIBLE

            this.theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            binding.txtOnline.setTextColor(typedValue.data)
            binding.viewUnderlineOnline.visibility = View.INVISIBLE
            binding.txtOffline.setTextColor(typedValue.data)
            binding.viewUnderlineOffline.visibility = View.INVISIBLE

            // Passes the shared list itself rather than a copy.
            val adapter= ChooseDeviceForPlanAdapter(mArrayOfDevices,
                this)
            binding.recyclerDevices.adapter = adapter
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Length is checked before trimming. "ab" clears the filter, while "ab " has three
                // characters and filters by "ab".
                if (p0 != null && p0.length > 2) {
                    (binding.recyclerDevices.adapter as? ChooseDeviceForPlanAdapter)?.filter?.filter(p0.toString().trim())
                } else {
                    (binding.recyclerDevices.adapter as? ChooseDeviceForPlanAdapter)?.filter?.filter(null)
                }
            }
        })
    }

    /**
     * Opens the checkout page in whatever app handles ACTION_VIEW, with the device's serial number
     * and the plan type as query parameters.
     */
    fun gotoWebCheckout(device: Device){
        val builder = Uri.parse("https://portal.example/checkout").buildUpon()
        builder.appendQueryParameter("device", device.serialNo)
        builder.appendQueryParameter("plan", mPlanType.toString())
        val browserIntent = Intent(Intent.ACTION_VIEW, builder.build())
        startActivity(browserIntent)
    }

    private fun setRecyclerDevices(){
        binding.recyclerDevices.layoutManager = LinearLayoutManager(this)
    }

    private suspend fun setDevicesList(){
        // Placeholder that the call below replaces. If the call throws, the error is logged and
        // the method returns with the list, adapter and counts unchanged.
        var response: Response<JsonObject> = Response.success(JsonObject())
        try{
            response = mViewModel.getAllUserDevices(
                "https://api.example/api/v1/GetAllUserDevices",
                Constants.getAuthTokenString())
        } catch (e: Throwable){
            Constants.logError(e.stackTraceToString())
            return
        }
        // An unsuccessful response also leaves the list, adapter and counts untouched.
        if(response.isSuccessful){
            val jsonResponse = response.body()
            var arrayOfDevices = ArrayList<Device>()
            jsonResponse?.let {
                if(!it.isJsonNull){
                    val jsonArray = it.getAsJsonArray("data")
                    // A missing, null or empty "data" array leaves arrayOfDevices empty, and that
                    // empty list still replaces the current one below.
                    if(jsonArray != null && !jsonArray.isJsonNull && !jsonArray.isEmpty){
                        val type = object : TypeToken<List<Device?>?>() {}.type
                        arrayOfDevices.addAll(Gson().fromJson(jsonArray, type))
                    }
                }
            }

            // Clearing and refilling keeps the same list instance that the All tab's adapter may
            // already hold.
            if (!::mArrayOfDevices.isInitialized) mArrayOfDevices = ArrayList()
            mArrayOfDevices.clear()
            mArrayOfDevices.addAll(arrayOfDevices)
            // Leave out devices with hardware id 65 or 69
            mArrayOfDevices.removeAll { it.hwId == 65 || it.hwId == 69 }

            val adapter = ChooseDeviceForPlanAdapter(mArrayOfDevices,
                this)
            binding.recyclerDevices.adapter = adapter
            var onlineDevices = 0
            var offlineDevices = 0
            // Counts come from the parsed list before the hardware-id exclusion, so excluded
            // devices are still counted. For example, five devices with two online, one of them
            // excluded, still show 2 online and 3 offline.
            arrayOfDevices.forEach {
                if (it.isOnline == 1) onlineDevices = onlineDevices.inc()
                else offlineDevices = offlineDevices.inc()
            }
            binding.txtOnlineCount.text = onlineDevices.toString()
            binding.txtOfflineCount.text = offlineDevices.toString()
        }
    }
}
