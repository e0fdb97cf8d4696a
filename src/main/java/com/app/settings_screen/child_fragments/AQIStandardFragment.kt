/*
 * Shows a screen that lists AQI standards in a vertical list and navigates back to the main
 * settings screen when the back area is tapped. onCreateView inflates the binding, then runs setup
 * to fill the list and attach the back listener before returning the root view.
 */
package com.app.settings_screen.child_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.databinding.FragmentAqiStandardBinding
import com.app.settings_screen.adapters.AQIStandardsSettingsAdapter
import com.app.utils.Constants

class AQIStandardFragment : Fragment() {

    private lateinit var binding: FragmentAqiStandardBinding

    companion object {
        @JvmStatic
        fun newInstance() = AQIStandardFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent. The binding must be
        // assigned here before setup runs, because every setup step reads it.
        binding = FragmentAqiStandardBinding.inflate(layoutInflater)
        setup()
        return binding.root
    }

    private fun setup() {
        setStandardsRecycler()
        setListeners()
    }

    private fun setStandardsRecycler() {
        binding.recyclerStandards.layoutManager = LinearLayoutManager(requireContext())

        // The adapter gets the fixed list from Constants, so the rows come only from that array
        // and not from user data.
        val adapter = AQIStandardsSettingsAdapter(Constants.ARRAY_OF_AQI_STANDARDS)
        binding.recyclerStandards.adapter = adapter
    }

    private fun setListeners() {
        binding.llImgBack.setOnClickListener {
            it.findNavController().navigate(
                AQIStandardFragmentDirections.actionAQIStandardFragmentToSettingsMainFragment()
            )
        }
    }
}
