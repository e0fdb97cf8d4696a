/*
 * Shows a list of recent blog posts fetched as JSON, and hosts a web view whose back history is
 * walked before the screen closes. onCreate inflates the binding, then setup registers the back
 * callback, gets the view model, wires listeners and launches the fetch in lifecycleScope.
 * setBlogData parses the "posts" array into Blog objects with Gson, copies each post's first
 * attachment url onto the matching item, and hands the list to BlogAdapter.
 */
package com.app.home_screen.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.databinding.ActivityBlogBinding
import com.app.devices_screen.activities.BaseActivity
import com.app.home_screen.adapters.BlogAdapter
import com.app.home_screen.model.Blog
import com.app.utils.Constants
import com.app.utils.MainViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint(BaseActivity::class)
class BlogActivity : Hilt_BlogActivity() {
    private lateinit var binding: ActivityBlogBinding
    private lateinit var mViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBlogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
    }

    private fun setup() {

        // Enabled from the start, so it takes every back press: web view history is stepped back
        // first, and the activity finishes only when that history is empty.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack())
                    binding.webView.goBack()
                else
                    finish()
            }
        })

        // Assigned before the coroutine below is launched, since setBlogData reads mViewModel.
        mViewModel = ViewModelProvider(this)[MainViewModel::class.java]

        setListeners()

        lifecycleScope.launch {
            setBlogData()
        }
    }

    private suspend fun setBlogData() {

        // Set only when missing, so a repeated call keeps the existing manager.
        if (binding.recyclerBlog.layoutManager == null)
            binding.recyclerBlog.layoutManager = LinearLayoutManager(this)

        // An empty success keeps response non-null when the call throws; the error variable, not
        // this value, picks the branch.
        var response: Response<JsonObject> = Response.success(JsonObject())
        var error: Throwable? = null
        try {
            response = mViewModel.getBlogPosts("https://www.blogsite.example/blog/api/get_recent_posts?12345")
        } catch (t: Throwable) {
            error = t
        }

        if (error == null) {
            if (response.isSuccessful) {

                val responseJson = response.body()
                if (responseJson != null && !responseJson.isJsonNull) {

                    val posts = responseJson["posts"].asJsonArray
                    if (posts != null && !posts.isJsonNull) {

                        val type = object : TypeToken<List<Blog>>() {}.type
                        val postsList = Gson().fromJson<List<Blog>>(posts, type)

                        // Use the first attachment of each post as its image
                        for ((index, _post) in posts.withIndex()) {
                            // Pairing by index works because postsList was parsed from this same
                            // array, so positions match. Example: a post at index 2 with
                            // attachments [{url:A},{url:B}] gets imageUrl A.
                            val post = _post.asJsonObject
                            val attachment = post["attachments"]?.asJsonArray
                            // Posts with no attachments key or an empty array keep the imageUrl
                            // Gson produced.
                            if (attachment == null || attachment.isJsonNull || attachment.isEmpty)
                                continue

                            val imageUrl = attachment[0].asJsonObject["url"].asString
                            postsList[index].imageUrl = imageUrl
                        }

                        val adapter = BlogAdapter(postsList as ArrayList<Blog>)
                        binding.recyclerBlog.adapter = adapter
                    }
                }
            }
        } else {
            // Failures are only logged, so no adapter is set.
            Constants.logError(error.stackTraceToString())
        }

        // Reached on every branch, including unsuccessful responses, so the progress layout is
        // hidden in each case.
        binding.llProgress.visibility = View.GONE
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.webView.settings.javaScriptEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load each link itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }
        }
    }
}
