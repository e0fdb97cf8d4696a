/*
 * Shows each year string as a row with a checkbox, checked when the year is in selectedYearsList,
 * and copies the user's toggles into mSelectedYears of the hosting dialog. The fragment is held
 * weakly and cast to RankingFilterDialog on every toggle, so it must be that dialog and still
 * alive when a box is tapped.
 */
package com.app.ranking_screen.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.ranking_screen.utils.RankingFilterDialog
import com.google.android.material.checkbox.MaterialCheckBox
import java.lang.ref.WeakReference

class FilterYearsAdapter (
    fragment: Fragment,
    dataset: ArrayList<String>,
    val selectedYearsList: ArrayList<String>
) : RecyclerView.Adapter<FilterYearsAdapter.YearsViewHolder>() {

    private var mDataset = dataset
    private val mFragmentRef: WeakReference<Fragment> = WeakReference(fragment)

    class YearsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val yearCheckbox: MaterialCheckBox = itemView.findViewById(R.id.year_checkbox)
        val txtYear: TextView = itemView.findViewById(R.id.txt_year)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearsViewHolder {
        val adapterLayout =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ranking_filter_years, parent, false)
        return YearsViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: YearsViewHolder, position: Int) {

        val year = mDataset[position]
        holder.txtYear.text = year
        // Matching is by string equality, so a year is shown checked only if the exact same text
        // is in selectedYearsList.
        if (selectedYearsList.contains(year)) {
            holder.yearCheckbox.checkedState = MaterialCheckBox.STATE_CHECKED
        } else {
            holder.yearCheckbox.checkedState = MaterialCheckBox.STATE_UNCHECKED
        }
        // Setting checkedState above can fire the listener left over from this holder's previous
        // bind; the isPressed guard ignores those changes made in code, so only real taps edit the
        // selection.
        holder.yearCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if(!buttonView.isPressed)return@setOnCheckedChangeListener
            // A checked tap adds the year and an unchecked tap removes it.
            if (isChecked) {
                (mFragmentRef.get() as RankingFilterDialog).mSelectedYears.add(year)
            } else {
                (mFragmentRef.get() as RankingFilterDialog).mSelectedYears.remove(year)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }
}
