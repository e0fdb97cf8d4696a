/*
 * Declares one method, injectWidgetsSetupActivity, that receives a WidgetsSetupActivity instance
 * to inject.
 */
package com.app.widgets.widget.activities;

public interface WidgetsSetupActivity_GeneratedInjector {
  void injectWidgetsSetupActivity(WidgetsSetupActivity widgetsSetupActivity);
}
