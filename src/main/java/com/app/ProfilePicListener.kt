/*
 * Coil request listener whose only behaviour is a fallback: when a load fails, it loads the user's
 * profilePic into the side menu's imgUser image.
 */
package com.app

import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.app.model.User

class ProfilePicListener(
    private val activity: MainActivity,
    private val user: User
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {

    }

    override fun onCancel(request: ImageRequest) {

    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        val mSideMenu = activity.binding.sideMenu
        mSideMenu.imgUser.load(user.profilePic) {
            // Forces SVG decoding for the retry.
            decoderFactory(SvgDecoderFactory)
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

    }
}
