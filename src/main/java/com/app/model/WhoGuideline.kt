/*
 * Pairs one float guideline value with its text.
 */
package com.app.model

data class WhoGuideline (
    val guidelineValue: Float,
    val guidelineText: String
)
