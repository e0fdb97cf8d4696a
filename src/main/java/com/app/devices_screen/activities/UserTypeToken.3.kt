package com.app.devices_screen.activities

import com.app.model.User
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for deserializing a single User object.
 */
class UserTypeToken: TypeToken<User>() {
}
