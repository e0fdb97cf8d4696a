/*
 * Declares a single method that takes an AddTVDevice5Activity to inject.
 */
package com.app.devices_screen.activities;

public interface AddTVDevice5Activity_GeneratedInjector {
  void injectAddTVDevice5Activity(AddTVDevice5Activity addTVDevice5Activity);
}
