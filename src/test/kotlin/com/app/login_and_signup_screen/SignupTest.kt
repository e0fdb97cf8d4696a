/*
 * Drives sign-up from the login-and-signup screen through to the OTP screen, against a server
 * started per test whose JSON data holds the users and the OTP issued to each email. A test
 * switches to the sign-up tab, fills the form with fill and clicks continue. Robolectric records
 * the activity that continue starts instead of launching it, so the OTP screen is built by hand
 * from that recorded intent. Its result is later fed back to the sign-up screen with
 * receiveResult. Codes are always read from the server's data with otpOf, so no test depends on
 * how they are generated.
 */
package com.app.login_and_signup_screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.AccountTestSupport
import com.app.AccountTestSupport.nextStarted
import com.app.AccountTestSupport.waitFor
import com.app.AccountTestSupport.waitForToast
import com.app.R
import com.app.devices_screen.activities.OTPVerificationActivity
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Signing up, and verifying the email with the OTP the server sends. */
@RunWith(RobolectricTestRunner::class)
class SignupTest {

    /**
     * Started before and stopped after every test, so users a test creates do not reach the next
     * one.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = AccountTestSupport.startServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The form shows only after the tab click's fragment change is done, hence the wait before the
     * screen is returned.
     */
    private fun openSignup(): Activity {
        val screen = Robolectric.buildActivity(LoginAndSignupActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.ll_signup_button).performClick()
        // The condition returns the view itself rather than a Boolean.
        waitFor("the sign-up form") { screen.findViewById<View>(R.id.txt_continue) }
        return screen
    }

    /**
     * The defaults make a form the server accepts (an eight-character password with a digit, a
     * ten-digit phone), so a test overrides only the field under test.
     */
    private fun fill(screen: Activity, email: String, password: String = "newpass1", first: String = "Ravi",
                     last: String = "Kumar", phone: String = "9123456780") {
        screen.findViewById<EditText>(R.id.email_input_text).setText(email)
        screen.findViewById<EditText>(R.id.password_text_input_edit_text).setText(password)
        screen.findViewById<EditText>(R.id.first_name_input_text).setText(first)
        screen.findViewById<EditText>(R.id.last_name_input_text).setText(last)
        screen.findViewById<EditText>(R.id.mobile_number_input_text).setText(phone)
    }

    /** The code the server sent to [email]. */
    private fun otpOf(email: String) = server.data().getAsJsonObject("otps").getAsJsonObject(email)["otp"].asString

    /**
     * One character per box across six boxes; a code shorter than six characters makes substring
     * throw.
     */
    private fun enterOtp(otp: Activity, code: String) {
        listOf(R.id.edit_text_1, R.id.edit_text_2, R.id.edit_text_3, R.id.edit_text_4, R.id.edit_text_5, R.id.edit_text_6)
            .forEachIndexed { i, id -> otp.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        otp.findViewById<View>(R.id.txt_verify).performClick()
    }

    /**
     * Null when no user has that email, which is how the tests show no account was created.
     */
    private fun user(email: String) =
        server.data().getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it["email"].asString == email }

