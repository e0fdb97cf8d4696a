package com.app.devices_screen.activities

import com.app.devices_screen.model.Plan
import com.google.gson.reflect.TypeToken

/**
 * Gives Gson the full Plan type at runtime, since a generic type argument is erased.
 */
class PlanTypeToken : TypeToken<Plan>() {
}
