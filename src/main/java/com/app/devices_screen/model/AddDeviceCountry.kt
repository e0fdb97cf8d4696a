/*
 * Immutable value pairing a numeric id and name with an integer type code.
 */
package com.app.devices_screen.model

data class AddDeviceCountry(val id:Int,val name:String,val type:Int)
