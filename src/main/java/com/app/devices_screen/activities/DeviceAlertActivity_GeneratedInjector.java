/*
 * Declares a single method that takes a DeviceAlertActivity to inject.
 */
package com.app.devices_screen.activities;

public interface DeviceAlertActivity_GeneratedInjector {
  void injectDeviceAlertActivity(DeviceAlertActivity deviceAlertActivity);
}
