/*
 * Holds HomeViewModel's class name as the string key for the KeyModule lazy map entry.
 */
package com.app.home_screen;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.app.home_screen.HomeViewModel";

  static HomeViewModel keepFieldType;
}
