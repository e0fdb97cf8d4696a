package com.app;

/**
 * The build constants that the Android Gradle plugin would generate; this build has no Gradle.
 * DEBUG turns on the debug and error logs of Constants.logDebug and logError.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
}
