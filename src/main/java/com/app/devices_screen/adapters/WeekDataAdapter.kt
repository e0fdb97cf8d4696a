/*
 * Draws a week grid of colored hourly cells with a column of time labels. Position 0 of the outer
 * list is always a time-label item, and every later position is one day with its own hour list.
 * Each hour cell is tinted by Constants.getColorForValue, and tapping it opens a popup with that
 * day's date, the hour's label and the value. The Context is captured in onCreateViewHolder and
 * shared with both nested adapters, so nothing may bind before a view holder has been created.
 */
package com.app.devices_screen.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemWeekDataBinding
import com.app.databinding.ItemWeekDataInnerBinding
import com.app.databinding.ItemWeekDataTimeBinding
import com.app.databinding.ItemWeekDataTimeInnerBinding
import com.app.devices_screen.model.DayData
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.PreferenceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WeekDataAdapter(
    var dataset: ArrayList<DayData>,
    val sensorId: Int,
    val parameterRangesAndSections: ParameterRangesAndSections?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read by both inner adapters; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == 0) {
            val timeBinding =
                ItemWeekDataTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TimeViewHolder(timeBinding)
        } else {
            val dataBinding =
                ItemWeekDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DataViewHolder(dataBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // At position 0 this element is read but not used, so the first entry of dataset only
        // takes up the slot of the time column.
        val item = dataset[position]
        val tempWidthSize = PreferenceManager.getStringPref(context, "smallest_width")
        // The stored width is parsed but the screen width is used for the layout
        if (!tempWidthSize.isNullOrEmpty() && Constants.isNumeric(tempWidthSize)) {
            tempWidthSize.toInt()
        }
        // The day column gets a tenth of this width, so a 1080 px screen gives 108 px columns.
        val width = context.resources.displayMetrics.widthPixels
        // The same labels fill the time column and each day's popup, and hour cell i shows label
        // i, so a day's averageArray must not be longer than this list.
        val timeList = Constants.getTimeList(context)
        if (getItemViewType(position) == 0) {
            val viewHolder = holder as TimeViewHolder
            viewHolder.binding.recyclerTime.layoutManager = LinearLayoutManager(context)
            // A new inner adapter is built on every bind, so recycled holders never keep another
            // day's data.
            viewHolder.binding.recyclerTime.adapter =
                WeekDataTimeAdapter(timeList as ArrayList<String>, context)
        } else {
            val viewHolder = holder as DataViewHolder
            viewHolder.binding.recyclerHourData.layoutManager = LinearLayoutManager(context)
            // The unchecked cast needs averageArray to really be an ArrayList, or it throws
            // ClassCastException.
            viewHolder.binding.recyclerHourData.adapter =
                WeekDataInnerAdapter(
                    item.averageArray as ArrayList<Double?>,
                    item,
                    timeList as ArrayList<String>
                )
            // A non-empty date must match yyyy-MM-dd, or parse throws; an empty date falls back to
            // the current day.
            val dateDefault = if (item.date.isNotEmpty()) {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(item.date)!!
            } else {
                Date()
            }
            val date: String =
                SimpleDateFormat("MMM dd", Locale.US).format(dateDefault).toString()
            viewHolder.binding.txtDate.text = date
            val param1: ViewGroup.LayoutParams = viewHolder.binding.llContainer.layoutParams
            param1.width = ((width).div(10f)).toInt()
            viewHolder.binding.llContainer.layoutParams = param1
        }
    }

    /**
     * Only the first position is the time column; all others use the day layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    class DataViewHolder(val binding: ItemWeekDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TimeViewHolder(val binding: ItemWeekDataTimeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * An inner class so it can read the outer context and parameterRangesAndSections; it builds
     * one cell per hourly average of a single day.
     */
    inner class WeekDataInnerAdapter(
        var dataset: ArrayList<Double?>,
        val dayData: DayData,
        val timeList: ArrayList<String>
    ) : RecyclerView.Adapter<WeekDataInnerAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemWeekDataInnerBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemWeekDataInnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val value = dataset[position]
            // This first color is always replaced by one of the two branches below.
            var tempVal = ContextCompat.getColor(context, R.color.aqi_good)
            tempVal = if (value == null) {
                ContextCompat.getColor(context, R.color.bg_device_particulate_matter)
            } else {
                Constants.getColorForValue(
                    value,
                    parameterRangesAndSections ?: ParameterRangesAndSections()
                )
            }

            FilterHelper.setColorFilter(holder.binding.llHour.background, tempVal, FilterHelper.Mode.SRC_IN)
            holder.binding.llHour.setOnClickListener {
                // A missing value is coloured with the empty-cell colour but is shown as 0.0 in
                // the popup.
                showDataDialog(holder, value ?: 0.0, dayData, timeList, position)
            }
        }

        private fun showDataDialog(
            holder: ViewHolder,
            avgValue: Double,
            dayData: DayData,
            timeList: ArrayList<String>,
            position: Int
        ) {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.home_params_marker_view, null)
            // Outside touches are allowed and a background is set, so a tap outside the popup
            // dismisses it.
            val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.bg_rounded_corners)
            )
            // Show PopupWindow
            popupWindow.showAsDropDown(holder.binding.llHour)
            val txtDateView = view.findViewById<TextView>(R.id.txt_date)
            val txtTimeView = view.findViewById<TextView>(R.id.txt_time)
            val txtParam = view.findViewById<TextView>(R.id.txt_param)
            val txtValue = view.findViewById<TextView>(R.id.txt_value)
            // Unlike the outer bind, a null parse result falls back to the current day here
            // instead of throwing a null-pointer error.
            val date = if (dayData.date.isEmpty()) Date() else SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dayData.date) ?: Date()
            // Day digits run straight into the month abbreviation, followed by a two-digit year.
            val dateStr = SimpleDateFormat("ddMMM yy", Locale.US).format(date)
            txtDateView.text = dateStr
            txtTimeView.text = timeList[position]
            txtValue.text = avgValue.toString()
            // The popup uses the parameter's name when ranges exist and the generic AQI string
            // otherwise.
            txtParam.text = if (parameterRangesAndSections != null) {
                parameterRangesAndSections.name
            } else {
                context.getString(R.string.aqi)
            }
        }

        override fun getItemCount(): Int {
            return dataset.size
        }

    }

    /**
     * Its own context parameter shadows the outer one inside this class.
     */
    inner class WeekDataTimeAdapter(
        var dataset: ArrayList<String>,
        val context: Context
    ) : RecyclerView.Adapter<WeekDataTimeAdapter.ViewHolder>() {
        /**
         * Read once when the adapter is built; each label takes an eighth, so 1080 px gives 135 px
         * labels.
         */
        val width = context.resources.displayMetrics.widthPixels

        inner class ViewHolder(val binding: ItemWeekDataTimeInnerBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemWeekDataTimeInnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return dataset.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.txtTime.text = dataset[position]
            // The cast needs txtTime to be the item's root view, because only the root gets
            // RecyclerView.LayoutParams.
            val param: RecyclerView.LayoutParams =
                holder.binding.txtTime.layoutParams as RecyclerView.LayoutParams
            param.width = ((width).div(8f)).toInt()
            holder.binding.txtTime.layoutParams = param

        }
    }
}
