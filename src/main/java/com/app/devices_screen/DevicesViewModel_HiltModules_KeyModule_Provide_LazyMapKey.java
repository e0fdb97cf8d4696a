/*
 * Keeps DevicesViewModel's qualified class name in a string and a static field typed
 * DevicesViewModel.
 */
package com.app.devices_screen;

public final class DevicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.app.devices_screen.DevicesViewModel";

  static DevicesViewModel keepFieldType;
}
