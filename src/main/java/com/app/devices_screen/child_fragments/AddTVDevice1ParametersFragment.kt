/*
 * Shows the first device's realtime readings as a wrapping grid of choosable parameters for a
 * comparison. The device travels in the fragment arguments under "device". onCreateView inflates
 * the binding, stores it, then calls setup, which installs a row-wise Flexbox layout and the
 * shared comparison adapter.
 */
package com.app.devices_screen.child_fragments

import androidx.fragment.app.Fragment
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.ViewGroup

import com.app.databinding.FragmentAddTvDevice1ParametersBinding
import com.app.devices_screen.adapters.AddTVChooseParameterComparisonAdapter
import com.app.devices_screen.model.Device
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmStatic

@AndroidEntryPoint(Fragment::class)
class AddTVDevice1ParametersFragment() : Hilt_AddTVDevice1ParametersFragment() {

    /**
     * Puts the device into the arguments bundle, so the framework can rebuild the fragment with
     * the no-argument constructor and still find it.
     */
    constructor(device: Device) : this() { arguments = bundleOf("device" to device) }

    /**
     * Read again on every access; requireArguments throws if no bundle was set, and the cast fails
     * if the stored value is not a Device.
     */
    val device get() = requireArguments().getSerializable("device") as Device

    private lateinit var binding: FragmentAddTvDevice1ParametersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentAddTvDevice1ParametersBinding.inflate(layoutInflater).also {
        // The binding must be assigned before setup runs, because setRecyclerParams reads it.
        binding = it
        setup()
    }.root

    private fun setup() {
        setRecyclerParams()
    }

    private fun setRecyclerParams() {
        binding.recyclerParams.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW).apply {
            justifyContent = JustifyContent.FLEX_START
            // Wrapping lets parameter items flow onto new rows instead of overflowing one line.
            flexWrap = FlexWrap.WRAP
        }
        // devicePosition = 1 marks this list as the first device in the comparison; the second-device
        // fragment passes 2.
        binding.recyclerParams.adapter =
            AddTVChooseParameterComparisonAdapter(device.realtime, requireActivity(), devicePosition = 1)
    }

    companion object {
        @JvmStatic
        fun newInstance(device: Device) =
            AddTVDevice1ParametersFragment(device)
    }

}
