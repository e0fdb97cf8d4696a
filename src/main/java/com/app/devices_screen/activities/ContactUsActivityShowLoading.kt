/*
 * Shows the submit button as busy by tinting it with the theme's loading colour and revealing its
 * spinner, then suspends on oauthLogin.
 */
package com.app.devices_screen.activities

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import com.app.R

internal suspend fun ContactUsActivity.showLoadingAndLogin() {
    val bgDrawableValue = TypedValue()
    // With resolveRefs true, data holds the resolved colour value that is used as the tint.
    theme.resolveAttribute(R.attr.bgLoadingGray, bgDrawableValue, true)
    binding.llSubmit.backgroundTintList = ColorStateList.valueOf(bgDrawableValue.data)
    binding.progressSubmit.visibility = View.VISIBLE
    oauthLogin()
}
