package com.app.devices_screen.activities

import com.app.devices_screen.model.Plan
import com.google.gson.reflect.TypeToken

/**
 * Captures the generic type Plan? so Gson can deserialize into it.
 */
class PlanTypeToken : TypeToken<Plan?>()
