/*
 * A Gson type token for a List of Location, used for deserialization.
 */
package com.app.ranking_screen.activities

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

internal class SearchLocationItemType : TypeToken<List<Location>>()
