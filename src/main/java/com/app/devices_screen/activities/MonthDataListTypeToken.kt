/*
 * Captures List<MonthData> as a Gson type for deserializing generic lists.
 */
package com.app.devices_screen.activities

import com.app.devices_screen.model.MonthData
import com.google.gson.reflect.TypeToken

class MonthDataListTypeToken : TypeToken<List<MonthData>>()
