/*
 * Declares a single method that takes an AddDeviceConfigureWifiActivity to inject.
 */
package com.app.devices_screen.activities;

public interface AddDeviceConfigureWifiActivity_GeneratedInjector {
  void injectAddDeviceConfigureWifiActivity(
      AddDeviceConfigureWifiActivity addDeviceConfigureWifiActivity);
}
