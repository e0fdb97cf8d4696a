/*
 * Delegates directly to checkAppVersion on the same fragment, adding nothing else.
 */
package com.app.home_screen

suspend fun HomeFragment.checkAppVersionForLocationDetails() {
    checkAppVersion()
}
