/*
 * Screen where a user changes the account password by typing the old password and the new one
 * twice. onCreate inflates the layout, then setup pads the container for the status bar, reads the
 * "email" and "isFrom" extras, gets the LoginViewModel and wires the listeners. The submit button
 * launches changePassword in lifecycleScope. changePassword checks the three fields, sends them
 * with the stored auth token through the view model, and shows the server's message. On status 1
 * it either opens the login screen or finishes, depending on isFrom. Three boolean flags record
 * whether each password field currently masks its text.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivitySetNewPasswordBinding
import com.app.home_screen.activities.ManageAccountActivity
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.login_and_signup_screen.LoginViewModel
import com.app.utils.Constants
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Hilt generates Hilt_SetNewPasswordActivity, with AppCompatActivity as its base, as the
 * superclass so this activity can take part in dependency injection.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SetNewPasswordActivity : Hilt_SetNewPasswordActivity() {

    /**
     * Assigned in onCreate before setup runs, because every listener and both network methods read
     * their views through it.
     */
    private lateinit var binding: ActivitySetNewPasswordBinding
    /**
     * Null when the launching intent carries no "email" extra.
     */
    private var mEmail: String? = null
    /**
     * Simple class name of the screen that opened this one. After a successful change it picks
     * between opening the login screen and finishing. Any other value, null included, leaves this
     * screen open.
     */
    private var isFrom: String? = null
    private lateinit var mViewModel: LoginViewModel

    /**
     * Each flag starts true, so the first tap on a field's end icon reveals that field and the
     * next tap masks it again.
     */
    private var isPasswordIconCrossed = true
    private var isConfirmPasswordIconCrossed = true
    private var isOldPasswordIconCrossed = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetNewPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView so the views it reads from binding are already attached.
        setup()
    }

    private fun setup() {
        // On each global layout pass the container gets top padding equal to the status bar
        // height, so its content starts below the bar.
        binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clContainer.setPadding(
                    0, Constants.getStatusBarHeight(this@SetNewPasswordActivity), 0, 0
                )
                // Every layout pass queues a removal 500 ms later instead of removing at once.
                // Passes inside that window still reapply the padding, and after removal the
                // padding stays as last set.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 500)
            }
        })
        if (intent != null) {
            mEmail = intent.getStringExtra("email")
            isFrom = intent.getStringExtra("isFrom")
        }
        // The provider is scoped to this activity, so the same LoginViewModel instance is returned
        // across configuration changes.
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        setListeners()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.txtSubmit.setOnClickListener {
            // changePassword suspends, so it runs in lifecycleScope and is cancelled if the
            // activity is destroyed. Each tap launches a separate request.
            lifecycleScope.launch {
                changePassword()
            }
        }
        binding.txtForgotOldPassword.setOnClickListener {
            val intent = Intent(this, OldPasswordResetActivity::class.java)
            // Sends this class's simple name as "isFrom" so the reset screen can tell which screen
            // opened it.
            intent.putExtra("isFrom", this.javaClass.simpleName)
            Constants.launchActivity(intent, this)
        }
        binding.oldPasswordTextInputLayout.setEndIconOnClickListener {
            // When masked, show the open-eye icon and HideReturnsTransformationMethod, which
            // displays the text plainly. Otherwise restore the crossed icon and
            // PasswordTransformationMethod masking.
            if (isOldPasswordIconCrossed) {
                isOldPasswordIconCrossed = false
                binding.oldPasswordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle)
                binding.oldPasswordTextInputEditText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()

            } else {
                isOldPasswordIconCrossed = true
                binding.oldPasswordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle_crossed)
                binding.oldPasswordTextInputEditText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Replacing the transformation method moves the cursor, so it is put back at the end
            // of the text. The position is 0 when the text is null.
            binding.oldPasswordTextInputEditText.setSelection(binding.oldPasswordTextInputEditText.text?.length ?: 0)
        }

        // Same toggle as the old-password field, tracked by its own flag so the fields switch
        // independently.
        binding.passwordTextInputLayout.setEndIconOnClickListener {
            if (isPasswordIconCrossed) {
                isPasswordIconCrossed = false
                binding.passwordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle)
                binding.passwordTextInputEditText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()

            } else {
                isPasswordIconCrossed = true
                binding.passwordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle_crossed)
                binding.passwordTextInputEditText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            binding.passwordTextInputEditText.setSelection(binding.passwordTextInputEditText.text?.length ?: 0)
        }

        // Same toggle again, for the confirmation field.
        binding.confirmPasswordTextInputLayout.setEndIconOnClickListener {
            if (isConfirmPasswordIconCrossed) {
                isConfirmPasswordIconCrossed = false
                binding.confirmPasswordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle)
                binding.confirmPasswordTextInputEditText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()

            } else {
                isConfirmPasswordIconCrossed = true
                binding.confirmPasswordTextInputLayout.endIconDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_password_visible_toggle_crossed)
                binding.confirmPasswordTextInputEditText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            binding.confirmPasswordTextInputEditText.setSelection(binding.confirmPasswordTextInputEditText.text?.length ?: 0)
        }
    }

    private suspend fun setNewPassword() {
        if (mEmail == null) {
            Constants.showShortToast(this@SetNewPasswordActivity, getString(R.string.email_not_found))
            return
        }
        val newPassword = binding.passwordTextInputEditText.text.toString().trim()
        val confirmPassword = binding.confirmPasswordTextInputEditText.text.toString().trim()
        if (newPassword.isEmpty()) {
            binding.passwordTextInputEditText.error = getString(R.string.please_provide_pasword)
            return
        }
        if (newPassword != confirmPassword) {
            binding.confirmPasswordTextInputEditText.error =
                getString(R.string.confirm_password_does_not_match)
            return
        }
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.setUserNewPassword(mEmail!!, newPassword)
        }.onSuccess {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null && !responseBody.isJsonNull) {
                    val message = responseBody["message"].asString
                    Constants.showShortToast(this@SetNewPasswordActivity, message)
                    val status = responseBody["status"].asInt
                    if (status == 1) {
                        if (isFrom.equals(OTPVerificationActivity::class.java.simpleName)) {
                            Intent()
                            val intent = Intent(this@SetNewPasswordActivity, LoginAndSignupActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            Constants.launchActivity(intent, this@SetNewPasswordActivity)
                        } else if (isFrom.equals(ManageAccountActivity::class.java.simpleName)) {
                            finish()
                        }
                    }
                }
            } else {
                Constants.showShortToast(this@SetNewPasswordActivity, getString(R.string.could_not_set_new_password))
            }
        }.onFailure { t ->
            Constants.logError(t.stackTraceToString())
            Constants.showShortToast(this@SetNewPasswordActivity, getString(R.string.could_not_set_new_password))
        }
    }

    /**
     * Checks run in order (old password, new password, then match), and only the first failing
     * check sets an error. All inputs are trimmed, so "abc " and " abc" count as equal and an
     * all-space entry counts as empty.
     */
    suspend fun changePassword() {
        val oldPassword = binding.oldPasswordTextInputEditText.text.toString().trim()
        val password = binding.passwordTextInputEditText.text.toString().trim()
        val confirmPassword = binding.confirmPasswordTextInputEditText.text.toString().trim()
        if (oldPassword.isEmpty()) {
            binding.oldPasswordTextInputEditText.error = getString(R.string.please_provide_old_pasword)
            return
        }
        if (password.isEmpty()) {
            binding.passwordTextInputEditText.error = getString(R.string.please_provide_pasword)
            return
        }
        if (password != confirmPassword) {
            binding.confirmPasswordTextInputEditText.error =
                getString(R.string.confirm_password_does_not_match)
            return
        }
        // Placeholder value so the var is assigned before the lambda writes it. onSuccess runs
        // only when the block returned without throwing, so by then response holds the server
        // reply.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            // Reading the token inside runCatching means a failure there is logged and toasted the
            // same way as a failed request.
            val token = Constants.getAuthTokenString()
            response = mViewModel.changePassword(token, oldPassword, password, confirmPassword)
        }.onSuccess {
            // A non-2xx HTTP status shows the generic failure toast. A 2xx reply with a body
            // always shows its "message" field, whatever its status.
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null && !responseBody.isJsonNull) {
                    val message = responseBody["message"].asString
                    Constants.showShortToast(this@SetNewPasswordActivity, message)
                    val status = responseBody["status"].asInt
                    // Only status 1 counts as success. Any other value shows the server message
                    // and leaves the user on this screen to try again.
                    if (status == 1) {
                        if (isFrom.equals(OTPVerificationActivity::class.java.simpleName)) {
                            Intent()
                            val intent = Intent(this@SetNewPasswordActivity, LoginAndSignupActivity::class.java)
                            // With FLAG_ACTIVITY_CLEAR_TOP, if the login activity is already in
                            // the task, the activities above it, this one included, are removed.
                            // That way the user lands on the login screen rather than returning
                            // here.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            Constants.launchActivity(intent, this@SetNewPasswordActivity)
                        } else if (isFrom.equals(ManageAccountActivity::class.java.simpleName)) {
                            // When opened from account management, finishing simply returns to
                            // that screen.
                            finish()
                        }
                    }
                }
            } else {
                Constants.showShortToast(this@SetNewPasswordActivity, getString(R.string.could_not_set_new_password))
            }
        }.onFailure { t ->
            Constants.logError(t.stackTraceToString())
            // Exceptions from the token lookup or the request end here. Their stack trace is
            // logged, and the user sees the same message as for an HTTP failure.
            Constants.showShortToast(this@SetNewPasswordActivity, getString(R.string.could_not_set_new_password))
        }
    }
}
