/*
 * Holds one ranked place as a record that Gson maps and Java can serialize, with two AQI readings,
 * a follow flag stored as an int, and a list of YearData entries.
 */
package com.app.ranking_screen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and any field absent
 * from the JSON keeps its default: rank -1 and readings 0.
 */
data class City(

    var rank : Int = -1,

    var locationName : String = "",

    var cityName  : String = "",

    var stateName  : String = "",

    var countryName : String = "",

    var location : String = "",

    var city  : String = "",

    var state  : String = "",

    var country : String = "",

    var locationId  : String = "",

    var flag  : String = "",

    var code  : String = "",

    var timeStamp  : String = "",

    @SerializedName("AQI-IN")
    var sensorValue  : Int = 0,

    @SerializedName("AQI-US")
    var sensorValueAQIUS  : Int = 0,

    var data  : ArrayList<YearData> = arrayListOf(),

    var searchType:String = "",

    @SerializedName("is_followlocationorcity")
    var isFollow:Int = 0

) : Serializable
