/*
 * Subclassing TypeToken keeps List<UserNotification> available at runtime for Gson parsing.
 */
package com.app.devices_screen

import com.app.devices_screen.model.UserNotification
import com.google.gson.reflect.TypeToken

class DeviceNotificationsTypeToken : TypeToken<List<UserNotification>>()
