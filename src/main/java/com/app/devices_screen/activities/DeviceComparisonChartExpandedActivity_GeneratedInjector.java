/*
 * Declares one method, injectDeviceComparisonChartExpandedActivity, that takes a
 * DeviceComparisonChartExpandedActivity instance.
 */
package com.app.devices_screen.activities;

public interface DeviceComparisonChartExpandedActivity_GeneratedInjector {
  void injectDeviceComparisonChartExpandedActivity(
      DeviceComparisonChartExpandedActivity deviceComparisonChartExpandedActivity);
}
