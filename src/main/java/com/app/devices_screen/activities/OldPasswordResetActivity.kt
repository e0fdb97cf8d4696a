/*
 * Collects an email for a password reset, asks LoginViewModel.forgotPassword to send a one-time
 * code, and on success opens OTPVerificationActivity for that email. onCreate inflates the
 * binding, then setup creates the view model before setListeners wires the buttons, so the view
 * model exists before any tap reaches getOTPCode. The request runs in lifecycleScope, so it is
 * cancelled if the activity is destroyed.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityOldPasswordResetBinding
import com.app.login_and_signup_screen.LoginViewModel
import com.app.utils.Constants
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint(AppCompatActivity::class)
class OldPasswordResetActivity : Hilt_OldPasswordResetActivity() {

    private lateinit var binding: ActivityOldPasswordResetBinding

    private lateinit var mViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOldPasswordResetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        mViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // Pads the container's top by the status bar height on each layout pass and removes the
        // listener 500 ms after a pass, so only passes in roughly the first half second reapply
        // the padding.
        binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clContainer.setPadding(
                    0, Constants.getStatusBarHeight(this@OldPasswordResetActivity), 0, 0
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 500)
            }
        })
        setListeners()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }
        binding.txtGetCode.setOnClickListener { lifecycleScope.launch { getOTPCode() } }
    }

    /**
     * Validation returns before any request, so an empty or malformed address only sets a field
     * error; trimming first keeps surrounding spaces from failing the pattern.
     */
    private suspend fun getOTPCode() {
        val email = binding.emailTextInput.text.toString().trim()
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailTextInput.error = getString(R.string.please_provide_email)
            return
        }
        var response: Response<JsonObject> = Response.success(JsonObject())
        // A thrown failure, such as a network error, is logged and shown as a toast, then returns
        // before the response handling below.
        try {
            response = mViewModel.forgotPassword(email)
        } catch (t: Throwable) {
            Constants.logError(t.stackTraceToString())
            Constants.showShortToast(this@OldPasswordResetActivity, getString(R.string.could_not_send_otp))
            return
        }
        if (response.isSuccessful) {
            val responseJson = response.body()
            // A null or JSON-null body on a successful response leaves the screen unchanged, with
            // no message.
            if (responseJson != null && !responseJson.isJsonNull) {
                val status = responseJson.get("status").asInt
                // The server signals refusal with status 0 and its message goes on the email
                // field; any other status counts as sent.
                if (status == 0) {
                    binding.emailTextInput.error = responseJson.get("message").asString
                } else {
                    val message = responseJson.get("message").asString
                    Constants.showShortToast(this@OldPasswordResetActivity, message)
                    val intent = Intent(this@OldPasswordResetActivity, OTPVerificationActivity::class.java)
                    // These extras tell the verification screen it is a reset flow, which screen
                    // opened it and which email to verify.
                    intent.putExtra("is_password_reset", true)
                    intent.putExtra("isFrom", javaClass.simpleName)
                    intent.putExtra("email", email)
                    Constants.launchActivity(intent, this@OldPasswordResetActivity)
                }
            }
        } else {
            Constants.showShortToast(this@OldPasswordResetActivity, getString(R.string.could_not_send_otp))
        }
    }
}
