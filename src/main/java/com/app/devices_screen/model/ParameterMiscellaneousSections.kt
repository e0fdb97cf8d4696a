/*
 * About text, gif link and summary ranges, each defaulting to empty.
 */
package com.app.devices_screen.model

import java.util.ArrayList

data class ParameterMiscellaneousSections(
    val about: String = "",
    val gif: String = "",
    val summary: ArrayList<SummaryRange> = arrayListOf(),
)
