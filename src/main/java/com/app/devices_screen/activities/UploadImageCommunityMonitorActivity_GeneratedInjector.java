/*
 * Declares one method that takes an UploadImageCommunityMonitorActivity instance to inject.
 */
package com.app.devices_screen.activities;

public interface UploadImageCommunityMonitorActivity_GeneratedInjector {
  void injectUploadImageCommunityMonitorActivity(
      UploadImageCommunityMonitorActivity uploadImageCommunityMonitorActivity);
}
