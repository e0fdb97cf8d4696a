/*
 * The list type List<Notification?>? is kept at runtime so Gson can deserialize notification
 * lists.
 */
package com.app.home_screen

import com.app.home_screen.model.Notification
import com.google.gson.reflect.TypeToken

internal class NotificationListTypeToken : TypeToken<List<Notification?>?>()
