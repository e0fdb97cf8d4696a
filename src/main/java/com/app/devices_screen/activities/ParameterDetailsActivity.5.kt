package com.app.devices_screen.activities

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.Plan
import com.app.devices_screen.utils.Time
import com.app.devices_screen.utils.chart.CustomLineDataSet
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.devs.vectorchildfinder.VectorChildFinder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint
class ParameterDetailsActivity : Hilt_ParameterDetailsActivity() {

    lateinit var binding: ActivityParameterDetailsBinding
    lateinit var mViewModel: DevicesViewModel
    private lateinit var mParameterRangesAndSections: ParameterRangesAndSections
    private var mPlan: Plan? = null
    private var mHistoryChartTime = Time.LAST_HOUR.ordinal
    private var mHistoryChartDateTime = ""

    private fun setLocationChartDataset(
        lineData: LineData,
        averageArray: JsonArray,
        parameter: Parameter,
        nearestLocation: Location
    ) {

        val entries = ArrayList<Entry>()
        // x is the array index, not a timestamp; asFloat throws on a null or non-numeric element.
        for ((position, item) in averageArray.withIndex()) {
            val floatValue = item.asFloat
            entries.add(
                Entry(
                    /* x = */ position.toFloat(),
                    /* y = */ floatValue
                )
            )
        }

        val set = CustomLineDataSet(entries, nearestLocation.location)
        set.drawableTag = R.drawable.ic_comparison_chart_legend_1
        set.setDrawCircles(false)
        set.setDrawCircleHole(false)
        set.circleRadius = 6f
        set.color = ContextCompat.getColor(this, R.color.chart_legend_location)
        set.lineWidth = resources.getDimension(R.dimen.dp_1)
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set.setDrawValues(false)
        set.setDrawHorizontalHighlightIndicator(false)
        // Dash of 10 on, 5 off, starting at phase 0.
        set.enableDashedHighlightLine(10f, 5f, 0f)
        set.highLightColor = ContextCompat.getColor(this, R.color.chart_legend_location)

        // every second point gets a legend icon tinted by the value's range colour
        for (i in 0 until set.entryCount) {
            // Odd indices only, so six entries put icons on 1, 3 and 5; even-index points stay
            // bare.
            if (i % 2 != 0) {
                val entry = set.getEntryForIndex(i)
                val imageView = ImageView(this)
                val vectorChildFinder = VectorChildFinder(
                    /* context = */ this,
                    /* resource = */ R.drawable.ic_comparison_chart_legend_1,
                    /* view = */ imageView
                )

                val outerCircle =
                    vectorChildFinder.findPathByName(getString(R.string.outer_circle))
                // Reads mParameterRangesAndSections, so that lateinit field must be set before
                // this runs or access throws.
                outerCircle.fillColor =
                    Constants.getColorForValue(entry.y.toDouble(), mParameterRangesAndSections)

                // Both !! throw if the vector did not attach a drawable to the ImageView or the
                // bitmap conversion returns null.
                val bitmap = Constants.drawableToBitmap(imageView.drawable!!)!!
                // Squares the icon to dp_10 on both sides whatever the source bitmap's aspect
                // ratio.
                val scaledBitmap = Bitmap.createScaledBitmap(
                    /* src = */ bitmap,
                    /* dstWidth = */ resources.getDimension(R.dimen.dp_10).toInt(),
                    /* dstHeight = */ resources.getDimension(R.dimen.dp_10).toInt(),
                    /* filter = */ false
                )
                entry.icon = BitmapDrawable(resources, scaledBitmap)
            }
        }

        lineData.addDataSet(set)
    }

