/*
 * Timer task that moves the blog pager on the main thread; the shared page counter wraps to 0 once
 * it reaches the post count.
 */
package com.app.home_screen

import android.os.Handler
import android.os.Looper

import com.app.home_screen.model.Blog

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class BlogAutoScrollTask(
    private val currentPage: Ref.IntRef,
    private val postsList: List<Blog>,
    private val fragment: HomeFragment
) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post {
            if (currentPage.element == postsList.size) {
                currentPage.element = 0
            }
            // Shows the current index, then increments it for the next run.
            fragment.binding.viewPagerBlog.setCurrentItem(currentPage.element++, true)
        }
    }
}
