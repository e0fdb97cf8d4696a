/*
 * Gson TypeToken that keeps List<MonthData?> as a generic type for deserialization.
 */
package com.app.devices_screen.activities

import com.app.devices_screen.model.MonthData
import com.google.gson.reflect.TypeToken

internal class MonthDataListType : TypeToken<List<MonthData?>?>()
