/*
 * Shows the same serial-number rows as BluetoothDeviceAdapter, but in a disabled state. Each entry
 * is parsed the same way: the second underscore-separated piece of the text before the first
 * newline, or the na string when the entry has no newline or that text has no underscore. Every
 * row is drawn at half opacity. A tap opens nothing and only shows the
 * please_select_this_device_option_on_top string as a short toast.
 */
package com.app.devices_screen.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemBluetoothDeviceBinding
import com.app.utils.Constants

class BluetoothDeviceConnectivityAdapter(
    val dataset: ArrayList<String>,
    val fragment: Fragment
) :
    RecyclerView.Adapter<BluetoothDeviceConnectivityAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemBluetoothDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Assigned in onCreateViewHolder, then used in onBindViewHolder for the na text and the toast.
     */
    private lateinit var mContext: Context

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

        holder.binding.clContainer.alpha = 0.5f

        holder.binding.clContainer.setOnClickListener {
            Constants.showShortToast(
                mContext,
                mContext.getString(R.string.please_select_this_device_option_on_top)
            )
        }
    }
}
