/*
 * Coroutine body that reads the activity's device only when it runs, then builds the two-axis
 * chart for it. The passed scope is unused.
 */
package com.app.devices_screen.activities

import com.app.devices_screen.model.Device
import kotlinx.coroutines.CoroutineScope

class SetTwoAxisChartAction(
    private val activity: DeviceTwoAxisChartExpandedActivity): suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke (scope: CoroutineScope) {

        // Set chart up
        val device: Device = activity.mDevice
        activity.setTwoAxisChart(device)
    }
}
