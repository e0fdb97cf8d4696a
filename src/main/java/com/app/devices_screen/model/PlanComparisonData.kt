/*
 * Pairs a feature's text and summary with a free-tier flag.
 */
package com.app.devices_screen.model

/**
 * The feature is marked present or absent in the free tier.
 */
data class PlanComparisonData(
    val featureText: String,
    val isFeaturePresentInFree: Boolean,
    val featureTextSummary: String
)
