/*
 * Lets a user set a new password for an email passed in the launching intent, with no old password
 * asked for. onCreate inflates the binding and calls setup, which pads the container for the
 * status bar, reads the intent extras, creates the LoginViewModel and only then wires the
 * listeners, so mViewModel is ready before Submit can be tapped. Submit runs setNewPassword in a
 * coroutine: it validates both fields, calls the view model and, on status 1, routes by isFrom and
 * isOldPasswordReset. Each eye icon toggles its own field's visibility through its own flag.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivitySetNewPasswordWithoutOldBinding
import com.app.home_screen.activities.ManageAccountActivity
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.login_and_signup_screen.LoginViewModel
import com.app.utils.Constants
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Naming the base class in the annotation means the activity must extend the generated
 * Hilt_SetNewPasswordWithoutOldActivity, which in turn extends AppCompatActivity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SetNewPasswordWithoutOldActivity : Hilt_SetNewPasswordWithoutOldActivity() {
    private lateinit var binding: ActivitySetNewPasswordWithoutOldBinding

    private lateinit var mViewModel: LoginViewModel
    /**
     * Null when the intent has no "email" extra; setNewPassword then shows a toast and stops
     * before any network call.
     */
    private var mEmail: String? = null
    /**
     * Holds a screen's simple class name. Only OTPVerificationActivity and ManageAccountActivity
     * lead anywhere after success; any other value, including null, leaves the user here.
     */
    private var isFrom: String? = null
    /**
     * Read only when isFrom names OTPVerificationActivity.
     */
    private var isOldPasswordReset = false
    /**
     * True means the text is masked and the crossed icon is shown, so the first tap reveals the
     * text.
     */
    private var isPasswordIconCrossed: Boolean = true
    private var isConfirmPasswordIconCrossed: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetNewPasswordWithoutOldBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
    }

    private fun setup() {
        binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Sets the top padding to the status bar height on every layout pass until the
                // listener is removed.
                binding.clContainer.setPadding(
                    0, Constants.getStatusBarHeight(this@SetNewPasswordWithoutOldActivity), 0, 0
                )

                // Removal is delayed by 500 ms so layout passes in that window are padded too.
                // Each callback in the window posts its own removal.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 500)
            }
        })

        intent?.let {
            mEmail = it.getStringExtra("email")
            isFrom = it.getStringExtra("isFrom")
            isOldPasswordReset = it.getBooleanExtra("isOldPasswordReset", false)
        }

        // The provider scopes the view model to this activity, so it outlives configuration
        // changes.
        mViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        setListeners()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.txtSubmit.setOnClickListener {
            // lifecycleScope cancels the suspended request if the activity is destroyed.
            lifecycleScope.launch {
                setNewPassword()
            }
        }

        binding.passwordTextInputLayout.setEndIconOnClickListener {
            if(isPasswordIconCrossed){
                isPasswordIconCrossed = false
                binding.passwordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle)
                binding.passwordTextInputEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                isPasswordIconCrossed = true
                binding.passwordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle_crossed)
                binding.passwordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method moves the cursor, so it is put back at the end,
            // or at 0 when the text is null.
            binding.passwordTextInputEditText.setSelection(binding.passwordTextInputEditText.text?.length ?: 0)
        }

        binding.confirmPasswordTextInputLayout.setEndIconOnClickListener {
            if(isConfirmPasswordIconCrossed){
                isConfirmPasswordIconCrossed = false
                binding.confirmPasswordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle)
                binding.confirmPasswordTextInputEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                isConfirmPasswordIconCrossed = true
                binding.confirmPasswordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle_crossed)
                binding.confirmPasswordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.confirmPasswordTextInputEditText.setSelection(binding.confirmPasswordTextInputEditText.text?.length ?: 0)
        }
    }

    private suspend fun setNewPassword() {
        val email = mEmail ?: kotlin.run {
            Constants.showShortToast(this, getString(R.string.email_not_found))
            return
        }
        // Both fields are trimmed before the comparison and before sending, so " abc " and "abc"
        // count as a match and "abc" is sent.
        val password = binding.passwordTextInputEditText.text.toString().trim()
        val confirmPassword = binding.confirmPasswordTextInputEditText.text.toString().trim()
        if (password.isEmpty()) {
            binding.passwordTextInputEditText.error =
                getString(R.string.please_provide_pasword)
            return
        }
        // An empty confirmation can only get here when the password is non-empty, so it always
        // fails this check.
        if (!password.equals(confirmPassword)) {
            binding.confirmPasswordTextInputEditText.error =
                getString(R.string.confirm_password_does_not_match)
            return
        }
        var response: Response<JsonObject>
        // Any exception from the call, network or otherwise, is logged and turned into the generic
        // failure toast.
        try {
            response = mViewModel.setUserNewPassword(email, password)
        } catch (t: Throwable) {
            Constants.logError(t.stackTraceToString())
            Constants.showShortToast(this, getString(R.string.could_not_set_new_password))
            return
        }

        if (response.isSuccessful) {

            val responseJson = response.body()
            if (responseJson != null && !responseJson.isJsonNull) {
                // The server's message is shown for every non-null body, whatever the status.
                Constants.showShortToast(this, responseJson["message"].asString)

                when (responseJson["status"].asInt) {
                    1 -> {
                        /** Response status 1 means success */
                        if (isFrom.equals(OTPVerificationActivity::class.java.simpleName)) {
                            if(isOldPasswordReset){
                                val intent = Intent(this, ManageAccountActivity::class.java)
                                // With CLEAR_TOP, if the target is already in the task, the
                                // activities above it are closed instead of stacking a new copy.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                Constants.launchActivity(intent, this)
                            } else {
                                val intent = Intent(this, LoginAndSignupActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                Constants.launchActivity(intent, this)
                            }
                        } else if (isFrom.equals(ManageAccountActivity::class.java.simpleName)) {
                            // Finishing returns the user to the screen beneath.
                            finish()
                        }
                    }

                    else -> {
                        /** Any other status is a failure; the message toast above is all that is shown */
                    }
                }
            }
        } else {
            // Reached for any non-2xx HTTP code; the body is not read.
            Constants.showShortToast(this, getString(R.string.could_not_set_new_password))
        }
    }
}
