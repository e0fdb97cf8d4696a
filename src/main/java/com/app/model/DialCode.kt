/*
 * Holds one country's name, dial code, code and flag as plain strings.
 */
package com.app.model

data class DialCode(
    val name: String,
    val dial_code: String,
    val code: String,
    val flag: String
)
