/*
 * Declares one method that performs member injection into an AlertManagementFragment instance.
 */
package com.app.devices_screen.child_fragments;

public interface AlertManagementFragment_GeneratedInjector {
  void injectAlertManagementFragment(AlertManagementFragment alertManagementFragment);
}
