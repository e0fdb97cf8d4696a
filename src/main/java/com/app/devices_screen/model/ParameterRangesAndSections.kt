/*
 * Bundles one sensor's names, unit, icon, descriptive sections and value ranges, with Gson mapping
 * the JSON keys sensorname and sensorid onto camel-case properties.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * sensorId falls back to -1 when no value is given; every other property falls back to empty.
 */
data class ParameterRangesAndSections(
    @SerializedName("sensorname")
    val sensorName: String = "",
    @SerializedName("sensorid")
    val sensorId: Int = -1,
    val category: ArrayList<String> = arrayListOf(),
    val displayName: String = "",
    val displayFullName: String = "",
    val unit: String = "",
    val sensorIconUrl: String = "",
    val misc: ParameterMiscellaneousSections = ParameterMiscellaneousSections(),
    val ranges: ArrayList<ParameterRange> = arrayListOf(),
)
