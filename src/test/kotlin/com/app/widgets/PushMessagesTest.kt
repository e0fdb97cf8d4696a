/*
 * Drives the push messaging service directly under Robolectric and checks the notifications it
 * posts and the token it keeps. Messages carry their notification as JSON text under the data key
 * "data", nested in message.message.notification. Every read of service builds and creates a new
 * service, so no state is carried between calls except the notifications and preferences. The
 * token test also logs in through the UI against an account server, to check that the stored token
 * reaches that server.
 */
package com.app.widgets

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.app.AccountTestSupport
import com.app.MainActivity
import com.app.R
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.services.AQIFirebaseMessagingService
import com.app.utils.PreferenceManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages as the messaging service gets them: the token, and a message shown as a notification. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    private val context: Application get() = RuntimeEnvironment.getApplication()
    private val notificationManager get() = context.getSystemService(NotificationManager::class.java)
    /**
     * A getter, so every use builds and creates a new service instance.
     */
    private val service get() = Robolectric.buildService(AQIFirebaseMessagingService::class.java).create().get()

    /**
     * Builds a RemoteMessage with a fixed message id "1" and the given data map.
     */
    private fun message(data: Map<String, String>) =
        RemoteMessage.Builder("app@fcm.googleapis.com").setMessageId("1").setData(data).build()

    @Test
    fun aMessageShowsANotificationThatOpensTheApp() {
        // The title and body are nested two "message" levels deep in the JSON text.
        service.onMessageReceived(message(mapOf("data" to
            """{"message":{"message":{"notification":{"title":"Air quality alert","body":"AQI in Pune is 187"}}}}""")))

        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Air quality alert", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("AQI in Pune is 187", notification.extras.getString(Notification.EXTRA_TEXT))
        // The notification's channel must have been created.
        assertNotNull(notificationManager.getNotificationChannel(notification.channelId))
        // The shadow of the PendingIntent gives the Intent that a tap would send.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
    }

    @Test
    fun aNewMessageReplacesTheLastOne() {
        // Two messages, each to a new service instance.
        for (body in listOf("AQI in Pune is 187", "AQI in Pune is 90")) {
            service.onMessageReceived(message(mapOf("data" to
                """{"message":{"message":{"notification":{"title":"Air quality alert","body":"$body"}}}}""")))
        }

        // Only one notification remains, and it carries the second body, so the second replaced
        // the first.
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("AQI in Pune is 90", notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun messagesWithoutTheNotificationShowNothing() {
        // One message has JSON without a notification, and the other has no data at all.
        service.onMessageReceived(message(mapOf("data" to """{"message":{"text":"no notification"}}""")))
        service.onMessageReceived(message(emptyMap()))

        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }

    @Test
    fun aNewTokenIsSentAtTheNextLogin() {
        val server = AccountTestSupport.startServer()
        // The finally block stops the account server even when an assertion fails.
        try {
            // The new token must be stored under fcm_token at once.
            service.onNewToken("token-from-the-messaging-service")
            assertEquals("token-from-the-messaging-service", PreferenceManager.getStringPref(context, "fcm_token"))

            val login = Robolectric.buildActivity(LoginAndSignupActivity::class.java).setup().get()
            login.findViewById<EditText>(R.id.email_text_input).setText(AccountTestSupport.EMAIL)
            login.findViewById<EditText>(R.id.password_text_input_edit_text).setText(AccountTestSupport.PASSWORD)
            login.findViewById<View>(R.id.txt_login).performClick()
            // The wait ends when the login screen starts finishing.
            AccountTestSupport.waitFor("the login to finish") { login.isFinishing }

            // The server records the first user, who must have been sent the stored token.
            val asha = server.data().getAsJsonArray("users")[0].asJsonObject
            assertEquals("token-from-the-messaging-service", asha["fcm_token"].asString)
        } finally {
            server.stop()
        }
    }
}
