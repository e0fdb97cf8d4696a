/*
 * Tests ManageAccountActivity against the account stub server that AccountTestSupport provides,
 * with a user signed in before each test. open builds the screen and waits until the first-name
 * field holds the served name. asha reads user 1 straight from the server data, which lets the
 * tests check exactly what a save or delete wrote. The tests cover saving edits and returning the
 * result, keeping a business account type, the completeness percentage, uploading a gallery
 * picture, refusing a blank first name, choosing a country, and deleting the account with a
 * reason.
 */
package com.app.home_screen.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.AccountTestSupport
import com.app.AccountTestSupport.nextStarted
import com.app.AccountTestSupport.waitFor
import com.app.R
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** Managing the profile, and deleting the account. */
@RunWith(RobolectricTestRunner::class)
class ManageAccountTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = AccountTestSupport.startServer()
        AccountTestSupport.signIn()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun open(): ManageAccountActivity {
        val account = Robolectric.buildActivity(ManageAccountActivity::class.java).setup().get()
        // The first-name field is filled from the server's profile, so this wait marks the load as
        // finished.
        waitFor("the profile") { account.findViewById<EditText>(R.id.first_name_input_text).text.toString() == "Asha" }
        return account
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Returns null once user 1 is gone from the users array; the delete test relies on this.
     */
    private fun asha() = server.data().getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it["id"].asInt == 1 }

    @Test
    fun anEditedProfileIsSavedAndHandedBackToTheMainScreen() {
        val account = open()
        assertEquals("Asha Rao", text(account, R.id.txt_user_name))
        assertEquals("Pune", text(account, R.id.txt_city_dropdown))

        account.findViewById<EditText>(R.id.first_name_input_text).setText("Ashwini")
        account.findViewById<EditText>(R.id.pincode_input_text).setText("411001")
        // The business option is expected to save account_type 2.
        account.findViewById<View>(R.id.radio_btn_business).performClick()
        account.findViewById<View>(R.id.txt_save).performClick()
        // The screen finishes only after the save succeeds, so this wait also waits for the
        // server's answer.
        waitFor("the save") { account.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
        assertTrue(shadowOf(account).resultIntent.getBooleanExtra("isUpdateProfile", false))
        assertEquals("Ashwini", asha()!!["firstname"].asString)
        assertEquals("411001", asha()!!["pincode"].asString)
        assertEquals(2, asha()!!["account_type"].asInt)
        // The stored details are compact JSON, hence the key-value match with no spaces.
        val stored = PreferenceManager.getStringPref(RuntimeEnvironment.getApplication(), "user_details")!!
        assertTrue(stored.contains("\"firstname\":\"Ashwini\""))
    }

    @Test
    fun aBusinessAccountSavedWithoutTouchingItsTypeStaysBusiness() {
        server.stop()
        // Serves the same account with account_type 2 instead of 1. The match needs the exact
        // spacing used in data().
        server = AccountTestSupport.startServer(AccountTestSupport.data().replace("\"account_type\": 1", "\"account_type\": 2"))
        val account = open()
        account.findViewById<View>(R.id.txt_save).performClick()
        waitFor("the save") { account.isFinishing }
        // Saving with the type left alone must send the loaded value back, not the default.
        assertEquals(2, asha()!!["account_type"].asInt)
    }

    @Test
    fun theProgressCountsTheFilledPartsOfTheProfile() {
        val account = open()
        // Nine of ten: everything but a picture of her own.
        assertEquals("90%", text(account, R.id.txt_profile_progress))
        // The percentage updates as fields change, without a save. Each emptied field costs ten
        // points: 90, then 80, then 70.
        account.findViewById<EditText>(R.id.pincode_input_text).setText("")
        assertEquals("80%", text(account, R.id.txt_profile_progress))
        account.findViewById<EditText>(R.id.location_input_text).setText("")
        assertEquals("70%", text(account, R.id.txt_profile_progress))
    }

    @Test
    fun aPictureFromTheGalleryIsUploadedWithTheProfile() {
        val account = open()
        account.findViewById<View>(R.id.cl_image).performClick()
        // The pick request comes wrapped in a chooser; the real request is inside it, under
        // EXTRA_INTENT.
        val chooser = nextStarted(account)
        @Suppress("DEPRECATION")
        val pick = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)

        // The gallery answers with a picture and the path of its file.
        val picture = File(account.cacheDir, "face.png")
        // An 8 by 8 PNG is written to the cache, so a real file exists to read and later compare.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.parse("content://gallery.example/pictures/7")
        // The cursor answers a query for the DATA column with the file's path. The stream supplier
        // serves the same bytes when the uri is opened directly.
        shadowOf(account.contentResolver).setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(MediaStore.Images.Media.DATA))
            setResults(arrayOf(arrayOf<Any>(picture.path)))
        })
        shadowOf(account.contentResolver).registerInputStreamSupplier(uri) { picture.inputStream() }
        // Delivering the result fills the one missing part, so 90% becomes 100%.
        shadowOf(account).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals("100%", text(account, R.id.txt_profile_progress))

        account.findViewById<View>(R.id.txt_save).performClick()
        waitFor("the save") { account.isFinishing }
        // 0 marks the profile as no longer using the default picture.
        assertEquals(0, asha()!!["is_default_user_avtar"].asInt)
        // profile_pic is a URL served by the stub server; matching the downloaded bytes shows the
        // upload arrived intact.
        assertTrue(URL(asha()!!["profile_pic"].asString).readBytes().contentEquals(picture.readBytes()))
    }

    @Test
    fun aProfileWithoutAFirstNameIsNotSaved() {
        val account = open()
        // A name of spaces alone counts as missing.
        account.findViewById<EditText>(R.id.first_name_input_text).setText("  ")
        account.findViewById<View>(R.id.txt_save).performClick()
        waitFor("the error") {
            account.findViewById<EditText>(R.id.first_name_input_text).error?.toString() == "Please provide first name"
        }
        // A refused save leaves the server's record untouched.
        assertEquals("Asha", asha()!!["firstname"].asString)
    }

    @Test
    fun theCountryIsChosenFromTheServersList() {
        val account = open()
        account.findViewById<View>(R.id.txt_country_dropdown).performClick()
        val countries = waitFor("the countries") {
            // The country list lives in a popup window, and takeIf waits until it has rows.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView
                ?.findViewById<RecyclerView>(R.id.recycler_years)?.takeIf { it.adapter?.itemCount ?: 0 > 0 }
        }
        // The popup's list is laid out by hand, so that its first child exists to click.
        countries.measure(0, 0)
        countries.layout(0, 0, 1000, 1000)
        countries.getChildAt(0).findViewById<View>(R.id.ll_country).performClick()
        // The first country in the server's list is India.
        assertEquals("India", text(account, R.id.txt_country_dropdown))
        // The state and city belong to the country, so they are asked again.
        assertEquals(account.getString(R.string.state), text(account, R.id.txt_state_dropdown))
        assertEquals(account.getString(R.string.city), text(account, R.id.txt_city_dropdown))
    }

    @Test
    fun deletingTheAccountWithAReasonRemovesItAndClosesTheScreen() {
        val account = open()
        account.findViewById<View>(R.id.ll_delete_account).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The reason stored on the server is this checkbox's label, trimmed.
        dialog.findViewById<CheckBox>(R.id.checkbox_reason_2).isChecked = true
        dialog.findViewById<EditText>(R.id.edt_message).setText("Moving away")
        dialog.findViewById<View>(R.id.txt_delete).performClick()
        waitFor("the deletion") { account.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
        // The user is gone from the server's users array.
        assertEquals(null, asha())
        // The server keeps each deletion, with its reason and message, under deletedAccounts.
        val record = server.data().getAsJsonArray("deletedAccounts")[0].asJsonObject
        assertEquals(dialog.findViewById<CheckBox>(R.id.checkbox_reason_2).text.toString().trim(), record["reason"].asString)
        assertEquals("Moving away", record["additionalMessage"].asString)
    }
}
