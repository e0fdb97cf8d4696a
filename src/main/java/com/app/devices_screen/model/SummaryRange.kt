/*
 * Groups range strings with an icon, color and info string.
 */
package com.app.devices_screen.model

/**
 * Icon and color are plain strings, not resources.
 */
data class SummaryRange(val range : ArrayList<String> , val icon : String, val color: String, val info: String)
