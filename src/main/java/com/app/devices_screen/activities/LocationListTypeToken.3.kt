package com.app.devices_screen.activities

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

/**
 * Gson type token that keeps the List<Location> generic type for deserialization.
 */
class LocationListTypeToken: TypeToken<List<Location>>()
