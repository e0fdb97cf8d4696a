package com.app.devices_screen.activities

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<Location> element type for Gson at runtime.
 */
class LocationListTypeToken : TypeToken<List<Location>>()
