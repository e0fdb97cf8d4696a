/*
 * Declares one method that takes a UserDeviceNotificationsActivity instance to inject.
 */
package com.app.devices_screen.activities;

public interface UserDeviceNotificationsActivity_GeneratedInjector {
  void injectUserDeviceNotificationsActivity(
      UserDeviceNotificationsActivity userDeviceNotificationsActivity);
}
