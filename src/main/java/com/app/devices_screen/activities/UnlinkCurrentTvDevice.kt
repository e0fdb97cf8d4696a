package com.app.devices_screen.activities

import org.json.JSONObject

private suspend fun EditTVDeviceActivity.unlinkCurrentTvDevice() {
    val deviceDataJson = JSONObject(mDevice.deviceData)
    // Throws if mCurrentTheme is null; the theme id overrides any existing "id".
    deviceDataJson.put("id", mCurrentTheme!!.id)
    // Before unlinking device add client logo here also.
    deviceDataJson.put("client_logo", imageUploadUrl)
    unlinkTvDevice(deviceDataJson.toString())
}
