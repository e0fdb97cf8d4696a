/*
 * Gson maps JSON records onto these properties, with SerializedName tying snake_case or lowercase
 * keys to camelCase names.
 */
package com.app.home_screen.model

import com.google.gson.annotations.SerializedName

/**
 * locationName has no SerializedName, so Gson matches its own name; being var, it can be set after
 * parsing.
 */
data class FavouriteLocation(
    val id: Long,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("locationid") val locationId: String,
    @SerializedName("searchtype") val searchType: String,
    val status: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    var locationName: String
)
