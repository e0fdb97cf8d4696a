/*
 * Holds a list of range strings together with icon, color, info and summary strings.
 */
package com.app.model

import java.util.ArrayList

data class SummaryRange (
    val range: ArrayList<String>,
    val icon: String,
    val color: String,
    val info: String,
    val summary: String
)
