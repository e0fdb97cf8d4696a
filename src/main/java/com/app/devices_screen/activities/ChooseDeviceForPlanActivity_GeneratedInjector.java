/*
 * Declares a single method that takes a ChooseDeviceForPlanActivity to inject.
 */
package com.app.devices_screen.activities;

public interface ChooseDeviceForPlanActivity_GeneratedInjector {
  void injectChooseDeviceForPlanActivity(ChooseDeviceForPlanActivity chooseDeviceForPlanActivity);
}
