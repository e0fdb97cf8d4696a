/*
 * Pairs a day label string with an integer value.
 */
package com.app.home_screen.model

data class DayOfYear(val day: String, val value: Int)
