/*
 * Shows the edit-profile screen, whose only wired behaviour is a back control that navigates to
 * the main settings screen. onCreateView inflates the binding, attaches the listener and returns
 * the root view, so the binding is ready before any click can arrive.
 */
package com.app.settings_screen.child_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.app.databinding.FragmentEditProfileBinding

class EditProfileFragment : Fragment() {

    private lateinit var binding: FragmentEditProfileBinding

    companion object {
        @JvmStatic
        fun newInstance() = EditProfileFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileBinding.inflate(layoutInflater)
        setListeners()
        return binding.root
    }

    private fun setListeners() {
        // Navigates through the view's NavController using the generated-style directions action,
        // not by popping the back stack.
        binding.llImgBack.setOnClickListener {
            it.findNavController().navigate(
                EditProfileFragmentDirections.actionEditProfileFragmentToSettingsMainFragment()
            )
        }
    }
}
