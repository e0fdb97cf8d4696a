/*
 * Gives Gson the List<String> type, which erasure hides at runtime.
 */
package com.app.devices_screen.activities

import com.google.gson.reflect.TypeToken

class CustomDateListTypeToken : TypeToken<List<String>>() // TypeToken for List<String>
