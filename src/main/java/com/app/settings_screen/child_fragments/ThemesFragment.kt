/*
 * Lets the user choose light, dark or system-following night mode and applies the choice to the
 * whole app. On view creation, setButtons reads the integer stored under "app_theme_mode" and
 * checks the matching radio button, and setListeners then wires the three option rows and the back
 * row. Each option row click updates the buttons, saves its AppCompatDelegate mode under the same
 * key and applies it with setDefaultNightMode, so the saved value and the live mode stay equal.
 * When the view is created with saved state, the fragment closes its host activity instead of
 * staying on screen.
 */
package com.app.settings_screen.child_fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.app.databinding.FragmentThemesBinding
import com.app.utils.Constants
import com.app.utils.PreferenceManager

class ThemesFragment : Fragment() {
    private lateinit var binding: FragmentThemesBinding
    var isClickDisabled = false

    private var isWaiting = false
    private var lastClickTime = 0L

    companion object {
        @JvmStatic
        fun newInstance() = ThemesFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThemesBinding.inflate(layoutInflater)
        // A non-null bundle means a restore; the posted task runs on the main thread 100 ms later,
        // dismisses the shared loading dialog, then finishes the activity.
        if (savedInstanceState != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                Constants.dismissLoadingDialog()
                requireActivity().finish()
            }, 100)
        }
        // Buttons are set from storage before handlers exist, and setting isChecked in code runs
        // no row click handler.
        setButtons()
        setListeners()

        return binding.root
    }

    private fun setButtons() {
        // The code treats 0 as "nothing saved yet".
        val selectedItem =
            PreferenceManager.getIntegerPref(requireContext(), "app_theme_mode")

        // An unset preference shows the system option
        if (selectedItem == 0) {
           binding.radioBtnSystem.isChecked = true
        } else {
            // Any stored value other than 0 and these three modes leaves every button unchecked.
            when (selectedItem) {
                AppCompatDelegate.MODE_NIGHT_NO -> binding.radioBtnLightMode.isChecked = true
                AppCompatDelegate.MODE_NIGHT_YES -> binding.radioBtnDarkMode.isChecked = true
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> binding.radioBtnSystem.isChecked = true
            }
        }
    }

    private fun setListeners() {
        // Each row checks its own button and clears the other two explicitly, keeping exactly one
        // of the three checked.
        binding.rlDarkMode.setOnClickListener {
            binding.radioBtnDarkMode.isChecked = true
            binding.radioBtnLightMode.isChecked = false
            binding.radioBtnSystem.isChecked = false
            // The mode is saved before it is applied; setDefaultNightMode may recreate the
            // activity, and setButtons rebuilds the checked state from this stored value.
            PreferenceManager.setIntegerPref(
                requireContext(),
                "app_theme_mode",
                AppCompatDelegate.MODE_NIGHT_YES
            )
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES
            )
        }
        binding.rlLightMode.setOnClickListener {
            binding.radioBtnLightMode.isChecked = true
            binding.radioBtnDarkMode.isChecked = false
            binding.radioBtnSystem.isChecked = false
            PreferenceManager.setIntegerPref(
                requireContext(),
                "app_theme_mode",
                AppCompatDelegate.MODE_NIGHT_NO
            )
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
            )
        }
        binding.rlSystemMode.setOnClickListener {
            binding.radioBtnSystem.isChecked = true
            binding.radioBtnLightMode.isChecked = false
            binding.radioBtnDarkMode.isChecked = false
            PreferenceManager.setIntegerPref(requireContext(), "app_theme_mode",
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )
        }

        // Back goes to the settings main screen through the action in ThemesFragmentDirections.
        binding.llImgBack.setOnClickListener {
            it.findNavController().navigate(ThemesFragmentDirections.actionThemesFragmentToSettingsMainFragment())
        }
    }

    private val waitTimer = object : CountDownTimer(10000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isWaiting = true
        }

        override fun onFinish() {
            isWaiting = false
            binding.rlDarkMode.isClickable = true
            binding.rlLightMode.isClickable = true
            binding.rlSystemMode.isClickable = true
        }
    }

}
