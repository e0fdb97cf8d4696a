/*
 * Shows a fixed page with no data: onCreateView inflates its view binding and returns the root,
 * and newInstance passes no arguments, so a recreated fragment has nothing to restore.
 */
package com.app.home_screen.child_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.databinding.FragmentAutoScrollOneBinding
import kotlin.jvm.JvmStatic

class AutoScrollOneFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before that call throws.
     */
    private lateinit var binding: FragmentAutoScrollOneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoScrollOneBinding.inflate(layoutInflater)

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): AutoScrollOneFragment {
            return AutoScrollOneFragment()
        }
    }
}
