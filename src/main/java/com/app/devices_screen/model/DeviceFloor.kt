/*
 * Groups one floor's devices and rooms as parsed by Gson, with a mutable isExpanded flag
 * defaulting to false, and implements Serializable for Java serialization.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceFloor(
    @SerializedName("floor_no")
    val floorNo: Long,
    @SerializedName("floor_name")
    val floorName: String,
    @SerializedName("devicelist")
    val deviceList: ArrayList<Device>,
    @SerializedName("roomlist")
    val roomList: ArrayList<DeviceRoom>,
    var isExpanded: Boolean = false
) : Serializable
