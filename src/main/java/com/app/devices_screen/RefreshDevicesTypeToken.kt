/*
 * Subclassing TypeToken keeps the List<Device> type argument at runtime for Gson.
 */
package com.app.devices_screen

import com.app.devices_screen.model.Device
import com.google.gson.reflect.TypeToken

internal class RefreshDevicesTypeToken : TypeToken<List<Device>>()
