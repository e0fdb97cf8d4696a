/*
 * Declares a single method that takes a DeviceDetailsActivity to inject.
 */
package com.app.devices_screen.activities;

public interface DeviceDetailsActivity_GeneratedInjector {
  void injectDeviceDetailsActivity(DeviceDetailsActivity deviceDetailsActivity);
}
