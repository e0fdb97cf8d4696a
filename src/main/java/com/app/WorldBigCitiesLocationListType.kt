/*
 * Gives Gson the full List<Location> type, which type erasure would otherwise lose.
 */
package com.app

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

internal class WorldBigCitiesLocationListType() : TypeToken<List<Location>>()
