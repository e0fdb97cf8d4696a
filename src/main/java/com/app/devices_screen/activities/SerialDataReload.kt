/*
 * Lets callers refresh the details screen with one suspend call using the stored mSerialNo.
 */
package com.app.devices_screen.activities

/**
 * Reloads device data from the stored serial number.
 */
internal suspend fun DeviceDetailsActivity.setDataFromSerialNo() {
    setData(mSerialNo)
}
