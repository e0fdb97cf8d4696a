/*
 * Declares one method that performs member injection into an AddTVDevice1ParametersFragment
 * instance.
 */
package com.app.devices_screen.child_fragments;

public interface AddTVDevice1ParametersFragment_GeneratedInjector {
  void injectAddTVDevice1ParametersFragment(AddTVDevice1ParametersFragment addTVDevice1ParametersFragment);
}
