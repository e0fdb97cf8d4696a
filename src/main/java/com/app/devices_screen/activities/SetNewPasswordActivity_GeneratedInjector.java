/*
 * Declares a single method that takes a SetNewPasswordActivity to inject.
 */
package com.app.devices_screen.activities;

public interface SetNewPasswordActivity_GeneratedInjector {
  void injectSetNewPasswordActivity(SetNewPasswordActivity setNewPasswordActivity);
}
