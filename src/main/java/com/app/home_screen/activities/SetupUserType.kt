/*
 * Gson type token that parses JSON into a single User object.
 */
package com.app.home_screen.activities

import com.app.model.User
import com.google.gson.reflect.TypeToken

class SetupUserType:TypeToken<User>()
