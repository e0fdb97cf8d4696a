/*
 * Pairs a display string with year and month Ints and an isYear flag.
 */
package com.app.devices_screen.model

data class MonthlyInsightMonthYear(
 var monthOrYearDisplayValue: String,
 var isYear: Boolean,
 var year: Int,
 var month: Int,
)
