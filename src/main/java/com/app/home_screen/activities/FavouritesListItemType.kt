/*
 * Gson type token that parses JSON into a list of FavouriteLocation.
 */
package com.app.home_screen.activities

import com.app.home_screen.model.FavouriteLocation
import com.google.gson.reflect.TypeToken

class FavouritesListItemType:TypeToken<List<FavouriteLocation>>()
