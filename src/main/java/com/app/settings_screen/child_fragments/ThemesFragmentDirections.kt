/*
 * Supplies the argument-free navigation action from the themes screen to the settings main screen.
 */
package com.app.settings_screen.child_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.R

/**
 * The private constructor leaves the companion function as the only entry.
 */
class ThemesFragmentDirections private constructor() {
  companion object {
    public fun actionThemesFragmentToSettingsMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_themesFragment_to_settingsMainFragment)
  }
}
