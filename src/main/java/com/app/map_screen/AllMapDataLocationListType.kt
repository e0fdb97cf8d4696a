/*
 * Keeps the full generic type List<Location?>?, which erasure would otherwise drop, available to
 * Gson.
 */
package com.app.map_screen

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class AllMapDataLocationListType : TypeToken<List<Location?>?>() {
}
