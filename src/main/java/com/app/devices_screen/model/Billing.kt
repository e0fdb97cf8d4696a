/*
 * Immutable billing contact and address record in which every field, phone number and pincode
 * included, is a String.
 */
package com.app.devices_screen.model

data class Billing(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val organizationName: String,
    val houseNumber: String,
    val locality: String,
    val pincode: String,
    val city: String,
    val state: String,
    val country: String,
)
