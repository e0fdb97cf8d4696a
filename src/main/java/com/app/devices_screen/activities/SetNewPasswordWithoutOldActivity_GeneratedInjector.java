/*
 * Declares one method that takes a SetNewPasswordWithoutOldActivity instance to inject.
 */
package com.app.devices_screen.activities;

public interface SetNewPasswordWithoutOldActivity_GeneratedInjector {
  void injectSetNewPasswordWithoutOldActivity(
      SetNewPasswordWithoutOldActivity setNewPasswordWithoutOldActivity);
}
