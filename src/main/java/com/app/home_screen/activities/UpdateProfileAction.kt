/*
 * Suspends only while the activity's own updateProfile runs; adds nothing else.
 */
package com.app.home_screen.activities

/**
 * Runs [ManageAccountActivity.updateProfile].
 */
internal suspend fun ManageAccountActivity.updateProfileAction() {
    updateProfile()
}
