/*
 * Mutable pair of a year label and its locked flag.
 */
package com.app.devices_screen.model

data class Year(
    var year: String,var isLocked: Boolean
)
