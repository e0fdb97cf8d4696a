/*
 * Gson TypeToken subclass that keeps the generic List<Parameter> type for parsing.
 */
package com.app.devices_screen.activities

import com.app.devices_screen.model.Parameter
import com.google.gson.reflect.TypeToken

class ParameterListTypeToken: TypeToken<List<Parameter>>()
