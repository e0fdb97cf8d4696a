/*
 * Captures List<Location> as a Gson TypeToken so the element type survives erasure.
 */
package com.app.widgets.widget.activities

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class LocationListTypeToken : TypeToken<List<Location>>() {

}
