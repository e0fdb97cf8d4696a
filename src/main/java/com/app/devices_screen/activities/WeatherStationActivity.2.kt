package com.app.devices_screen.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityWeatherStationBinding
import com.app.databinding.ChooseSkinPopupBinding
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.Plan
import com.app.devices_screen.utils.Time
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Weather station detail screen.
 */
@AndroidEntryPoint
class WeatherStationActivity : BaseActivity() {

    private lateinit var binding: ActivityWeatherStationBinding

    private var mDevice: Device? = null
    private var mCurrentSensorId: Int = 300
    private var mPlan: Plan? = null

    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    private var mHistoryChartCurrentParameter: Parameter? = null
    private var mHistoryChartTime = Time.LAST_HOUR.ordinal
    private var mHistoryChartDateTime = ""
    private var mWindDistributionSensorId = 304
    private var mWindDistributionTime = 0
    private var isHistoryCustomDate = false
    private var isLoadBarChart: Boolean = true

    /**
     * Wires the click and scroll listeners of the screen: skin type, history ranges,
     * chart switches, wind distribution, refresh and navigation.
     */
    private fun setListeners() {
        // The popup is built fresh on every tap, and its six options close over this popup
        // instance so that a pick dismisses it.
        binding.llChooseSkin.setOnClickListener {
            val dialogBinding: ChooseSkinPopupBinding =
                ChooseSkinPopupBinding.inflate(layoutInflater)

            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the view's wrap-content
            // size even if it has not been laid out yet. For example, a 100 px wide row gives a
            // 220 px wide popup.
            binding.llChooseSkin.measure(0, 0)
            val popUp = PopupWindow(
                dialogBinding.root,
                (binding.llChooseSkin.measuredWidth * 2.2f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Touches outside the popup dismiss it. A background drawable is set right after,
            // because PopupWindow needs one for outside-touch dismissal on older platform
            // versions.
            popUp.isOutsideTouchable = true
            popUp.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )

            popUp.showAsDropDown(binding.llChooseSkin)

            dialogBinding.clSkinType1.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_1)
                // The skin type number (1 to 6) passed here must match the option that was tapped.
                // The duration text and the icon are set together so they stay consistent.
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 1)
                popUp.dismiss()
            }

