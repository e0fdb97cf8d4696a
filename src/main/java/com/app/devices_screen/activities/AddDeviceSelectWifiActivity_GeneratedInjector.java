/*
 * Declares a single method that takes an AddDeviceSelectWifiActivity to inject.
 */
package com.app.devices_screen.activities;

public interface AddDeviceSelectWifiActivity_GeneratedInjector {
  void injectAddDeviceSelectWifiActivity(AddDeviceSelectWifiActivity addDeviceSelectWifiActivity);
}
