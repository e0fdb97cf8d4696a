package com.app.devices_screen.activities

import com.app.model.User
import com.google.gson.reflect.TypeToken

/**
 * Type token for Gson deserialization of [User].
 */
internal class UserTypeToken : TypeToken<User>()
