/*
 * Robolectric tests of the forgotten-password reset, the password change with the old password,
 * and the reset of a forgotten old password, all run against a stub server. Screens are never
 * started automatically. Each test takes the intent the previous screen started with nextStarted
 * and builds the next activity from it, so the test follows the app's own navigation and checks
 * each intent's target and extras. codeFor is shared by both reset flows, and passwordOnServer
 * reads the stored password to show whether a request reached the server.
 */
package com.app.devices_screen.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.app.AccountTestSupport
import com.app.AccountTestSupport.EMAIL
import com.app.AccountTestSupport.PASSWORD
import com.app.AccountTestSupport.nextStarted
import com.app.AccountTestSupport.waitFor
import com.app.AccountTestSupport.waitForToast
import com.app.R
import com.app.home_screen.activities.ManageAccountActivity
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A forgotten password reset with the emailed code, and a password changed from the account screen. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // No one is signed in here; only the tests that start from the account screen call signIn
        // themselves.
        server = AccountTestSupport.startServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The first user's stored password: it equals PASSWORD until a change or reset request
     * succeeds.
     */
    private fun passwordOnServer() = server.data().getAsJsonArray("users")[0].asJsonObject["password"].asString

    private fun text(activity: Activity, id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)

    /** Asks for a code for Asha's address on a reset screen and enters it on the screen that opens. */
    private fun codeFor(reset: Activity): Activity {
        text(reset, R.id.email_text_input, EMAIL)
        reset.findViewById<View>(R.id.txt_get_code).performClick()
        val toOtp = nextStarted(reset)
        assertTrue(toOtp.getBooleanExtra("is_password_reset", false))
        val otp = Robolectric.buildActivity(OTPVerificationActivity::class.java, toOtp).setup().get()
        // The code is read from the stub server's record for the address, so no email has to be
        // received. Each of its six characters is typed into its own box, and a code shorter than
        // six characters would make substring throw.
        val code = server.data().getAsJsonObject("otps").getAsJsonObject(EMAIL)["otp"].asString
        listOf(R.id.edit_text_1, R.id.edit_text_2, R.id.edit_text_3, R.id.edit_text_4, R.id.edit_text_5, R.id.edit_text_6)
            .forEachIndexed { i, id -> text(otp, id, code.substring(i, i + 1)) }
        otp.findViewById<View>(R.id.txt_verify).performClick()
        return otp
    }

    /**
     * confirm defaults to password, so a call with one password submits matching fields.
     */
    private fun setNew(toNew: Intent, password: String, confirm: String = password): Activity {
        val newPassword = Robolectric.buildActivity(SetNewPasswordWithoutOldActivity::class.java, toNew).setup().get()
        text(newPassword, R.id.password_text_input_edit_text, password)
        text(newPassword, R.id.confirm_password_text_input_edit_text, confirm)
        newPassword.findViewById<View>(R.id.txt_submit).performClick()
        return newPassword
    }

    @Test
    fun aForgottenPasswordIsResetWithTheEmailedCodeAndTheLoginOpensAgain() {
        val login = Robolectric.buildActivity(LoginAndSignupActivity::class.java).setup().get()
        login.findViewById<View>(R.id.txt_forgot_password).performClick()
        // The forgot-password link's intent is used to build the reset screen, so any extras it
        // carries reach that screen.
        val reset = Robolectric.buildActivity(PasswordResetActivity::class.java, nextStarted(login)).setup().get()

        val otp = codeFor(reset)
        val toNew = nextStarted(otp)
        assertEquals(SetNewPasswordWithoutOldActivity::class.java.name, toNew.component!!.className)
        // The default of true makes the check fail if the extra is missing, not only if it is set
        // to true.
        assertFalse(toNew.getBooleanExtra("isOldPasswordReset", true))

        val newPassword = setNew(toNew, "brandnew9")
        val toLogin = nextStarted(newPassword)
        assertEquals(LoginAndSignupActivity::class.java.name, toLogin.component!!.className)
        // Masking with the flag checks that FLAG_ACTIVITY_CLEAR_TOP is set whatever other flags
        // the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, toLogin.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertEquals("brandnew9", passwordOnServer())
    }

    @Test
    fun anAddressWithoutAnAccountIsPointedOut() {
        // Built without an intent, as the error path needs only the address typed in.
        val reset = Robolectric.buildActivity(PasswordResetActivity::class.java).setup().get()
        text(reset, R.id.email_text_input, "nobody@example.com")
        reset.findViewById<View>(R.id.txt_get_code).performClick()
        waitFor("the field error") {
            reset.findViewById<EditText>(R.id.email_text_input).error?.toString() == "No account with this email."
        }
    }

    @Test
    fun newPasswordsThatDoNotMatchAreNotSent() {
        // The intent is made by hand with the extras the code screen would pass, which skips the
        // code step.
        val newPassword = setNew(Intent().putExtra("email", EMAIL).putExtra("isFrom", "OTPVerificationActivity"),
            "brandnew9", confirm = "brandnew8")
        waitFor("the mismatch") {
            newPassword.findViewById<EditText>(R.id.confirm_password_text_input_edit_text).error?.toString() ==
                "Confirm password does not match"
        }
        // The unchanged stored password shows that the mismatch stopped the request from being
        // sent.
        assertEquals(PASSWORD, passwordOnServer())
    }

    @Test
    fun thePasswordIsChangedFromTheAccountScreenWithTheOldOne() {
        AccountTestSupport.signIn()
        val account = Robolectric.buildActivity(ManageAccountActivity::class.java).setup().get()
        waitFor("the profile") { account.findViewById<EditText>(R.id.first_name_input_text).text.toString() == "Asha" }
        account.findViewById<View>(R.id.txt_change_password).performClick()
        val toChange = nextStarted(account)
        assertEquals(EMAIL, toChange.getStringExtra("email"))

        val change = Robolectric.buildActivity(SetNewPasswordActivity::class.java, toChange).setup().get()
        text(change, R.id.old_password_text_input_edit_text, "not-it")
        text(change, R.id.password_text_input_edit_text, "changed77")
        text(change, R.id.confirm_password_text_input_edit_text, "changed77")
        change.findViewById<View>(R.id.txt_submit).performClick()
        // A wrong old password must leave the screen open so the user can try again.
        waitForToast("The old password is not correct.")
        assertFalse(change.isFinishing)

        // Only the old password is corrected; the new and confirm fields keep the values typed
        // before.
        text(change, R.id.old_password_text_input_edit_text, PASSWORD)
        change.findViewById<View>(R.id.txt_submit).performClick()
        waitFor("the change") { change.isFinishing }
        assertEquals("changed77", passwordOnServer())
    }

    @Test
    fun aForgottenOldPasswordIsResetByEmailAndLeadsBackToTheAccount() {
        AccountTestSupport.signIn()
        val change = Robolectric.buildActivity(SetNewPasswordActivity::class.java,
            Intent().putExtra("email", EMAIL).putExtra("isFrom", ManageAccountActivity::class.java.simpleName)).setup().get()
        change.findViewById<View>(R.id.txt_forgot_old_password).performClick()
        val oldReset = Robolectric.buildActivity(OldPasswordResetActivity::class.java, nextStarted(change)).setup().get()

        val toNew = nextStarted(codeFor(oldReset))
        // Unlike the forgotten-password flow, this extra is true here, and it sends the finished
        // reset back to the account screen instead of the login screen.
        assertTrue(toNew.getBooleanExtra("isOldPasswordReset", false))
        val toAccount = nextStarted(setNew(toNew, "fresh123"))
        assertEquals(ManageAccountActivity::class.java.name, toAccount.component!!.className)
        assertEquals("fresh123", passwordOnServer())
    }
}
