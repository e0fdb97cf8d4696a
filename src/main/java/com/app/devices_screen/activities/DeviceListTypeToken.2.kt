package com.app.devices_screen.activities

import com.app.devices_screen.model.Device
import com.google.gson.reflect.TypeToken

/**
 * Gson type token that keeps the List<Device> generic type at runtime.
 */
class DeviceListTypeToken: TypeToken<List<Device>>()
