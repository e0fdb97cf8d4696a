/*
 * Declares one method that performs member injection into a HomeFragment instance.
 */
package com.app.home_screen;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
