/*
 * Wraps a single integer plan id.
 */
package com.app.devices_screen.model

 /**
  * With no SerializedName, Gson matches the JSON key planId exactly.
  */
 data class PaymentNote(
   val planId : Int
)
