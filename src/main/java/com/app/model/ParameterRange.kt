package com.app.model

/**
 *  The class stores the information about the individual range that the parameter can acquire and the details of the bar it is going to be displayed on
 *
 *  @property id stores the id of the range that the parameter can take.
 *  @property name stores the name of the range
 *  @property min & @property max define the range in which the parameter can exist
 *  @property color stores the color to be displayed on the bar
 *  @property absoluteColors stores the list of colors for the range
 *  @property rangeImageUrl stores the image URL for displaying the figure on the bar
 */
data class ParameterRange(
    val id: String,
    val name: String,
    val min:Double,
    val max:Double,
    val color: String,
    val absoluteColors: ArrayList<String>,
    val rangeImageUrl: String,
    val isMaxInfinity: Boolean,
    val maxInfinityText: String,
    var lottieUrl:String = "",
    var count: Int = 0
)
