/*
 * Gson maps one room from JSON with a device list that is never null; isExpanded defaults to
 * false, where DeviceGroup's defaults to true.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceRoom(
        @SerializedName("room_no")
        val roomNo: Long,
        @SerializedName("room_name")
        val roomName: String,
        @SerializedName("devicelist")
        val deviceList: ArrayList<Device>,
        var isExpanded : Boolean = false
):Serializable
