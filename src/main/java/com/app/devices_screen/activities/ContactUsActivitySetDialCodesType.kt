/*
 * Gson type token that keeps the List<DialCode> element type at runtime.
 */
package com.app.devices_screen.activities

import com.app.model.DialCode
import com.google.gson.reflect.TypeToken

class ContactUsActivitySetDialCodesType : TypeToken<List<DialCode>>()
