/*
 * Shows the first onboarding page by inflating its layout through view binding and returning the
 * root as the fragment's view.
 */
package com.app.onboarding_screen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.app.databinding.FragmentOnboarding1Binding

class OnboardingFragment1 : Fragment() {

    private lateinit var binding: FragmentOnboarding1Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The one-argument inflate does not attach to container, so the root is returned
        // unattached and the pager places it itself.
        binding = FragmentOnboarding1Binding.inflate(layoutInflater)

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() = OnboardingFragment1()
    }
}
