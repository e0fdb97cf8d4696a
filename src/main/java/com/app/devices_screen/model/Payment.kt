/*
 * Holds one payment as Gson reads it from JSON with snake_case keys.
 */
package com.app.devices_screen.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

 /**
  * The notes value stays raw JSON rather than a typed object.
  */
 data class Payment(
    val id : String?,
   @SerializedName("order_id")
    val orderId : String?,
   @SerializedName("created_at")
    val createdAt : String?,
   @SerializedName("notes")
    val note : JsonElement?,
    val fee :Long,
    val tax : Long,
val method : String
)
