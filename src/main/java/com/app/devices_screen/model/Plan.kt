/*
 * Describes a plan that Gson reads from JSON with PascalCase keys, apart from id and created_at.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

/**
 * The days default of 1 applies only to Kotlin calls; Gson bypasses this constructor, so a missing
 * Days key gives 0.
 */
data class Plan(
    var id: Long,
    @SerializedName("PlanName") var planName: String,
    @SerializedName("PlanType") var planType: String,
    @SerializedName("Days") var days: Long = 1L,
    @SerializedName("Currency") var currency: String,
    @SerializedName("PlanPrice")var planPrice: Int,
    @SerializedName("PlanTerm") var planTerm: Int,
    @SerializedName("Is_BestSeller")var isBestSeller: Int,
    @SerializedName("created_at") var createdAt: String
)
