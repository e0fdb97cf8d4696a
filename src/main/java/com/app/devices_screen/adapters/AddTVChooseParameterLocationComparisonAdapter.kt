/*
 * Shows a chip for each location parameter and keeps one shared selection list on the host
 * activity in step with each chip's checked flag. Binding paints each chip from
 * Parameter.isCheckedTV. A tap repaints the chip, adds the parameter to the activity's location
 * list or removes it, and then flips the flag. The host must be an AddTVDevice3Activity, and the
 * list accepts at most five entries.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemAddTvParameterBinding
import com.app.devices_screen.activities.AddTVDevice3Activity
import com.app.home_screen.model.Parameter
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import java.lang.ref.WeakReference
import java.util.ArrayList

class AddTVChooseParameterLocationComparisonAdapter(
    var dataset: ArrayList<Parameter>,
    val activity: Activity
) : RecyclerView.Adapter<AddTVChooseParameterLocationComparisonAdapter.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, before any bind. Binds and clicks load colors, drawables and
     * the theme attribute through it.
     */
    private lateinit var mContext : Context
    /**
     * Weak reference. A collected activity makes get() return null, and the cast in
     * onBindViewHolder then throws.
     */
    private val mActivityRef: WeakReference<Activity> = WeakReference(activity)

    inner class ViewHolder(val binding: ItemAddTvParameterBinding):RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddTvParameterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        mContext = parent.context;
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int =dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parameter = dataset[position]
        // Captured by the click listener below, so taps change the list of the activity seen at
        // this bind.
        val add_tv_Activity: AddTVDevice3Activity = mActivityRef.get() as AddTVDevice3Activity


        holder.binding.txtParamName.text = parameter.sensorName

        // Odd items align to the end, even items to the start
        val params = holder.binding.llContainer.layoutParams as FlexboxLayoutManager.LayoutParams
        params.alignSelf = if (position % 2 != 0) AlignItems.FLEX_END else AlignItems.FLEX_START
        // Reassigning the params applies the alignment. The cast above needs a
        // FlexboxLayoutManager on the list.
        holder.binding.llContainer.layoutParams = params

        // Checked means white text on a blue-tinted rounded shape. Unchecked means the theme's
        // secondaryText color on the plain parameter background.
        if (parameter.isCheckedTV){
            holder.binding.txtParamName.setTextColor(Color.WHITE)
            val drawable =
                ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners)
            FilterHelper.setColorFilter(
                drawable,
                ContextCompat.getColor(mContext, R.color.app_blue),
                FilterHelper.Mode.SRC_IN
            )
            holder.binding.llContainer.background = drawable
        }else{
            val typedValue = TypedValue()
            mContext.theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            holder.binding.txtParamName.setTextColor(typedValue.data)

            val drawable =
                ContextCompat.getDrawable(mContext, R.drawable.bg_add_tv_parameter)
            holder.binding.llContainer.background = drawable
        }

        // The branch follows the state before the tap, since the flip happens only at the end of
        // the listener.
        holder.binding.llContainer.setOnClickListener {
            if (parameter.isCheckedTV){
                val typedValue = TypedValue()
                mContext.theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
                holder.binding.txtParamName.setTextColor(typedValue.data)

                val drawable =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_add_tv_parameter)
                holder.binding.llContainer.background = drawable

                // The contains check makes a tap on a chip that is missing from the list still
                // clear its color and flag.
                if (add_tv_Activity.mArrayOfSelectedLocationParametersComparison.contains(parameter)){
                    add_tv_Activity.mArrayOfSelectedLocationParametersComparison.remove(parameter)
                }
            }else{
                // Only a size of exactly five blocks the tap. Reaching four and then tapping a
                // fifth chip leaves the list at five, and the next unchecked tap is refused.
                if (add_tv_Activity.mArrayOfSelectedLocationParametersComparison.size == 5){
                    Constants.showShortToast(mContext, mContext.getString(R.string.please_select_a_max_5_parameters_each))
                    // The early return also skips the flag flip, so the chip stays unchecked.
                    return@setOnClickListener
                }

                holder.binding.txtParamName.setTextColor(Color.WHITE)
                val drawable =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_more_rounded_corners)
                FilterHelper.setColorFilter(
                    drawable,
                    ContextCompat.getColor(mContext, R.color.app_blue),
                    FilterHelper.Mode.SRC_IN
                )
                holder.binding.llContainer.background = drawable
                add_tv_Activity.mArrayOfSelectedLocationParametersComparison.add(parameter)

            }
            // This changes the Parameter object itself, so rebinding this position repaints it
            // with the new state.
            parameter.isCheckedTV = !parameter.isCheckedTV
        }
    }

}
