package com.app.devices_screen.activities

import com.app.devices_screen.model.Device
import com.google.gson.reflect.TypeToken

/**
 * Anonymous subclass keeps the generic Device type at runtime for Gson.
 */
class DeviceTypeToken : TypeToken<Device>() {}
