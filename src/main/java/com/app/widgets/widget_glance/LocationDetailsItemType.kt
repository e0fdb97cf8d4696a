/*
 * Gson type token that keeps the List<Location> element type for JSON parsing.
 */
package com.app.widgets.widget_glance

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class LocationDetailsItemType : TypeToken<List<Location>>() {}
