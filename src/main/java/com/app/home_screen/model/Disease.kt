/*
 * Holds a name, two integer image references and a mutable selection flag.
 */
package com.app.home_screen.model

data class Disease(
    val name: String,
    val iconResource : Int,
    val diseaseImageResource : Int,
    var isSelected: Boolean,
)
