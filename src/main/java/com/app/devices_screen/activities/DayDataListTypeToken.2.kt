package com.app.devices_screen.activities

import com.app.devices_screen.model.DayData
import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<DayData> element type for Gson at runtime.
 */
class DayDataListTypeToken : TypeToken<List<DayData>>()
