/*
 * Gson TypeToken subclass that captures the User type for deserialization.
 */
package com.app.home_screen

import com.app.model.User
import com.google.gson.reflect.TypeToken

class HomeFragmentInitType: TypeToken<User>(){}
