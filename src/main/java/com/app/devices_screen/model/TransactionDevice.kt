/*
 * Holds one device from a transaction's list, read from the serialno and name keys.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

data class TransactionDevice(
    @SerializedName("serialno")
    val serialNo: String,
    val name: String
)
