package com.app.home_screen.activities

import com.app.devices_screen.model.AddDeviceCountry
import com.google.gson.reflect.TypeToken

/**
 * TypeToken subclass for Gson deserialization of a [List] of [AddDeviceCountry] for the countries dropdown.
 */
class CountryListTypeToken : TypeToken<List<AddDeviceCountry>>()
