/*
 * Declares a single method that takes a SetupCommunityMonitorActivity to inject.
 */
package com.app.devices_screen.activities;

public interface SetupCommunityMonitorActivity_GeneratedInjector {
  void injectSetupCommunityMonitorActivity(
      SetupCommunityMonitorActivity setupCommunityMonitorActivity);
}
