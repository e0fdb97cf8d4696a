/*
 * Gives Gson the generic type List<Double> for parsing JSON arrays.
 */
package com.app.home_screen

import com.google.gson.reflect.TypeToken

class HistoryDataTypeToken : TypeToken<List<Double>>()
