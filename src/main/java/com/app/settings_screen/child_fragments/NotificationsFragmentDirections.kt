/*
 * Builds the navigation action from the notifications screen back to the main settings screen,
 * through a companion-only factory.
 */
package com.app.settings_screen.child_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.R

class NotificationsFragmentDirections private constructor() {
  companion object {
    public fun actionNotificationsFragmentToSettingsMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationsFragment_to_settingsMainFragment)
  }
}
