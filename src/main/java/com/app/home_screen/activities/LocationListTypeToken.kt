/*
 * Gson type token carrying List<Location> so lists deserialize into Location objects.
 */
package com.app.home_screen.activities

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class LocationListTypeToken : TypeToken<List<Location>>()
