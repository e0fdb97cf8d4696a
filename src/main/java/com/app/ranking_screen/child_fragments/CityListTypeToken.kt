/*
 * Captures List<City> as a Gson type for deserializing city lists.
 */
package com.app.ranking_screen.child_fragments

import com.app.ranking_screen.model.City
import com.google.gson.reflect.TypeToken

internal class CityListTypeToken : TypeToken<List<City>>() {
}
