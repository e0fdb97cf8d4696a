/*
 * Shows a chip for each parameter of one of the two compared devices and keeps the host activity's
 * selection list in step with each chip's checked flag. Binding paints each chip from
 * Parameter.isCheckedTV. The click listener repaints the chip, adds the parameter to or removes it
 * from the list chosen by devicePosition, and then flips the flag. The host must be an
 * AddTVDevice3Activity, because binding casts the weakly held activity to that type. Each device's
 * list accepts at most five parameters.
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
import com.app.devices_screen.model.Parameter
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import java.lang.ref.WeakReference
import java.util.ArrayList

class AddTVChooseParameterComparisonAdapter(
    var dataset: ArrayList<Parameter>,
    val activity: Activity,
    val devicePosition: Int
) : RecyclerView.Adapter<AddTVChooseParameterComparisonAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder from the parent's context, so it is ready before any bind. Every
     * bind and click resolves colors, drawables and theme attributes through it.
     */
    private lateinit var mContext : Context
    /**
     * Held weakly. If the activity has been collected, get() returns null and the non-null cast in
     * onBindViewHolder throws.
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
        // Resolved once per bind and captured by the click listener, so a tap changes the lists of
        // the activity seen at bind time.
        val add_tv_Activity: AddTVDevice3Activity = mActivityRef.get() as AddTVDevice3Activity

        holder.binding.txtParamName.text = parameter.sensorname

        // Odd items align to the end, even items to the start
        val params = holder.binding.llContainer.layoutParams as FlexboxLayoutManager.LayoutParams
            params.alignSelf = if (position % 2 != 0) AlignItems.FLEX_END else AlignItems.FLEX_START
            // Reassigning the params applies the new alignSelf. The cast above needs the list to
            // use a FlexboxLayoutManager.
            holder.binding.llContainer.layoutParams = params

        // Checked chips get white text on a blue-tinted rounded background. Unchecked chips get
        // the theme's secondaryText color on the plain parameter background.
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

        // The listener tests the flag as it was before the tap, because the flip happens only at
        // its end.
        holder.binding.llContainer.setOnClickListener {
            if (parameter.isCheckedTV){
                val typedValue = TypedValue()
                mContext.theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
                holder.binding.txtParamName.setTextColor(typedValue.data)

                val drawable =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_add_tv_parameter)
                holder.binding.llContainer.background = drawable

                // Any devicePosition other than 1 or 2 still repaints the chip and flips the flag,
                // but leaves both lists untouched.
                if (devicePosition == 1){
                    if (add_tv_Activity.mArrayOfSelectedDeviceParametersComparison1.contains(parameter)) {
                        add_tv_Activity.mArrayOfSelectedDeviceParametersComparison1.remove(parameter)
                    }
                }else if (devicePosition == 2){
                    if (add_tv_Activity.mArrayOfSelectedDeviceParametersComparison2.contains(parameter)) {
                        add_tv_Activity.mArrayOfSelectedDeviceParametersComparison2.remove(parameter)
                    }
                }
            }else{
                // && binds tighter than ||, so only the list of the chip's own device is checked.
                // For example, devicePosition 2 with five in list 1 and three in list 2 passes.
                // Only a size of exactly five blocks the tap.
                if (devicePosition == 1 && add_tv_Activity.mArrayOfSelectedDeviceParametersComparison1.size == 5 ||
                    devicePosition == 2 && add_tv_Activity.mArrayOfSelectedDeviceParametersComparison2.size == 5){
                    Constants.showShortToast(mContext, mContext.getString(R.string.please_select_a_max_5_parameters_each))
                    // Returning here skips the repaint and the flag flip at the end, so the chip
                    // stays unchecked.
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
                if (devicePosition == 1){
                    add_tv_Activity.mArrayOfSelectedDeviceParametersComparison1.add(parameter)
                }else if (devicePosition == 2){
                    add_tv_Activity.mArrayOfSelectedDeviceParametersComparison2.add(parameter)
                }
            }
            // This changes the shared Parameter object, so a later rebind of this position paints
            // from the new value.
            parameter.isCheckedTV = !parameter.isCheckedTV
        }
    }

}
