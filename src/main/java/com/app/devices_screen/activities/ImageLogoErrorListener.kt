/*
 * Retries a failed Coil logo load by reloading the activity's image view from imageUploadUrl as
 * SVG, while the other callbacks do nothing.
 */
package com.app.devices_screen.activities

import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class ImageLogoErrorListener(private val activity: EditTVDeviceActivity): ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {

    }

    override fun onCancel(request: ImageRequest) {

    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        // The retry sets no listener, so its own failure won't re-enter onError.
        activity.binding.imgLogo.load(activity.imageUploadUrl) {
            decoderFactory(UploadImageSvgDecoderFactory)
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

    }
}
