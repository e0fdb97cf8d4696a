/*
 * Shows a location's air-quality readings as a wrapping, left-aligned grid for comparison. The
 * Location is kept in the arguments under "location". onCreateView stores the binding and calls
 * setup, which filters the readings and hands a new list to the location comparison adapter.
 */
package com.app.devices_screen.child_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.app.databinding.FragmentAddTvLocationParametersBinding
import com.app.devices_screen.adapters.AddTVChooseParameterLocationComparisonAdapter
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.utils.Constants
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import kotlin.jvm.JvmStatic

class AddTVLocationParametersFragment() : Fragment() {

    /**
     * Keeps the location in the arguments bundle so it is still there after the framework rebuilds
     * the fragment with the empty constructor.
     */
    constructor(location: Location) : this() { arguments = bundleOf("location" to location) }

    /**
     * Deserialized on each access; throws when arguments are missing or hold a non-Location value.
     */
    val location get() = requireArguments().getSerializable("location") as Location

    private lateinit var binding: FragmentAddTvLocationParametersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentAddTvLocationParametersBinding.inflate(layoutInflater).also {
        // Must come before setup, which reads the binding.
        binding = it
        setup()
    }.root

    private fun setup() {
        setRecyclerParams()
    }

    private fun setRecyclerParams() {
        binding.recyclerParams.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW).apply {
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }
        // The adapter receives a newly built ArrayList holding only the filtered readings, not the
        // location's own airquality list.
        binding.recyclerParams.adapter =
            AddTVChooseParameterLocationComparisonAdapter(
                ArrayList<Parameter>().apply {
                     // Only readings that pass the top-six check with withAQI = true are kept; an
                     // empty result leaves the grid empty.
                     addAll(location.airquality.filter { Constants.isInTopSixParameters( it.senDevId , withAQI = true) })
                },
                requireActivity(),

            )
    }

    companion object {
        @JvmStatic
        fun newInstance(location: Location) =
            AddTVLocationParametersFragment(location)
    }
}
