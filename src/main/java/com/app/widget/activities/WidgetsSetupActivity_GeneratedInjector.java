/*
 * Declares one method through which an implementer receives a WidgetsSetupActivity instance.
 */
package com.app.widget.activities;

public interface WidgetsSetupActivity_GeneratedInjector {
  void injectWidgetsSetupActivity(WidgetsSetupActivity widgetsSetupActivity);
}
