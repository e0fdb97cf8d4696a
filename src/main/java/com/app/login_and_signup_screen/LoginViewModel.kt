/*
 * Exposes the account calls of the login and signup screens as suspend functions. Each one
 * forwards its arguments unchanged to AppRepository and returns the raw Retrofit response with a
 * JSON object body. Nothing is checked, transformed or cached here. Callers must invoke these from
 * a coroutine and read the status code and body themselves.
 */
package com.app.login_and_signup_screen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.app.data.AppRepository
import com.app.databinding.FragmentSignupBinding
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import retrofit2.Response

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val appRepository: AppRepository,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Holds a signup fragment binding in a ViewModel, which outlives views. Nothing here sets or
     * clears it, so it stays null until a caller assigns it.
     */
    var signupBinding: FragmentSignupBinding? = null

    /**
     * Every string argument may be null and is passed on as it is. Any null handling is left to
     * the repository.
     */
    suspend fun login(
        url: String?,
        email: String?,
        password: String?,
        fcmToken: String?
    ): Response<JsonObject> {
        return appRepository.login(url, email, password, fcmToken)
    }

    /**
     * accountType is a non-null Int, unlike the string fields that sit beside it.
     */
    suspend fun signUp(
        email: String?, password: String?, firstName: String?,
        lastName: String?, phoneNumber: String?, organization: String?, accountType: Int
    ): Response<JsonObject> {
        return appRepository.signUp(email, password, firstName,
            lastName, phoneNumber, organization, accountType)
    }

    suspend fun verifyEmail(email: String?, otp: String?): Response<JsonObject> {
        return appRepository.verifyEmail(email, otp)
    }

    suspend fun resendOtpEmail(email: String?): Response<JsonObject> {
        return appRepository.resendOtpEmail(email)
    }

    suspend fun forgotPassword(email: String?): Response<JsonObject> {
        return appRepository.forgotPassword(email)
    }

    suspend fun verifyOTP(email: String?, otp: String?): Response<JsonObject> {
        return appRepository.verifyOTP(email, otp)
    }

    suspend fun setUserNewPassword(
        email: String?,
        password: String?
    ): Response<JsonObject> {
        return appRepository.setUserNewPassword(email, password)
    }

    /**
     * The auth value is forwarded with the old password, the new password and its confirmation.
     * Whether the new password and its confirmation match is not checked here.
     */
    suspend fun changePassword(
        auth: String?,
        oldPassword: String?,
        newPassword: String?,
        newPasswordConfirmation: String?
    ): Response<JsonObject> {
        return appRepository.changePassword(auth, oldPassword, newPassword, newPasswordConfirmation)
    }

    /**
     * Arguments are forwarded in the order they are declared. loginType and devType are non-null
     * Ints, while the other arguments may be null.
     */
    suspend fun signInWithGoogle(
      email: String?, name: String?, loginType: Int,
      googleId: String?, profilePic: String?, devType: Int, devToken: String?,
    ) : Response<JsonObject> {
        return appRepository.signInWithGoogle(email, name, loginType, googleId, profilePic, devType, devToken)
    }
}
