/*
 * Declares a single method that takes an OTPVerificationActivity to inject.
 */
package com.app.devices_screen.activities;

public interface OTPVerificationActivity_GeneratedInjector {
  void injectOTPVerificationActivity(OTPVerificationActivity otpVerificationActivity);
}
