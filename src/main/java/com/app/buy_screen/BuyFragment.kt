/*
 * Shows a two-page pager, with products at index 0 and solutions at index 1, and a tab header for
 * each. Tapping a header sets the pager's current item. The page-change callback restyles the
 * headers on each selection, including swipes: the selected tab gets a visible bottom bar and app
 * blue text, and the other gets an invisible bar and the theme's secondaryText colour.
 * onCreateView inflates the binding and then calls init, which sets the adapter, moves the header
 * image below the status bar and registers all listeners.
 */
package com.app.buy_screen

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.app.MainActivity
import com.app.R
import com.app.buy_screen.adapters.BuyViewPagerAdapter
import com.app.databinding.FragmentBuyBinding
import com.app.utils.Constants

class BuyFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentBuyBinding
    /**
     * Set in init by casting the host activity; the cast throws if the host is not a MainActivity.
     */
    private lateinit var mainActivity: MainActivity

    companion object {
        @JvmStatic
        fun newInstance(): BuyFragment {
            return BuyFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before init, because init and the listeners it registers all read it.
        binding = FragmentBuyBinding.inflate(layoutInflater)
        init()
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The status bar is set again only when the fragment becomes visible, not when it is
        // hidden.
        if (!hidden) {
            Constants.setStatusBar(this@BuyFragment)
        }
    }

    private fun init() {
        binding.viewPager.adapter = BuyViewPagerAdapter(requireActivity())
        mainActivity = activity as MainActivity

        // Moves the header image down by the status bar height, as a top margin. The cast needs a
        // ConstraintLayout parent, and assigning the params back applies the change.
        val params = binding.imgPranaAir.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, Constants.getStatusBarHeight(requireActivity()), 0, 0)
        binding.imgPranaAir.layoutParams = params

        setListeners()
    }

    private fun setListeners() {
        binding.llProducts.setOnClickListener {
            binding.viewPager.currentItem = 0

            binding.productsBottomBar.visibility = View.VISIBLE
            binding.solutionsBottomBar.visibility = View.INVISIBLE

            // Resolves the theme attribute through any references, then reads data as the colour
            // int for the unselected tab.
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            val secondaryColor = typedValue.data

            binding.txtSolutions.setTextColor(secondaryColor)
            binding.txtProducts.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_blue))
        }

        binding.llSolutions.setOnClickListener {
            binding.viewPager.currentItem = 1

            binding.productsBottomBar.visibility = View.INVISIBLE
            binding.solutionsBottomBar.visibility = View.VISIBLE

            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
            val secondaryColor = typedValue.data

            binding.txtProducts.setTextColor(secondaryColor)
            binding.txtSolutions.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_blue))
        }

        // Also runs after swipes, so the tab styling follows the pager even when no header was
        // tapped.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (position == 0) {
                    binding.productsBottomBar.visibility = View.VISIBLE
                    binding.solutionsBottomBar.visibility = View.INVISIBLE

                    val typedValue = TypedValue()
                    requireContext().theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
                    val secondaryColor = typedValue.data

                    binding.txtSolutions.setTextColor(secondaryColor)
                    binding.txtProducts.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_blue))
                } else {
                    binding.productsBottomBar.visibility = View.INVISIBLE
                    binding.solutionsBottomBar.visibility = View.VISIBLE

                    val typedValue = TypedValue()
                    requireContext().theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
                    val secondaryColor = typedValue.data

                    binding.txtProducts.setTextColor(secondaryColor)
                    binding.txtSolutions.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_blue))
                }
            }
        })

        binding.imgBack.setOnClickListener {
            mainActivity.goToHomeScreen()
        }
    }
}
