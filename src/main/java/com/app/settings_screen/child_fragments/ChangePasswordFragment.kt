/*
 * Builds a change-password screen with three password fields and a back control that navigates to
 * the main settings screen. Each field's end icon toggles between masked and plain text on its
 * own, through its own flag. Each tap swaps the icon drawable, swaps the transformation method and
 * then puts the cursor back at the end. Listeners are attached in onCreateView right after the
 * binding is inflated.
 */
package com.app.settings_screen.child_fragments

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.app.R
import com.app.databinding.FragmentChangePasswordBinding

class ChangePasswordFragment : Fragment() {

    private lateinit var binding: FragmentChangePasswordBinding
    /**
     * True means the old-password field is masked and shows the crossed icon. Starting at true
     * makes the first tap reveal the text.
     */
    private var isOldPasswordIconCrossed: Boolean = true
    /**
     * Same masked/revealed flag for the new-password field, kept apart so toggling one field never
     * changes another.
     */
    private var isNewPasswordIconCrossed: Boolean = true
    /**
     * Same masked/revealed flag for the confirm-password field.
     */
    private var isConfirmPasswordIconCrossed: Boolean = true

    companion object {
        @JvmStatic
        fun newInstance() = ChangePasswordFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePasswordBinding.inflate(layoutInflater)
        setListeners()
        return binding.root
    }

    private fun setListeners() {
        binding.llImgBack.setOnClickListener {
            it.findNavController().navigate(
                ChangePasswordFragmentDirections.actionChangePasswordFragmentToSettingsMainFragment()
            )
        }

        // A tap flips the flag and applies the matching state. Crossed becomes revealed, with the
        // plain icon and the text shown. Revealed becomes crossed, with the crossed icon and the
        // text masked by dots.
        binding.oldPasswordTextInputLayout.setEndIconOnClickListener {
            if (isOldPasswordIconCrossed) {
                isOldPasswordIconCrossed = false
                binding.oldPasswordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_visible_toggle)
                // HideReturnsTransformationMethod shows the characters as typed, which removes the
                // password masking.
                binding.oldPasswordTextInputEditText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                isOldPasswordIconCrossed = true
                binding.oldPasswordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_visible_toggle_crossed)
                binding.oldPasswordTextInputEditText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the cursor, so this places it after the
            // last character. Null text falls back to position 0. For example, a 6-character entry
            // puts the cursor at 6.
            binding.oldPasswordTextInputEditText.setSelection(
                binding.oldPasswordTextInputEditText.text?.length ?: 0
            )
        }

        // Same toggle as the old-password field, driven only by isNewPasswordIconCrossed.
        binding.newPasswordTextInputLayout.setEndIconOnClickListener {
            if (isNewPasswordIconCrossed) {
                isNewPasswordIconCrossed = false
                binding.newPasswordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_visible_toggle)
                binding.newPasswordTextInputEditText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                isNewPasswordIconCrossed = true
                binding.newPasswordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_visible_toggle_crossed)
                binding.newPasswordTextInputEditText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            binding.newPasswordTextInputEditText.setSelection(
                binding.newPasswordTextInputEditText.text?.length ?: 0
            )
        }

        // Same toggle again for the confirm field. All three blocks must stay in step if the icons
        // or the masking change.
        binding.confirmPasswordTextInputLayout.setEndIconOnClickListener {
            if (isConfirmPasswordIconCrossed) {
                isConfirmPasswordIconCrossed = false
                binding.confirmPasswordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_visible_toggle)
                binding.confirmPasswordTextInputEditText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                isConfirmPasswordIconCrossed = true
                binding.confirmPasswordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_visible_toggle_crossed)
                binding.confirmPasswordTextInputEditText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            binding.confirmPasswordTextInputEditText.setSelection(
                binding.confirmPasswordTextInputEditText.text?.length ?: 0
            )
        }
    }
}
