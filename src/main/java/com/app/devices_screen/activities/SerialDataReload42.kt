package com.app.devices_screen.activities

/**
 * Reloads device data from the stored serial number.
 */
internal suspend fun DeviceDetailsActivity.setDataFromSerialNo42() {
    setData(mSerialNo)
}
