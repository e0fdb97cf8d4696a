/*
 * Gson type token used to deserialize JSON into a single Location.
 */
package com.app.home_screen.activities

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class LocationTypeToken : TypeToken<Location>()
