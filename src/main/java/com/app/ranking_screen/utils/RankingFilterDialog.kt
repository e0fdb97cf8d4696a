/*
 * Takes the full lists and the current selections through its arguments, fills a year grid and an
 * alphabetical country list whose adapters tick into mSelectedYears and mSelectedCountries, and
 * narrows the countries as the search text changes. Apply sends the ticks, Clear sends nothing
 * ticked, and close sends nothing at all.
 */
package com.app.ranking_screen.utils

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.databinding.HistoricalAqiFilterBinding
import com.app.ranking_screen.adapters.FilterCountriesAdapter
import com.app.ranking_screen.adapters.FilterYearsAdapter
import com.app.ranking_screen.model.City
import com.app.ranking_screen.model.CountryRanking
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of the historical ranking's filter: the years to show and the countries to keep.
 * The choices are made on copies of the selections it is given and reach the host fragment, which
 * must be an OnInputListener, only through Apply or Clear.
 */
class RankingFilterDialog() : BottomSheetDialogFragment() {

    /**
     * Only the two selections are wrapped in new lists, so ticking inside the sheet never changes
     * the lists the caller passed.
     */
    constructor(
        yearsList: ArrayList<String>,
        selectedYearsList: ArrayList<String>,
        countriesList: ArrayList<City>,
        selectedCountriesList: ArrayList<String>
    ) : this() {
        arguments = bundleOf(
            "yearsList" to yearsList, "selectedYears" to ArrayList(selectedYearsList),
            "countriesList" to countriesList, "selectedCountries" to ArrayList(selectedCountriesList)
        )
    }

    /**
     * Read from the arguments on each access rather than cached.
     */
    @Suppress("UNCHECKED_CAST")
    private val yearsList get() = requireArguments().getSerializable("yearsList") as ArrayList<String>
    @Suppress("UNCHECKED_CAST")
    private val countriesList get() = requireArguments().getSerializable("countriesList") as ArrayList<City>

    /**
     * isCleared is true only from Clear, which always pairs it with two empty lists; Apply passes
     * false with the current ticks.
     */
    interface OnInputListener {
        fun sendInput(yearsList: ArrayList<String>, countriesList: ArrayList<String>, isCleared: Boolean)
    }

    private lateinit var binding: HistoricalAqiFilterBinding

    // The year and country checkboxes write into these two lists, the copies kept in the
    // arguments, so a recreated sheet keeps its ticks
    @Suppress("UNCHECKED_CAST")
    val mSelectedYears by lazy { requireArguments().getSerializable("selectedYears") as ArrayList<String> }
    @Suppress("UNCHECKED_CAST")
    val mSelectedCountries by lazy { requireArguments().getSerializable("selectedCountries") as ArrayList<String> }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HistoricalAqiFilterBinding.inflate(inflater, container, false)
        setRecyclerViews()
        setListeners()
        return binding.root
    }

    private fun setRecyclerViews() {
        // Three years per row.
        binding.recyclerYears.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerYears.adapter = FilterYearsAdapter(this, yearsList, mSelectedYears)

        // One row per country name, in alphabetical order; the adapter's filter adds the letter
        // headers
        val countries = ArrayList<CountryRanking>()
        // Sorting before the duplicate check means the first city of each country in sorted order
        // gives its row the flag; two Indian cities, for example, yield one India row. Cities with
        // an empty country name get no row.
        for (country in countriesList.sortedBy { it.country }) {
            if (country.country.isNotEmpty() && countries.none { it.name == country.country }) {
                countries.add(CountryRanking(country.country, false, country.flag))
            }
        }
        val countriesAdapter = FilterCountriesAdapter(this, countries, mSelectedCountries)
        binding.recyclerCountries.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerCountries.adapter = countriesAdapter
        // An empty query runs the filter once, so the full list is shown before anything is typed.
        countriesAdapter.filter.filter("")
    }

    private fun setListeners() {
        binding.edtSearchCountries.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                (binding.recyclerCountries.adapter as FilterCountriesAdapter).filter.filter(s.toString().trim())
            }
        })

        binding.txtApply.setOnClickListener {
            (parentFragment as OnInputListener).sendInput(ArrayList(mSelectedYears), ArrayList(mSelectedCountries), false)
            dismiss()
        }

        binding.txtClear.setOnClickListener {
            (parentFragment as OnInputListener).sendInput(ArrayList(), ArrayList(), true)
            dismiss()
        }

        binding.imgClose.setOnClickListener {
            // Closing sends nothing, so the host keeps its previous filter.
            dismiss()
        }
    }
}
