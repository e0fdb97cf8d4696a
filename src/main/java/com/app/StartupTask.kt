/*
 * Runs the startup steps in order: the server status check, then the parameter ranges, then the
 * community monitor unless the desired-location popup preference is set.
 */
package com.app

class StartupTask(
    private val activity: MainActivity
) {
    suspend fun run() {
        activity.checkServerStatus()
        activity.setParameterRanges()
        val isShowDesiredLocationPopup = activity.mPreferenceManager.getDesiredLocationPopupPref()
        if (isShowDesiredLocationPopup.not()) {
            activity.showCommunityMonitor()
        }
    }
}
