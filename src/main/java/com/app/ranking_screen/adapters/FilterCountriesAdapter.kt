/*
 * Shows countries in a checkable list for a RankingFilterDialog, grouped under rows for each
 * initial letter. Every row is a CountryRanking, and its isHeader flag picks view type 0 (letter
 * row) or 1 (country row with flag and checkbox). The checkbox state is read from
 * selectedCountriesList, while user taps add or remove the name in the dialog's
 * mSelectedCountries. getFilter narrows mOriginalList by name, rebuilds the letter rows and swaps
 * the result into mDataset, which is what the adapter displays.
 */
package com.app.ranking_screen.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.ranking_screen.model.CountryRanking
import com.app.ranking_screen.utils.RankingFilterDialog
import com.bumptech.glide.Glide
import com.google.android.material.checkbox.MaterialCheckBox
import java.lang.ref.WeakReference

class FilterCountriesAdapter(
    fragment: Fragment,
    dataset: ArrayList<CountryRanking>,
    val selectedCountriesList: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * The rows currently displayed. The filter replaces this list each time it publishes results.
     */
    private var mDataset: ArrayList<CountryRanking>
    /**
     * The source list for every filter pass. It starts as the same list passed in as dataset and
     * is never reassigned afterwards.
     */
    private var mOriginalList: ArrayList<CountryRanking>
    /**
     * Cast to RankingFilterDialog during binding, so the fragment passed in must be that dialog.
     */
    private var fragmentRef = WeakReference(fragment)

    class CountriesIndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtIndex: TextView = itemView.findViewById(R.id.txt_index)
    }

    class CountriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtIndex: TextView = itemView.findViewById(R.id.txt_index)
        val llCountry: LinearLayout = itemView.findViewById(R.id.ll_country)
        val countryName: TextView = itemView.findViewById(R.id.country_name)
        val chkbox: MaterialCheckBox = itemView.findViewById(R.id.chkbox)
        val imgCountry: ImageView = itemView.findViewById(R.id.img_country)
    }

    init {
        mDataset = dataset
        mOriginalList = dataset
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            viewHolder = CountriesIndexViewHolder(
                inflater.inflate(
                    R.layout.item_ranking_filter_countries_index,
                    parent,
                    false
                )
            )
        } else {
            viewHolder = CountriesViewHolder(
                inflater.inflate(
                    R.layout.item_ranking_filter_countries,
                    parent,
                    false
                )
            )
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder and onBindViewHolder both rely on 0 meaning a header and 1 meaning a
        // country.
        return if (mDataset[position].isHeader) 0
        else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val countriesIndexViewHolder = holder as CountriesIndexViewHolder
            countriesIndexViewHolder.txtIndex.text = mDataset[position].name
        } else {
            val countriesViewHolder = holder as CountriesViewHolder

            countriesViewHolder.countryName.text = mDataset[position].name

            val rankingFilterDialog = fragmentRef.get() as RankingFilterDialog

            Glide.with(rankingFilterDialog.requireContext()).load(mDataset[position].flag)
                .into(countriesViewHolder.imgCountry)


            // The check state is set on every bind because holders are recycled. Selection is
            // matched by country name.
            if(selectedCountriesList.contains(mDataset[position].name)) {
                countriesViewHolder.chkbox.checkedState = MaterialCheckBox.STATE_CHECKED
            } else {
                countriesViewHolder.chkbox.checkedState = MaterialCheckBox.STATE_UNCHECKED
            }

            // A new listener replaces the old one on every bind. The isPressed guard ignores
            // changes not made by a touch, such as setting checkedState above while the previous
            // row's listener is still attached. Without it, that listener could add or remove the
            // wrong name.
            countriesViewHolder.chkbox.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (compoundButton.isPressed) {
                    if (isChecked) {
                        rankingFilterDialog.mSelectedCountries.add(mDataset[position].name)
                    } else {
                        rankingFilterDialog.mSelectedCountries.remove(mDataset[position].name)
                    }
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val newList = ArrayList<CountryRanking>()
                // Names are matched by case-insensitive substring. A null or empty constraint
                // keeps every country.
                if (constraint != null && constraint.isNotEmpty()) {
                    for (person in mOriginalList) {
                        if (person.name.contains(constraint.toString(), true)) newList.add(person)
                    }
                } else {
                    newList.addAll(mOriginalList)
                }

                // A header is inserted whenever the initial differs from the previous item's
                // initial. For example, Austria, Belgium, Brazil becomes A, Austria, B, Belgium,
                // Brazil. If a letter reappears after a different one, it gets a second header.
                var lastHeader = ""
                val outputList = ArrayList<CountryRanking>()
                val iterator = newList.iterator()
                var position = 0
                while (iterator.hasNext()) {
                    position++
                    val item = iterator.next()
                    // The first character is title-cased, so "india" and "India" fall under the
                    // same "I" header.
                    val header = item.name[0].titlecase()
                    if (!TextUtils.equals(lastHeader, header)) {
                        // Insert a header row for the new initial.
                        lastHeader = header
                        outputList.add(
                            CountryRanking(lastHeader,true, "")
                        )
                    }
                    // Finally add the data set item.
                    outputList.add(item)
                }

                val filterResults = FilterResults()
                filterResults.values = outputList
                return filterResults
            }

            /**
             * Filter runs publishResults on the main thread, so mDataset is swapped and the whole
             * list refreshed there. mOriginalList is left untouched, so the next filter starts
             * again from the full list.
             */
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                mDataset = filterResults.values as ArrayList<CountryRanking>
                notifyDataSetChanged()
            }
        }
    }
}
