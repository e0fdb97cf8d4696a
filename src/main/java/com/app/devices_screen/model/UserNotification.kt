/*
 * Holds one user notification read from JSON, plus a mutable isChecked flag.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

/**
 * Only isChecked is var, so it can change after parsing, and serialNo has no SerializedName, so it
 * matches a serialNo key.
 */
data class UserNotification(
    val id: Long,
    @SerializedName("user_id")
    val userId: Long,
    val serialNo: String,
    val title: String,
    val message: String,
    @SerializedName("notification_type")
    val notificationType: Int,
    val status: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    var isChecked: Boolean
)
