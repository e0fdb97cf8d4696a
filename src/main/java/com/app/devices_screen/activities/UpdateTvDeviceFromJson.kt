package com.app.devices_screen.activities

import org.json.JSONObject

/**
 *  Now we can update the tv device.
 */
private suspend fun EditTVDeviceActivity.updateTvDeviceFromJson(deviceDataJson: JSONObject) = updateTvDevice(deviceDataJson.toString())
