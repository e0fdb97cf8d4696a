/*
 * Declares a single method that takes an AddTVDevice3Activity to inject.
 */
package com.app.devices_screen.activities;

public interface AddTVDevice3Activity_GeneratedInjector {
  void injectAddTVDevice3Activity(AddTVDevice3Activity addTVDevice3Activity);
}
