/*
 * Fills one card per sensor Parameter with its name, formatted value, unit, icon and a progress
 * bar. The bar's bounds come from the ranges that ParameterRangesHelper finds for the sensor id,
 * and its color comes from Constants.getColorForValue. mContext is captured in onCreateViewHolder,
 * so binding relies on a holder having been created first.
 */
package com.app.devices_screen.adapters

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemWeatherStationParamBinding
import com.app.devices_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.bumptech.glide.Glide

class WeatherStationParamsAdapter(
    var dataSet: ArrayList<Parameter>,
    val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
) : RecyclerView.Adapter<WeatherStationParamsAdapter.ViewHolder>() {

    /**
     * Assigned on each onCreateViewHolder call and read by onBindViewHolder for string lookup and
     * Glide; reading it before any holder exists throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    inner class ViewHolder(val binding: ItemWeatherStationParamBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemWeatherStationParamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parameter = dataSet[position]
        val parameterRangesAndSection =
            ParameterRangesHelper.getParameterData(
                parameter.sensorid,
                parameterRangesAndSectionsArray
            )

        holder.binding.txtParamName.text = parameter.sensorname
        holder.binding.txtParamValue.text =
            if (parameter.sensorvalue - parameter.sensorvalue.toInt() == 0.0) {
                parameter.sensorvalue.toInt().toString()
            } else {
                parameter.sensorvalue.toString()
            }

        holder.binding.txtParamUnit.text = parameter.unit ?: mContext.getString(R.string.na)
        Glide.with(mContext).load(
            Uri.parse(
                parameter.colorCodeData?.parameterIcon
                    ?: ""
            )
        ).into(holder.binding.imgParam)
        // These defaults stay in place when no ranges match the sensor; Double.MAX_VALUE becomes
        // Int.MAX_VALUE when toInt() is applied below.
        var minRangeValue = 0.0
        var maxRangeValue = Double.MAX_VALUE
        // Only the first range's min and the last range's max are kept, e.g. ranges 0–50 and
        // 50–100 give bounds 0 and 100; a single range supplies both.
        for (i in 0 until (parameterRangesAndSection?.ranges?.size ?: 0)) {
            if (i == 0) {
                minRangeValue = parameterRangesAndSection?.ranges?.get(i)?.min ?: 0.0
            }

            if (i == (parameterRangesAndSection?.ranges?.size ?: 0) - 1) {
                maxRangeValue = parameterRangesAndSection?.ranges?.get(i)?.max ?: 0.0
            }
        }

        /**
         * initialize progress indicator
         * */
        holder.binding.progressIndicatorParam.max =
            maxRangeValue.toInt()
        // ProgressBar.min has a setter only from API 26, so older devices keep the bar's default
        // minimum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.binding.progressIndicatorParam.min =
                minRangeValue.toInt()
        }
        // Readings above the max are clamped to it, e.g. 130 with a max of 100 shows 100; readings
        // below the min are passed through unchanged.
        holder.binding.progressIndicatorParam.progress =
            if (parameter.sensorvalue.toInt() > (maxRangeValue.toInt()))
                maxRangeValue.toInt()
            else parameter.sensorvalue.toInt()
        holder.binding.progressIndicatorParam.setIndicatorColor(
            Constants.getColorForValue(
                parameter.sensorvalue,
                parameterRangesAndSection ?: ParameterRangesAndSections()
            )
        )

        /**
         * update margin(end) of second card in row
         * */
        if (position % 2 != 0) {
            val layoutParams = holder.binding.cardContainer.layoutParams as RecyclerView.LayoutParams
            layoutParams.marginEnd = 0
            // Assigning the edited params back makes the view pick up the zero end margin.
            holder.binding.cardContainer.layoutParams = layoutParams
        }
    }
}
