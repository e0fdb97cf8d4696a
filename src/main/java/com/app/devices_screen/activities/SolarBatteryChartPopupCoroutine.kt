/*
 * Lets a coroutine show the activity's solar battery chart popup by invoking this object.
 */
package com.app.devices_screen.activities

class SolarBatteryChartPopupCoroutine(private val activity: DeviceDetailsActivity) {
    suspend operator fun invoke() {
        activity.showSolarBatteryChartPopup()
    }
}
