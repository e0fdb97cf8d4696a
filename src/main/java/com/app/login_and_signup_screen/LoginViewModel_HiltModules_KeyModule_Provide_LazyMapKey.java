/*
 * Holds LoginViewModel's class name as the string key for the KeyModule lazy map entry.
 */
package com.app.login_and_signup_screen;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.app.login_and_signup_screen.LoginViewModel";

  static LoginViewModel keepFieldType;
}
