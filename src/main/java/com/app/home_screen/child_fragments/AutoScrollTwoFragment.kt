/*
 * Shows a static page inflated straight from its layout resource, without a view binding;
 * attachToRoot is false because the fragment manager adds the returned view to the container
 * itself.
 */
package com.app.home_screen.child_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.R
import kotlin.jvm.JvmStatic

class AutoScrollTwoFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_auto_scroll_two, container, false)
    }

    companion object {

        @JvmStatic
        fun newInstance(): AutoScrollTwoFragment {
            return AutoScrollTwoFragment()
        }
    }
}
