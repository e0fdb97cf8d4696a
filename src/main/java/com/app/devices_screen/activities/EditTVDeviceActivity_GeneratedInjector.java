/*
 * Declares a single method that takes an EditTVDeviceActivity to inject.
 */
package com.app.devices_screen.activities;

public interface EditTVDeviceActivity_GeneratedInjector {
  void injectEditTVDeviceActivity(EditTVDeviceActivity editTVDeviceActivity);
}
