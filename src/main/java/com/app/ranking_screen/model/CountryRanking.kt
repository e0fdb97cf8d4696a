/*
 * An immutable row that pairs a name and flag string with a header marker.
 */
package com.app.ranking_screen.model

data class CountryRanking(
    val name: String,
    val isHeader: Boolean,
    val flag: String
)
