/*
 * Gson TypeToken subclass that keeps the generic List<Location> type for parsing.
 */
package com.app.devices_screen.activities

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class LocationListTypeToken: TypeToken<List<Location>>()
