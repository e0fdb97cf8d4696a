/*
 * Supplies BuyViewModel's class name as the lazy key string for the BindsModule map entry.
 */
package com.app.buy_screen;

public final class BuyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.app.buy_screen.BuyViewModel";

  static BuyViewModel keepFieldType;
}
