/*
 * Puts devices whose isOnline is 1 ahead of the rest, because b is compared before a. Devices with
 * any other value compare equal to one another.
 */
package com.app.devices_screen

import com.app.devices_screen.model.Device
import java.util.Comparator
import kotlin.comparisons.compareValues

class SetGroupZeroDevicesOnlineFirst<T> : Comparator<Device>{
  override fun compare(a: Device, b: Device) = compareValues(b.isOnline == 1, a.isOnline == 1)
}
