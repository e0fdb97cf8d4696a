/*
 * Declares one method that performs member injection into a NearbyLocationsDialog instance.
 */
package com.app.home_screen.utils;

public interface NearbyLocationsDialog_GeneratedInjector {
  void injectNearbyLocationsDialog(NearbyLocationsDialog nearbyLocationsDialog);
}
