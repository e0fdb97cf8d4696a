/*
 * Declares one method, injectAddDeviceBluetoothSetupActivity, which takes an
 * AddDeviceBluetoothSetupActivity instance.
 */
package com.app.devices_screen.activities;

public interface AddDeviceBluetoothSetupActivity_GeneratedInjector {
  void injectAddDeviceBluetoothSetupActivity(
      AddDeviceBluetoothSetupActivity addDeviceBluetoothSetupActivity);
}
