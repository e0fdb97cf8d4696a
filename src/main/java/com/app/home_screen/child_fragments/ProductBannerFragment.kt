/*
 * Shows one promotional banner: loads an image into the slider view and opens a link when the
 * banner is tapped. `newInstance` writes the image and link straight into instance fields, which
 * `setup` reads when the view is created.
 */
package com.app.home_screen.child_fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.databinding.FragmentProductBannerBinding
import com.bumptech.glide.Glide

class ProductBannerFragment : Fragment() {
    private var link: String = ""
    private var image: String = ""

    companion object {
        @JvmStatic
        fun newInstance(image: String, link: String): ProductBannerFragment {
            val fragment = ProductBannerFragment()
            // Set on the instance itself rather than through an arguments Bundle.
            fragment.image = image
            fragment.link = link
            return fragment
        }
    }

    private lateinit var binding: FragmentProductBannerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductBannerBinding.inflate(layoutInflater)

        setup()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    private fun setup() {
        // Glide ties the load to this fragment's lifecycle, so the request follows the fragment as
        // it starts and stops.
        Glide.with(this).load(image).into(binding.imgSlider)
        binding.frameSlider.setOnClickListener {
            // ACTION_VIEW lets any installed app that can handle the parsed URI open it, usually a
            // browser.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            try {
                // If no activity can handle the URI, the exception is caught and the tap does
                // nothing.
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
}
