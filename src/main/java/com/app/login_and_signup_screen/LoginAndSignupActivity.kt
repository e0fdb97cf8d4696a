/*
 * Hosts the login and signup fragments in one navigation container and switches between them from
 * two tab buttons, restyling the labels and underlines to mark the active tab. The isLoginSelected
 * flag records which tab is shown. It is kept across recreation through the saved instance state.
 * It also guards showLoginOrSignup, so navigation happens only when the tab really changes.
 * onResume always requests the login tab, and the back arrow closes the activity through
 * finishTheActivity.
 */
package com.app.login_and_signup_screen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.R
import com.app.databinding.ActivityLoginAndSignupBinding
import com.app.login_and_signup_screen.fragments.LoginFragmentDirections
import com.app.login_and_signup_screen.fragments.SignupFragmentDirections
import com.app.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

@AndroidEntryPoint(AppCompatActivity::class)
class LoginAndSignupActivity : Hilt_LoginAndSignupActivity() {

    /**
     * Inflated in onCreate before init runs, because init and the click listeners reach the views
     * through it.
     */
    private lateinit var binding: ActivityLoginAndSignupBinding
    /**
     * True means login is the active tab. It starts true, so the first showLoginOrSignup(true)
     * returns without navigating.
     */
    private var isLoginSelected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the active tab after recreation. A missing bundle or a missing key falls back
        // to login.
        isLoginSelected = savedInstanceState?.getBoolean(STATE_LOGIN_SELECTED, true) ?: true
        binding = ActivityLoginAndSignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved here so that onCreate can read it back after a configuration change or process
        // death.
        outState.putBoolean(STATE_LOGIN_SELECTED, isLoginSelected)
    }

    private companion object {
        const val STATE_LOGIN_SELECTED = "state_login_selected"
    }

    override fun onResume() {
        super.onResume()
        // Every resume requests the login tab. If signup was showing, this navigates back to
        // login.
        showLoginOrSignup(true)
    }

    /**
     * Passes the intent to setResult only when one is given, then closes the activity.
     */
    fun finishTheActivity(result: Int, intent: Intent?) {
        if (intent == null)
            setResult(result)
        else
            setResult(result, intent)

        finish()
    }

    private fun init() {
        // Runs on each global layout pass while it is registered. Each pass sets frameTop's top
        // margin to the status bar height, so the frame sits below the status bar.
        binding.fragmentContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = binding.frameTop.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, Constants.getStatusBarHeight(this@LoginAndSignupActivity), 0, 0)
                binding.frameTop.layoutParams = layoutParams

                // Removal is posted 500 ms later, so layout passes during that window apply the
                // margin again and post another removal.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.frameTop.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 500)
            }

        })

        setListeners()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finishTheActivity(RESULT_OK, null)
        }

        binding.llLoginButton.setOnClickListener {
            showLoginOrSignup(true)
        }

        binding.llSignupButton.setOnClickListener {
            showLoginOrSignup(false)
        }
    }

    /**
     * True selects login and false selects signup. If that tab is already active, the method
     * returns at once, so repeated taps push no duplicate destinations. Otherwise it navigates
     * with the action that leaves the currently shown fragment. It then shows the chosen tab's
     * underline and gives its label extra-bold text in the mainText colour, while the other label
     * gets semi-bold text in secondaryText.
     */
    fun showLoginOrSignup(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            if (isLoginSelected)
                return

            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            val navController: NavController = navHostFragment.navController
            // This action starts from the signup fragment. It fits only because the
            // isLoginSelected guard above is relied on to mean that signup is the current
            // destination.
            navController.navigate(
                SignupFragmentDirections.actionSignupFragmentToLoginFragment()
            )

            binding.viewUnderlineLogin.visibility = View.VISIBLE
            binding.viewUnderlineSignup.visibility = View.INVISIBLE
            // Both typefaces are loaded from assets, using font paths stored as string resources.
            val nunitoSansExtraBold = CalligraphyTypefaceSpan(
                TypefaceUtils.load(
                    assets,
                    getString(R.string.font_nunito_sans_extraBold)
                )
            )
            val nunitoSansSemiBold = CalligraphyTypefaceSpan(
                TypefaceUtils.load(
                    assets,
                    getString(R.string.font_nunito_sans_semiBold)
                )
            )

            val spannable = SpannableStringBuilder(getString(R.string.login))
            spannable.setSpan(nunitoSansExtraBold, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.txtLogin.setText(spannable, TextView.BufferType.SPANNABLE)
            val typedValue = TypedValue()
            // With resolveRefs set to true, references are followed to their final value. data is
            // then used as a colour int, so mainText must resolve to a plain colour.
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            binding.txtLogin.setTextColor(typedValue.data)

            // The same builder and TypedValue are reused for the signup label once the builder has
            // been cleared and refilled.
            spannable.clear()
            spannable.append(getString(R.string.signup))
            spannable.setSpan(nunitoSansSemiBold, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.txtSignup.setText(spannable, TextView.BufferType.SPANNABLE)
            theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            binding.txtSignup.setTextColor(typedValue.data)

            // Updated only after the navigation and restyling have run.
            isLoginSelected = true
        } else {
            if (!isLoginSelected)
                return

            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            val navController: NavController = navHostFragment.navController
            // The reverse action starts from the login fragment, which the guard above is relied
            // on to confirm is showing.
            navController.navigate(
                LoginFragmentDirections.actionLoginFragmentToSignupFragment()
            )

            binding.viewUnderlineLogin.visibility = View.INVISIBLE
            binding.viewUnderlineSignup.visibility = View.VISIBLE
            val nunitoSansExtraBold = CalligraphyTypefaceSpan(
                TypefaceUtils.load(
                    assets,
                    getString(R.string.font_nunito_sans_extraBold)
                )
            )
            val nunitoSansSemiBold = CalligraphyTypefaceSpan(
                TypefaceUtils.load(
                    assets,
                    getString(R.string.font_nunito_sans_semiBold)
                )
            )

            val spannable = SpannableStringBuilder(getString(R.string.login))
            // Mirrors the login branch with the fonts and colours swapped: login becomes semi-bold
            // in secondaryText.
            spannable.setSpan(nunitoSansSemiBold, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.txtLogin.setText(spannable, TextView.BufferType.SPANNABLE)
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            binding.txtLogin.setTextColor(typedValue.data)

            spannable.clear()
            spannable.append(getString(R.string.signup))
            spannable.setSpan(nunitoSansExtraBold, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.txtSignup.setText(spannable, TextView.BufferType.SPANNABLE)
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            binding.txtSignup.setTextColor(typedValue.data)

            // Recorded so that the next signup request returns early and a login request navigates
            // back.
            isLoginSelected = false
        }
    }
}
