/*
 * Declares a single method that takes a ChangeTVThemeActivity to inject.
 */
package com.app.devices_screen.activities;

public interface ChangeTVThemeActivity_GeneratedInjector {
  void injectChangeTVThemeActivity(ChangeTVThemeActivity changeTVThemeActivity);
}
