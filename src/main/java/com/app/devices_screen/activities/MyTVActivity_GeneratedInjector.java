/*
 * Declares a single method that takes a MyTVActivity to inject.
 */
package com.app.devices_screen.activities;

public interface MyTVActivity_GeneratedInjector {
  void injectMyTVActivity(MyTVActivity myTVActivity);
}
