/*
 * Shows a list of air quality standards inside a popup, each row with a flag and a name. Tapping a
 * row copies that name and flag into the text and image views passed in from outside the list. It
 * then tells the hosting DevicesFragment to switch standard using the row's sensorId, and closes
 * the popup.
 */
package com.app.devices_screen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.app.databinding.ItemAqiStandardBinding
import com.app.devices_screen.DevicesFragment
import com.app.devices_screen.model.AQIStandardModel

import java.lang.ref.WeakReference
import java.util.ArrayList

class AQIStandardsAdapter(
    var dataset: ArrayList<AQIStandardModel>,
    val popupWindow: PopupWindow,
    val fragment: Fragment,
    val txtAqiStandard: TextView,
    val imgFlag: AppCompatImageView
) :
    RecyclerView.Adapter<AQIStandardsAdapter.ViewHolder>() {
    val fragmentRef: WeakReference<Fragment> = WeakReference(fragment)

    inner class ViewHolder(val binding: ItemAqiStandardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemAqiStandardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        dataset[position].let { item ->
            with(holder.binding) {
                // Inside the binding scope, imgFlag resolves to the row's own flag view, shadowing
                // the constructor parameter of the same name.
                imgFlag.setImageResource(item.flagDrawableRes)
                txtStandardName.text = item.name

                // The weak reference is read and cast once per bind, and the local value is
                // captured by the click listener, so the listener keeps this fragment instance.
                val fragment = fragmentRef.get() as DevicesFragment

                clContainer.setOnClickListener {
                    txtAqiStandard.text = item.name
                    // The selected-standard flag outside the list, not the row's own flag
                    this@AQIStandardsAdapter.imgFlag.setImageResource(item.flagDrawableRes)
                    fragment.setAQIStandard(item.sensorId)
                    popupWindow.dismiss()
                }
            }
        }
    }
}
