/*
 * Holds one language choice, its flag text and whether it is selected.
 */
package com.app.settings_screen.model

data class Language(var name: String, var flag: String, var isChecked: Boolean)
