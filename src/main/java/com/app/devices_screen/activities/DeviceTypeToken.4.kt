package com.app.devices_screen.activities

import com.app.devices_screen.model.Device
import com.google.gson.reflect.TypeToken

/**
 * Subclass captures Device as a reified type so Gson can deserialize it.
 */
class DeviceTypeToken : TypeToken<Device>()
