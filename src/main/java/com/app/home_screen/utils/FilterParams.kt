package com.app.home_screen.utils

/**
 * The place the main screen's data is filtered to, as the first-location popup hands it over.
 */
data class FilterParams(
    val locationId: String
)
