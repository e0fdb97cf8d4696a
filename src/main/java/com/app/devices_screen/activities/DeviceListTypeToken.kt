/*
 * Carries the generic type List<Device?>? for Gson deserialization.
 */
package com.app.devices_screen.activities

import com.app.devices_screen.model.Device
import com.google.gson.reflect.TypeToken

class DeviceListTypeToken : TypeToken<List<Device?>?>()
