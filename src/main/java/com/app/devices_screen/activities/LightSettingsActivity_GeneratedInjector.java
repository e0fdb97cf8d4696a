/*
 * Declares a single method that takes a LightSettingsActivity to inject.
 */
package com.app.devices_screen.activities;

public interface LightSettingsActivity_GeneratedInjector {
  void injectLightSettingsActivity(LightSettingsActivity lightSettingsActivity);
}
