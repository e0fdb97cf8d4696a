package com.app.devices_screen.activities

import com.app.devices_screen.model.AddDeviceCountry
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a list of AddDeviceCountry entries used as countries.
 */
class CountriesTypeToken: TypeToken<List<AddDeviceCountry>>()
