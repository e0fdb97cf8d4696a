/*
 * Declares a single method that takes an AddTVDevice4Activity to inject.
 */
package com.app.devices_screen.activities;

public interface AddTVDevice4Activity_GeneratedInjector {
  void injectAddTVDevice4Activity(AddTVDevice4Activity addTVDevice4Activity);
}
