/*
 * Sorts devices A to Z by lowercased name, so letter case does not change the order. TV devices
 * use deviceNameTv and all others use devicename.
 */
package com.app.devices_screen

import com.app.devices_screen.model.Device
import java.util.Comparator
import kotlin.comparisons.compareValues

class GroupSortingNameAscending<T> : Comparator<Device>{
  override fun compare(a: Device, b: Device) = compareValues(
        if (a.isTvDevice) a.deviceNameTv.lowercase() else a.devicename.lowercase(),
        if (b.isTvDevice) b.deviceNameTv.lowercase() else b.devicename.lowercase()
    )
}
