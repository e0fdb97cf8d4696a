/*
 * Runs a change-password screen that lets the user go back and show or hide the text of three
 * password fields. onCreate inflates the view binding and calls setup. setup installs a layout
 * listener for status-bar padding and then calls setListeners. Each of the three end-icon handlers
 * flips its own flag, sets the icon and the field's transformation method together, and puts the
 * cursor back at the end of the text.
 */
package com.app.home_screen.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.app.R
import com.app.RootActivity
import com.app.databinding.ActivityChangePasswordBinding
import com.app.utils.Constants

class ChangePasswordActivity : RootActivity()
{

    /**
     * Assigned in onCreate before setup runs, so every later access finds it set; reading it
     * earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding : ActivityChangePasswordBinding

    /**
     * Each flag is true while its field is masked with the crossed icon. Starting at true means
     * the first tap on an icon reveals that field.
     */
    private  var isOldPasswordIconCrossed = true
    private  var isNewPasswordIconCrossed = true
    private  var isConfirmPasswordIconCrossed = true

    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView, because setup and setListeners use views from the binding.
        setup()

    }

    private fun setup()
    {
        // Pads the container below the status bar once laid out, then detaches the listener shortly after
        binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener
            {
                override fun onGlobalLayout()
                {
                    // Uses the dp_10 dimension on the left, right and bottom. The top uses the
                    // status bar height so the content starts below it.
                    binding.clContainer.setPadding(
                        this@ChangePasswordActivity.resources.getDimension(R.dimen.dp_10).toInt(),
                        Constants.getStatusBarHeight(this@ChangePasswordActivity),
                        this@ChangePasswordActivity.resources.getDimension(R.dimen.dp_10).toInt(),
                        this@ChangePasswordActivity.resources.getDimension(R.dimen.dp_10).toInt()
                    )

                    // The listener is removed 100 ms later rather than at once, so layout passes
                    // in that window apply the same padding again. Here this is the listener
                    // object, because a Kotlin lambda has no receiver of its own.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                        }, 100
                    )
                }
            }
        )

        setListeners()
    }

    private fun setListeners()
    {
        binding.llImgBack.setOnClickListener {
            this.finish()
        }

        binding.oldPasswordTextInputLayout.setEndIconOnClickListener {
            // When the icon is crossed, the tap reveals the text. Otherwise it masks the text
            // again, so the flag, the icon and the transformation always change together.
            if(isOldPasswordIconCrossed)
            {
                isOldPasswordIconCrossed = false

                binding.oldPasswordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle)
                // HideReturnsTransformationMethod shows the typed characters as they are.
                binding.oldPasswordTextInputEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            else
            {
                isOldPasswordIconCrossed = true

                binding.oldPasswordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle_crossed)
                binding.oldPasswordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            // Swapping the transformation method can move the cursor, so it is set back to the
            // end. A null text gives position 0.
            binding.oldPasswordTextInputEditText.setSelection(binding.oldPasswordTextInputEditText.text?.length ?: 0)
        }

        // Same toggle as for the old password, applied to the new-password field and its own flag.
        binding.newPasswordTextInputLayout.setEndIconOnClickListener {
            if(isNewPasswordIconCrossed)
            {
                isNewPasswordIconCrossed = false

                binding.newPasswordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle)
                binding.newPasswordTextInputEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            else
            {
                isNewPasswordIconCrossed = true

                binding.newPasswordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle_crossed)
                binding.newPasswordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            binding.newPasswordTextInputEditText.setSelection(binding.newPasswordTextInputEditText.text?.length ?: 0)
        }

        // Same toggle again, for the confirm-password field with its own flag.
        binding.confirmPasswordTextInputLayout.setEndIconOnClickListener {
            if(isConfirmPasswordIconCrossed)
            {
                isConfirmPasswordIconCrossed = false

                binding.confirmPasswordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle)
                binding.confirmPasswordTextInputEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            else
            {
                isConfirmPasswordIconCrossed = true

                binding.confirmPasswordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle_crossed)
                binding.confirmPasswordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            binding.confirmPasswordTextInputEditText.setSelection(binding.confirmPasswordTextInputEditText.text?.length ?: 0)
        }
    }
}