            dialogBinding.clSkinType2.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_2)
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 2)
                popUp.dismiss()
            }

            dialogBinding.clSkinType3.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_3)
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 3)
                popUp.dismiss()
            }

            dialogBinding.clSkinType4.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_4)
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 4)
                popUp.dismiss()
            }

            dialogBinding.clSkinType5.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_5)
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 5)
                popUp.dismiss()
            }

            dialogBinding.clSkinType6.setOnClickListener {
                binding.imgSkinType.setImageResource(R.drawable.ic_skin_type_6)
                binding.txtUvDuration.text = Constants.getUVDurationForSkinType(this, 6)
                popUp.dismiss()
            }

        }

        binding.llParamDropdownHistoryData.setOnClickListener {

            val popupView = layoutInflater.inflate(R.layout.dropdown_time_selection, null)

            // The popup is 2 times the row's wrap-content width and 8 times its height. For
            // example, a 40 px tall row gives a 320 px tall list, which scrolls if there are more
            // entries.
            binding.llParamDropdownHistoryData.measure(0, 0)

            val popUp = PopupWindow(
                popupView,
                binding.llParamDropdownHistoryData.measuredWidth * 2,
                binding.llParamDropdownHistoryData.measuredHeight * 8
            )
            popUp.isOutsideTouchable = true
            popUp.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            // SRC_IN with TRANSPARENT turns every drawn pixel of the background clear. The
            // drawable stays set, so outside touches still dismiss the popup, but the list's own
            // layout shows through.
            FilterHelper.setColorFilter(
                popUp.background,
                Color.TRANSPARENT,
                FilterHelper.Mode.SRC_IN
            )

            popUp.showAsDropDown(binding.llParamDropdownHistoryData)

            val listView: ListView = popupView.findViewById(R.id.list_view)

            // Only realtime entries with sensorid 300 or above are offered. The name list below is
            // mapped from this filtered list in the same order, so a click position indexes both
            // lists alike. This throws if mDevice has not been set yet.
            val listOfParameters = mDevice!!.realtime.filter {
                it.sensorid >= 300
            }

            val listOfParameterNames =
                listOfParameters.map {
                    ParameterRangesHelper.getParameterData(
                        it.sensorid, mParameterRangesAndSectionsArray
                    )?.name ?: ParameterRangesAndSections().name
                }

            val adapter =
                ArrayAdapter(this, R.layout.text_list_view_custom, listOfParameterNames)
            listView.adapter = adapter

            listView.setOnItemClickListener { _, _, position, _ ->

                mCurrentSensorId = listOfParameters[position].sensorid
                mHistoryChartCurrentParameter = listOfParameters[position]

                // A custom date range replaces the preset window. In that mode the reload keeps
                // the chosen dates and only changes the parameter; otherwise the preset window in
                // mHistoryChartTime is re-queried.
                if (isHistoryCustomDate) {
                    lifecycleScope.launch {
                        reloadCustomDateHistory()
                    }
                } else {
                    getHistoryDataForChart(
                        mHistoryChartTime, mDevice!!.serialNo, listOfParameters[position].sensorid,
                        mHistoryChartDateTime
                    )
                }

                // The header label is looked up again from mCurrentSensorId, with the same
                // fallback as the list, so the header and the list entries always agree.
                binding.txtParamDropdownHistoryData.text = ParameterRangesHelper.getParameterData(
                    mCurrentSensorId, mParameterRangesAndSectionsArray
                )?.name ?: ParameterRangesAndSections().name

                popUp.dismiss()
            }
        }

        binding.imgBarChart.setOnClickListener {
            // The flag is set before any reload so that the fetch path draws a bar chart. The line
            // chart handler below mirrors this with false.
            isLoadBarChart = true
            var drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.imgLineChart.backgroundTintList = null
            binding.imgLineChart.background = drawable

            drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_less_rounded_corners
            )
            val color: Int
            val typedValue = TypedValue()
            // Resolving the theme attribute with resolveRefs=true puts the final color in
            // typedValue.data. That color tints the selected button's background.
            theme.resolveAttribute(R.attr.bgDeviceIconReducedOpacity, typedValue, true)
            color = typedValue.data
            FilterHelper.setColorFilter(
                drawable,
                color,
                FilterHelper.Mode.SRC_IN
            )
            binding.imgBarChart.background = drawable

            // With a custom range active, only the chart type is redrawn for the stored dates.
            // Otherwise the preset window is fetched again for the current sensor.
            if (isHistoryCustomDate) {
                lifecycleScope.launch {
                    reloadCustomDateBarChart()
                }
            } else {
                getHistoryDataForChart(
                    mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                    mHistoryChartDateTime
                )
            }
        }

        binding.imgLineChart.setOnClickListener {
            isLoadBarChart = false
            var drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.imgBarChart.backgroundTintList = null
            binding.imgBarChart.background = drawable

            drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_less_rounded_corners
            )
            val color: Int
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.bgDeviceIconReducedOpacity, typedValue, true)
            color = typedValue.data
            FilterHelper.setColorFilter(
                drawable,
                color,
                FilterHelper.Mode.SRC_IN
            )
            binding.imgLineChart.background = drawable

            if (isHistoryCustomDate) {
                lifecycleScope.launch {
                    reloadCustomDateLineChart()
                }
            } else {
                getHistoryDataForChart(
                    mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                    mHistoryChartDateTime
                )
            }
        }

        binding.imgCustomDate.setOnClickListener {
            // An unlicensed device (isDeviceLicensed() returns 0) gets the upgrade popup instead,
            // and the date picker never opens.
            if (mDevice!!.isDeviceLicensed() == 0) {
                showDeviceUpgradePopup(mDevice!!)
                return@setOnClickListener
            }

            val builder = DatePickerBuilder(
                this, CustomDateSelectListener(this)
            )
            val calendar = Calendar.getInstance()
            // Adding 0 days leaves the calendar at now, so the maximumDate is today and future
            // dates cannot be picked.
            calendar.add(Calendar.DATE, 0)
            builder.apply {
                maximumDate(calendar)
                headerColor(R.color.app_blue)
                dialogButtonsColor(R.color.app_blue)
                todayLabelColor(R.color.app_blue)
                selectionColor(R.color.app_blue)
                // RANGE_PICKER lets the user choose a start and end day. The result goes to
                // CustomDateSelectListener and not to this method.
                pickerType(CalendarView.RANGE_PICKER)
            }.build().show()
        }

        binding.ll1Hr.setOnClickListener {
            // The stored value is the enum ordinal, so reordering Time would change which window
            // every saved value means.
            mHistoryChartTime = Time.LAST_HOUR.ordinal
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.VISIBLE

            // Picking a preset leaves custom-date mode. Later chart-type or parameter changes then
            // reload the preset window, and the custom-date button loses its selected style.
            isHistoryCustomDate = false

            val drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable

            getHistoryDataForChart(
                mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                mHistoryChartDateTime
            )
        }

        binding.ll24Hrs.setOnClickListener {
            mHistoryChartTime = Time.LAST_24_HOUR.ordinal
            binding.viewUnderline24Hrs.visibility = View.VISIBLE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE

            isHistoryCustomDate = false

            val drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable

            getHistoryDataForChart(
                mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                mHistoryChartDateTime
            )
        }

        binding.ll7Days.setOnClickListener {
            mHistoryChartTime = Time.LAST_WEEK.ordinal
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.VISIBLE
            binding.viewUnderline30Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE

            isHistoryCustomDate = false

            val drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable

            getHistoryDataForChart(
                mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                mHistoryChartDateTime
            )
        }

        binding.ll30Days.setOnClickListener {
            mHistoryChartTime = Time.LAST_MONTH.ordinal
            binding.viewUnderline24Hrs.visibility = View.GONE
            binding.viewUnderline7Days.visibility = View.GONE
            binding.viewUnderline1Hr.visibility = View.GONE
            binding.viewUnderline30Days.visibility = View.VISIBLE

            isHistoryCustomDate = false

            val drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.imgCustomDate.backgroundTintList = null
            binding.imgCustomDate.background = drawable

            getHistoryDataForChart(
                mHistoryChartTime, mDevice!!.serialNo, mCurrentSensorId,
                mHistoryChartDateTime
            )
        }

        binding.txtSpeed.setOnClickListener {
            var drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.txtDirection.backgroundTintList = null
            binding.txtDirection.background = drawable

            drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_less_rounded_corners
            )

            // The unselected button takes the mainText color for both its text and the selected
            // button's fill. The selected button's text then uses mainTextReverse so it stays
            // readable on that fill.
            var color: Int
            var typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            color = typedValue.data
            FilterHelper.setColorFilter(
                drawable,
                color,
                FilterHelper.Mode.SRC_IN
            )
            binding.txtDirection.setTextColor(color)
            binding.txtSpeed.background = drawable

            typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
            color = typedValue.data
            binding.txtSpeed.setTextColor(color)

            // The sensor id is updated before the coroutine starts, so later time-range reloads
            // use the same speed or direction series. The loader is shown until the chart
            // finishes.
            mWindDistributionSensorId = 303
            binding.llLoadingWindDistributionChart.visibility = View.VISIBLE
            lifecycleScope.launch {
                loadWindSpeedChart()
            }
        }

        binding.txtDirection.setOnClickListener {
            var drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_devices_stroke
            )
            binding.txtSpeed.backgroundTintList = null
            binding.txtSpeed.background = drawable

            drawable = ContextCompat.getDrawable(
                this,
                R.drawable.bg_less_rounded_corners
            )

            var color: Int
            var typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            color = typedValue.data
            FilterHelper.setColorFilter(
                drawable,
                color,
                FilterHelper.Mode.SRC_IN
            )
            binding.txtSpeed.setTextColor(color)
            binding.txtDirection.background = drawable


            typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
            color = typedValue.data
            binding.txtDirection.setTextColor(color)

            mWindDistributionSensorId = 304
            binding.llLoadingWindDistributionChart.visibility = View.VISIBLE
            lifecycleScope.launch {
                loadWindDirectionChart()
            }
        }

        binding.llTimeDropdownWindDistribution.setOnClickListener {
            val popupView = layoutInflater.inflate(R.layout.dropdown_time_selection, null)

            binding.llTimeDropdownWindDistribution.measure(0, 0)

            val popUp = PopupWindow(
                popupView,
                (binding.llTimeDropdownWindDistribution.measuredWidth * 1.5).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popUp.isOutsideTouchable = true
            popUp.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_corners
                )
            )
            FilterHelper.setColorFilter(
                popUp.background,
                Color.TRANSPARENT,
                FilterHelper.Mode.SRC_IN
            )

            popUp.showAsDropDown(binding.llTimeDropdownWindDistribution)

            val listView: ListView = popupView.findViewById(R.id.list_view)

            // The first entry of timeSelectionList is dropped, so list positions are shifted by
            // one against the resource array. For example, tapping the first shown item stores 0,
            // which is the array's second entry.
            val timeList = resources.getStringArray(R.array.timeSelectionList).toMutableList().apply {
                removeAt(0)
            }

            val adapter = ArrayAdapter(this, R.layout.text_list_view_custom, timeList)
            listView.adapter = adapter

            listView.setOnItemClickListener { _, _, position, _ ->
                mWindDistributionTime = position

                binding.llLoadingWindDistributionChart.visibility = View.VISIBLE
                lifecycleScope.launch {
                    reloadWindDistributionTime(position)
                }

                // The label comes from the same shortened list that the position indexes, so the
                // two always match.
                binding.txtTimeDropdownWindDistribution.text = timeList[position]
                popUp.dismiss()
            }
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // The scroll-to-top button appears once the scroll offset reaches 20 % of the content
            // height. For example, content 2000 px tall shows it at a scroll of 400 px.
            if (binding.scrollView.scrollY >= (binding.clMainContent.height) * 0.2) {
                binding.imgScrollToTop.visibility = View.VISIBLE
            } else {
                binding.imgScrollToTop.visibility = View.GONE
            }
        }

        // This second listener runs alongside the tree observer above. It only toggles txtPlacedAt
        // when there is no plan; with a plan, the label's visibility is left unchanged here. The
        // label shows past a scroll offset of 270 px.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (mPlan == null) {
                if (scrollY > 270) {
                    binding.txtPlacedAt.visibility = View.VISIBLE
                } else {
                    binding.txtPlacedAt.visibility = View.GONE
                }
            }
        })

        binding.imgPlanInfo.setOnClickListener {
            val intent = Intent(this, DeviceSettingsActivity::class.java)
            // The device is passed as a Serializable extra under the key "device". The receiving
            // screen reads it back with that key, and a null mDevice is passed through as-is.
            intent.putExtra("device", mDevice as Serializable?)
            Constants.launchActivity(intent, this)
        }

        binding.imgScrollToTop.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, 0)
        }

        // The refresh runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // mid-request.
        binding.swipeRefreshDevice.setOnRefreshListener {
            lifecycleScope.launch {
                refreshDeviceData()
            }
        }

        binding.imgDeviceSettings.setOnClickListener {
            val intent = Intent(this, DeviceSettingsActivity::class.java)
            intent.putExtra("device", mDevice as Serializable?)
            Constants.launchActivity(intent, this)
        }
    }

}
