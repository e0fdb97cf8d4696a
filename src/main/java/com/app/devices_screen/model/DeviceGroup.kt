/*
 * Gson maps one device group from JSON, with a list of floors and a device list that can be null;
 * isExpanded has no SerializedName, so Gson matches it by its field name.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceGroup(
    @SerializedName("group_id")
    val groupId: Long,
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("floorlist")
    val floorList: ArrayList<DeviceFloor>,
    @SerializedName("devicelist")
    val deviceList: ArrayList<Device>?,
    var isExpanded : Boolean = true
) : Serializable
