/*
 * Shows one row per sensor Parameter, with a name, a value, a unit, an icon and a progress bar.
 * Each row's sensorid selects its range metadata through ParameterRangesHelper, and that metadata
 * feeds the labels, the icon URL, the bar bounds and the bar colour. onCreateViewHolder stores the
 * parent context in mContext, which every bind reads, so holders must be created before any bind
 * runs. Tapping a row opens either ParameterDetailsActivity or WeatherStationActivity, depending
 * on isWeather.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemDevicesParameterBinding
import com.app.devices_screen.activities.ParameterDetailsActivity
import com.app.devices_screen.activities.WeatherStationActivity
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.intuit.sdp.R
import java.lang.ref.WeakReference

class ComfortParametersAdapter(
    var dataset: ArrayList<Parameter>,
    val device: Device,
    activity: Activity,
    val isWeather: Boolean,
    val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>,
    ) : RecyclerView.Adapter<ComfortParametersAdapter.ViewHolder>() {
    /**
     * Held weakly and read only inside the row click handler, so the adapter does not keep the
     * activity reachable by itself.
     */
    private val activityRef = WeakReference(activity)
    inner class ViewHolder(val binding: ItemDevicesParameterBinding) : RecyclerView.ViewHolder(binding.root) {
        var width: Int = 0
        var height: Int = 0

        // Measures the root once with UNSPECIFIED specs, so width and height are the content's
        // natural size when the holder is created, before any layout pass.
        init {
            binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            width = binding.root.measuredWidth
            height = binding.root.measuredHeight
        }
    }

    private lateinit var mContext: Context
    var itemWidth: Int? = null
    var itemHeight: Int? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDevicesParameterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Reassigned on every holder creation, and read by onBindViewHolder for strings,
        // dimensions and Glide.
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parameter = dataset[position]

        itemWidth = holder.width
        // Public and overwritten on every bind: the holder's measured height plus twice the _10sdp
        // dimension.
        itemHeight = holder.height + 2 * mContext.resources.getDimension(R.dimen._10sdp).toInt()



        // Rows alternate by position: even rows hide the divider and get a start margin of 20% of
        // the measured width, odd rows show it and get 30% (width 300 gives 60 or 90). Both
        // branches set the margin because holders are recycled between positions.
        if (position % 2 == 0) {
            holder.binding.divider.visibility = View.GONE
            val lp: ConstraintLayout.LayoutParams =
                holder.binding.clParam.layoutParams as ConstraintLayout.LayoutParams
            lp.marginStart = (itemWidth!! * 0.20F).toInt()
            holder.binding.clParam.layoutParams = lp
        } else {
            holder.binding.divider.visibility = View.VISIBLE
            val lp: ConstraintLayout.LayoutParams =
                holder.binding.clParam.layoutParams as ConstraintLayout.LayoutParams
            lp.marginStart = (itemWidth!! * 0.30F).toInt()
            holder.binding.clParam.layoutParams = lp
        }

        val parameterRangesAndSections =
            ParameterRangesHelper.getParameterData(parameter.sensorid, parameterRangesAndSectionsArray)

        holder.binding.txtParamName.text = parameterRangesAndSections?.name
            ?: mContext.getString(com.app.R.string.na)
        // Whole values drop the fraction, so 21.0 shows "21" and 21.5 shows "21.5".
        holder.binding.txtParamValue.text = if (parameter.sensorvalue - parameter.sensorvalue.toInt() == 0.0) {
            parameter.sensorvalue.toInt().toString()
        } else {
            parameter.sensorvalue.toString()
        }
        holder.binding.txtParamUnit.text = parameterRangesAndSections?.unit
            ?: mContext.getString(com.app.R.string.na)

        Glide.with(mContext).load(Uri.parse(parameterRangesAndSections?.sensorIconUrl ?: "")).into(holder.binding.imgParam)

        // The bar spans from the first range's min to the last range's max. With no ranges it
        // stays at 0 and Double.MAX_VALUE, which toInt() turns into Int.MAX_VALUE.
        var minParam = 0.0
        var maxParam = Double.MAX_VALUE
        for (i in 0 until (parameterRangesAndSections?.ranges?.size ?: 0)) {
            if (i == 0) {
                minParam = parameterRangesAndSections?.ranges?.get(i)?.min ?: 0.0
            }
            if (i == (parameterRangesAndSections?.ranges?.size ?: 0) - 1) {
                maxParam = parameterRangesAndSections?.ranges?.get(i)?.max ?: 0.0
            }
        }
        holder.binding.progressIndicatorParam.max = maxParam.toInt()
        // ProgressBar.setMin exists only from API 26, so older devices keep the bar's default
        // minimum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.binding.progressIndicatorParam.min = minParam.toInt()
        }
        // The value is truncated to Int and capped at the max, so with max 100 a reading of 150.7
        // shows 100.
        holder.binding.progressIndicatorParam.progress =
            if (parameter.sensorvalue.toInt() > maxParam.toInt()) maxParam.toInt() else parameter.sensorvalue.toInt()
        holder.binding.progressIndicatorParam.setIndicatorColor(
            Constants.getColorForValue(
            parameter.sensorvalue,
            parameterRangesAndSections ?: ParameterRangesAndSections()))

        // Details get the device as JSON plus the sensor id. The weather screen gets the Device
        // object itself as an extra, along with hideParams set to true.
        holder.binding.clContainer.setOnClickListener {
            if (!isWeather){
                val intent = Intent(mContext, ParameterDetailsActivity::class.java)
                intent.putExtra("device", Gson().toJson(device))
                intent.putExtra("sensor_id", parameter.sensorid)
                Constants.launchActivity(intent, activityRef.get()!!)
            }else{
                val intent = Intent(mContext, WeatherStationActivity::class.java)
                intent.putExtra("device", device)
                intent.putExtra("hideParams", true)
                Constants.launchActivity(intent, activityRef.get()!!)
            }
        }

    }
}
