package com.app.model

/**
 *  The class holds the information about the ranges and sections for particular parameter to
 *  display on UI
 *
 *  @property id stores the id for the parameter
 *  @property publicId stores the publicId for the parameter.
 *  @property category defines what type of ranges this parameter has
 *  @property unit refers to the unit that this particular parameter is going to have.
 */
data class ParameterRangesAndSections(
    val id: String = "",
    val publicId: String = "",
    val uniqueId:Int = -1,
    val category: ArrayList<String> = arrayListOf(),
    val name: String = "",
    val fullName: String = "",
    val unit: String = "",
    val sensorIconUrl:String = "",
    val misc: ParameterMiscellaneousSections = ParameterMiscellaneousSections(),
    val ranges: ArrayList<ParameterRange> = arrayListOf(),
    val multipleIds: ArrayList<Any> = arrayListOf()
)
