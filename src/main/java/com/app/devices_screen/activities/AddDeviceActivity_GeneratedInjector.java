/*
 * Declares a single method, injectAddDeviceActivity, that takes an AddDeviceActivity instance.
 */
package com.app.devices_screen.activities;

public interface AddDeviceActivity_GeneratedInjector {
  void injectAddDeviceActivity(AddDeviceActivity addDeviceActivity);
}
