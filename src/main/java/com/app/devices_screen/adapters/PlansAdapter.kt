/*
 * Shows purchasable plans as cards with type, rupee price, term in months and a bestseller badge.
 * Tapping a card works through the hosting ChoosePlanActivity. If it already holds mDevice, the
 * card goes straight to web checkout for that device and plan. Otherwise it opens
 * ChooseDeviceForPlanActivity and passes the plan id. mContext is captured in onCreateViewHolder
 * and is used later to build that intent.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemPlanBinding
import com.app.devices_screen.activities.ChooseDeviceForPlanActivity
import com.app.devices_screen.activities.ChoosePlanActivity
import com.app.devices_screen.model.Plan
import com.app.utils.Constants
import java.lang.ref.WeakReference

class PlansAdapter(
    var dataset: ArrayList<Plan>,
    val activity: Activity
) :
    RecyclerView.Adapter<PlansAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemPlanBinding) : RecyclerView.ViewHolder(binding.root)

    private lateinit var mContext: Context
    private val mActivityRef: WeakReference<Activity> = WeakReference(activity)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        holder.binding.txtPlanType.text = item.planType
        // For example, a planPrice of 499 is shown as "₹ 499/-".
        holder.binding.txtAmount.text = "₹ ${item.planPrice}/-"
        holder.binding.txtDuration.text = "${item.planTerm} Months"

        // Only the value 1 shows the badge; any other value hides it with GONE, which also frees
        // its space. Both branches are needed because holders are recycled.
        if (item.isBestSeller == 1)
            holder.binding.basicBestseller.visibility = View.VISIBLE
        else
            holder.binding.basicBestseller.visibility = View.GONE
        holder.binding.cardPlan.setOnClickListener {
            (mActivityRef.get() as ChoosePlanActivity).apply {
                // With a device already chosen go straight to checkout, otherwise pick a device first
                if (mDevice != null) {
                    // Checkout takes the plan id as an Int, and so does the device picker, which
                    // reads "plan_type" with getIntExtra.
                    gotoWebCheckout(mDevice!!,
                        item.id.toInt()
                    )
                } else {
                    // The intent is built from the RecyclerView's context captured at creation,
                    // not from the activity.
                    val intent = Intent(mContext, ChooseDeviceForPlanActivity::class.java)
                    intent.putExtra("plan_type", item.id.toInt())
                    // Inside apply, this is the ChoosePlanActivity, so the launch goes through
                    // that activity.
                    Constants.launchActivity(intent, this)
                }
            }
        }
    }
}
