/*
 * Builds the navigation action from the change-password screen back to the main settings screen,
 * through a companion-only factory.
 */
package com.app.settings_screen.child_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.R

class ChangePasswordFragmentDirections private constructor() {
  companion object {
    public fun actionChangePasswordFragmentToSettingsMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_settingsMainFragment)
  }
}
