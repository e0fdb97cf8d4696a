/*
 * Callback contract that receives a clicked item's position as an Int.
 */
package com.app.devices_screen.interfaces

interface OnClickBluetoothDevice {
    fun onClick(position:Int)
}
