/*
 * Looks up the city, state and country for a coordinate pair and fills the setup activity's three
 * ids and three dropdown texts from the first result. An unsuccessful response, a null body, or a
 * missing or empty data array leaves the ids and texts unchanged.
 */
package com.app.devices_screen.activities

import com.app.utils.Constants
import com.google.gson.JsonObject

internal suspend fun AddDeviceBluetoothSetupActivity.autoFillCityStateCountry(
    currentLatitude: Double,
    currentLongitude: Double
) {
    // Coordinates go out as Double.toString strings, so 12.5 is sent as "12.5".
    val response = viewModel.getAutoFillCityStateCountryByLatLon(
        auth = Constants.getAuthTokenString(),
        lat = currentLatitude.toString(),
        lon = currentLongitude.toString()
    )
    if (response.isSuccessful) {
        val responseJsonObject = response.body()
        if (responseJsonObject != null && !responseJsonObject.isJsonNull && responseJsonObject.has("data")) {
            val data = responseJsonObject.getAsJsonArray("data")
            // Only the first match is used, and any further elements are ignored.
            if (data != null && !data.isJsonNull && !data.isEmpty) {
                val jsonObject = data[0].asJsonObject
                currentCityId = jsonObject.get("cityid").asInt
                currentStateId = jsonObject.get("state_id").asInt
                currentCountryId = jsonObject.get("country_id").asInt
                binding.txtCityDropdown.setText(jsonObject.get("city").asString)
                binding.txtStateDropdown.setText(jsonObject.get("state").asString)
                binding.txtCountryDropdown.setText(jsonObject.get("country").asString)
            }
        }
    }
}
