/*
 * Calls the fragment's checkTokenRefresh with false, and must run inside a coroutine.
 */
package com.app.devices_screen

suspend fun DevicesFragment.checkTokenRefreshFalse(){
    checkTokenRefresh(false)
}
