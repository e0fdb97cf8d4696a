/*
 * Gives the argument-free navigation action from the user devices screen to device details; the
 * private constructor allows no instances.
 */
package com.app.devices_screen.child_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.R

class UserDevicesFragmentDirections private constructor() {
  companion object {
    fun actionUserDevicesFragmentToDeviceDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userDevicesFragment_to_deviceDetailsFragment)
  }
}
