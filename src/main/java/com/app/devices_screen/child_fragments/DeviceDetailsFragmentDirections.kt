/*
 * Holds the navigation actions that lead from the device details screen, each taking no arguments.
 */
package com.app.devices_screen.child_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.R

class DeviceDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * Goes to the user's device list.
     */
    fun actionDeviceDetailsFragmentToUserDevicesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceDetailsFragment_to_userDevicesFragment)

    /**
     * Goes to a parameter's details screen.
     */
    fun actionDeviceDetailsFragmentToParameterDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceDetailsFragment_to_parameterDetailsFragment)
  }
}
