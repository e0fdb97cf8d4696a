/*
 * Declares one method that performs member injection into a MyLocationFragment instance.
 */
package com.app.home_screen.child_fragments;

public interface MyLocationFragment_GeneratedInjector {
  void injectMyLocationFragment(MyLocationFragment myLocationFragment);
}
