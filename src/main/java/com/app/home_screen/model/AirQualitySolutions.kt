/*
 * Bundles a name, description, integer image reference and link string.
 */
package com.app.home_screen.model

data class AirQualitySolutions(
    val name:String,
    val desc:String,
    val imageResource:Int,
    val link:String,
)
