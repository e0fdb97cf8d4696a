/*
 * Runs the login screen, which offers email/password login through LoginViewModel and Google
 * sign-in through the Identity API, Firebase and then the app's backend. setup fills in remembered
 * credentials and wires the buttons. The password path is login, and the Google path runs
 * setupLoginGoogle, then signInLauncher, then firebaseAuthWithGoogle, then signInWithGoogle. Both
 * paths, on success, store the auth token, the user JSON and the is_logged_in flag in
 * PreferenceManager, then finish the host activity with RESULT_OK and an intent carrying
 * is_Logged_In. onResume reads that same flag to close the screen at once, and llProgress is shown
 * when the Google intent launches and hidden on every exit of the Google path.
 */
package com.app.login_and_signup_screen.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.FragmentLoginBinding
import com.app.devices_screen.activities.PasswordResetActivity
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.login_and_signup_screen.LoginViewModel
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {
    /**
     * Mirrors the remember-me checkbox and is read only after a successful password login, to
     * decide whether to save or clear the remembered credentials.
     */
    private var isRemember = false
    /**
     * Launchers are property initializers because registerForActivityResult must run before the
     * fragment reaches STARTED. This one reads a GoogleSignInAccount from the returned intent and
     * logs its id.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult? ->
        if (result!!.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when the intent carries a failed sign-in, so the
                // log line only runs for a real account.
                val acct= task.getResult(ApiException::class.java)
                Constants.logErrorWithTag("Account ID", acct.id.toString())
            } catch (_: ApiException) {

            }
        }
    }

    private lateinit var mCallbackManager: CallbackManager
    /**
     * Set in onCreateView by casting the host, so the fragment throws ClassCastException if hosted
     * by any activity other than LoginAndSignupActivity.
     */
    private lateinit var mActivity: LoginAndSignupActivity
    private lateinit var binding: FragmentLoginBinding
    /**
     * True while the password is masked and the crossed icon is shown; each end-icon tap flips it.
     */
    private var isPasswordIconCrossed = true
    private lateinit var mViewModel: LoginViewModel
    /**
     * Empty string when no fcm_token preference exists; it is sent as the device token on both
     * login paths.
     */
    private var mFcmToken = ""
    private lateinit var auth: FirebaseAuth

    /**
     * Receives the Identity sign-in result and passes its Google ID token to
     * firebaseAuthWithGoogle. Every branch that stops here hides llProgress, which
     * setupLoginGoogle showed before launching.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // getSignInCredentialFromIntent throws when the intent holds no credential;
                    // the generic catch below handles that.
                    val credential = Identity.getSignInClient(requireActivity())
                        .getSignInCredentialFromIntent(result.data)
                    val idToken = credential.googleIdToken
                    if (idToken != null) {
                        firebaseAuthWithGoogle(idToken)
                    } else {
                        Constants.logErrorWithTag("GoogleSignIn", "No ID token!")
                        binding.llProgress.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Constants.logErrorWithTag("GoogleSignIn", "Sign-in failed $e")
                    binding.llProgress.visibility = View.GONE
                }
            } else {
                // A cancelled or failed picker arrives with a non-OK code, so only the spinner is
                // cleared.
                binding.llProgress.visibility = View.GONE
            }
        }

    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * The binding and view model must exist before setup runs, because setup writes into the
     * binding's fields and registers listeners on its views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        mActivity = requireActivity() as LoginAndSignupActivity
        mFcmToken = PreferenceManager.getStringPref(requireContext(), "fcm_token") ?: ""
        setup()
        return binding.root
    }

    /**
     * Prefills the form from the remember_me preferences. login writes empty strings when
     * remember-me is off, and isNullOrEmpty treats those the same as never stored.
     */
    private fun setup() {
        auth = Firebase.auth
        val email = PreferenceManager.getStringPref(requireContext(), "remember_me_email")
        val password = PreferenceManager.getStringPref(requireContext(), "remember_me_password")
        if (!email.isNullOrEmpty()) {
            binding.emailTextInput.setText(email)
        }
        if (!password.isNullOrEmpty()) {
            binding.passwordTextInputEditText.setText(password)
        }
        setListeners()
    }

    private fun setListeners() {
        // Switching between HideReturnsTransformationMethod (plain text) and
        // PasswordTransformationMethod (dots) changes visibility without touching the typed text.
        binding.passwordTextInputLayout.setEndIconOnClickListener {
            if (isPasswordIconCrossed) {
                isPasswordIconCrossed = false
                binding.passwordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_visible_toggle)
                binding.passwordTextInputEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                isPasswordIconCrossed = true
                binding.passwordTextInputLayout.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_visible_toggle_crossed)
                binding.passwordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method moves the cursor, so it is put back at the end;
            // length 0 covers a null text.
            binding.passwordTextInputEditText.setSelection(binding.passwordTextInputEditText.text?.length ?: 0)
        }
        binding.signup.setOnClickListener {
            mActivity.showLoginOrSignup(false)
        }

        binding.txtLogin.setOnClickListener {
            // login is a suspend function, launched in the view's lifecycle scope so it is
            // cancelled if the view is destroyed mid-request.
            viewLifecycleOwner.lifecycleScope.launch { login() }
        }
        binding.imgBack.setOnClickListener {
            // The back button finishes with RESULT_OK but no data, so the caller receives no
            // is_Logged_In extra.
            mActivity.finishTheActivity(Activity.RESULT_OK, null)
        }
        binding.txtForgotPassword.setOnClickListener {
            val intent = Intent(requireContext(), PasswordResetActivity::class.java)
            Constants.launchActivity(intent, requireActivity())
        }
        // The checkbox starts unticked on every visit even when remembered values were prefilled.
        // A successful login with it unticked therefore clears them.
        binding.checkboxRememberMe.setOnCheckedChangeListener { _, isChecked ->
            isRemember = isChecked
        }
        binding.llGoogle.setOnClickListener {
            setupLoginGoogle()
        }
    }

    /**
     * The sub claim is read first and falls back to "" if decoding fails. Firebase then signs in
     * with the ID token and a null access token, and only on success is the backend call launched.
     */
    private fun firebaseAuthWithGoogle(idToken: String){
        val googleId = extractSubFromIdToken(idToken) ?: ""
        val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
        FirebaseAuth.getInstance().signInWithCredential(firebaseCredential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // currentUser is read after the task succeeds, so it reflects the account just
                    // signed in.
                    val firebaseUser = FirebaseAuth.getInstance().currentUser
                    Constants.logErrorWithTag("GoogleSignIn", "Firebase sign-in success: $firebaseUser")
                    // Uses the fragment's lifecycleScope, not the view's, because this callback
                    // arrives from a Task listener rather than a view event.
                    lifecycleScope.launch {
                        signInWithGoogle(firebaseUser, googleId)
                    }
                } else {
                    Constants.logErrorWithTag("GoogleSignIn", "Firebase sign-in failed ${task.exception}")
                    binding.llProgress.visibility = View.GONE
                }
            }

    }

    /**
     * An ID token has three dot-separated parts: header, payload and signature. The middle part is
     * base64url-decoded, parsed as JSON, and its "sub" string is returned. Input such as "a.b"
     * gives null through the size check, and a bad encoding or a missing sub throws and is caught,
     * also giving null.
     */
    private fun extractSubFromIdToken(idToken: String): String? {
        return try {
            val parts = idToken.split(".")
            if (parts.size == 3) {
                val payload = String(
                    Base64.decode(parts[1], Base64.URL_SAFE),
                    Charsets.UTF_8
                )
                val json = JSONObject(payload)
                json.getString("sub") // <-- This is the Google user id
            } else null
        } catch (e: Exception) {
            Constants.logErrorWithTag("GoogleSignIn", "Failed to decode ID token $e")
            null
        }
    }

    /**
     * Sends the Firebase profile and the Google id to the backend through the view model. Missing
     * email or name become "", and runCatching turns any exception from the call into the
     * onFailure branch.
     */
    private suspend fun signInWithGoogle(firebaseUser: FirebaseUser?, googleId: String) {
        val result = runCatching {
            val response = mViewModel.signInWithGoogle(
                email = firebaseUser?.email ?: "",
                name = firebaseUser?.displayName ?: "",
                loginType = 1,
                googleId = googleId,
                profilePic = firebaseUser?.photoUrl.toString(),
                devType = 1,
                devToken = mFcmToken,
                )
            response
        }

        // A 2xx reply with "token" completes the login. A reply with only "message" shows that
        // text, and anything else, including a null or JSON-null body, shows the generic problem
        // string.
        result.onSuccess { response ->
            if (response.isSuccessful) {
                val jsonObject = response.body()
                if (jsonObject != null && !jsonObject.isJsonNull) {
                    if (jsonObject.has("token")) {
                        val token = jsonObject["token"].asString
                        PreferenceManager.setStringPref(requireContext(), "user_auth_token", token)
                        // The user object is stored and returned as its JSON text, so readers of
                        // user_details must parse it again.
                        val userDetails = jsonObject["user"].asJsonObject
                        PreferenceManager.setStringPref(requireContext(), "user_details", userDetails.toString())
                        PreferenceManager.setBooleanPref(requireContext(), "is_logged_in", true)
                        Constants.showLongToast(requireContext(), getString(R.string.login_successful))
                        Constants.hideKeyboard(requireActivity())
                        val returnIntent = Intent()
                        returnIntent.putExtra("is_Logged_In", true)
                        returnIntent.putExtra("userDetails", userDetails.toString())
                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // finishTheActivity hands the result intent back to whoever opened this
                        // screen.
                        mActivity.finishTheActivity(Activity.RESULT_OK, returnIntent)
                    } else if (jsonObject.has("message")) {
                        Constants.showShortToast(requireActivity(), jsonObject["message"].asString)
                        Constants.logErrorWithTag("Data", jsonObject["message"].asString)
                    } else {
                        Constants.showShortToast(requireActivity(), getString(R.string.problem_logging_in))
                    }
                } else {
                    Constants.showLongToast(requireContext(), getString(R.string.problem_logging_in))
                }
            } else {
                // A non-2xx error body is parsed as JSON. A missing body becomes "",
                // JSONObject("") throws, and the empty default makes has("error") false. For
                // example, a body of {"error":"Bad"} shows "Bad", while a null body shows the
                // generic message.
                val errorObject = runCatching { JSONObject(response.errorBody()?.string() ?: "") }.getOrDefault(JSONObject())
                if (errorObject.has("error")) {
                    val errorMessage = errorObject.getString("error")
                    Constants.showShortToast(requireContext(), errorMessage)
                } else {
                    Constants.showLongToast(requireContext(), getString(R.string.problem_logging_in))
                }
            }
        }.onFailure { throwable ->
            Constants.logErrorWithTag(javaClass.simpleName, throwable.message.toString())
            Constants.showLongToast(requireContext(), getString(R.string.problem_logging_in))
        }
        // Placed after both result branches so the spinner clears whatever the outcome.
        binding.llProgress.visibility = View.GONE
    }

    /**
     * Requests a sign-in intent for the given server client ID, which sets the audience of the
     * returned ID token. The spinner appears only once the intent is obtained, so the failure
     * listener has nothing to hide.
     */
    private fun setupLoginGoogle() {
        val signInRequest = GetSignInIntentRequest.builder()
            .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
        val signInTask = Identity.getSignInClient(requireActivity())
            .getSignInIntent(signInRequest)
        signInTask.addOnSuccessListener { pendingIntent ->
            binding.llProgress.visibility = View.VISIBLE
            val intentSender = pendingIntent.intentSender
            signInLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
        }.addOnFailureListener { e ->
            Constants.logErrorWithTag("GoogleSignIn", "Error getting sign-in intent $e")
        }
    }

    /**
     * Setting up Facebook login attributes
     */
    private fun setupFacebook() {
        // Clearing any current Facebook session first means each tap starts a fresh login instead
        // of reusing a cached token.
        LoginManager.getInstance().logOut()
        mCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            mCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                }

                override fun onCancel() {}
                override fun onError(error: FacebookException) {}
            },
        )
        // Results of this login are routed through mCallbackManager to the callback registered
        // above.
        binding.llFacebook.setOnClickListener {
            LoginManager.getInstance().logInWithReadPermissions(this, mCallbackManager, listOf("public_profile", "email"))
        }
    }

    /**
     * Whenever the screen resumes with is_logged_in already stored, it closes at once with
     * RESULT_OK. The intent carries only is_Logged_In, without userDetails.
     */
    override fun onResume() {
        super.onResume()
        if (PreferenceManager.getBooleanPref(requireContext(), "is_logged_in")) {
            val returnIntent = Intent()
            returnIntent.putExtra("is_Logged_In", true)
            mActivity.finishTheActivity(Activity.RESULT_OK, returnIntent)
        }
    }

    /**
     * Trims both fields, then checks them in order and stops at the first failure, setting the
     * error on that field with no network call. For example, "  abcdef  " trims to 6 characters
     * and passes, while "abc" fails the length check.
     */
    private suspend fun login() {
        val email = binding.emailTextInput.text.toString().trim()
        val password = binding.passwordTextInputEditText.text.toString().trim()
        if (email.isEmpty()) {
            binding.emailTextInput.error = getString(R.string.email_cannot_be_empty)
            return
        }
        if (password.isEmpty()) {
            binding.passwordTextInputEditText.error = getString(R.string.password_cannot_be_empty)
            return
        }
        if (password.length < 6) {
            binding.passwordTextInputEditText.error = getString(R.string.password_must_be_6_characters)
            return
        }
        val result = runCatching {
            // The endpoint, credentials and FCM token go to the view model, and any exception it
            // throws is captured into result.
            val response = mViewModel.login("https://api.service.example/api/v1/login", email, password, mFcmToken)
            response
        }
        result.onSuccess { response ->
            if (response.isSuccessful) {
                val jsonObject = response.body()
                // Unlike the Google path, this path requires both "token" and "user" and ignores
                // any "message" field, falling back to the generic toast.
                if (jsonObject != null && jsonObject.has("token") && jsonObject.has("user")) {
                    val token = jsonObject["token"].asString
                    PreferenceManager.setStringPref(requireContext(), "user_auth_token", token)
                    val userDetails = jsonObject["user"].asJsonObject
                    // Saving writes the trimmed values. Clearing writes empty strings, which setup
                    // then skips on the next visit.
                    if (isRemember) {
                        PreferenceManager.setStringPref(requireContext(), "remember_me_email", email)
                        PreferenceManager.setStringPref(requireContext(), "remember_me_password", password)
                    } else {
                        PreferenceManager.setStringPref(requireContext(), "remember_me_email", "")
                        PreferenceManager.setStringPref(requireContext(), "remember_me_password", "")
                    }
                    PreferenceManager.setStringPref(requireContext(), "user_details", userDetails.toString())
                    PreferenceManager.setBooleanPref(requireContext(), "is_logged_in", true)
                    Constants.showLongToast(requireContext(), getString(R.string.login_successful))
                    Constants.hideKeyboard(requireActivity())
                    val returnIntent = Intent()
                    returnIntent.putExtra("is_Logged_In", true)
                    returnIntent.putExtra("userDetails", userDetails.toString())
                    returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    mActivity.finishTheActivity(Activity.RESULT_OK, returnIntent)
                } else {
                    Constants.showLongToast(requireContext(), getString(R.string.problem_logging_in))
                }
            } else {
                // Same error-body fallback as the Google path: unparsable or absent bodies become
                // an empty object and show the generic message.
                val jsonObject = runCatching { JSONObject(response.errorBody()?.string() ?: "") }.getOrDefault(JSONObject())
                if (jsonObject.has("error")) {
                    val errorMessage = jsonObject.getString("error")
                    Constants.showShortToast(requireContext(), errorMessage)
                } else {
                    Constants.showLongToast(requireContext(), getString(R.string.problem_logging_in))
                }
            }
        }
        // Only exceptions from the view model call reach here; exceptions thrown inside the
        // onSuccess lambda are not caught by runCatching.
        result.onFailure { throwable ->
            Constants.logErrorWithTag(javaClass.simpleName, throwable.message.toString())
            Constants.showLongToast(requireContext(), getString(R.string.problem_logging_in))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
