package com.app.devices_screen.activities

import com.app.devices_screen.model.Device
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic type Device at runtime so Gson can deserialize into it.
 */
class DeviceTypeToken : TypeToken<Device>()
