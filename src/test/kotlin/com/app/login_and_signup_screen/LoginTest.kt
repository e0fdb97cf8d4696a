/*
 * Drives the login screen under Robolectric against a server started for each test, and checks
 * what each path leaves behind: the activity's result code and intent, the stored preferences, and
 * the server's JSON of users and tokens. Every test follows the same order. It seeds preferences
 * or server data, opens the activity, fills the form and clicks login with logIn, then waits for
 * the activity to finish or a toast to show before asserting. The Google test builds the
 * credential answer itself and delivers it through the activity's result registry to the launcher
 * the login fragment registered.
 */
package com.app.login_and_signup_screen

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.util.Base64
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.fragment.NavHostFragment
import com.app.AccountTestSupport
import com.app.AccountTestSupport.EMAIL
import com.app.AccountTestSupport.PASSWORD
import com.app.AccountTestSupport.waitFor
import com.app.AccountTestSupport.waitForToast
import com.app.R
import com.app.login_and_signup_screen.fragments.LoginFragment
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logging in with email and password (remember me), or with Google. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Assigned in startServer before every test and stopped after it, so each test talks to a
     * server it started itself; reading it earlier throws because it is lateinit.
     */
    private lateinit var server: StubServer
    /**
     * The tests read and seed through this context the stored values the login screen writes.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = AccountTestSupport.startServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * start-up checks have run when it is returned.
     */
    private fun open() = Robolectric.buildActivity(LoginAndSignupActivity::class.java).setup().get()

    /**
     * Only fills the fields, sets the checkbox and clicks; it does not wait, so each caller waits
     * for the outcome it expects.
     */
    private fun logIn(login: Activity, email: String, password: String, remember: Boolean) {
        login.findViewById<EditText>(R.id.email_text_input).setText(email)
        login.findViewById<EditText>(R.id.password_text_input_edit_text).setText(password)
        login.findViewById<CheckBox>(R.id.checkbox_remember_me).isChecked = remember
        login.findViewById<View>(R.id.txt_login).performClick()
    }

    /**
     * May return null for a missing key, hence the !! on user_details further down.
     */
    private fun pref(key: String) = PreferenceManager.getStringPref(context, key)

    @Test
    fun loggingInWithRememberMeKeepsTheAccountAndTellsTheCaller() {
        val login = open()
        logIn(login, EMAIL, PASSWORD, remember = true)
        // The login answer arrives asynchronously from the server, so nothing is asserted until
        // the activity is finishing.
        waitFor("the login to finish") { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val result = shadowOf(login).resultIntent
        // The extra's key is spelled with capitals, unlike the stored is_logged_in flag checked
        // below; each must match the screen's own spelling.
        assertTrue(result.getBooleanExtra("is_Logged_In", false))
        // userDetails carries the user as JSON text, and only the seeded first name is looked for
        // as a substring.
        assertTrue(result.getStringExtra("userDetails")!!.contains("\"firstname\":\"Asha\""))
        assertTrue(PreferenceManager.getBooleanPref(context, "is_logged_in"))
        // The token the server issued for this login.
        assertTrue(server.data().getAsJsonObject("tokens").has(pref("user_auth_token")))
        // With remember me checked, both the email and the password are stored exactly as typed.
        assertEquals(EMAIL, pref("remember_me_email"))
        assertEquals(PASSWORD, pref("remember_me_password"))

        // The next time the login screen opens, the remembered account is filled in.
        PreferenceManager.setBooleanPref(context, "is_logged_in", false)
        // Clearing the flag keeps this second screen open; with it set the screen finishes at
        // once, as theLoginScreenClosesAtOnceWhenAlreadyLoggedIn shows.
        val again = open()
        assertEquals(EMAIL, again.findViewById<EditText>(R.id.email_text_input).text.toString())
        assertEquals(PASSWORD, again.findViewById<EditText>(R.id.password_text_input_edit_text).text.toString())
    }

    @Test
    fun withoutRememberMeTheRememberedAccountIsForgotten() {
        // Old values are seeded first, so the test proves that an unchecked box clears what was
        // remembered rather than merely not writing.
        PreferenceManager.setStringPref(context, "remember_me_email", "old@example.com")
        PreferenceManager.setStringPref(context, "remember_me_password", "oldpass")
        val login = open()
        logIn(login, EMAIL, PASSWORD, remember = false)
        waitFor("the login to finish") { login.isFinishing }
        assertEquals("", pref("remember_me_email"))
        assertEquals("", pref("remember_me_password"))
    }

    @Test
    fun theFieldsAreCheckedBeforeAnythingIsSent() {
        // Each successful login adds a token, so an unchanged count after the three attempts shows
        // none of them got one from the server.
        val tokens = server.data().getAsJsonObject("tokens").size()
        val login = open()
        val email = login.findViewById<EditText>(R.id.email_text_input)
        val password = login.findViewById<EditText>(R.id.password_text_input_edit_text)
        // Three attempts on one screen, each fixing the previous error: an empty email, then a
        // password of two spaces, which is judged empty and so must be trimmed first, then
        // "12345", five characters against the six required.
        logIn(login, "", PASSWORD, remember = false)
        waitFor("the email error") { email.error?.toString() == "Email cannot be empty" }
        logIn(login, EMAIL, "  ", remember = false)
        waitFor("the password error") { password.error?.toString() == "Password cannot be empty" }
        logIn(login, EMAIL, "12345", remember = false)
        waitFor("the length error") { password.error?.toString() == "Password must be 6 characters" }
        assertFalse(login.isFinishing)
        assertEquals(tokens, server.data().getAsJsonObject("tokens").size())
    }

    @Test
    fun aWrongPasswordShowsTheServersAnswer() {
        val login = open()
        // The toast text is the server's own message; the screen stays open and the logged-in flag
        // stays unset even though remember me is checked.
        logIn(login, EMAIL, "wrong-password", remember = true)
        waitForToast("Invalid email or password.")
        assertFalse(login.isFinishing)
        assertFalse(PreferenceManager.getBooleanPref(context, "is_logged_in"))
    }

    @Test
    fun anAccountWhoseEmailIsNotVerifiedCannotLogIn() {
        // Edits the live server data before opening; this relies on the first seeded user being
        // the account EMAIL logs in as.
        server.data().getAsJsonArray("users")[0].asJsonObject.addProperty("verified", false)
        val login = open()
        logIn(login, EMAIL, PASSWORD, remember = false)
        waitForToast("Please verify your email first.")
        assertFalse(login.isFinishing)
    }

    @Test
    fun theLoginScreenClosesAtOnceWhenAlreadyLoggedIn() {
        // After AccountTestSupport.signIn, setup alone finishes the screen with no click, and the
        // result still reports a logged-in user.
        AccountTestSupport.signIn()
        val login = open()
        assertTrue(login.isFinishing)
        assertTrue(shadowOf(login).resultIntent.getBooleanExtra("is_Logged_In", false))
    }

    @Test
    fun googleSignInLogsInWithTheGoogleAccount() {
        val login = open()
        // The login fragment is the nav host's current child, reached through the container
        // fragment's child fragment manager.
        val fragment = (login as LoginAndSignupActivity).supportFragmentManager
            .findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments.first() as LoginFragment

        // Google's sign-in screen answers the request the fragment launches with the chosen account.
        val claims = """{"sub": "google-77", "email": "ravi@example.com", "name": "Ravi Kumar", "picture": "https://photos.example/ravi.png"}"""
        // Laid out as a JWT: header, claims and signature, each URL-safe Base64 without padding or
        // line breaks, joined by dots; the header names no signing algorithm and the last part is
        // plain text.
        val idToken = listOf("""{"alg":"none"}""", claims, "signature").joinToString(".") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }
        // The credential is written in the safe-parcel format by hand; ids 1, 2 and 7 must be the
        // ones SignInCredential's creator reads the email, display name and ID token from.
        val parcel = Parcel.obtain()
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 1, "ravi@example.com", false)
        SafeParcelWriter.writeString(parcel, 2, "Ravi Kumar", false)
        SafeParcelWriter.writeString(parcel, 7, idToken, false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        // Rewinds the parcel so createFromParcel reads the object header from the start.
        parcel.setDataPosition(0)
        val answer = Intent()
        SafeParcelableSerializer.serializeToIntentExtra(SignInCredential.CREATOR.createFromParcel(parcel), answer, "sign_in_credential")
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, answer, "status")
        @Suppress("UNCHECKED_CAST")
        val launcher = LoginFragment::class.java.getDeclaredField("signInLauncher")
            .apply { isAccessible = true }.get(fragment) as ActivityResultLauncher<IntentSenderRequest>
        // Robolectric records the intent-sender request instead of starting it, so any immutable
        // pending intent serves as the thing launched.
        val pending = android.app.PendingIntent.getActivity(login, 0, Intent(), android.app.PendingIntent.FLAG_IMMUTABLE)
        launcher.launch(IntentSenderRequest.Builder(pending.intentSender).build())
        val request = shadowOf(login).lastIntentSenderRequest
        // Dispatching under the recorded request code routes the answer to the fragment's result
        // callback, as if the Google screen had returned.
        login.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, answer)

        waitFor("the Google login to finish") { login.isFinishing }
        assertTrue(shadowOf(login).resultIntent.getBooleanExtra("is_Logged_In", false))
        // The server made the user from the token's claims: google_id from sub, and firstname from
        // the first word of name, "Ravi Kumar" giving "Ravi".
        val ravi = server.data().getAsJsonArray("users").map { it.asJsonObject }.first { it["email"].asString == "ravi@example.com" }
        assertEquals("google-77", ravi["google_id"].asString)
        assertEquals("Ravi", ravi["firstname"].asString)
        assertTrue(pref("user_details")!!.contains("ravi@example.com"))
    }
}
