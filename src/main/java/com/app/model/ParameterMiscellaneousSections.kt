package com.app.model

/**
 *  Stores the additional information about the particular parameter.
 *
 *  @property about gives the description about the parameter.
 *  @property lottieJSON stores the Lottie animation data for the parameter.
 *  @property summary holds the summaries for the ranges of the parameter.
 */
data class ParameterMiscellaneousSections(
    val about: String = "",
    val lottieJSON: String = "",
    val summary: ArrayList<SummaryRange> = arrayListOf()
)
