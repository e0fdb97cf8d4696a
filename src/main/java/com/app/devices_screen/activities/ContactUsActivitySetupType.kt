/*
 * Gson type token describing User, for parsing JSON into a User.
 */
package com.app.devices_screen.activities

import com.app.model.User
import com.google.gson.reflect.TypeToken

class ContactUsActivitySetupType : TypeToken<User>()
