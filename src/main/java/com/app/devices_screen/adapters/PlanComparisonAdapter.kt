/*
 * Lists plan features, one row each, with the feature text and a check or uncheck icon showing
 * whether the free plan includes it. Tapping a row's information icon asks the hosting
 * PlanComparisonActivity, reached through a weak reference, to show a dialog for that feature.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemPlanComparisonBinding
import com.app.devices_screen.activities.PlanComparisonActivity
import com.app.devices_screen.model.PlanComparisonData
import java.lang.ref.WeakReference

class PlanComparisonAdapter(
    var dataset: ArrayList<PlanComparisonData>,
    val activity: Activity
) : RecyclerView.Adapter<PlanComparisonAdapter.ViewHolder>() {
    /**
     * Unlike the other references in these adapters, this one is public. It is read on each tap
     * and cast to PlanComparisonActivity.
     */
    val mActivityRef: WeakReference<Activity> = WeakReference(activity)

    inner class ViewHolder(val binding: ItemPlanComparisonBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlanComparisonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        holder.binding.txtFeatureText.text = item.featureText
        // Both icons are set explicitly so that a recycled holder never keeps the previous row's
        // state.
        if (item.isFeaturePresentInFree) {
            holder.binding.imgFreePlan.setImageResource(R.drawable.ic_check_plan_comparison)
        } else {
            holder.binding.imgFreePlan.setImageResource(R.drawable.ic_uncheck_plan_comparison)
        }
        // Each bind captures its own item, so the dialog always describes the row that was tapped.
        holder.binding.imgInformation.setOnClickListener {
            (mActivityRef.get() as PlanComparisonActivity).showInfoDialog(item)
        }
    }
}
