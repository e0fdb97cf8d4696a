/*
 * Gson type token for a List of Location, so Gson keeps the element type.
 */
package com.app.widget.utils

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

internal class SmallWidgetLocationDetailsType : TypeToken<List<Location>>()
