/*
 * Holds a theme's id, thumbnail URL or resource, and a mutable selection flag, and implements
 * java.io.Serializable.
 */
package com.app.devices_screen.model

data class TVTheme(
    var id: String,
    var thumbnailUrl :String = "",
    val thumbnailResource :Int = 0,
    var isChecked :Boolean = false

):java.io.Serializable
