/*
 * Stores DevicesViewModel's qualified class name as a string, plus a static field of that type.
 */
package com.app.devices_screen;

public final class DevicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.app.devices_screen.DevicesViewModel";

  static DevicesViewModel keepFieldType;
}
