/*
 * Holds one location's air-quality and weather record. Gson fills it from JSON, using the
 * SerializedName keys wherever the JSON names differ from the property names.
 */
package com.app.home_screen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of this class works only if Parameter and Weather are also Serializable,
 * because airquality and weather are written along with the rest. Gson can leave a field that is
 * missing from the JSON as null, even though Kotlin declares it non-null.
 */
data class Location(
    var location: String,
    var station: String,
    var locationId: String,
    var searchType: String,
    var lat: String,
    var long: String,
    var last_updated: String,
    var timeago: String,
    var city: String,
    var state: String,
    var country: String,
    var source: String,
    var sourceUrl: String,
    var distance: Double,
    var airquality: ArrayList<Parameter>,
    var weather: Weather,
    var slug: String,
    @SerializedName("background-image") var backgroundImage: String,
    @SerializedName("is_followlocationorcity") var isFollowing: Int,
    var updated_at: String,
    @SerializedName("stationname") var stationName: String,
    @SerializedName("lon") var lon: String,
    @SerializedName("formatdate") var formattedDate: String,
    @SerializedName("flag") var flagUrl: String,
    @SerializedName("cityImage") var cityImage: String,
    @SerializedName("aqi") var mapAQI: Double,
    @SerializedName("pm25") var mapPM25: Double,
) : Serializable
