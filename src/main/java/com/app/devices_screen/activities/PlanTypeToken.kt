/*
 * Gives Gson a type token for reading Plan objects.
 */
package com.app.devices_screen.activities

import com.app.devices_screen.model.Plan
import com.google.gson.reflect.TypeToken

class PlanTypeToken : TypeToken<Plan>()
