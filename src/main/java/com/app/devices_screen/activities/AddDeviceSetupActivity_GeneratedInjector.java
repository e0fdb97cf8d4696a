/*
 * Declares a single method that takes an AddDeviceSetupActivity to inject.
 */
package com.app.devices_screen.activities;

public interface AddDeviceSetupActivity_GeneratedInjector {
  void injectAddDeviceSetupActivity(AddDeviceSetupActivity addDeviceSetupActivity);
}
