/*
 * Gson TypeToken subclass that keeps Device as the parse target.
 */
package com.app.devices_screen.activities

import com.app.devices_screen.model.Device
import com.google.gson.reflect.TypeToken

class DeviceTypeToken: TypeToken<Device>()
