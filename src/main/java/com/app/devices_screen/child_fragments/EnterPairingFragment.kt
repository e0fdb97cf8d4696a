/*
 * Opening step of the pairing flow: a header padded below the status bar, a back button and a Next
 * button. setup installs a layout listener for the padding and then wires the clicks; Next moves
 * to the Wi-Fi connection screen.
 */
package com.app.devices_screen.child_fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.app.databinding.FragmentEnterPairingBinding
import com.app.utils.Constants

import kotlin.jvm.JvmStatic

class EnterPairingFragment : Fragment() {

    private lateinit var binding: FragmentEnterPairingBinding

    override fun onCreateView(
        inflater : LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentEnterPairingBinding.inflate(layoutInflater).also {
        // Set before setup, because the layout listener and the click handlers both use the
        // binding.
        binding = it
        setup()
    }.root

    private fun setup() {
        binding.llHeader.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Push the header below the status bar, then stop listening shortly after
                binding.llHeader.setPadding(0, Constants.getStatusBarHeight(requireActivity()), 0, 0)
                // Every layout pass in the first 500 ms reapplies the padding and posts another
                // removal; after that the listener is gone.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.llHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 500)
            }
        })
        setListeners()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            // Back closes the whole hosting activity rather than popping this screen.
            requireActivity().finish()
        }
        binding.txtNext.setOnClickListener {
            // The nav controller is found from the clicked view.
            it.findNavController().navigate(EnterPairingFragmentDirections.actionEnterPairingFragmentToWifiConnectionFragment())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = EnterPairingFragment()
    }
}
