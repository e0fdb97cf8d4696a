/*
 * Fills a popup list with parameters and, on a tap, points either the host HomeFragment's calendar
 * or its history chart at the chosen parameter, then closes the popup. Each row's label comes from
 * looking up the parameter's sensor id in the ranges-and-sections list, with any name containing
 * the AQI string shown as just that string. In calendar mode it shows the loading view and, 100 ms
 * later on the main looper, stores the sendev id on the fragment and runs setCalendar then
 * setCalendarParameterRanges in the view lifecycle scope. Otherwise it copies the parameter into
 * the shared homeChartParameter, updates the chart labels and asks the fragment for history data.
 */
package com.app.home_screen.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.HomeFragment
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.VerticalTextView
import com.stacktips.view.CustomCalendarView
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The views and homeChartParameter passed in belong to the host screen, and a tap writes into them
 * directly.
 */
class ParametersDropdownAdapter(
    val savedAQIStandardSettingsModel: AQIStandardSettingsModel,
    val isCalendar: Boolean,
    fragment: Fragment,
    val popupWindow: PopupWindow,
    val txtParameter: TextView,
    val calendarView: CustomCalendarView,
    var dataset: ArrayList<Parameter>,
    val llLoading: LinearLayoutCompat,
    val llLoadingHistoryDataChart: LinearLayoutCompat,
    val homeChartTime: Int,
    val homeChartParameter: Parameter,
    val txtParameterHistoryData: TextView,
    val txtHistoryDataUnit: VerticalTextView,
    val txtHistoryDataName: VerticalTextView,
    val mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
) : RecyclerView.Adapter<ParametersDropdownAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, so it is valid in onBindViewHolder because RecyclerView creates a
     * holder before binding it.
     */
    private lateinit var mContext: Context
    /**
     * Held weakly, so the adapter does not keep the fragment alive.
     */
    private val mFragmentRef = WeakReference(fragment)

    /**
     * Rows reuse the year dropdown item layout, and txt_year holds the parameter name.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val llContainer: LinearLayoutCompat = view.findViewById(R.id.ll_container)
        val txtParameter: TextView = view.findViewById(R.id.txt_year)
        val divider: View = view.findViewById(R.id.divider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_year_dropdown_home, parent, false)

        mContext = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parameter = dataset[position]

        // The senDevId and unit are turned into a sensor id to find the ranges entry. When nothing
        // matches, an empty ParameterRangesAndSections is used, so the name checks below still
        // run.
        val parameterRangesAndSections = ParameterRangesHelper.getParameterData(
            Constants.getSensorIdFromSenDevId(mContext, parameter.senDevId, parameter.sensorUnit),
            mParameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()

        //Set parameter name
        holder.txtParameter.text =
            if (parameterRangesAndSections.name.contains(
                    mContext.getString(R.string.aqi),
                    true
                )
            )
                // The AQI check ignores case, so any name containing the AQI string shows as that
                // string alone, and other names show unchanged.
                mContext.getString(R.string.aqi) else parameterRangesAndSections.name

        // The click uses the parameter and ranges entry captured at bind time.
        holder.llContainer.setOnClickListener {
            // The host is cast to HomeFragment on each tap, so it must be one.
            val parametersFragment = mFragmentRef.get() as HomeFragment

            if (isCalendar) {
                //Show loading
                llLoading.visibility = View.VISIBLE

                // The calendar work runs 100 ms later on the main thread, after the loading view
                // has been made visible.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    {
                        // Takes the year and month index shown by the calendar view, and keeps the
                        // other fields from the current time.
                        val calendarKeeper = Calendar.getInstance()
                        calendarKeeper[Calendar.YEAR] = calendarView.currentCalendar[Calendar.YEAR]
                        calendarKeeper[Calendar.MONTH] = calendarView.currentMonthIndex

                        // Stored on the fragment before the coroutine is launched. setCalendar
                        // then setCalendarParameterRanges run in sequence in the view lifecycle
                        // scope, which is cancelled when the fragment's view is destroyed.
                        parametersFragment.mCurrentSendevIdCalendar = parameter.senDevId
                        parametersFragment.viewLifecycleOwner.lifecycleScope.launch {
                            parametersFragment.setCalendar(calendarKeeper)
                            parametersFragment.setCalendarParameterRanges(parameter)
                        }

                        //Set parameter name
                        txtParameter.text =
                            if (parameterRangesAndSections.name.contains(
                                    mContext.getString(R.string.aqi),
                                    true
                                )
                            )
                                // The popup's header label follows the same AQI rule as the row.
                                mContext.getString(R.string.aqi) else parameterRangesAndSections.name
                    },
                    100
                )
            } else {
                // The chart branch runs at once, with no delay.
                llLoadingHistoryDataChart.visibility = View.VISIBLE

                // Fields are copied into the existing homeChartParameter rather than replacing it,
                // so every holder of that object sees the new selection.
                homeChartParameter.senDevId = parameter.senDevId
                homeChartParameter.sensorName = parameter.sensorName
                homeChartParameter.sensorUnit = parameter.sensorUnit
                homeChartParameter.sensorData = parameter.sensorData

                //Set parameter name
                txtParameterHistoryData.text =
                    if (parameterRangesAndSections.name.contains(
                            mContext.getString(R.string.aqi),
                            true
                        )
                    )
                        mContext.getString(R.string.aqi) else parameterRangesAndSections.name

                // With first-strong direction, the text direction follows the first strong
                // character of the name.
                txtHistoryDataName.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
                txtHistoryDataName.text =
                    if (parameterRangesAndSections.name.contains(
                            mContext.getString(R.string.aqi),
                            true
                        )
                    )
                        mContext.getString(R.string.aqi) else parameterRangesAndSections.name

                txtHistoryDataUnit.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
                // The unit is hidden for the parameter whose senDevId matches the saved AQI
                // standard. Others show it in parentheses, so a unit "ppm" becomes "(ppm)".
                txtHistoryDataUnit.text =
                    if (parameter.senDevId == savedAQIStandardSettingsModel.senDevId)
                        ""
                    else "(${parameter.sensorUnit})"

                // Requests chart data for the current homeChartTime span, passing false as the
                // last argument.
                parametersFragment.getHistoryDataForChart(
                    homeChartTime,
                    parameter.sensorName,
                    parameter.senDevId,
                    parameter.sensorUnit,
                    false
                )
            }

            // The popup is dismissed right after the click in both branches, so in calendar mode
            // this happens before the delayed work runs.
            popupWindow.dismiss()
        }
    }

    override fun getItemCount(): Int = dataset.size
}
