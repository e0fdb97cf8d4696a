/*
 * Gson type token that parses search results into a list of Location.
 */
package com.app.home_screen.activities

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class SearchLocationItemType:TypeToken<List<Location>>()
