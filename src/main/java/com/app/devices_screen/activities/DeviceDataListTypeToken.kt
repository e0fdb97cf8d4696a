/*
 * Gives Gson a reflectable List<String> type for deserializing device data.
 */
package com.app.devices_screen.activities

import com.google.gson.reflect.TypeToken

class DeviceDataListTypeToken : TypeToken<List<String>>() // TypeToken for List<String>
