/*
 * Orders devices for sorting so that non-TV devices come first, ranked from lowest to highest by
 * their first realtime reading with sensor id 1, and TV devices come after them.
 */
package com.app.devices_screen

import com.app.devices_screen.model.Device
import java.util.Comparator

class AqiDescendingComparator : Comparator<Device> {
    override fun compare(o1: Device?, o2: Device?): Int {
        if (o1 != null && o2 != null) {
            if (!o1.isTvDevice && !o2.isTvDevice) {
                // A device with no sensor-1 reading keeps this maximum, so it sorts after every
                // non-TV device that has one.
                var aqiValueOfDevice1 = Double.MAX_VALUE
                var aqiValueOfDevice2 = Double.MAX_VALUE

                if (o1.realtime.any { it.sensorid == 1 }) {
                    val deviceRealtime = o1.realtime.filter { it.sensorid == 1 }
                    aqiValueOfDevice1 = deviceRealtime[0].sensorvalue
                }

                if (o2.realtime.any { it.sensorid == 1 }) {
                    val deviceRealtime = o2.realtime.filter { it.sensorid == 1 }
                    aqiValueOfDevice2 = deviceRealtime[0].sensorvalue
                }

                return when {
                    // A larger value returns 1 and is placed later: 80 against 40 yields 1, so 40
                    // precedes 80, while equal values or NaN yield 0.
                    aqiValueOfDevice1 > aqiValueOfDevice2 -> 1
                    aqiValueOfDevice1 < aqiValueOfDevice2 -> -1
                    else -> 0
                }
            } else {
                // A TV device sorts after every other device; two TV devices compare as equal.
                return when {
                    o1.isTvDevice && o2.isTvDevice -> 0
                    o1.isTvDevice -> 1
                    else -> -1
                }
            }
        } else {
            // A null on either side returns -1, whichever argument is null.
            return -1
        }
    }
}
