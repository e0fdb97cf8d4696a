/*
 * Runs a single device check by delegating to the activity's checkDeviceOnline.
 */
package com.app.devices_screen.activities

internal suspend fun AddDeviceBluetoothSetupActivity.periodicDeviceCheck() {
    checkDeviceOnline()
}
