/*
 * Captures List<Location> as a Gson type token so JSON arrays deserialize into it.
 */
package com.app.widgets.widget.utils

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class MediumWidgetNearestLocationType : TypeToken<List<Location>>()
