/*
 * Declares one method that takes a DeviceHistoryChartExpandedActivity instance to inject.
 */
package com.app.devices_screen.activities;

public interface DeviceHistoryChartExpandedActivity_GeneratedInjector {
  void injectDeviceHistoryChartExpandedActivity(
      DeviceHistoryChartExpandedActivity deviceHistoryChartExpandedActivity);
}
