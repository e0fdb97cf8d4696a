/*
 * Lists the available AQI standards as rows showing a flag, a display name and a radio button, and
 * persists the user's choice. The chosen standard is saved as Gson JSON through PreferenceManager.
 * On every bind, a row is checked if its own isChecked flag is set or if its name matches the
 * stored choice. A user tap saves the choice, clears every other item's isChecked flag and rebinds
 * the whole list.
 */
package com.app.settings_screen.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemAqiStandardSettingsBinding
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import java.util.ArrayList

class AQIStandardsSettingsAdapter(var dataset: ArrayList<AQIStandardSettingsModel>) :
    RecyclerView.Adapter<AQIStandardsSettingsAdapter.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, which always runs before onBindViewHolder uses
     * it.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemAqiStandardSettingsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAqiStandardSettingsBinding.inflate(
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
        val standard = dataset[position]
        holder.binding.imgFlag.setImageResource(standard.flagDrawableRes)
        // A name equal to the aqi_in string, ignoring case, shows that string, and one matching
        // sendevid_aqi_us shows aqi_us. Any other name is shown as stored.
        holder.binding.txtStandardName.text = if (standard.name.equals(
                mContext.getString(R.string.aqi_in),
                true
            )
        ) mContext.getString(R.string.aqi_in) else if (standard.name.equals(
                mContext.getString(R.string.sendevid_aqi_us),
                true
            )
        ) mContext.getString(R.string.aqi_us) else standard.name
        // Views are recycled, so an unchecked item must clear its group explicitly rather than
        // keep a previous row's check.
        if (standard.isChecked) {
            holder.binding.radioBtn.isChecked = true
        } else {
            holder.binding.radioGroup.clearCheck()
        }

        val gson = Gson()
        // The saved standard is decoded on every bind, into the same model type that is written on
        // selection.
        val int = gson.fromJson(
            PreferenceManager(mContext).getCurrentAQIStandardPublic(),
            AQIStandardSettingsModel::class.java
        )

        if (int.name.equals(standard.name, true)) {
            holder.binding.radioBtn.isChecked = true
        }

        // isPressed filters out check changes made in code during binding, so only a user tap
        // saves a choice.
        holder.binding.radioBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    val json = Gson().toJson(standard)
                    PreferenceManager(mContext).setCurrentAQIStandardPublic(json)
                    // The tapped item's isChecked is never set to true here. Its check comes back
                    // on the rebind through the name match against the saved preference.
                    removeOtherChecks(standard, holder.binding.radioGroup)
                }
            }
        }
    }

    private fun removeOtherChecks(standard: AQIStandardSettingsModel, radioGroup: RadioGroup) {
        for (i in 0 until dataset.size) {
            if (!dataset[i].name.equals(standard.name, true)) {
                dataset[i].isChecked = false
            }
        }
        // Rebinding every row re-reads the preference, so the new choice appears checked and the
        // cleared items lose their check.
        this.notifyDataSetChanged()
    }
}
