/*
 * Shows one post from a blog list as a card with its title, a reformatted date and an image loaded
 * by Glide; tapping the card opens the post's URL with ACTION_VIEW. The list goes through
 * newInstance into the arguments and is read back in onCreateView. onCreateView also reads a
 * stored smallest width to move a layout guideline on wide screens.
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
import com.app.databinding.FragmentBlog4Binding
import com.app.home_screen.model.Blog
import com.app.utils.PreferenceManager
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Blog4Fragment : Fragment() {

    /**
     * Kept by newInstance in the arguments and read back in onCreateView, so a fragment the system
     * recreates has it too.
     */
    private var posts:List<Blog>? = null
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Create the fragment through this. A plain constructor leaves the arguments unset, so posts
     * stays null, the let block is skipped and the card keeps the layout's defaults.
     */
    companion object {
      @JvmStatic
      fun newInstance(posts:List<Blog>) : Blog4Fragment {
        val fragment = Blog4Fragment()
        fragment.arguments = bundleOf("posts" to posts)
        return fragment
      }
    }
    private lateinit var binding : FragmentBlog4Binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBlog4Binding.inflate(layoutInflater);
        posts = arguments?.getSerializable("posts") as List<Blog>?
        posts?.let {
            // The index is fixed, so the list must hold at least four posts, or this throws
            // IndexOutOfBoundsException when the view is created.
            val post = it[3]
            binding.txtBlogTitle.text = post.title
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            // Locale.US keeps the short month names in English whatever the device locale is.
            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)

            // A date not matching the input pattern gives null, and the current date is shown.
            val date = runCatching { inputFormat.parse(post.date) }.getOrNull()
            binding.txtBlogDate.text = outputFormat.format(date ?: Date())
            Glide.with(this).load(post.imageUrl).into(binding.imgBlog)
            // The listener captures this post, so a tap always opens the URL of the fourth entry.
            binding.clContainer.setOnClickListener {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(post.url)
                }
                startActivity(intent)
            }
        }
        mPreferenceManager = PreferenceManager(requireContext())
        // The preference is read as a string. An empty value leaves width at 0, so the guideline
        // stays as laid out; for example "720" gives 720, which passes the check below.
        var smallest_width = mPreferenceManager.getStringPref("smallest_width")
        var width = 0
        if(smallest_width.isNotEmpty()) width = smallest_width.toInt()
        // Screens with a smallest width of 600 or more move the guideline inward
        if(width>=600){
            // 0.15f puts the guideline at 15% of its parent's extent.
            binding.guidelineBlog1.setGuidelinePercent(0.15f)
        }
        return binding.root
    }

}
