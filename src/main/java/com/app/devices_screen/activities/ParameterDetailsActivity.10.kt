package com.app.devices_screen.activities

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.model.Plan
import com.app.devices_screen.utils.Time
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This screen shows one parameter's history chart and its weekly and monthly min/max insights. It
 * keeps the chosen period, custom day and chart type so that re-selections can redraw or fetch
 * again.
 */
@AndroidEntryPoint
class ParameterDetailsActivity : BaseActivity() {
    private var insightsMinDate: String = ""
    private var insightsMaxDate: String = ""
    private var mPlan: Plan? = null

    private var insightsMaxValue: Double = 0.0
    private var insightsMinValue: Double = 0.0
    private lateinit var binding: ActivityParameterDetailsBinding

    private var isLoadBarChart: Boolean = false
    private var isHistoryCustomDate: Boolean = false
    private var weeklyInsightsMinDate: String = ""
    private var weeklyInsightsMaxDate: String = ""
    private var weeklyInsightsMinValue: Double = 0.0
    private var weeklyInsightsMaxValue: Double = 0.0

    /**
     * This holds a Time ordinal, not a duration, and it is passed as-is to getHistoryDataForChart.
     */
    private var mHistoryChartTime: Int = Time.LAST_HOUR.ordinal
    /**
     * This stays empty until a day is picked in the custom-date picker, then holds that day as
     * yyyy-MM-dd.
     */
    private var mHistoryChartDateTime: String = ""

    /**
     * The weekly, monthly and chart handlers read this, so it must be set before any of them can
     * run or they throw UninitializedPropertyAccessException.
     */
    private lateinit var mParameterRangesAndSections: ParameterRangesAndSections

