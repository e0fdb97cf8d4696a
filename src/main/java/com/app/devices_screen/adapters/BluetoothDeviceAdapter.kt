/*
 * Lists discovered Bluetooth devices, given as strings, and shows a serial number parsed from each
 * one. A tap on a row passes that row's position to the activity given to the constructor, which
 * is reached only through a weak reference and cast to AddDeviceActivity.
 */
package com.app.devices_screen.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemBluetoothDeviceBinding
import com.app.devices_screen.activities.AddDeviceActivity
import java.lang.ref.WeakReference

class BluetoothDeviceAdapter(val dataset: ArrayList<String>, val activity: Activity) :
    RecyclerView.Adapter<BluetoothDeviceAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemBluetoothDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Assigned in onCreateViewHolder and read in onBindViewHolder, which RecyclerView only calls
     * after a holder has been created.
     */
    private lateinit var mContext: Context

    private val mActivityRef = WeakReference(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        return ViewHolder(
            ItemBluetoothDeviceBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = dataset.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        // The text before the first newline is split on underscores and its second piece is shown,
        // e.g. "ABC_1234_X\nname" gives "1234". An entry with no newline, or a first line with no
        // underscore, shows the na string.
        val typeArray: List<String> = item.split("\n")

        if (typeArray.size > 1) {

            val typeData = typeArray[0]

            val typeArraySplit: List<String> = typeData.split("_")

            if (typeArraySplit.size > 1) {
                val serialNo = typeArraySplit[1]
                holder.binding.txtSerialNo.text = serialNo
            } else {
                holder.binding.txtSerialNo.text =
                    "${mContext.getString(R.string.na)}"
            }
        } else {
            holder.binding.txtSerialNo.text =
                "${mContext.getString(R.string.na)}"
        }

        holder.binding.clContainer.setOnClickListener {

            val mActivity = mActivityRef.get() as AddDeviceActivity

            mActivity.launchDeviceWifiConfigActivity(position)

        }


    }
}
