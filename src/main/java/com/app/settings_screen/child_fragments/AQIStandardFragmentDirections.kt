/*
 * Builds the navigation action from the AQI standard screen back to the main settings screen,
 * through a companion-only factory.
 */
package com.app.settings_screen.child_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.R

class AQIStandardFragmentDirections private constructor() {
  companion object {
    public fun actionAQIStandardFragmentToSettingsMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_AQIStandardFragment_to_settingsMainFragment)
  }
}
