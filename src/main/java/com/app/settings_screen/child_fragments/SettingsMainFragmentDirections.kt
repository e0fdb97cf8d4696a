/*
 * Builds the navigation actions that leave the main settings screen. Each function returns an
 * ActionOnlyNavDirections that carries one action id from R and no arguments.
 */
package com.app.settings_screen.child_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.R

/**
 * The private constructor makes the companion functions the only way to use this class.
 */
class SettingsMainFragmentDirections private constructor() {
  companion object {
    public fun actionSettingsMainFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMainFragment_to_changePasswordFragment)

    public fun actionSettingsMainFragmentToThemesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMainFragment_to_themesFragment)

    public fun actionSettingsMainFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMainFragment_to_editProfileFragment)

    public fun actionSettingsMainFragmentToNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMainFragment_to_notificationsFragment)

    public fun actionSettingsMainFragmentToAQIStandardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMainFragment_to_AQIStandardFragment)
  }
}
