/*
 * Calls the fragment's checkToken from a coroutine and adds nothing else.
 */
package com.app.devices_screen

suspend fun DevicesFragment.showNoInternetDialogCheckToken(){
    checkToken()
}
