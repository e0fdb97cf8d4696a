/*
 * Lets a user request a password reset code by email. setup obtains LoginViewModel and pads the
 * container below the status bar, then the Get Code button launches getOTPCode in lifecycleScope
 * so the network call runs as a coroutine tied to this activity. getOTPCode validates the address
 * and calls forgotPassword, then either opens OTPVerificationActivity in reset mode with the email
 * or reports the problem as a field error or a toast.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityPasswordResetBinding
import com.app.login_and_signup_screen.LoginViewModel
import com.app.utils.Constants
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response
import android.content.Intent

@AndroidEntryPoint(AppCompatActivity::class)
class PasswordResetActivity : Hilt_PasswordResetActivity() {

    private lateinit var binding: ActivityPasswordResetBinding
    private lateinit var mViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordResetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup()
    {
        mViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout()
                {
                    binding.clContainer.setPadding(0, Constants.getStatusBarHeight(this@PasswordResetActivity), 0, 0)
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }, 500)
                }
            }
        )
        setListeners()
    }

    private fun setListeners()
    {
        binding.imgBack.setOnClickListener { finish() }
        binding.txtGetCode.setOnClickListener {
            lifecycleScope.launch {
                getOTPCode()
            }
        }
    }

    // Get OTP Code
    private suspend fun getOTPCode()
    {
        val email = binding.emailTextInput.text.toString().trim()

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
        {
            binding.emailTextInput.error = getString(R.string.please_provide_email)
            return
        }

        // Sending
        var response: Response<JsonObject> = Response.success(JsonObject())
        // The placeholder success response only satisfies definite assignment: onSuccess runs only
        // after forgotPassword has returned and replaced it, while a thrown exception skips
        // straight to onFailure.
        val networkCall = runCatching {
            response = mViewModel.forgotPassword(email)
        }

        networkCall.onSuccess {
            if (response.isSuccessful)
            {
                val responseJson = response.body()
                if (responseJson != null && !responseJson.isJsonNull)
                {
                    // The server's status field decides the outcome: 0 means the request was
                    // rejected and its message goes on the email field, and any other value counts
                    // as sent.
                    if (responseJson["status"].asInt == 0)
                    {
                        binding.emailTextInput.error = responseJson["message"].asString
                    }
                    else
                    {
                        Constants.showShortToast(this, responseJson["message"].asString)

                        val intent = Intent(this, OTPVerificationActivity::class.java)
                        // Marks the verification screen as part of the reset flow and passes along
                        // the validated email.
                        intent.putExtra("is_password_reset", true)
                        intent.putExtra("email", email)
                        Constants.launchActivity(intent, this)
                    }
                }
            }
            else
            {
                Constants.showShortToast(this, getString(R.string.could_not_send_otp))
            }
        }

        networkCall.onFailure { error ->
            error.let {
                // Exceptions from the request, such as network errors, are logged with their stack
                // trace and reported with the same toast as an unsuccessful HTTP response.
                Constants.logError(it.stackTraceToString())
                Constants.showShortToast(this, getString(R.string.could_not_send_otp))
            }
        }
    }
}
