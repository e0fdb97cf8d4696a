/*
 * Gson TypeToken subclass that keeps the List<Location> element type available at runtime.
 */
package com.app.home_screen

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class HomeFragmentGetNearestLocationItemType: TypeToken<List<Location>>(){}
