/*
 * Receives Firebase Cloud Messaging events. A refreshed registration token is saved to
 * preferences. Each incoming message is logged field by field. When a message carries a data
 * payload, its title and body are read from a nested JSON object and shown as one high-priority
 * notification that opens MainActivity. On API 26 and later the notification channel is created
 * for each such message before posting, and the app's earlier notifications are cleared first.
 */
package com.app.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.app.MainActivity
import com.app.R
import com.app.utils.PreferenceManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class AQIFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is kept under the "fcm_token" key, and each refresh overwrites the previous
        // value.
        PreferenceManager.setStringPref(this, "fcm_token", token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("Message", "Message ID" + remoteMessage.messageId)
        Log.e("Message", "FROM" + remoteMessage.from)
        Log.e("Message", "TO" + remoteMessage.to)
        Log.e("Message", "Message Type" + remoteMessage.messageType)
        Log.e("Message", "Collapse Key" + remoteMessage.collapseKey)
        Log.e("Message", "Sender ID" + remoteMessage.senderId)

        // Logs every key/value pair of the data payload; an empty map logs nothing.
        for ((key, value) in remoteMessage.data) {
            Log.e("Data", "$key -> $value")
        }

        // The notification part is null for data-only messages, so the !! reads below only run
        // inside this check.
        if (remoteMessage.notification != null) {
            Log.e("Notification", "Icon" + remoteMessage.notification!!.icon)
            Log.e("Notification", "Color" + remoteMessage.notification!!.color)
            Log.e("Notification", "Tag" + remoteMessage.notification!!.tag)
            Log.e(
                "Notification",
                "Body Localization Key" + remoteMessage.notification!!.bodyLocalizationKey
            )
            Log.e("Notification", "Title" + remoteMessage.notification!!.title)
            Log.e("Notification", "Body" + remoteMessage.notification!!.body)
        }

        Log.e("Message", remoteMessage.messageId.toString())

        // Only messages with a data payload produce a notification here; notification-only
        // messages are just logged.
        if (remoteMessage.data.isNotEmpty()) {
            try {

                // The notification content is nested under data.message.message.notification
                val jsonObject = JSONObject(remoteMessage.data.toString())
                // Each getJSONObject call throws JSONException if its key is missing or is not an
                // object, which jumps to the catch below and skips posting.
                val data = jsonObject.getJSONObject("data")
                val message = data.getJSONObject("message")
                val messageObject = message.getJSONObject("message")
                val notification = messageObject.getJSONObject("notification")


                val intent = Intent(this, MainActivity::class.java).apply {
                    // CLEAR_TOP brings an existing MainActivity forward and finishes activities
                    // above it, instead of stacking another copy.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                // The fixed request code 100 with FLAG_UPDATE_CURRENT reuses the same
                // PendingIntent for every message. FLAG_IMMUTABLE is required when targeting
                // Android 12 or later.
                val pendingIntent = PendingIntent.getActivity(
                    this, 100, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                var notificationBuilder =
                    NotificationCompat.Builder(
                        this,
                        getString(R.string.fcm_notification_channel_id)
                    )
                // The subtext shows the time of receipt using the 24-hour HOUR_OF_DAY field, so 2
                // pm appears as 14.
                var time = Calendar.getInstance()
                notificationBuilder
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_aqi_new)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentTitle(notification.getString("title"))
                    .setContentText(notification.getString("body"))
                    .setSubText(
                        "${time.get(Calendar.HOUR_OF_DAY)}:${time.get(Calendar.MINUTE)} \u2022 alerts.example"
                    )


                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The channel must exist (API 26+) before a notification is posted on it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // If the channel already exists with this ID, its importance stays as it is.
                    // On API 26+ the channel's IMPORTANCE_HIGH governs how the alert appears,
                    // while setPriority above applies on older versions.
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            getString(R.string.fcm_notification_channel_id),
                            getString(R.string.fcm_notification_channel_name),
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    )
                }
                // All of the app's shown notifications are cleared before posting with fixed ID 1,
                // so each new alert replaces what was visible.
                notificationManager.cancelAll()
                notificationManager.notify(1, notificationBuilder.build())

            } catch (e: JSONException) {
                // A payload of a different shape only prints the stack trace, and no notification
                // is shown.
                e.printStackTrace()
            }
        }

    }
}
