/*
 * Subclassing TypeToken hands Gson the User type to use when parsing JSON.
 */
package com.app.devices_screen

import com.app.model.User
import com.google.gson.reflect.TypeToken

internal class UserTypeToken : TypeToken<User?>()
