/*
 * Gson type token carrying the generic List<Double> type for deserialization.
 */
package com.app.home_screen.activities

import com.google.gson.reflect.TypeToken

class DoubleListTypeToken : TypeToken<List<Double>>()
