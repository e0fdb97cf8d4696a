/*
 * Declares a single method that takes an EditDeviceActivity to inject.
 */
package com.app.devices_screen.activities;

public interface EditDeviceActivity_GeneratedInjector {
  void injectEditDeviceActivity(EditDeviceActivity editDeviceActivity);
}
