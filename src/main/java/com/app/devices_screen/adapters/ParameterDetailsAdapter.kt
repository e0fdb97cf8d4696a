/*
 * Shows each Parameter in dataset as a row labelled with the name found for its sensor id in
 * parameterRangesAndSections. The row whose sensor id matches currentParameter is highlighted with
 * a filled background tinted to the theme's mainText color and with mainTextReverse text. Tapping
 * a row passes the item to the hosting ParameterDetailsActivity by setting its mCurrentParameter
 * and calling setupData(isFromAdapter = true). The adapter never changes currentParameter itself.
 * mContext is captured in onCreateViewHolder and read in onBindViewHolder, so binding depends on a
 * holder having been created first.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemParameterDetailsBinding
import com.app.devices_screen.activities.ParameterDetailsActivity
import com.app.devices_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import java.lang.ref.WeakReference

class ParameterDetailsAdapter(
    var dataset: ArrayList<Parameter>,
    var currentParameter: Parameter,
    val parameterRangesAndSections: ArrayList<ParameterRangesAndSections>,
    val activity: Activity
) :
    RecyclerView.Adapter<ParameterDetailsAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemParameterDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    private lateinit var mContext: Context
    /**
     * The activity is held weakly and is looked up again on every tap, then cast to
     * ParameterDetailsActivity.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemParameterDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        val parameterRanges = ParameterRangesHelper.getParameterData(item.sensorid, parameterRangesAndSections)
        // If no ranges entry matches the sensor id, the row shows the shared "na" string instead.
        holder.binding.txtParam.text = parameterRanges?.name ?: mContext.getString(R.string.na)
        // The highlight is decided by sensor id alone, so every row that shares the current
        // parameter's id is highlighted.
        if (item.sensorid == currentParameter.sensorid) {
            holder.binding.llContainer.background =
                ContextCompat.getDrawable(mContext, R.drawable.bg_more_rounded_corners)
            var value = TypedValue()
            mContext.theme.resolveAttribute(R.attr.mainText, value, true)
            var color = value.data
            // SRC_IN tinting keeps the drawable's rounded shape but fills it with the resolved
            // mainText color.
            FilterHelper.setColorFilter(
                holder.binding.llContainer.background,
                color,
                FilterHelper.Mode.SRC_IN
            )

            value = TypedValue()
            mContext.theme.resolveAttribute(R.attr.mainTextReverse, value, true)
            color = value.data
            holder.binding.txtParam.setTextColor(color)
        } else {
            // Both branches set the background and the text color because holders are recycled.
            // Without this, a holder that once showed the highlighted row would keep its filled
            // look.
            holder.binding.llContainer.background =
                ContextCompat.getDrawable(mContext, R.drawable.bg_stroke_year_devices)
            var value = TypedValue()
            mContext.theme.resolveAttribute(R.attr.mainText, value, true)
            var color = value.data
            holder.binding.txtParam.setTextColor(color)
        }


        holder.binding.llContainer.setOnClickListener {
            (activityRef.get() as ParameterDetailsActivity).apply {
                mCurrentParameter = item
                setupData(isFromAdapter = true)
            }
        }
    }

    override fun getItemCount() = dataset.size
}
