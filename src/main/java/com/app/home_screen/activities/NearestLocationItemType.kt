/*
 * Gson type token that parses a nearest-location response into a Location list.
 */
package com.app.home_screen.activities

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class NearestLocationItemType:TypeToken<List<Location>>()
