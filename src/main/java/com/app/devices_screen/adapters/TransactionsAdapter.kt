/*
 * Binds a list of Transaction records to rows in a RecyclerView, one row per list entry.
 * onCreateViewHolder inflates the row binding and keeps the parent's context, and onBindViewHolder
 * uses that context for every string and color it looks up, so a row must be created before it is
 * bound. Each bound row fills its labels from one transaction and wires two buttons. One hands the
 * transaction to the hosting MyTransactionsActivity for a details dialog, and the other opens an
 * invoice page through a view intent.
 */
package com.app.devices_screen.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemTransactionBinding
import com.app.devices_screen.activities.MyTransactionsActivity
import com.app.devices_screen.model.Transaction
import com.app.utils.FilterHelper
import java.lang.ref.WeakReference

class TransactionsAdapter(var dataset: ArrayList<Transaction>, val activity: Activity) :
    RecyclerView.Adapter<TransactionsAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    /**
     * The activity is held weakly and looked up again inside each click listener, so the lookup
     * happens at click time, not at bind time.
     */
    private val mActivityRef: WeakReference<Activity> = WeakReference(activity)

    inner class ViewHolder(val binding: ItemTransactionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Stored here because onBindViewHolder reads it for every string and color it resolves.
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val transaction = dataset[position]

        run {
            val stringBuilder = StringBuilder()
            stringBuilder.append("License")
            // Only the first device is named: a device called "Hall" gives "License- Hall", and an
            // empty list leaves just "License".
            if (transaction.devicesList.isNotEmpty()) {
                val deviceName = transaction.devicesList[0].name
                stringBuilder.append("- ").append(deviceName)
            }
            holder.binding.txtLicenseDeviceName.text = stringBuilder.toString()
        }

        // The payment, order id and date labels are written only when a payment object is present.
        if (transaction.payment != null) {
            holder.binding.txtPaymentId.text = transaction.transactionId
            holder.binding.txtOrderId.text = transaction.payment.orderId
            holder.binding.txtOrderDate.text = transaction.createdAt
        }

        holder.binding.txtAmount.text = transaction.transactionCurrency + " " + transaction.transactionAmount

        // Only status 1 counts as success; any other value, including 0 or a negative one, shows
        // the failed text in the hazard color.
        if (transaction.transactionStatus == 1) {
            holder.binding.txtTransactionStatus.text = mContext.getString(R.string.success)
            // SRC_IN tints the label's background drawable with the chosen color and keeps the
            // drawable's shape.
            FilterHelper.setColorFilter(
                holder.binding.txtTransactionStatus.background,
                ContextCompat.getColor(mContext, R.color.app_green),
                FilterHelper.Mode.SRC_IN
            )
        } else {
            holder.binding.txtTransactionStatus.text = mContext.getString(R.string.failed)
            FilterHelper.setColorFilter(
                holder.binding.txtTransactionStatus.background,
                ContextCompat.getColor(mContext, R.color.aqi_hazardous),
                FilterHelper.Mode.SRC_IN
            )
        }

        holder.binding.txtOrderDetails.setOnClickListener {
            val effectedActivity = mActivityRef.get() as MyTransactionsActivity
            effectedActivity.showOrderDetailsDialog(transaction)
        }

        holder.binding.downloadInvoice.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            // The order number is appended directly as the value of the order query parameter.
            i.data = Uri.parse("https://dash.portal.example/user/transactions?order=" + transaction.orderNo)
            val effectedActivity = mActivityRef.get() as MyTransactionsActivity
            effectedActivity.startActivity(i)
        }

    }

}
