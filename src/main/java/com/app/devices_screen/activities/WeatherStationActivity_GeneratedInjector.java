/*
 * Declares a single method that takes a WeatherStationActivity to inject.
 */
package com.app.devices_screen.activities;

public interface WeatherStationActivity_GeneratedInjector {
  void injectWeatherStationActivity(WeatherStationActivity weatherStationActivity);
}
