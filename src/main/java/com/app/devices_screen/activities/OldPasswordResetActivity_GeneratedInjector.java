/*
 * Declares a single method that takes an OldPasswordResetActivity to inject.
 */
package com.app.devices_screen.activities;

public interface OldPasswordResetActivity_GeneratedInjector {
  void injectOldPasswordResetActivity(OldPasswordResetActivity oldPasswordResetActivity);
}
