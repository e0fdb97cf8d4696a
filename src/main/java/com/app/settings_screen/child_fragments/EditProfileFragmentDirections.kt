/*
 * Builds the navigation action from the edit-profile screen back to the main settings screen,
 * through a companion-only factory.
 */
package com.app.settings_screen.child_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.R

class EditProfileFragmentDirections private constructor() {
  companion object {
    public fun actionEditProfileFragmentToSettingsMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editProfileFragment_to_settingsMainFragment)
  }
}
