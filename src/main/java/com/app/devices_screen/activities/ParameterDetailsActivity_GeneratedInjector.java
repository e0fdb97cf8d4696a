/*
 * Declares a single method that takes a ParameterDetailsActivity to inject.
 */
package com.app.devices_screen.activities;

public interface ParameterDetailsActivity_GeneratedInjector {
  void injectParameterDetailsActivity(ParameterDetailsActivity parameterDetailsActivity);
}
