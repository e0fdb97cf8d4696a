/*
 * A test helper that uses reflection to empty AppCompat's private static list of activity
 * delegates.
 */
package com.app

import androidx.appcompat.app.AppCompatDelegate

/**
 * AppCompat keeps every activity that was not destroyed in a static list and recreates them all
 * when the night mode changes; the activities that earlier tests left are taken off that list, so
 * that a change of theme recreates only this test's screens.
 */
fun forgetEarlierActivities() {
    // The field is static, so it is read with a null receiver.
    val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
    (delegates.get(null) as MutableCollection<*>).clear()
}
