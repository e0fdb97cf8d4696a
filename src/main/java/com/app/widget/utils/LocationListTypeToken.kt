/*
 * Subclassing TypeToken keeps the generic List<Location?>? type available for Gson at runtime.
 */
package com.app.widget.utils

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

internal class LocationListTypeToken : TypeToken<List<Location?>?>()
