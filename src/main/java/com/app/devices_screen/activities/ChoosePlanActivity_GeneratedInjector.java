/*
 * Declares a single method that takes a ChoosePlanActivity to inject.
 */
package com.app.devices_screen.activities;

public interface ChoosePlanActivity_GeneratedInjector {
  void injectChoosePlanActivity(ChoosePlanActivity choosePlanActivity);
}
