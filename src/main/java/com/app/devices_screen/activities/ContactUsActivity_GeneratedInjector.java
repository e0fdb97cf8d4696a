/*
 * Declares a single method that takes a ContactUsActivity to inject.
 */
package com.app.devices_screen.activities;

public interface ContactUsActivity_GeneratedInjector {
  void injectContactUsActivity(ContactUsActivity contactUsActivity);
}
