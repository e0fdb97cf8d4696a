package com.app.devices_screen.activities

/**
 *  Now we's remove the device.
 */
private suspend fun EditTVDeviceActivity.removeCurrentDevice() = removeDevice()
