/*
 * Calls the fragment's checkTokenRefresh with true, and must run inside a coroutine.
 */
package com.app.devices_screen

suspend fun DevicesFragment.checkTokenRefreshTrue(){
    checkTokenRefresh(true)
}
