/*
 * Declares a single method that takes a RenewDevicesActivity to inject.
 */
package com.app.devices_screen.activities;

public interface RenewDevicesActivity_GeneratedInjector {
  void injectRenewDevicesActivity(RenewDevicesActivity renewDevicesActivity);
}
