/*
 * A second Gson type token with the same List<Location> target type.
 */
package com.app.settings_screen.child_fragments

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class WorldBigCitiesItemType : TypeToken<List<Location>>()
