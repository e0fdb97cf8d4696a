/*
 * Shows parameters as toggleable chips in a Flexbox list. Checked chips get white text on a
 * blue-tinted rounded background, and unchecked chips get the theme's secondaryText colour. A tap
 * restyles the chip in place without notifying the adapter. It also flips item.isCheckedTV and
 * adds the item to, or removes it from, the hosting AddTVDevice3Activity's
 * mArrayOfSelectedParameters. When that activity's mCurrentSetupType is 1, a new selection is
 * refused once 13 are already selected.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemAddTvParameterBinding
import com.app.devices_screen.activities.AddTVDevice3Activity
import com.app.devices_screen.model.Parameter
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexboxLayoutManager
import java.lang.ref.WeakReference

class AddTVChooseParameterAdapter(
    var dataset: ArrayList<Parameter>,
    val activity: Activity
) : RecyclerView.Adapter<AddTVChooseParameterAdapter.ViewHolder>() {

    private val mActivityRef = WeakReference(activity)
    /**
     * This is assigned in onCreateViewHolder. RecyclerView creates a holder before binding it, so
     * mContext is always set by the time onBindViewHolder and its click handlers use it.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemAddTvParameterBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddTvParameterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        // The activity is fetched on every bind. It must be an AddTVDevice3Activity and still
        // referenced, otherwise this cast throws.
        val addTVDevice3Activity = mActivityRef.get() as AddTVDevice3Activity

        holder.binding.txtParamName.text = item.sensorname

        val llContainer: LinearLayoutCompat = holder.binding.llContainer

        // updateLayoutParams casts to FlexboxLayoutManager.LayoutParams, so this list must use a
        // FlexboxLayoutManager. Even positions (0, 2, 4) align to the start of the cross axis and
        // odd ones to the end, which staggers the chips.
        llContainer.updateLayoutParams<FlexboxLayoutManager.LayoutParams> {
            alignSelf = when (position % 2 == 0) {
                true -> {
                    AlignSelf.FLEX_START
                }
                false -> {
                    AlignSelf.FLEX_END
                }
            }
        }

        // Styling is redone from the flag on every bind, because a recycled holder still shows the
        // previous item's colours.
        if (item.isCheckedTV) {
            holder.binding.txtParamName.setTextColor(Color.WHITE)
            val drawable: Drawable? =
                ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners)

            FilterHelper.setColorFilter(
                drawable,
                ContextCompat.getColor(mContext, R.color.app_blue),
                FilterHelper.Mode.SRC_IN
            )

            holder.binding.llContainer.background = drawable
        } else {
            val typedValue = TypedValue()
            // With resolveRefs true, typedValue.data holds the resolved colour value, which is
            // then passed to setTextColor.
            mContext.theme.resolveAttribute(R.attr.secondaryText, typedValue, true)

            holder.binding.txtParamName.setTextColor(typedValue.data)
            val drawable: Drawable? =
                ContextCompat.getDrawable(mContext, R.drawable.bg_add_tv_parameter)
            holder.binding.llContainer.background = drawable
        }

        // The tap restyles this holder directly instead of rebinding, so the view and the flag
        // stay in step only because the flag is flipped at the end of this handler.
        holder.binding.llContainer.setOnClickListener {
            if (item.isCheckedTV) {
                val typedValue = TypedValue()
                mContext.theme.resolveAttribute(R.attr.secondaryText, typedValue, true)

                holder.binding.txtParamName.setTextColor(typedValue.data)
                val drawable: Drawable? =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_add_tv_parameter)
                holder.binding.llContainer.background = drawable

                // The item is removed only if the list actually holds it, so deselecting an item
                // the list never held does nothing to the list.
                if (addTVDevice3Activity.mArrayOfSelectedParameters.contains(item)) {
                    addTVDevice3Activity.mArrayOfSelectedParameters.remove(item)
                }

            } else {
                // This caps selections at 13 for setup type 1 only. For example, with 13 selected,
                // tapping an unchecked chip shows a toast and returns early, leaving the flag and
                // style unchanged. Tapping a checked chip still deselects it, bringing the count
                // to 12.
                if (addTVDevice3Activity.mCurrentSetupType == 1 && addTVDevice3Activity.mArrayOfSelectedParameters.size == 13) {
                    val message = mContext.getString(R.string.please_select_a_max_13_parameters)
                    Constants.showShortToast(mContext, message)
                    return@setOnClickListener
                } else {
                    holder.binding.txtParamName.setTextColor(Color.WHITE)
                    val drawable: Drawable? =
                        ContextCompat.getDrawable(mContext, R.drawable.bg_more_rounded_corners)

                    FilterHelper.setColorFilter(
                        drawable,
                        ContextCompat.getColor(mContext, R.color.app_blue),
                        FilterHelper.Mode.SRC_IN
                    )

                    holder.binding.llContainer.background = drawable
                    addTVDevice3Activity.mArrayOfSelectedParameters.add(item)
                }
            }
            // The flag is flipped only after the style and list have been updated. The early
            // return above skips this line, so a refused tap leaves the flag unchanged.
            item.isCheckedTV = !item.isCheckedTV
        }
    }
}
