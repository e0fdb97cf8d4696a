/*
 * Shows a row of disease tabs. A selected tab gets app_blue text and icon tint and a visible
 * underline; the others take the theme's secondaryText colour. Tapping a tab hands that disease to
 * the hosting CheckHealthConditionDialog, clears isSelected on every item, marks the tapped one
 * and redraws the whole list, so after any tap exactly one tab is highlighted. The selection state
 * lives on the Disease objects themselves, so anything else holding the same list sees the same
 * flags.
 */
package com.app.home_screen.adapters

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemDiseaseNameBinding
import com.app.home_screen.model.Disease
import com.app.home_screen.utils.CheckHealthConditionDialog
import android.content.Context
import java.lang.ref.WeakReference

class DiseaseNamesAdapter(var dataset: ArrayList<Disease>,val fragment:Fragment) :
    RecyclerView.Adapter<DiseaseNamesAdapter.ViewHolder>() {

    private lateinit var mContext: Context

    private val fragmentRef = WeakReference<Fragment>(fragment)

    inner class ViewHolder(val binding: ItemDiseaseNameBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemDiseaseNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val disease = dataset[position]

        holder.binding.txtDiseaseName.text = disease.name
        holder.binding.imgDiseaseIcon.setImageResource(disease.iconResource)

        val isSelected = disease.isSelected

        if (isSelected) {
            holder.binding.txtDiseaseName.setTextColor(ContextCompat.getColor(mContext, R.color.app_blue))
            holder.binding.imgDiseaseIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.app_blue))
            holder.binding.viewUnderline.visibility = View.VISIBLE
        } else {
            // With resolveRefs true, resolveAttribute follows references, so typedValue.data ends
            // up holding the final colour int.
            val typedValue = TypedValue()
            mContext.theme.resolveAttribute(
                R.attr.secondaryText, typedValue, true
            )
            holder.binding.txtDiseaseName.setTextColor(typedValue.data)
            holder.binding.imgDiseaseIcon.imageTintList = ColorStateList.valueOf(typedValue.data)
            // INVISIBLE rather than GONE keeps the underline's space, so row height does not
            // change when the selection moves.
            holder.binding.viewUnderline.visibility = View.INVISIBLE
        }

        holder.binding.clContainer.setOnClickListener {
            // This expects the fragment to still be reachable and to be a
            // CheckHealthConditionDialog; otherwise the cast throws.
            val frag= fragmentRef.get() as CheckHealthConditionDialog
            frag.setDisease(disease)

            dataset.forEach { it-> it.isSelected = false }
            disease.isSelected = true
            // The whole list is refreshed because clearing the flags can change any row, including
            // the one that was selected before.
            notifyDataSetChanged()
        }
    }

}
