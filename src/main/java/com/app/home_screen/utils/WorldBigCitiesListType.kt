/*
 * Named Gson type token that keeps List<Location> visible at runtime.
 */
package com.app.home_screen.utils

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class WorldBigCitiesListType : TypeToken<List<Location>>() {}
