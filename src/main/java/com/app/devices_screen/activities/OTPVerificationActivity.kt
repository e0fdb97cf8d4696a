/*
 * Drives the six-box one-time-code screen that either confirms a new account's email or, in
 * password-reset mode, checks a reset code and moves on to setting a new password. setup reads the
 * email, password, reset flag and origin from the launching intent, then starts a 30-second
 * countdown and wires the input boxes. Typing fills the boxes forward one at a time and backspace
 * walks them back. Verify joins the six boxes into one code and sends it to LoginViewModel. The
 * single CountDownTimer is shared between the first countdown and every resend and is cancelled in
 * onDestroy.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.app.R
import com.app.databinding.ActivityOtpverificationBinding
import com.app.login_and_signup_screen.LoginViewModel
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import android.content.Intent

@AndroidEntryPoint(AppCompatActivity::class)
class OTPVerificationActivity : Hilt_OTPVerificationActivity() {


    /**
     * Makes every network call on this screen; it is assigned in onCreate before setup wires any
     * listener that uses it.
     */
    private lateinit var mViewModel: LoginViewModel

    lateinit var binding: ActivityOtpverificationBinding


    /**
     * Created once, on the first setupTimer call, and then restarted on each successful resend, so
     * at most one timer object ever exists.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Comes from the "email" intent extra. When it is null, resend and both verify paths stop with
     * a toast before any request is sent.
     */
    private var mEmail: String? = null

    /**
     * Read from the intent; of the code shown, only loginAfterOTPVerification uses it, and it
     * falls back to an empty string there.
     */
    private var mPassword: String? = null

    /**
     * Loaded from preferences in setup and passed to login; it stays empty when no token was
     * stored.
     */
    private var mFcmToken = ""

    /**
     * Picks verifyOTP over verifyEmail on Verify and switches the heading text; it defaults to
     * false when the extra is absent.
     */
    var isPasswordReset = false

    /**
     * Compared, ignoring case, with OldPasswordResetActivity's simple class name to set the
     * isOldPasswordReset extra after a successful reset code.
     */
    private var isFrom: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated before setup runs, because setup and every listener it
        // installs write to binding views.
        binding = ActivityOtpverificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        setup()
    }

    private fun getHiddenEmail(email: String): String {
        val hiddenEmail = StringBuilder()
        val splitEmailAddress = email.split("@")
        var emailId = ""
        var emailDomain = ""
        if (splitEmailAddress.isNotEmpty()) {
            emailId = splitEmailAddress[0]
        }
        if (splitEmailAddress.size > 1) {
            emailDomain = splitEmailAddress[1]
        }
        for (i in emailId.indices) {
            // For a length of 6, indices 0 to 2 are below 6 - 3 and are starred, and indices 3 to
            // 5 are copied.
            if (i < emailId.length - 3) {
                hiddenEmail.append("*")
            } else {
                hiddenEmail.append(emailId[i])
            }
        }
        hiddenEmail.append("@").append(emailDomain)
        return hiddenEmail.toString()
    }

    private fun setup() {
        // The FCM token is read here rather than at login time, so a token saved after this screen
        // opens is not picked up.
        mFcmToken = (PreferenceManager.getStringPref(this, "fcm_token") ?: "")
        intent?.let {
            this.mEmail = it.getStringExtra("email")
            this.mPassword = it.getStringExtra("password")
            this.isPasswordReset = it.getBooleanExtra("is_password_reset", false)
            this.isFrom = it.getStringExtra("isFrom")
            val sb = StringBuilder()
            // This masked heading is overwritten by setupForPasswordReset when the reset flag is
            // set, so only email-confirmation mode shows the hidden form.
            sb.append(getString(R.string.enter_the_otp_sent_to_registered_email)).append(" ")
            sb.append(getHiddenEmail(mEmail?:""))
            binding.txtDesc.text = sb.toString()
        }

        // Adds top padding equal to the status bar height once layout has happened. The listener
        // removes itself half a second later, so layouts in that window re-apply the same padding.
        binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(object:ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.clContainer.setPadding(0, Constants.getStatusBarHeight(this@OTPVerificationActivity),0,0)
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 500)

            }
        })

        // This has to run after the intent block above, because isPasswordReset is only set there.
        if (isPasswordReset) {
            setupForPasswordReset()
        }
        setupTimer()
        setListeners()
    }

    /**
     * Replaces the masked heading with the full, unmasked email on its own line and relabels the
     * action button as verify.
     */
    private fun setupForPasswordReset() {
        binding.txtDesc.text = StringBuilder().apply {
            append(getString(R.string.enter_otp_sent_to))
            append("\n${this@OTPVerificationActivity.mEmail?:""}")
        }.toString()
        binding.txtVerify.text = getString(R.string.verify)
    }

    /**
     * Counts down 30 s in 1 s ticks and shows whole seconds without zero padding. For example,
     * 4500 ms remaining displays "00 : 4s". When the timer runs out, it hides the countdown, turns
     * the resend label blue and makes it clickable.
     */
    private fun setupTimer() {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.txtCountDownTimer.setText("00 : ${millisUntilFinished / 1000}s")
                }

                override fun onFinish() {
                    binding.txtResend.text = getString(R.string.resend)
                    binding.txtIn.visibility = View.GONE
                    binding.txtCountDownTimer.visibility = View.GONE
                    binding.txtResend.setTextColor(
                        ContextCompat.getColor(
                            this@OTPVerificationActivity, R.color.app_blue
                        )
                    )

                    // Resend only becomes clickable when the countdown ends. resendOtpEmail
                    // removes this listener again after a successful send.
                    binding.txtResend.setOnClickListener {
                        lifecycleScope.launch {
                            resendOtpEmail()
                        }
                    }
                }

            }
        }
        // On a resend, this restarts the existing timer from the full 30 s rather than creating a
        // second one.
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later onTick or onFinish calls from touching the binding after the
        // activity is gone.
        countDownTimer?.let { countDownTimer?.cancel() }
    }

    /**
     * On a successful response, it restarts the countdown, greys the resend label with the theme's
     * secondaryText colour, detaches its click handler and shows the countdown views again. An
     * unsuccessful response or a thrown error only shows a toast, so resend stays available.
     */
    suspend fun resendOtpEmail() {
        if (mEmail == null) {
            Constants.showShortToast(this, getString(R.string.email_not_found))
            return
        }
        runCatching {
            mViewModel.resendOtpEmail(this.mEmail!!)
        }.onSuccess { response ->
            if (response.isSuccessful) {
                Constants.showShortToast(this, getString(R.string.otp_sent_to_email))
                setupTimer()
                val typedValue = TypedValue()
                theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
                binding.txtResend.setTextColor(typedValue.data)
                binding.txtResend.setOnClickListener(null)
                binding.txtResend.text = getString(R.string.resend_otp)
                binding.txtIn.visibility = View.VISIBLE
                binding.txtCountDownTimer.visibility = View.VISIBLE
            } else {
                Constants.showShortToast(this, getString(R.string.could_not_resend_otp))
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            Constants.showShortToast(this, getString(R.string.could_not_resend_otp))
        }
    }

    /**
     * Back closes the screen. Verify runs in lifecycleScope, so a request that is still pending is
     * cancelled if the activity is destroyed.
     */
    private fun setListeners() {
        binding.imgBack.setOnClickListener { this@OTPVerificationActivity.finish() }
        binding.txtVerify.setOnClickListener {
            lifecycleScope.launch {
                if (isPasswordReset) {
                    verifyOTP()
                } else {
                    verifyEmail()
                }
            }
        }
        // Each of the first five boxes moves focus to the next box once it holds any non-blank
        // text. Box six has no watcher, so focus stays there after the last digit. Clearing a box
        // leaves it empty, so the watcher does not move focus forward again during backspace.
        binding.editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.editText1.text.toString().trim().isNotEmpty()) {
                    binding.editText2.requestFocus()
                }
            }
        })

        binding.editText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.editText2.text.toString().trim().isNotEmpty()) {
                    binding.editText3.requestFocus()
                }
            }
        })

        binding.editText3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.editText3.text.toString().trim().isNotEmpty()) {
                    binding.editText4.requestFocus()
                }
            }
        })

        binding.editText4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.editText4.text.toString().trim().isNotEmpty()) {
                    binding.editText5.requestFocus()
                }
            }
        })

        binding.editText5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.editText5.text.toString().trim().isNotEmpty()) {
                    binding.editText6.requestFocus()
                }
            }
        })

        setOtpBackspaceHandler(
            binding.editText1,
            binding.editText2,
            binding.editText3,
            binding.editText4,
            binding.editText5,
            binding.editText6
        )
    }

    @Suppress("SameParameterValue")
    private fun setOtpBackspaceHandler(vararg editTexts: TextInputEditText) {
        for (i in editTexts.indices) {
            val editText = editTexts[i]
            editText.setOnKeyListener { _, keyCode, event ->
                // Handle backspace key
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    if (editText.text?.toString().orEmpty().isNotEmpty()) {
                        // If the current field is not empty, clear it and move to the previous field
                        editText.text?.clear()
                        if (i > 0) {
                            // The cursor is put after the existing text so the next backspace in
                            // that box acts on its content.
                            editTexts[i - 1].requestFocus()
                            (editTexts[i - 1] as EditText).setSelection(
                                (editTexts[i - 1] as AppCompatEditText).text?.length ?: 0
                            )
                        }
                    } else if (i > 0) {
                        // If the current field is empty, move to the previous field with the cursor at its end
                        editTexts[i - 1].requestFocus()
                        (editTexts[i - 1] as EditText).setSelection(
                            (editTexts[i - 1] as AppCompatEditText).text?.length ?: 0
                        )
                    }
                    return@setOnKeyListener true
                }
                // Let other keys propagate to the default handling
                false
            }
        }
    }

    /**
     * Checks the boxes in order and puts an error on the first empty one only. It then sends the
     * six values as a single string, so "1","2","3","4","5","6" becomes "123456". If a box held
     * more than one character, the joined code is longer than six.
     */
    suspend fun verifyOTP() {
        val digit1 = binding.editText1.text.toString().trim()
        val digit2 = binding.editText2.text.toString().trim()
        val digit3 = binding.editText3.text.toString().trim()
        val digit4 = binding.editText4.text.toString().trim()
        val digit5 = binding.editText5.text.toString().trim()
        val digit6 = binding.editText6.text.toString().trim()

        if (digit1.isEmpty()) {
            binding.editText1.error = getString(R.string.please_provide_otp)
            return
        }
        if (digit2.isEmpty()) {
            binding.editText2.error = getString(R.string.please_provide_otp)
            return
        }
        if (digit3.isEmpty()) {
            binding.editText3.error = getString(R.string.please_provide_otp)
            return
        }
        if (digit4.isEmpty()) {
            binding.editText4.error = getString(R.string.please_provide_otp)
            return
        }
        if (digit5.isEmpty()) {
            binding.editText5.error = getString(R.string.please_provide_otp)
            return
        }
        if (digit6.isEmpty()) {
            binding.editText6.error = getString(R.string.please_provide_otp)
            return
        }
        if (mEmail == null) {
            Constants.showShortToast(this, getString(R.string.email_not_found))
            return
        }

        // Reached only when all six boxes are non-blank and an email is known.
        val otpCode = "$digit1$digit2$digit3$digit4$digit5$digit6"

        runCatching {
            mViewModel.verifyOTP(mEmail!!, otpCode)
        }.onSuccess { response ->
            if (response.isSuccessful) {
                val responseJson = response.body()
                // The server's "message" is toasted whatever the status. Only a status of exactly
                // 1 opens the new-password screen, and this screen is not finished here.
                if (responseJson != null && !responseJson.isJsonNull) {
                    val message = responseJson.get("message").asString
                    Constants.showShortToast(this, message)
                    val status = responseJson["status"].asInt
                    if (status == 1) {
                        // Both branches open the same screen with the same email and origin and
                        // differ only in the isOldPasswordReset flag.
                        if(isFrom.equals(
                                OldPasswordResetActivity::class.java.simpleName,
                                true
                            )) {
                            val intent = Intent(
                                this,
                                SetNewPasswordWithoutOldActivity::class.java
                            )
                            intent.putExtra("email", mEmail)
                            intent.putExtra("isFrom", javaClass.simpleName)
                            intent.putExtra("isOldPasswordReset", true)
                            Constants.launchActivity(intent, this)
                        } else {
                            val intent = Intent(
                                this,
                                SetNewPasswordWithoutOldActivity::class.java
                            )
                            intent.putExtra("email", mEmail)
                            intent.putExtra("isFrom", javaClass.simpleName)
                            intent.putExtra("isOldPasswordReset", false)
                            Constants.launchActivity(intent, this)
                        }
                    }
                }
            } else {
                Constants.showShortToast(this, getString(R.string.could_not_verify_otp))
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            Constants.showShortToast(this, getString(R.string.could_not_verify_otp))
        }
    }

    /**
     * Uses the same box validation and code assembly as verifyOTP, but calls the
     * email-confirmation endpoint. On success it returns RESULT_OK to the caller instead of
     * opening another screen.
     */
    suspend fun verifyEmail() {
        val digit1 = binding.editText1.text.toString().trim()
        val digit2 = binding.editText2.text.toString().trim()
        val digit3 = binding.editText3.text.toString().trim()
        val digit4 = binding.editText4.text.toString().trim()
        val digit5 = binding.editText5.text.toString().trim()
        val digit6 = binding.editText6.text.toString().trim()

        if (digit1.isEmpty()) {
            binding.editText1.error = getString(R.string.please_provide_otp)
            return
        }
        if (digit2.isEmpty()) {
            binding.editText2.error = getString(R.string.please_provide_otp)
            return
        }
        if (digit3.isEmpty()) {
            binding.editText3.error = getString(R.string.please_provide_otp)
            return
        }
        if (digit4.isEmpty()) {
            binding.editText4.error = getString(R.string.please_provide_otp)
            return
        }
        if (digit5.isEmpty()) {
            binding.editText5.error = getString(R.string.please_provide_otp)
            return
        }
        if (digit6.isEmpty()) {
            binding.editText6.error = getString(R.string.please_provide_otp)
            return
        }

        if (mEmail == null) {
            Constants.showShortToast(this, getString(R.string.email_not_found))
            return
        }

        val otpCode = "$digit1$digit2$digit3$digit4$digit5$digit6"
        runCatching {
            mViewModel.verifyEmail(mEmail!!, otpCode)
        }.onSuccess { response ->
            if (response.isSuccessful) {
                val responseJson = response.body()
                // A successful response with a non-null body finishes the screen unless it carries
                // a status other than 1. An empty body leaves the screen open with no message.
                if (responseJson != null && !responseJson.isJsonNull) {
                    val message = responseJson.get("message").asString
                    Constants.showShortToast(this, message)
                    // A missing "status" field counts as 1 here, unlike verifyOTP, which reads the
                    // field without a fallback.
                    if ((responseJson["status"]?.asInt ?: 1) == 1) lifecycleScope.launch {
                        // The progress overlay and the "please login" toast appear just before
                        // finish, and the caller receives RESULT_OK.
                        binding.llProgress.visibility = View.VISIBLE
                        Constants.showShortToast(
                            this@OTPVerificationActivity,
                            getString(R.string.please_login)
                        )
                        this@OTPVerificationActivity.setResult(RESULT_OK)
                        this@OTPVerificationActivity.finish()
                    }
                }

            } else {
                Constants.showShortToast(this, getString(R.string.could_not_verify_otp))
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            Constants.showShortToast(this, getString(R.string.could_not_verify_otp))
        }
    }

    /**
     * Logs in with the stored email, password and FCM token. The session token, the user object as
     * a JSON string and a logged-in flag are saved to preferences before returning RESULT_OK. An
     * unsuccessful response or a null body leaves the screen open with no message, and a thrown
     * error is only logged.
     */
    private suspend fun loginAfterOTPVerification() {
        runCatching {
            mViewModel.login(
                "https://api.service.example/api/v1/login", mEmail ?: "", mPassword ?: "", mFcmToken
            )
        }.onSuccess { response ->
            if (response.isSuccessful) {
                val jsonResponse = response.body()
                if (jsonResponse != null) {
                    val token = jsonResponse.get("token").asString
                    //Saving the token in shared preference
                    PreferenceManager.setStringPref(this, "auth_token", token)
                    // The "user" field must be a JSON object; it is stored as its serialized text
                    // so it can be parsed again from preferences.
                    val userObject = jsonResponse.get("user").asJsonObject

                    PreferenceManager.setStringPref(this, "user_details", userObject.toString())

                    //Saving isLoggedIn in Shared Preferences
                    PreferenceManager.setBooleanPref(this, "is_logged_in", true)
                    this@OTPVerificationActivity.setResult(RESULT_OK)
                    this@OTPVerificationActivity.finish()
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }
}
