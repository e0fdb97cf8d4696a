/*
 * Supplies Gson with the generic List<AddDeviceCountry> type, which erasure would otherwise lose.
 */
package com.app.devices_screen.activities

import com.app.devices_screen.model.AddDeviceCountry
import com.google.gson.reflect.TypeToken

internal class AddDeviceCountriesTypeToken : TypeToken<List<AddDeviceCountry>>()
