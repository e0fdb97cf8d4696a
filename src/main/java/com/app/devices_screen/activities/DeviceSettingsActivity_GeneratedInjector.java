/*
 * Declares a single method that takes a DeviceSettingsActivity to inject.
 */
package com.app.devices_screen.activities;

public interface DeviceSettingsActivity_GeneratedInjector {
  void injectDeviceSettingsActivity(DeviceSettingsActivity deviceSettingsActivity);
}
