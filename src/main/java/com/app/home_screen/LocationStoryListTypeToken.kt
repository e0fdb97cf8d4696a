/*
 * The list type List<LocationStory?>? is kept at runtime so Gson can deserialize story lists.
 */
package com.app.home_screen

import com.app.home_screen.model.LocationStory
import com.google.gson.reflect.TypeToken

internal class LocationStoryListTypeToken : TypeToken<List<LocationStory?>?>()
