/*
 * Holds one user's profile record for Gson, where each @SerializedName maps a lowercase or
 * snake_case JSON key, such as firstname or profile_pic, onto a camelCase property.
 */
package com.app.model

import com.google.gson.annotations.SerializedName

/**
 * The default of 1 for isDefaultUserAvatar applies only when Kotlin calls the constructor; Gson,
 * lacking a no-arg constructor, leaves an absent key at 0. Its key must stay spelled
 * is_default_user_avtar to match.
 */
data class User(
        val id: Long,
        @SerializedName("firstname")
        val firstName: String,
        @SerializedName("lastname")
        val lastName: String,
        val organization: String,

        @SerializedName("phonenumber")
        val phoneNumber: String,
        val email: String,

        @SerializedName("profile_pic")
        val profilePic: String,
        @SerializedName("account_type")
        val accountType: Int,

        @SerializedName("license_type")
        val licenseType: Int,
        val location: String,
        val city: String,
        @SerializedName("city_id")
        val cityId: Long,
        val state: String,
        @SerializedName("state_id")
        val stateId: Long,
        val country: String,
        @SerializedName("country_id")
        val countryId: Long,
        val currency: String,
        @SerializedName("currency_name")
        val currencyName: String,
        val pincode: String,


        @SerializedName("is_default_user_avtar")
        val isDefaultUserAvatar: Int = 1
)
