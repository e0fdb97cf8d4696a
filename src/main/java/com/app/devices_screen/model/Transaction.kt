/*
 * Describes one transaction record read from JSON, with Gson's SerializedName mapping the
 * snake_case keys onto Kotlin properties and nested devices, payment and billing parsed into their
 * own types.
 */
package com.app.devices_screen.model

import com.google.gson.annotations.SerializedName

/**
 * id and licenceKey carry no SerializedName, so Gson matches them by their exact property names,
 * while devicesList, payment and billing come from the deviceslist, payment_gateway_json and
 * billing_json keys.
 */
data class Transaction(
    val id: Long,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("order_no")
    val orderNo: String,
    @SerializedName("invoice_no")
    val invoiceNo: String,
    val licenceKey: String,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("transaction_status")
    val transactionStatus: Int,
    @SerializedName("transaction_amount")
    val transactionAmount: Double,
    @SerializedName("transaction_currency")
    val transactionCurrency: String,
    @SerializedName("order_note")
    val orderNote: String,
    @SerializedName("last_edited")
    val lastEdited: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("deviceslist")
    val devicesList: ArrayList<TransactionDevice>,
    @SerializedName("payment_gateway_json")
    val payment: Payment,
    @SerializedName("issued_by")
    val issuedBy: Int,
    @SerializedName("billing_json")
    val billing: Billing
)
