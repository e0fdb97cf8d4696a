/*
 * Declares a single method that takes a PasswordResetActivity to inject.
 */
package com.app.devices_screen.activities;

public interface PasswordResetActivity_GeneratedInjector {
  void injectPasswordResetActivity(PasswordResetActivity passwordResetActivity);
}
