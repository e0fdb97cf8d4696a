/*
 * Declares a single method that takes an AddTVScanQRActivity to inject.
 */
package com.app.devices_screen.activities;

public interface AddTVScanQRActivity_GeneratedInjector {
  void injectAddTVScanQRActivity(AddTVScanQRActivity addTVScanQRActivity);
}
