/*
 * Renders a card for the first post in a list of Blog items handed to newInstance. onCreateView
 * reads the list back from the arguments, fills the title, a reformatted date and a Glide image,
 * and makes the card open the post's url on tap. Without a list, posts stays unset and the layout
 * keeps its defaults. A stored smallest-width preference then decides whether a guideline moves.
 */
package com.app.home_screen.child_fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.app.databinding.FragmentBlog1Binding
import com.app.home_screen.model.Blog
import com.app.utils.PreferenceManager
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

class Blog1Fragment : Fragment() {

    private lateinit var binding: FragmentBlog1Binding
    private lateinit var posts: List<Blog>
    private lateinit var mPreferenceManager:PreferenceManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlog1Binding.inflate(layoutInflater)

        // newInstance keeps posts in the arguments, so a fragment the system recreates has them too.
        @Suppress("UNCHECKED_CAST") arguments?.getSerializable("posts")?.let { posts = it as List<Blog> }
        if (::posts.isInitialized) {
            // Index 0 selects this card's post, so the list needs at least one item; the sibling
            // cards read indexes 1 and 2 of the same list.
            val post = posts[0]
            binding.txtBlogTitle.text = post.title

            val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            // Expects dates like "2023-01-05 14:30:00"; other text gives null.
            val date = runCatching { sdf1.parse(post.date) }.getOrNull()
            val sdf2 = SimpleDateFormat("dd MMM yyyy", Locale.US)
            // Shows e.g. "05 Jan 2023", falling back to today when parsing fails.
            val newDate = sdf2.format(date ?: Date())
            binding.txtBlogDate.text = newDate

            // Glide.with(this) ties the image request to this fragment's lifecycle.
            Glide.with(this)
                .load(post.imageUrl)
                .into(binding.imgBlog)

            // The listener captures this post, and ACTION_VIEW lets the system pick an app that
            // handles the URI.
            binding.clContainer.setOnClickListener {
                val browserIntent = Intent()
                browserIntent.action = Intent.ACTION_VIEW
                browserIntent.data = Uri.parse(post.url)
                startActivity(browserIntent)
            }
        }

        mPreferenceManager = PreferenceManager(requireContext())
        val smallestWidth = mPreferenceManager.getStringPref("smallest_width")
        var smallestWidthInt = 0
        // An empty preference leaves 0 and keeps the default guideline; a non-numeric value makes
        // toInt throw.
        if (smallestWidth.isNotEmpty()) smallestWidthInt = smallestWidth.toInt()
        // E.g. a stored "720" gives 720 >= 600, so the guideline moves to 15% of the layout.
        if (smallestWidthInt >= 600) binding.guidelineBlog1.setGuidelinePercent(0.15f)

        return binding.root
    }

    companion object {

        @JvmStatic
        fun newInstance(posts: List<Blog>): Blog1Fragment {
            val fragment = Blog1Fragment()
            fragment.arguments = bundleOf("posts" to posts)
            return fragment
        }
    }
}
