/*
 * Declares one method that performs member injection into a HomeHistoryChartExpandedActivity
 * instance.
 */
package com.app.home_screen.activities;

public interface HomeHistoryChartExpandedActivity_GeneratedInjector {
  void injectHomeHistoryChartExpandedActivity(
          HomeHistoryChartExpandedActivity homeHistoryChartExpandedActivity);
}
