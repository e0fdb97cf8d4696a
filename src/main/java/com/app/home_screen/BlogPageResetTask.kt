/*
 * Timer-driven blog pager step whose counter wraps at a fixed 5 instead of a post count.
 */
package com.app.home_screen

import android.os.Handler
import android.os.Looper

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class BlogPageResetTask(
    private val currentPage: Ref.IntRef,
    private val fragment: HomeFragment
) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post {
            // With the counter at 5, page 0 is shown and the counter becomes 1.
            if (currentPage.element == 5) {
                currentPage.element = 0
            }
            fragment.binding.viewPagerBlog.setCurrentItem(currentPage.element++, true)
        }
    }
}
