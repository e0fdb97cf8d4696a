package com.app.devices_screen.activities

import com.app.devices_screen.model.Parameter
import com.google.gson.reflect.TypeToken

/**
 * Subclass captures List<Parameter> so Gson can deserialize typed list elements.
 */
class ParameterListTypeToken : TypeToken<List<Parameter>>() {}
