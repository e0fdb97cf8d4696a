/*
 * Feeds a ViewPager2 with blog pages whose count comes from the caller, not from the size of
 * posts. Positions 0 to 3 map to Blog1Fragment through Blog4Fragment, and every higher position
 * gets a Blog5Fragment, however large itemCount is. Each page receives the full posts list.
 */
package com.app.home_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.home_screen.child_fragments.Blog1Fragment
import com.app.home_screen.child_fragments.Blog2Fragment
import com.app.home_screen.child_fragments.Blog3Fragment
import com.app.home_screen.child_fragments.Blog4Fragment
import com.app.home_screen.child_fragments.Blog5Fragment
import com.app.home_screen.model.Blog

class BlogViewPagerAdapter( private val posts: List<Blog>, private val itemCount: Int, fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = itemCount

    override fun createFragment(position: Int): Fragment {
        return when(position){
            0 -> Blog1Fragment.newInstance(posts)
            1 -> Blog2Fragment.newInstance(posts)
            2 -> Blog3Fragment.newInstance(posts)
            3 -> Blog4Fragment.newInstance(posts)
            else -> Blog5Fragment.newInstance(posts)
        }
    }
}
