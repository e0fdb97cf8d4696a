/*
 * Declares one method that performs member injection into a LoginAndSignupActivity instance.
 */
package com.app.login_and_signup_screen;

public interface LoginAndSignupActivity_GeneratedInjector {
  void injectLoginAndSignupActivity(LoginAndSignupActivity loginAndSignupActivity);
}
