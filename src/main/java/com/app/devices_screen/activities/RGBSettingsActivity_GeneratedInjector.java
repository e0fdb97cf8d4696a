/*
 * Declares a single method that takes an RGBSettingsActivity to inject.
 */
package com.app.devices_screen.activities;

public interface RGBSettingsActivity_GeneratedInjector {
  void injectRGBSettingsActivity(RGBSettingsActivity rGBSettingsActivity);
}
