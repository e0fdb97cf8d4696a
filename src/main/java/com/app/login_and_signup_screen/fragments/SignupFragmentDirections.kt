/*
 * Supplies the argument-free navigation action that leads from the signup screen back to the login
 * screen.
 */
package com.app.login_and_signup_screen.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.R

class SignupFragmentDirections private constructor() {
    companion object {
        fun actionSignupFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_signupFragment_to_loginFragment)
    }
}
