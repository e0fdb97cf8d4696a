/*
 * Subclassing TypeToken keeps List<DeviceGroup> available at runtime for Gson parsing.
 */
package com.app.devices_screen

import com.app.devices_screen.model.DeviceGroup
import com.google.gson.reflect.TypeToken

internal class GroupDataTypeToken : TypeToken<List<DeviceGroup>>() {


}
