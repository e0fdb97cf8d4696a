/*
 * Declares a single method that takes an AddTVDevice2Activity to inject.
 */
package com.app.devices_screen.activities;

public interface AddTVDevice2Activity_GeneratedInjector {
  void injectAddTVDevice2Activity(AddTVDevice2Activity addTVDevice2Activity);
}
