/*
 * When Glide finishes loading, the drawable becomes the background of the home fragment's
 * clBackgroundBanner view, and a cleared load changes nothing.
 */
package com.app.home_screen

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BannerTarget(private var fragment: HomeFragment) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        fragment.binding.clBackgroundBanner.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
