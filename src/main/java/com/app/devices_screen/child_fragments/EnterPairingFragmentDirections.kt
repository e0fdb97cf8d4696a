/*
 * Holds the single navigation action from the pairing entry screen to the Wi-Fi connection screen.
 */
package com.app.devices_screen.child_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.R

class EnterPairingFragmentDirections private constructor() {
  companion object {
    fun actionEnterPairingFragmentToWifiConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterPairingFragment_to_wifiConnectionFragment)
  }
}
