/*
 * Gson type token for reading a JSON array as List<Location>.
 */
package com.app.settings_screen.child_fragments

import com.app.home_screen.model.Location
import com.google.gson.reflect.TypeToken

class SearchItemType : TypeToken<List<Location>>()