    // Wires up the click, touch and scroll listeners of the activity's views.
    private fun setListeners() {
        // Each period tab stores its Time ordinal, shows only its own underline and clears the
        // custom-day flag. Its tint is cleared before the stroke background goes back on the
        // custom-date icon, so no leftover tint recolors it.
        binding.ll1Hr.setOnClickListener {
            mHistoryChartTime = Time.LAST_HOUR.ordinal
            binding.viewUnderline1Hr.visibility = View.VISIBLE
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.GONE
            isHistoryCustomDate = false
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            // The tint is removed first so the stroke drawable is not recolored by a tint left
            // from an earlier selection.
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable
            getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
        }
        binding.ll24Hrs.setOnClickListener {
            mHistoryChartTime = Time.LAST_24_HOUR.ordinal
            binding.viewUnderline24Hrs.visibility = View.VISIBLE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE
            isHistoryCustomDate = false
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable
            getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
        }
        binding.ll7Days.setOnClickListener {
            mHistoryChartTime = Time.LAST_WEEK.ordinal
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.VISIBLE
            binding.viewUnderline30Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE
            isHistoryCustomDate = false
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable
            getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
        }
        binding.ll30Days.setOnClickListener {
            mHistoryChartTime = Time.LAST_MONTH.ordinal
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.VISIBLE
            isHistoryCustomDate = false
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable
            getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
        }
        binding.imgExpand.setOnClickListener {
            val intent = Intent(this, DeviceHistoryChartExpandedActivity::class.java)
            // The chart screens get the device as a Gson JSON string under "device", with an empty
            // "listOfParameters".
            intent.putExtra("device", Gson().toJson(mDevice))
            intent.putExtra("listOfParameters", "")
            intent.putExtra("parameter", mCurrentParameter)
            Constants.launchActivity(intent, this)
        }
        binding.llCompareData.setOnClickListener {
            val intent = Intent(this, DeviceComparisonChartExpandedActivity::class.java)
            intent.putExtra("device", Gson().toJson(mDevice))
            intent.putExtra("listOfParameters", "")
            intent.putExtra("parameter", mCurrentParameter)
            Constants.launchActivity(intent, this)
        }

        binding.imgCustomDate.setOnClickListener {
            // A device with isDeviceLicensed equal to 0 gets the upgrade popup instead of the date
            // picker. The seven-day picker below is gated the same way.
            if (mDevice.isDeviceLicensed == 0) {
                showDeviceUpgradePopup(mDevice)
            } else {
                val builder = DatePickerBuilder(this, object : OnSelectDateListener {
                    // The picker is a range picker, so several days may arrive. Only the first is
                    // used, formatted as yyyy-MM-dd in the default locale. An empty selection
                    // leaves the chart unchanged.
                    override fun onSelect(calendar: List<Calendar>) {
                        // Reload the history for the first picked day
                        if (calendar.isNotEmpty()) {
                            isHistoryCustomDate = true
                            mHistoryChartDateTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                .format(calendar[0].time)
                            getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
                        }
                    }
                })
                // Adding zero days leaves today as the limit, so future days cannot be picked.
                val maxDate = Calendar.getInstance();
                maxDate.add(Calendar.DATE, 0);
                builder.maximumDate(maxDate);
                builder
                    .headerColor(R.color.app_blue)
                    .dialogButtonsColor(R.color.app_blue)
                    .todayLabelColor(R.color.app_blue)
                    .selectionColor(R.color.app_blue)
                    .pickerType(CalendarView.RANGE_PICKER)
                val mBottomSheet = builder.build()
                mBottomSheet.show()
            }

        }
        // The chart claims the gesture on ACTION_DOWN so the ScrollView cannot steal horizontal
        // drags, and releases it on ACTION_UP or ACTION_CANCEL. Returning false leaves the event
        // for the chart's own handling.
        binding.lineChartLocationComparison.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                    // Disallow ScrollView to intercept touch events.
                    binding.scrollView.requestDisallowInterceptTouchEvent(true)

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    // Allow ScrollView to intercept touch events.
                    binding.scrollView.requestDisallowInterceptTouchEvent(false)
            }
            // Handle chart's internal touch events.
            false
        }

        // The weekly and monthly tabs write into the same txt*MonthlyInsight views, so the card
        // shows the figures of whichever tab was tapped last.
        binding.txtWeekly.setOnClickListener {
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
            var typedValue = TypedValue()
            var theme: Resources.Theme = this.getTheme()
            // typedValue is reused for the second attribute, so color must be read here, before
            // mainTextReverse overwrites it. It is applied to txtMonthly's text further down.
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            var color = typedValue.data
            FilterHelper.setColorFilter(drawable, color, FilterHelper.Mode.SRC_IN)
            binding.txtWeekly.background = drawable

            theme = this.getTheme()
            theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
            val color2 = typedValue.data
            binding.txtWeekly.setTextColor(color2)

            drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.txtMonthly.backgroundTintList = null
            binding.txtMonthly.background = drawable
            binding.txtMonthly.setTextColor(color)
            binding.weeklyLayout.visibility = View.VISIBLE
            binding.monthlyLayout.visibility = View.GONE
            binding.llSelectMonthMonthlyInsights.visibility = View.GONE
            binding.llPick7Days.visibility = View.VISIBLE
            var formattedValueMin = ""
            // A value with a fractional part is shown with up to two decimals, and a whole value
            // with none. For example, 23.456 shows as "23.46" and 23.0 shows as "23".
            if (weeklyInsightsMinValue > weeklyInsightsMinValue.toInt()) {
                val df = DecimalFormat("##.##")
                formattedValueMin = df.format(weeklyInsightsMinValue)
            } else {
                formattedValueMin = weeklyInsightsMinValue.toInt().toString()
            }
            binding.txtMinValueMonthlyInsight.text = formattedValueMin
            // The view's existing background is tinted in place rather than replaced.
            drawable = binding.txtMinValueMonthlyInsight.background
            // When no range matches the value, the good-range color is used. Color.parseColor
            // throws on a string that is not a valid color, so range colors must be well-formed.
            var colorHex = ParameterRangesHelper.getParameterRangeByValue(
                weeklyInsightsMinValue,
                mParameterRangesAndSections
            )?.color ?: getString(R.string.good_color_hex_value)
            FilterHelper.setColorFilter(
                drawable,
                Color.parseColor(colorHex),
                FilterHelper.Mode.SRC_IN
            )
            binding.txtMinDateMonthlyInsight.text = weeklyInsightsMinDate

            var formattedValueMax = ""
            if (weeklyInsightsMaxValue > weeklyInsightsMaxValue.toInt()) {
                val df = DecimalFormat("##.##")
                formattedValueMax = df.format(weeklyInsightsMaxValue)
            } else {
                formattedValueMax = weeklyInsightsMaxValue.toInt().toString()
            }
            binding.txtMaxValueMonthlyInsight.text = formattedValueMax
            drawable = binding.txtMaxValueMonthlyInsight.background
            colorHex = ParameterRangesHelper.getParameterRangeByValue(
                weeklyInsightsMaxValue,
                mParameterRangesAndSections
            )?.color ?: getString(R.string.good_color_hex_value)
            FilterHelper.setColorFilter(
                drawable,
                Color.parseColor(colorHex),
                FilterHelper.Mode.SRC_IN
            )
            binding.txtMaxDateMonthlyInsight.text = weeklyInsightsMaxDate
        }

        // The mirror of the weekly tab, using the monthly min/max values and dates and showing the
        // month selector instead of the seven-day picker.
        binding.txtMonthly.setOnClickListener {
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners)
            var theme: Resources.Theme = this.getTheme()
            var typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            var color = typedValue.data
            FilterHelper.setColorFilter(drawable, color, FilterHelper.Mode.SRC_IN)
            binding.txtMonthly.background = drawable
            theme = this.getTheme()
            theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
            val color2 = typedValue.data
            binding.txtMonthly.setTextColor(color2)

            drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.txtWeekly.background = drawable
            binding.txtWeekly.setTextColor(color)

            binding.weeklyLayout.visibility = View.GONE
            binding.monthlyLayout.visibility = View.VISIBLE
            binding.llSelectMonthMonthlyInsights.visibility = View.VISIBLE
            binding.llPick7Days.visibility = View.GONE
            var formattedValueMin = ""
            if (insightsMinValue > insightsMinValue.toInt()) {
                val df = DecimalFormat("##.##")
                formattedValueMin = df.format(insightsMinValue)
            } else {
                formattedValueMin = insightsMinValue.toInt().toString()
            }
            binding.txtMinValueMonthlyInsight.text = formattedValueMin
            drawable = binding.txtMinValueMonthlyInsight.background
            var colorHex = ParameterRangesHelper.getParameterRangeByValue(
                insightsMinValue,
                mParameterRangesAndSections
            )?.color ?: getString(R.string.good_color_hex_value)
            FilterHelper.setColorFilter(
                drawable,
                Color.parseColor(colorHex),
                FilterHelper.Mode.SRC_IN
            )
            binding.txtMinDateMonthlyInsight.text = insightsMinDate

            var formattedValueMax = ""
            if (insightsMaxValue > insightsMaxValue.toInt()) {
                val df = DecimalFormat("##.##")
                formattedValueMax = df.format(insightsMaxValue)
            } else {
                formattedValueMax = insightsMaxValue.toInt().toString()
            }
            binding.txtMaxValueMonthlyInsight.text = formattedValueMax
            drawable = binding.txtMaxValueMonthlyInsight.background
            colorHex = ParameterRangesHelper.getParameterRangeByValue(
                insightsMaxValue,
                mParameterRangesAndSections
            )?.color ?: getString(R.string.good_color_hex_value)
            FilterHelper.setColorFilter(
                drawable,
                Color.parseColor(colorHex),
                FilterHelper.Mode.SRC_IN
            )
            binding.txtMaxDateMonthlyInsight.text = insightsMaxDate
        }

        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
            if (mPlan == null){
                // Only without a plan does the placed-at text appear, once the view has scrolled
                // more than 270 px.
                if (scrollY > 270) {
                    binding.txtPlacedAt.visibility = View.VISIBLE
                } else {
                    binding.txtPlacedAt.visibility = View.GONE
                }
            }
        }

        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val height = binding.scrollView.getScrollY()
            // The scroll-to-top button appears after scrolling a fifth of the content height. For
            // example, 5000 px of content shows it from 1000 px.
            if (height >= (binding.llMainContent.height * 0.2)) {
                binding.imgScrollToTop.visibility = View.VISIBLE
            } else {
                binding.imgScrollToTop.visibility = View.GONE
            }
        }

        binding.imgScrollToTop.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, 0)
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.llSelectMonthMonthlyInsights.setOnClickListener {
            showMonthDropdown()
        }

        binding.llPick7Days.setOnClickListener {
            if (mDevice.isDeviceLicensed == 0) {
                showDeviceUpgradePopup(mDevice)
            } else {
                showCalendar()
            }
        }

        binding.imgBarChart.setOnClickListener {
            // This records that the bar chart is the chosen type before any reload.
            isLoadBarChart = true
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.imgLineChart.backgroundTintList = null
            binding.imgLineChart.background = drawable
            drawable =
                ContextCompat.getDrawable(this, com.app.R.drawable.bg_less_rounded_corners)
            var typedValue = TypedValue()
            var theme: Resources.Theme = this.getTheme()
            theme.resolveAttribute(com.app.R.attr.bgDeviceIconReducedOpacity, typedValue, true)
            var color = typedValue.data
            FilterHelper.setColorFilter(drawable, color, FilterHelper.Mode.SRC_IN)
            binding.imgBarChart.background = drawable
            // A custom-day chart is redrawn on the lifecycle scope after a 10 ms delay, so it is
            // dropped if the activity is destroyed first. Preset periods are fetched again
            // instead.
            if (isHistoryCustomDate) {
                lifecycleScope.launch {
                    delay(10)
                    BarChartUtil.getBarChart(binding.lineCharGraph, sdf, mParameterRangesAndSections, this@ParameterDetailsActivity, true, 0)
                }
            } else {
                getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
            }
        }

        binding.imgLineChart.setOnClickListener {
            isLoadBarChart = false
            var drawable =
                ContextCompat.getDrawable(this, R.drawable.bg_devices_stroke)
            binding.imgBarChart.backgroundTintList = null
            binding.imgBarChart.background = drawable
            drawable =
                ContextCompat.getDrawable(this, com.app.R.drawable.bg_less_rounded_corners)
            var typedValue = TypedValue()
            var theme: Resources.Theme = this.getTheme()
            theme.resolveAttribute(com.app.R.attr.bgDeviceIconReducedOpacity, typedValue, true)
            var color = typedValue.data
            FilterHelper.setColorFilter(drawable, color, FilterHelper.Mode.SRC_IN)
            binding.imgLineChart.background = drawable
            // Same split as the bar chart: the custom day is redrawn after the delay, and a preset
            // period is fetched again.
            if (isHistoryCustomDate) {
                lifecycleScope.launch {
                    delay(10)
                    LineChartUtil.getLineChart(binding.lineCharGraph, null, mParameterRangesAndSections, this@ParameterDetailsActivity)
                }
            } else {
                getHistoryDataForChart(mHistoryChartTime, mDevice.serialNo, mCurrentParameter, mHistoryChartDateTime)
            }
        }

        binding.imgDeviceSettings.setOnClickListener {
            val intent = Intent(this, DeviceSettingsActivity::class.java)
            // Unlike the chart screens, the settings screen gets the device object itself under
            // the same "device" key, so each receiver must read it in its own form.
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }

        binding.imgPlanInfo.setOnClickListener {
            // This opens the same settings screen as the device settings icon.
            val intent = Intent(this, DeviceSettingsActivity::class.java)
            intent.putExtra("device", mDevice)
            Constants.launchActivity(intent, this)
        }
    }

}
