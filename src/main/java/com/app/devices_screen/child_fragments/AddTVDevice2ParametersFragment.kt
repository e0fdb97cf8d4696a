/*
 * Shows the second device's realtime readings as a wrapping grid of choosable parameters,
 * mirroring the first-device fragment. The device comes from the arguments under "device".
 * onCreateView inflates and stores the binding before setup installs the Flexbox layout and the
 * shared adapter.
 */
package com.app.devices_screen.child_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.app.databinding.FragmentAddTvDevice2ParametersBinding
import com.app.devices_screen.adapters.AddTVChooseParameterComparisonAdapter
import com.app.devices_screen.model.Device
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import kotlin.jvm.JvmStatic

class AddTVDevice2ParametersFragment() : Fragment() {

    /**
     * Storing the device in arguments keeps it available when the framework recreates the fragment
     * through the empty constructor.
     */
    constructor(device: Device) : this() { arguments = bundleOf("device" to device) }

    /**
     * Throws if the fragment was built without arguments or the stored value is not a Device.
     */
    val device get() = requireArguments().getSerializable("device") as Device


    private lateinit var binding: FragmentAddTvDevice2ParametersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentAddTvDevice2ParametersBinding.inflate(layoutInflater).also {
        // Assigned before setup, since setRecyclerParams dereferences the lateinit binding.
        binding = it
        setup()
    }.root

    private fun setup() {
        setRecyclerParams()
    }

    private fun setRecyclerParams() {
        binding.recyclerParams.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW).apply {
            justifyContent = JustifyContent.FLEX_START
            // Items start at the left and wrap onto following rows when a row is full.
            flexWrap = FlexWrap.WRAP
        }
        // devicePosition = 2 tells the shared adapter that choices here belong to the second device, keeping
        // them apart from the first device's list.
        binding.recyclerParams.adapter =
            AddTVChooseParameterComparisonAdapter(device.realtime,  requireActivity() , devicePosition = 2 )
    }

    companion object {
        @JvmStatic
        fun newInstance(device: Device) =
            AddTVDevice2ParametersFragment(device)
    }
}
