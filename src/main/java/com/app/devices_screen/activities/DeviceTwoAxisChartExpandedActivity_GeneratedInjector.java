/*
 * Declares one method that takes a DeviceTwoAxisChartExpandedActivity instance to inject.
 */
package com.app.devices_screen.activities;

public interface DeviceTwoAxisChartExpandedActivity_GeneratedInjector {
  void injectDeviceTwoAxisChartExpandedActivity(
      DeviceTwoAxisChartExpandedActivity deviceTwoAxisChartExpandedActivity);
}