    @Test
    fun signingUpAndEnteringTheEmailedCodeVerifiesTheAccount() {
        val screen = openSignup()
        fill(screen, "ravi@example.com")
        // Choosing the business radio button is what makes the stored account_type 2, checked
        // below.
        screen.findViewById<View>(R.id.radio_btn_business).performClick()
        screen.findViewById<View>(R.id.txt_continue).performClick()

        val toOtp = nextStarted(screen)
        assertEquals(OTPVerificationActivity::class.java.name, toOtp.component!!.className)
        assertEquals("ravi@example.com", toOtp.getStringExtra("email"))
        assertEquals(2, user("ravi@example.com")!!["account_type"].asInt)
        // The account exists right after continue but stays unverified until the OTP is entered.
        assertFalse(user("ravi@example.com")!!["verified"].asBoolean)

        // Built from the recorded intent, so the OTP screen receives the email extra the sign-up
        // screen set.
        val otp = Robolectric.buildActivity(OTPVerificationActivity::class.java, toOtp).setup().get()
        // Only the last three letters of the address's name are shown.
        assertEquals("Enter the OTP sent to registered email *avi@example.com",
            otp.findViewById<TextView>(R.id.txt_desc).text.toString())
        enterOtp(otp, otpOf("ravi@example.com"))
        waitFor("the verification") { otp.isFinishing }
        // RESULT_OK is what the sign-up screen waits for before it closes itself.
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        assertTrue(user("ravi@example.com")!!["verified"].asBoolean)

        // The sign-up screen hands the result on to the screen that opened it.
        shadowOf(screen).receiveResult(toOtp, Activity.RESULT_OK, Intent())
        // The sign-up screen finishes and reports is_sign_up to its own caller.
        waitFor("the sign-up screen to close") { screen.isFinishing }
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("is_sign_up", false))
    }

    @Test
    fun theFormIsCheckedFieldByFieldBeforeSigningUp() {
        val screen = openSignup()
        val email = screen.findViewById<EditText>(R.id.email_input_text)
        val password = screen.findViewById<EditText>(R.id.password_text_input_edit_text)
        // Each fill fixes the previous error and breaks one other field, so every error is reached
        // in turn: an address without @ or a domain, then a short password, then an empty first
        // name.
        fill(screen, "not-an-email")
        screen.findViewById<View>(R.id.txt_continue).performClick()
        waitFor("the email error") { email.error?.toString() == "Please provide email" }
        // "  abc12  " is nine characters but five once trimmed, so the length error shows the
        // password is trimmed before it is counted.
        fill(screen, "ravi@example.com", password = "  abc12  ")
        screen.findViewById<View>(R.id.txt_continue).performClick()
        waitFor("the password error") { password.error?.toString() == "Password must be 6 characters" }
        fill(screen, "ravi@example.com", first = "")
        screen.findViewById<View>(R.id.txt_continue).performClick()
        waitFor("the first name error") {
            screen.findViewById<EditText>(R.id.first_name_input_text).error?.toString() == "Please provide first name"
        }
        // None of the three attempts reached the server's users.
        assertNull(user("ravi@example.com"))
    }

    @Test
    fun theSignUpTabStillOpensAfterTheScreenIsRecreated() {
        // The controller is kept so recreate() can destroy and rebuild the activity the way a
        // configuration change does.
        val controller = Robolectric.buildActivity(LoginAndSignupActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.ll_signup_button).performClick()
        waitFor("the sign-up form") { controller.get().findViewById<View>(R.id.txt_continue) }
        // Turning the device recreates the screen while the sign-up tab is shown.
        val screen = controller.recreate().get()
        // The rebuilt instance must still open the sign-up form when the tab is clicked.
        screen.findViewById<View>(R.id.ll_signup_button).performClick()
        waitFor("the sign-up form") { screen.findViewById<View>(R.id.txt_continue) }
    }

    @Test
    fun anEmailAlreadyTakenShowsTheServersAnswer() {
        val screen = openSignup()
        fill(screen, AccountTestSupport.EMAIL)
        screen.findViewById<View>(R.id.txt_continue).performClick()
        // The server's rejection shows as a toast, and no OTP screen was started.
        waitForToast("The email has already been taken.")
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aWrongCodeLeavesTheAccountUnverified() {
        val screen = openSignup()
        fill(screen, "ravi@example.com")
        screen.findViewById<View>(R.id.txt_continue).performClick()
        val otp = Robolectric.buildActivity(OTPVerificationActivity::class.java, nextStarted(screen)).setup().get()
        // Picks a code certain to differ from the issued one: "111111" if the server's code is
        // "000000", otherwise "000000".
        val wrong = if (otpOf("ravi@example.com") == "000000") "111111" else "000000"
        enterOtp(otp, wrong)
        waitForToast("Could not verify OTP")
        assertFalse(otp.isFinishing)
        assertFalse(user("ravi@example.com")!!["verified"].asBoolean)
    }

    @Test
    fun anEmptyDigitIsPointedOutAndNothingIsSent() {
        // The OTP screen is opened directly with only an email extra, with no sign-up behind it.
        val otp = Robolectric.buildActivity(OTPVerificationActivity::class.java,
            Intent().putExtra("email", AccountTestSupport.EMAIL)).setup().get()
        // Only the first two digits are filled, so the error lands on the first empty box, the
        // third.
        otp.findViewById<EditText>(R.id.edit_text_1).setText("1")
        otp.findViewById<EditText>(R.id.edit_text_2).setText("2")
        otp.findViewById<View>(R.id.txt_verify).performClick()
        waitFor("the error on the third digit") {
            otp.findViewById<EditText>(R.id.edit_text_3).error?.toString() == "Please provide OTP"
        }
        assertFalse(otp.isFinishing)
    }

    @Test
    fun aNewCodeCanBeAskedForOnceTheCountdownEnds() {
        val screen = openSignup()
        fill(screen, "ravi@example.com")
        screen.findViewById<View>(R.id.txt_continue).performClick()
        val otp = Robolectric.buildActivity(OTPVerificationActivity::class.java, nextStarted(screen)).setup().get()
        val resend = otp.findViewById<TextView>(R.id.txt_resend)
        // No click listener while the countdown runs; idling the main looper 31 seconds lets it
        // end, so the countdown is at most that long.
        assertFalse(resend.hasOnClickListeners())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(resend.hasOnClickListeners())
        resend.performClick()
        // The resend replaced the code in the server's data, which otpOf then reads.
        waitForToast("OTP sent to email")
        // The new code works; the countdown runs again.
        assertFalse(resend.hasOnClickListeners())
        enterOtp(otp, otpOf("ravi@example.com"))
        waitFor("the verification") { otp.isFinishing }
        assertTrue(user("ravi@example.com")!!["verified"].asBoolean)
    }
}
