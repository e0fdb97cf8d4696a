/*
 * Pages product banners from a JSON array, one ProductBannerFragment per element, each built from
 * the element's "image" and "links" strings.
 */
package com.app.home_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.home_screen.child_fragments.ProductBannerFragment
import com.google.gson.JsonArray

class ProductBannerViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    val sliderImages: JsonArray
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = sliderImages.size()

    override fun createFragment(position: Int): Fragment {
        // Each element must be an object with both fields present as strings, or these Gson
        // accessors fail.
        val img = sliderImages[position].asJsonObject["image"].asString
        val link = sliderImages[position].asJsonObject["links"].asString
        return ProductBannerFragment.newInstance(img, link)
    }
}
