/*
 * Carries the same List<Location?>? model type as LocationListTypeToken, as a Gson type token.
 */
package com.app.widget.utils

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

internal class NearestLocationListTypeToken : TypeToken<List<Location?>?>()
