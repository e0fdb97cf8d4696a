/*
 * Supplies the argument-free navigation action that leads from the login screen to the signup
 * screen.
 */
package com.app.login_and_signup_screen.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToSignupFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_signupFragment)
    }
}
