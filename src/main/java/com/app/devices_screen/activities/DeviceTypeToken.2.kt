package com.app.devices_screen.activities

import com.app.devices_screen.model.Device
import com.google.gson.reflect.TypeToken

/**
 * Keeps the Device type for Gson when deserializing through a TypeToken.
 */
class DeviceTypeToken : TypeToken<Device>()
