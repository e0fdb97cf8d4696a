/*
 * Holds one device's monitoring period, parsed by Gson from JSON keys such as serialno and
 * remaining_days, and implements Serializable for Java serialization.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommunityMonitorExpiryData(
    @SerializedName("serialno")
    val serialNo: String,
    @SerializedName("StartDate")
    val startDate: String,
    @SerializedName("EndDate")
    val endDate: String,
    @SerializedName("remaining_days")
    val remainingDays: Int
) : Serializable
