/*
 * Declares one method that performs member injection into a ConnectivitySettingDialogFragment
 * instance.
 */
package com.app.devices_screen.child_fragments;

public interface ConnectivitySettingDialogFragment_GeneratedInjector {
  void injectConnectivitySettingDialogFragment(
          ConnectivitySettingDialogFragment connectivitySettingDialogFragment);
}
