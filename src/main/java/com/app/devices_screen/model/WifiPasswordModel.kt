/*
 * Pairs a Wi-Fi scan result with mutable password-box and connected flags.
 */
package com.app.devices_screen.model

import android.net.wifi.ScanResult

data class WifiPasswordModel(
    val scanResult: ScanResult,
    var showTextBox: Boolean = false,
    var isConnected: Boolean = false
)
