package com.app.devices_screen.activities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.databinding.DialogSearchSpotlightBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.home_screen.adapters.HomeComparisonSearchPopupAdapter
import com.app.home_screen.model.Location
import com.app.utils.Constants
import com.github.mikephil.charting.data.LineData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Response

@AndroidEntryPoint
class DeviceComparisonChartExpandedActivity : BaseActivity(),
    HomeComparisonSearchPopupAdapter.OnClickListener {

    private lateinit var mViewModel: DevicesViewModel

    private lateinit var mDevice: Device
    lateinit var mSelectedDevice: Device
    private var mSensorId = 0

    private var maxTimeArray = ArrayList<String>()
    private var maxTimeArrayJson = JsonArray()
    private var maxTimeArraySize = 0

    private var mCurrentLocation: Location? = null

    private fun setDialogRecyclerViews(binding: DialogSearchSpotlightBinding) {
        binding.recyclerCountries.layoutManager = object : LinearLayoutManager(this) {}
        binding.recyclerStates.layoutManager = object : LinearLayoutManager(this) {}
        binding.recyclerCities.layoutManager = object : LinearLayoutManager(this) {}
        binding.recyclerStations.layoutManager = object : LinearLayoutManager(this) {}
    }

    fun setSelectDeviceDropdownName(name: String) {
        binding.txtSelectDevice.text = name
    }

    suspend fun setLineChart() {
        val lineData = LineData()

        val timeArray = ArrayList<String>()
        val timeArrayJson = JsonArray()

        // Shared per-call state is reset before both devices add their series, so time labels from
        // a previous draw do not carry over.
        maxTimeArray.clear()
        maxTimeArrayJson.removeAll { true }
        maxTimeArraySize = 0

        // Each series is added only when its device is set. If none is set, lineData stays empty
        // and an empty chart is still shown.
        if (::mDevice.isInitialized) {
            setDeviceData(
                mDevice,
                true,
                lineData,
                timeArray,
                timeArrayJson
            )
        }

        if (::mSelectedDevice.isInitialized) {
            setDeviceData(
                mSelectedDevice,
                false,
                lineData,
                timeArray,
                timeArrayJson
            )
        }

        mCurrentLocation?.let {
            setLocationData(it, lineData)
        }

        // The daily chart and the custom-date chart share one slot, so only one of them is visible
        // at a time.
        binding.lineChart.visibility = View.VISIBLE
        binding.lineChart2.visibility = View.GONE

        setChartData(lineData, maxTimeArray, maxTimeArrayJson)
    }

    private suspend fun setLineChartWithCustomDates(customDatesList: ArrayList<Calendar>) {
        // Calendar compares by instant, so the custom dates are sent and labelled in chronological
        // order whatever order they were picked in.
        if (customDatesList.size > 1) customDatesList.sortBy { it.time }

        // One list feeds two strings. For two dates this gives ["2024-01-05","2024-01-09"] for the
        // request and 2024-01-05,2024-01-09 for the button label.
        val stringOfDates = StringBuilder()
        val stringOfDatesCalendarButton = StringBuilder()
        stringOfDates.append("[")
        for (i in customDatesList.indices) {
            val date = customDatesList[i].time
            // Locale.US keeps the digits ASCII, so the yyyy-MM-dd values the request carries do
            // not change with the device locale.
            val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
            stringOfDates.append("\"").append(dateString).append("\"")

            stringOfDatesCalendarButton.append(dateString)
            if (i != customDatesList.size - 1) {
                stringOfDates.append(",")
                stringOfDatesCalendarButton.append(",")
            }
        }
        stringOfDates.append("]")
        binding.txtCustomDate.text = stringOfDatesCalendarButton

        binding.lineChart.visibility = View.GONE
        binding.lineChart2.visibility = View.VISIBLE

        setCustomDateData(mDevice, stringOfDates.toString(), customDatesList)
    }

    private suspend fun setCustomDateData(
        device: Device,
        dateArray: String,
        customDatesList: ArrayList<Calendar>
    ) {
        // Starts as an empty successful body so the variable is non-null. A thrown request returns
        // from the catch block before this value is read.
        var response = Response.success(JsonObject())
        try {
            response = mViewModel.getDeviceDataByDateRange(
                Constants.getAuthTokenString(),
                device.serialNo,
                mSensorId,
                dateArray
            )
        } catch (e: Throwable) {
            Constants.logError(e.stackTraceToString())

            // Every failure path clears lineChart2, so an old custom-date series is never left on
            // screen after a failed request.
            binding.lineChart2.data = null
            binding.lineChart2.invalidate()

            return
        }

        //set up line chart or clear it
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            if (jsonResponse != null && !jsonResponse.isJsonNull && jsonResponse.has("data")) {
                val data = jsonResponse.get("data").asJsonArray
                // When "data" is present but null, this returns without clearing the chart, which
                // differs from the other failure paths.
                if (data == null || data.isJsonNull) return

                //convert JsonArray to ArrayList<JsonObject>
                val arrayOfData = ArrayList<JsonObject>()
                for (element in data) {
                    // Entries that are not objects are dropped instead of failing the whole chart.
                    if (element is JsonObject) {
                        arrayOfData.add(element.asJsonObject)
                    }
                }
                setCustomDateDataChart(arrayOfData, customDatesList)
            } else {
                binding.lineChart2.data = null
                binding.lineChart2.invalidate()
            }
        } else {
            binding.lineChart2.data = null
            binding.lineChart2.invalidate()
        }
    }

}
