/*
 * Gson type token that captures User as the type for JSON conversion.
 */
package com.app.devices_screen.activities

import com.app.model.User
import com.google.gson.reflect.TypeToken

internal class SetupUserTypeToken : TypeToken<User>()
