/*
 * Holds the two argument-free navigation actions from the Wi-Fi connection screen: to pairing
 * entry, used by its back icon, and to step three once the device network is joined.
 */
package com.app.devices_screen.child_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.R

class WifiConnectionFragmentDirections private constructor() {
  companion object {
    fun actionWifiConnectionFragmentToEnterPairingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiConnectionFragment_to_enterPairingFragment)

    fun actionWifiConnectionFragmentToWifiConnectionStepThreeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiConnectionFragment_to_wifiConnectionStepThreeFragment)
  }
}
