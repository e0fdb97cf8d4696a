/*
 * Declares one method that performs member injection into a NotificationActivity instance.
 */
package com.app.home_screen.activities;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
