/*
 * Gson maps one license record from JSON; the class is Serializable, and every field is a var, so
 * parsed values can be changed in place.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The amount and the start and end dates stay raw Strings, and status, isPaidBefore and
 * licenseType stay raw Ints that nothing here maps. id has no SerializedName, so Gson matches the
 * key id.
 */
data class LicenseData(
    var id: Long,
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("vendor_id")
    var vendorId: Long,
    @SerializedName("plan_id")
    var planId: Long,
    @SerializedName("licenceKey")
    var licenseKey: String,
    @SerializedName("transaction_currency")
    var transactionCurrency: String,
    @SerializedName("transaction_amount")
    var transactionAmount: String,
    @SerializedName("StartDate")
    var startDate: String,
    @SerializedName("EndDate")
    var endDate: String,
    @SerializedName("remaining_days")
    var remainingDays: Long,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("is_paid_before")
    var isPaidBefore: Int,
    @SerializedName("licenceType")
    var licenseType: Int,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("updated_at")
    var updatedAt: String
) : Serializable
