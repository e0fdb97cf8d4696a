/*
 * Holds one year of values parsed with Gson, mapping the JSON keys Year and YearAvg and each month
 * name onto string properties, and implements Serializable so the whole object can be passed as
 * one value.
 */
package com.app.ranking_screen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string, so keys missing from the JSON stay empty; values remain
 * raw strings that callers must parse themselves.
 */
data class YearData(
    @SerializedName("Year")
    val year: String = "",
    @SerializedName("YearAvg")
    val yearAvg: String = "",
    @SerializedName("January")
    val january: String = "",
    @SerializedName("February")
    val february: String = "",
    @SerializedName("March")
    val march: String = "",
    @SerializedName("April")
    val april: String = "",
    @SerializedName("May")
    val may: String = "",
    @SerializedName("June")
    val june: String = "",
    @SerializedName("July")
    val july: String = "",
    @SerializedName("August")
    val august: String = "",
    @SerializedName("September")
    val september: String = "",
    @SerializedName("October")
    val october: String = "",
    @SerializedName("November")
    val november: String = "",
    @SerializedName("December")
    val december: String = ""

) : Serializable
