/*
 * Holds HomeViewModel's class name as the string key for the BindsModule lazy map entry.
 */
package com.app.home_screen;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.app.home_screen.HomeViewModel";

  static HomeViewModel keepFieldType;
}
