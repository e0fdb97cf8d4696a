/*
 * Shows a two-column grid of TV devices fetched through DevicesViewModel with the stored auth
 * token, keeping only devices whose deviceData JSON has "thumbnails" and no "custom_message".
 * onCreate inflates the binding, then setup assigns viewModel before the first fetch, which reads
 * it. The same fetch runs on start, on swipe-to-refresh, and when a result with
 * EDIT_TV_REQUEST_CODE returns. A successful run replaces the adapter; every run, failed or not,
 * stops the refresh spinner.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.databinding.ActivityMyTvBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.TVAdapter
import com.app.devices_screen.model.TVDevice
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

@AndroidEntryPoint(AppCompatActivity::class)
class MyTVActivity : Hilt_MyTVActivity() {


    private lateinit var binding: ActivityMyTvBinding
    private lateinit var viewModel: DevicesViewModel
    /**
     * Compared in onActivityResult; any result with code 0 triggers a refetch whatever its
     * resultCode.
     */
    val EDIT_TV_REQUEST_CODE = 0

    /**
     * Lifecycle method
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyTvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }


    /**
     * this will be the first function where we will make the initial calls
     */

    private fun setup() {
        // Must be assigned before setTVRecycler, because the launched fetch calls viewModel.
        viewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        setTVRecycler()

        setListeners()
    }

    private fun setTVRecycler() {
        binding.recyclerTv.layoutManager = GridLayoutManager(this, 2)
        lifecycleScope.launch {
            getAndroidTvDevices()
        }

    }

    private suspend fun getAndroidTvDevices() {

        // Given a value here so the var is definitely assigned before the lambdas that write and
        // read it.
        var response: Response<JsonObject> = Response.success(JsonObject())
        // Failures inside this block, and malformed JSON thrown by the parsing in mapCatching,
        // both reach onFailure.
        runCatching {
            response = viewModel.getAndroidTvDeviceList(Constants.getAuthTokenString())
        }.mapCatching {
            if (response.isSuccessful) {
                val responseJson = response.body()
                if (responseJson != null && !responseJson.isJsonNull) {
                    // If "data" is missing, get returns null and asJsonArray throws, so the run
                    // ends in onFailure and the null check below is not reached.
                    val data = responseJson.get("data").asJsonArray

                    if (data != null && !data.isJsonNull) {
                        val arrayOfTvDevice: List<TVDevice> = Gson().fromJson(data, object : TypeToken<List<TVDevice>>() {}.type)

                        // Filter TV devices based on the condition
                        val filteredList = ArrayList<TVDevice>()
                        // Example: deviceData {"thumbnails":[]} is kept, while one that also has
                        // "custom_message" is dropped; deviceData that is not valid JSON throws
                        // and aborts the whole list.
                        arrayOfTvDevice.forEach { tvDevice ->
                            val deviceDataJson = JSONObject(tvDevice.deviceData)
                            if (!deviceDataJson.has("custom_message") && deviceDataJson.has("thumbnails")) {
                                filteredList.add(tvDevice)
                            }
                        }

                        // Create the adapter and set it to the RecyclerView

                        binding.recyclerTv.adapter = TVAdapter(filteredList, this@MyTVActivity)
                    }

                }
            }
            // An unsuccessful response or null body leaves the current adapter and only stops the
            // spinner.
            binding.swipeRefresh.isRefreshing = false
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == EDIT_TV_REQUEST_CODE) {
            lifecycleScope.launch {
                // Shown by hand, since no swipe started this refresh.
                binding.swipeRefresh.isRefreshing = true
                getAndroidTvDevices()
            }
        }
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                getAndroidTvDevices()
            }
        }
    }
}
