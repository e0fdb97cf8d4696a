/*
 * Keeps the generic type List<DayData> at runtime so Gson can deserialize JSON lists.
 */
package com.app.devices_screen.activities

import com.app.devices_screen.model.DayData
import com.google.gson.reflect.TypeToken

class DayDataListTypeToken : TypeToken<List<DayData>>()