    private fun setTopBar(device: Device) {
        // Set Online/Offline indicator color
        val bg = binding.imgOnlineOffline.background
        if (device.isOnline() == 0) {
            FilterHelper.setColorFilter(
                /* d = */ bg,
                /* color = */ ContextCompat.getColor(this, R.color.live_aqi_dot),
                /* mode = */ FilterHelper.Mode.SRC_IN
            )
        } else {
            FilterHelper.setColorFilter(
                /* d = */ bg,
                /* color = */ ContextCompat.getColor(this, R.color.app_green),
                /* mode = */ FilterHelper.Mode.SRC_IN
            )
        }

        binding.apply {
            txtDeviceName.text = device.devicename
            txtPlacedAt.text = StringBuilder().append("${getString(R.string.last_update_with_colon)} ${device.timeago}")
            if (device.isDeviceLicensed() == 1) {
                setTopBarLicense(device)
                txtPlacedAt.visibility = View.GONE
                // The premium row is hidden for hwId 65 even when licensed, and the check reads
                // mDevice rather than the device argument.
                if (mDevice.hwId != 65) {
                    llPremium.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setTopBarLicense(device: Device) {
        lifecycleScope.launch {
            setPlanData(device)
        }
    }

    private suspend fun setPlanData(device: Device) {
        // Seeded with an empty success so the var is initialised; onSuccess only runs after the
        // real call has replaced it.
        var planList: Response<JsonObject> = Response.success(JsonObject())
        val result = runCatching {
            planList = mViewModel.getPlanList("https://service.example/api/v1/PlanList")
        }
        result.onSuccess {
            if (planList.isSuccessful) {
                val response = planList.body()
                if (response != null && !response.isJsonNull) {
                    val data = response.get("data").asJsonArray
                    if (data != null && !data.isJsonNull) {
                        for (jsonObject in data) {
                            val planType = object : TypeToken<Plan>() {}.type
                            val plan = Gson().fromJson<Plan>(jsonObject, planType)
                            // The first plan whose id equals the licence's planId wins; without
                            // licenseData nothing matches.
                            if ((device.licenseData != null) && (plan.id == device.licenseData!!.planId)) {
                                mPlan = plan
                                break
                            }
                        }
                        // Shows "premium - <name> plan" when a plan matched, plain premium
                        // otherwise.
                        if (mPlan != null) {
                            binding.txtPremium.text =
                                StringBuilder().append("${getString(R.string.premium)} - ")
                                    .append("${mPlan!!.planName} ${getString(R.string.plan)}")
                        } else {
                            binding.txtPremium.text =
                                StringBuilder().append(getString(R.string.premium))
                        }
                    }
                }
            } else {
                // An unsuccessful HTTP response falls back to the plain premium label; a null body
                // leaves the text unchanged.
                binding.txtPremium.text =
                    StringBuilder().append(getString(R.string.premium))
            }
        }
        // Any exception from the request is logged and the label still falls back to plain
        // premium.
        result.onFailure {
            Constants.logError(message = it.stackTraceToString())
            binding.txtPremium.text =
                StringBuilder().append(getString(R.string.premium))
        }
    }

    private fun setHistoryData(device: Device) {
        // Unlicensed devices still load history; only the premium markers on the calendar options
        // are shown.
        if (device.isDeviceLicensed() == 0) {
            binding.apply {
                imgCalendarPremium.visibility = View.VISIBLE
                imgCalendarPremiumPick7Days.visibility = View.VISIBLE
            }
        }

        getHistoryDataForChart(
            mHistoryChartTime,
            device.serialNo,
            mCurrentParameter,
            mHistoryChartDateTime
        )
    }

    private fun getHistoryDataForChart(
        time: Int,
        serialNo: String,
        parameter: Parameter,
        dateTime: String
    ) {
        // The loading overlay is shown before the coroutine starts so it is visible during the
        // fetch.
        binding.llLoadingHistoryDataChart.visibility = View.VISIBLE
        lifecycleScope.launch {
            loadHistoryDataForChart(
                time = time,
                serialNo = serialNo,
                parameter = parameter,
                dateTime = dateTime
            )
        }
    }

    fun setStartAndEndDate(timeArrayList: ArrayList<*>) {
        if (timeArrayList.isNotEmpty()) {
            // hh is the 12-hour field; only the first and last list elements are parsed, via
            // toString.
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
            val outputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

            // A string not matching the input pattern throws ParseException here.
            val inputDateStart = inputFormat.parse(timeArrayList[0].toString())
            val formattedStartDate = outputFormat.format(inputDateStart!!)

            // A single element gives the same start and end date.
            val formattedEndDate = if (timeArrayList.size > 1) {
                val inputDateEnd: Date =
                    inputFormat.parse(timeArrayList[timeArrayList.size - 1].toString())!!
                outputFormat.format(inputDateEnd)
            } else formattedStartDate

            // format = dd/MM/yyyy
            binding.txtChartTimeStartDate.text = formattedStartDate
            binding.txtChartTimeEndDate.text = formattedEndDate
        } else {
            // An empty list hides both date labels instead of clearing them.
            binding.apply {
                txtChartTimeStartDate.visibility = View.GONE
                txtChartTimeEndDate.visibility = View.GONE
            }
        }
    }

}
