/*
 * Collects sign-up details, checks them on the device and submits them through the shared
 * LoginViewModel. On success it opens the OTP screen, and an OK result from that screen closes the
 * hosting LoginAndSignupActivity with a logged-in result built from the "user_details" preference.
 * A second path signs in with Google: setupLoginGoogle gets a sign-in intent, signInLauncher reads
 * the ID token, firebaseAuthWithGoogle turns it into a Firebase session, and signInWithGoogle
 * sends the profile to the backend and stores the token and user it returns. The view binding is
 * kept in the activity-scoped view model, so a recreated view can reuse the already inflated form
 * and the text typed into it.
 */
package com.app.login_and_signup_screen.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.FragmentSignupBinding
import com.app.devices_screen.activities.OTPVerificationActivity
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.login_and_signup_screen.LoginViewModel
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import com.google.gson.JsonObject
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class SignupFragment : Fragment() {
    private lateinit var binding: FragmentSignupBinding
    private lateinit var mActivity: LoginAndSignupActivity
    private lateinit var launchOTPVerificationActivity: ActivityResultLauncher<Intent>
    private lateinit var auth: FirebaseAuth
    private lateinit var mViewModel: LoginViewModel
    /**
     * True while the password is masked and the crossed icon is shown; each tap on the end icon
     * flips it together with the icon and the transformation method.
     */
    private var isPasswordIconCrossed = true
    /**
     * Set to 1, 2 or 3 by the individual, business and other radio buttons, reset to 1 by
     * clearFields, and passed unchanged to the sign-up request.
     */
    private var mAccountType = 1
    /**
     * Filled in setup from the "fcm_token" preference, falling back to an empty string, and sent
     * with the Google sign-in request.
     */
    private var mFcmToken: String = ""
    companion object {
        @JvmStatic
        fun newInstance() =
            SignupFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because the activity-result API requires launchers to be
        // registered before the fragment is started.
        launchOTPVerificationActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {

            // Only RESULT_OK is handled; any other result leaves the user on the sign-up form.
            if(it.resultCode == Activity.RESULT_OK){
                // If the preference is absent, the nullable toString below yields the text "null"
                // rather than an empty string.
                val user = PreferenceManager.getStringPref(requireContext(), "user_details")

                val resultIntent = Intent()
                resultIntent.putExtra("is_Logged_In", true)
                resultIntent.putExtra("userDetails", user.toString())
                // Only this path sets "is_sign_up"; the Google path builds the same result intent
                // without it.
                resultIntent.putExtra("is_sign_up", true)

                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                mActivity.finishTheActivity(Activity.RESULT_OK, resultIntent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Scoping the view model to the activity lets it outlive this fragment's view, so the
        // stored binding can be shared and reused.
        mViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)

        // Reusing the stored binding keeps the inflated views and their typed input when the view
        // is created again.
        if (mViewModel.signupBinding!=null){
            binding = mViewModel.signupBinding!!
        }else{
            binding = FragmentSignupBinding.inflate(layoutInflater)
            mViewModel.signupBinding = binding
        }

        // The cast throws if the fragment is hosted by any other activity.
        mActivity = requireActivity() as LoginAndSignupActivity

        setup()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stored binding is dropped only during a configuration change, so the next view is
        // inflated fresh for the new configuration. The isInitialized check covers a destroy that
        // happens before onCreateView ran.
        if (::mViewModel.isInitialized && activity?.isChangingConfigurations == true) {
            mViewModel.signupBinding = null
        }
    }

    private fun setup() {
        // setup runs on every onCreateView, so listeners are set again on a reused binding; each
        // set call replaces the previous listener rather than adding another.
        auth = Firebase.auth

        mFcmToken = PreferenceManager.getStringPref(
            requireContext(),
            "fcm_token"
        ) ?: ""

        setListeners()
    }

    private fun setListeners() {

        binding.passwordTextInputLayout.setEndIconOnClickListener {

            if (isPasswordIconCrossed) {
                isPasswordIconCrossed = false
                binding.passwordTextInputLayout.setEndIconDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_visible_toggle)
                )
                binding.passwordTextInputEditText.setTransformationMethod(null)
            }
            else {
                isPasswordIconCrossed = true
                binding.passwordTextInputLayout.setEndIconDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_visible_toggle_crossed)
                )
                binding.passwordTextInputEditText.setTransformationMethod(PasswordTransformationMethod())
            }

            // Keeps the cursor at the end of the text after the transformation changes; the
            // fallback of 0 covers a null Editable.
            binding.passwordTextInputEditText.setSelection(binding.passwordTextInputEditText.text?.length ?: 0)

        }

        binding.login.setOnClickListener {
            mActivity.showLoginOrSignup(true)
        }
        binding.imgBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.txtContinue.setOnClickListener {
            // Launched in the view lifecycle scope so a pending sign-up is cancelled when the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                signUp()
            }
        }

        binding.radioBtnIndividual.setOnClickListener {
            mAccountType = 1
        }

        binding.radioBtnBusiness.setOnClickListener {
            mAccountType = 2
        }

        binding.radioBtnOther.setOnClickListener {
            mAccountType = 3
        }

        binding.llGoogle.setOnClickListener {
            setupLoginGoogle()
        }
    }

    /**
     * Splits the token on dots, base64url-decodes the middle segment and reads "sub" from it. A
     * bad segment count, undecodable bytes, non-JSON text or a missing "sub" all lead to null.
     */
    private fun extractSubFromIdToken(idToken: String): String? {
        return try {
            val parts = idToken.split(".")
            if (parts.size != 3) return null  // Invalid JWT

            val payload = parts[1]
            val decodedBytes = Base64.decode(payload, Base64.URL_SAFE)
            val decodedString = String(decodedBytes, Charsets.UTF_8)

            val json = JSONObject(decodedString)
            json.getString("sub") // "sub" contains the user ID
        } catch (e: Exception) {
            Constants.logErrorWithTag("GoogleSignIn", "Failed to decode ID token $e")
            null
        }
    }

    /**
     * Initialised as a property, so this launcher is registered when the fragment is constructed.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult())
    { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                // Failures such as a cancelled or invalid credential throw here and are handled by
                // the catch below.
                val credential = Identity.getSignInClient(requireActivity())
                    .getSignInCredentialFromIntent(result.data)

                val idToken = credential.googleIdToken

                if (idToken != null) {
                    firebaseAuthWithGoogle(idToken)
                } else {
                    Constants.logErrorWithTag("GoogleSignIn", "No ID token!")
                    // The progress overlay shown by setupLoginGoogle is hidden on every failure
                    // branch here.
                    binding.llProgress.visibility = View.GONE
                }
            } catch (e: Exception) {
                Constants.logErrorWithTag("GoogleSignIn", "Sign-in failed $e")
                binding.llProgress.visibility = View.GONE
            }
        } else {
            binding.llProgress.visibility = View.GONE
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {

        // When the token cannot be decoded, an empty string is sent as the Google id and the
        // sign-in still goes ahead.
        val googleId = extractSubFromIdToken(idToken) ?: ""

        // Only the ID token is used, so no access token is passed.
        val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
        FirebaseAuth.getInstance().signInWithCredential(firebaseCredential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val user = FirebaseAuth.getInstance().currentUser
                    Constants.logErrorWithTag("GoogleSignIn", "Firebase sign-in success: $user")

                    // Uses the fragment's lifecycle scope rather than the view's, unlike the
                    // sign-up button.
                    lifecycleScope.launch {
                        signInWithGoogle(user, googleId)
                    }
                } else {
                    Constants.logErrorWithTag("GoogleSignIn", "Firebase sign-in failed ${task.exception}")
                    binding.llProgress.visibility = View.GONE
                }
            }
    }

    private suspend fun signInWithGoogle(firebaseUser: FirebaseUser?, googleId: String) {

        var response: Response<JsonObject>
        try {
            val email = firebaseUser?.email ?: ""
            val fullName = firebaseUser?.displayName ?: ""
            // A null photo Uri becomes the text "null" here, not an empty string.
            val googleAvatarUrl = firebaseUser?.photoUrl.toString()

            response = mViewModel.signInWithGoogle(
                email,
                fullName, 1,
                googleId, googleAvatarUrl,
                1, mFcmToken )
        } catch(e: Throwable) {
            Constants.logErrorWithTag(this@SignupFragment::class.java.simpleName, e.message.toString())

            Constants.showLongToast(requireContext(), getString(R.string.problem_logging_in))
            binding.llProgress.visibility = View.GONE
            return
        }

        // A successful HTTP response can still carry a "message" instead of a "token", and that
        // message is shown to the user.
        if (response.isSuccessful) {
            val jsonResponse = response.body()

            if (jsonResponse != null && !jsonResponse.isJsonNull) {
                if (jsonResponse.has("token")) {
                    val jwtToken = jsonResponse["token"].asString
                    // Saves the auth token, the user JSON and the logged-in flag before finishing,
                    // so the next screen can read them from preferences.
                    PreferenceManager.setStringPref(requireContext(),
                        "user_auth_token", jwtToken )

                    val user = jsonResponse["user"].asJsonObject

                    PreferenceManager.setStringPref(requireContext(), "user_details", user.toString())
                    PreferenceManager.setBooleanPref(requireContext(), "is_logged_in", true)
                    Constants.showLongToast(requireContext(), getString(R.string.login_successful))

                    Constants.hideKeyboard(requireActivity())

                    val resultIntent = Intent()
                    resultIntent.putExtra("is_Logged_In", true)
                    resultIntent.putExtra("userDetails", user.toString())

                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    mActivity.finishTheActivity(Activity.RESULT_OK, resultIntent)

                }
                else if (jsonResponse.has("message")){
                    Constants.showShortToast(requireActivity(), jsonResponse["message"].asString)
                    Constants.logErrorWithTag("Data",  jsonResponse["message"].asString)
                } else
                    Constants.showShortToast(requireActivity(), getString(R.string.problem_logging_in))
            } else
                Constants.showLongToast(requireContext(), getString(R.string.problem_logging_in))
        } else {
            // The error body stream can be read only once, so its text is kept in err.
            val err = response.errorBody()?.string()
            // An empty or non-JSON error body makes the JSONObject constructor throw; it is then
            // treated as an empty object.
            val errorJson = try { JSONObject(err?: "") } catch (e: JSONException) { JSONObject() }
            if(errorJson.has("error")) {
                val errorMessage = errorJson.getString("error")
                Constants.showShortToast(requireContext(), errorMessage)
            } else {
                Constants.showLongToast(requireContext(), getString(R.string.problem_logging_in))
            }
        }

        // Reached after every outcome that does not throw; the catch above hides the overlay
        // itself before returning.
        binding.llProgress.visibility = View.GONE
    }

    private fun setupLoginGoogle() {
        val signInRequest = GetSignInIntentRequest.builder()
            .setServerClientId("YOUR_SERVER_CLIENT_ID")
            .build()

        val signInClient = Identity.getSignInClient(requireActivity())

        signInClient.getSignInIntent(signInRequest)
            .addOnSuccessListener { pendingIntent ->
                binding.llProgress.visibility = View.VISIBLE
                val intentSenderRequest = IntentSenderRequest
                    .Builder(pendingIntent.intentSender)
                    .build()
                signInLauncher.launch(intentSenderRequest)

            }.addOnFailureListener {
                Constants.logErrorWithTag("GoogleSignIn", "Error getting sign-in intent $it")
            }
    }


    /**
     * The checks run in this order: email, password presence, password length, first name, last
     * name and phone. The first failure sets an error on that field and returns, so only one error
     * shows per attempt. Organization name is optional.
     */
    suspend fun signUp() {
        val firstName = binding.firstNameInputText.text.toString().trim()
        val lastName = binding.lastNameInputText.text.toString().trim()
        val email = binding.emailInputText.text.toString().trim()
        // The password is trimmed before the length check, so "  abc12 " becomes "abc12", has
        // length 5 and fails the six-character rule.
        val password = binding.passwordTextInputEditText.text.toString().trim()
        val phoneNumber = binding.mobileNumberInputText.text.toString().trim()
        val organizationName = binding.organizationNameInputText.text.toString().trim()
        val accountType = mAccountType

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailInputText.error = getString(R.string.please_provide_email)
            return
        }

        if (password.isEmpty()) {
            binding.passwordTextInputEditText.error = getString(R.string.please_provide_pasword)
            return
        }

        if (password.length < 6) {
            binding.passwordTextInputEditText.error = getString(R.string.password_must_be_6_characters)
            return
        }

        if (firstName.isEmpty()) {
            binding.firstNameInputText.error = getString(R.string.please_provide_first_name)
            return
        }

        if (lastName.isEmpty()) {
            binding.lastNameInputText.error = getString(R.string.please_provide_last_name)
            return
        }

        if (phoneNumber.isEmpty()) {
            binding.mobileNumberInputText.error = getString(R.string.please_provide_mobile_number)
            return
        }

        var response: Response<JsonObject>

        try {
            // Any failure from the call, including network errors, ends the attempt with a toast.
            // Input fields and account type are left as they are.
            response = mViewModel.signUp(email, password, firstName, lastName, phoneNumber, organizationName, accountType)
        } catch(e: Throwable) {
            Constants.logError(e.stackTraceToString())

            Constants.showShortToast(requireContext(), getString(R.string.could_not_sign_up))
            return
        }

        if (response.isSuccessful) {
            Constants.showShortToast(requireContext(), getString(R.string.successful_sign_up))

            // Fields are cleared before launching the OTP screen, but email and password are
            // already held in locals for the extras.
            clearFields()

            val intent = Intent(requireContext(), OTPVerificationActivity::class.java)
                .apply {
                    putExtra("email", email)
                    // The OTP screen receives the email and the trimmed password.
                    putExtra("password", password)
                }

            launchOTPVerificationActivity.launch(intent)

        }
        else {
            try {
                // The error body is expected to look like {"data":{"error":...}}. If the body is
                // missing "data" or "error", a JSONException is thrown and only printed, so no
                // toast appears.
                val jsonObject = JSONObject(response.errorBody()!!.string())
                val dataJsonObject = jsonObject.getJSONObject("data")

                val dataString = dataJsonObject.toString()
                Constants.logErrorWithTag("Data Error", dataString)

                // For {"data":{"error":["Email taken","Weak password"]}} only "Email taken" is
                // shown; a plain string error is shown as it is.
                val errorMessage: String = if(dataJsonObject.get("error") is JSONArray) {
                    val errorMessageArray = dataJsonObject.getJSONArray("error")
                    errorMessageArray[0].toString()
                } else {
                    dataJsonObject.getString("error" )
                }
                Constants.showShortToast(requireContext(), errorMessage)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Resets every input and selects the individual radio button, setting mAccountType back to 1
     * so it matches the checked button.
     */
    private fun clearFields() {

        binding.firstNameInputText.text?.clear()
        binding.lastNameInputText.text?.clear()
        binding.emailInputText.text?.clear()
        binding.passwordTextInputEditText.text?.clear()
        binding.mobileNumberInputText.text?.clear()
        binding.organizationNameInputText.text?.clear()

        binding.radioBtnIndividual.isChecked = true
        binding.radioBtnBusiness.isChecked = false
        binding.radioBtnOther.isChecked = false

        mAccountType = 1
    }
}
