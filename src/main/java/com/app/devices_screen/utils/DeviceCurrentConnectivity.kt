/*
 * Two connection kinds a device can currently use: Wi-Fi or GSM.
 */
package com.app.devices_screen.utils

enum class DeviceCurrentConnectivity {
    WIFI,
    GSM,
}
