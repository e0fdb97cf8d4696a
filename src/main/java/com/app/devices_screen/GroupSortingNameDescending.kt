/*
 * Sorts devices Z to A by the same lowercased name as the ascending comparator. It does this by
 * passing b's name before a's.
 */
package com.app.devices_screen

import com.app.devices_screen.model.Device
import java.util.Comparator
import kotlin.comparisons.compareValues

class GroupSortingNameDescending<T> : Comparator<Device>{
  override fun compare(a: Device, b: Device) = compareValues(
        if (b.isTvDevice) b.deviceNameTv.lowercase() else b.devicename.lowercase(),
        if(a.isTvDevice) a.deviceNameTv.lowercase() else a.devicename.lowercase()
    )
}
