/*
 * Declares a single method that takes a ChangeWifiSelectWifiActivity to inject.
 */
package com.app.devices_screen.activities;

public interface ChangeWifiSelectWifiActivity_GeneratedInjector {
  void injectChangeWifiSelectWifiActivity(ChangeWifiSelectWifiActivity changeWifiSelectWifiActivity);
}
