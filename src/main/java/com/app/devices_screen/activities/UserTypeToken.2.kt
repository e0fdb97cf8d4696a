package com.app.devices_screen.activities

import com.app.model.User
import com.google.gson.reflect.TypeToken

/**
 * Subclass captures User as a reified type so Gson can deserialize it.
 */
class UserTypeToken: TypeToken <User>()
