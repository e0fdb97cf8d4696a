/*
 * Gson type token that captures List<AddDeviceCountry>, a type erasure would otherwise hide at
 * runtime.
 */
package com.app.devices_screen.activities

import com.app.devices_screen.model.AddDeviceCountry
import com.google.gson.reflect.TypeToken

class CitiesTypeToken: TypeToken <List<AddDeviceCountry>>()
