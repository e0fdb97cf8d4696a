/*
 * Drives the ranking screen: onCreateView inflates the binding, then init wires the optional
 * banner, a two-page ViewPager2 and the click listeners, all of which read the binding and the
 * host MainActivity. Swiping is off, so the live and historical tabs restyle themselves and move
 * the pager between pages 0 and 1. A toggle slides between the AQI and weather switch views and
 * records the choice in isWeather. Other taps open the comparison activity, an external report
 * page or the banner's web link.
 */
package com.app.ranking_screen

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

import coil.load

import com.app.MainActivity
import com.app.R
import com.app.databinding.FragmentRankingBinding
import com.app.ranking_screen.activities.RankingComparisonActivity
import com.app.ranking_screen.adapters.RankingViewPagerAdapter
import com.app.ranking_screen.child_fragments.LiveAqiFragment
import com.app.utils.Constants

class RankingFragment : Fragment() {

    /**
     * Public and lateinit, set in onCreateView, so any access before the view exists throws.
     */
    lateinit var binding: FragmentRankingBinding
    private lateinit var mainActivity: MainActivity
    private var mLiveAqiFragment: LiveAqiFragment? = null
    /**
     * False means the AQI switch is showing; each toggle tap flips it at the start of its
     * animation.
     */
    private var isWeather: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRankingBinding.inflate(layoutInflater)
        // Must follow the inflate, because every setup step reads the binding.
        init()
        return binding.root
    }

    /**
     * Reacts to show and hide transactions, and calls Constants.setStatusBar only when the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            Constants.setStatusBar(this@RankingFragment)
    }

    private fun init() {
        // The cast throws if this fragment is hosted by any activity other than MainActivity.
        mainActivity = activity as MainActivity

        setBanner()
        setViewPager()
        setListeners()
    }

    private fun setBanner() {
        // Only the value 1 shows and loads the banner; any other value leaves the banner as the
        // layout defines it.
        when (mainActivity.isCommunityMonitorBanner2Active()) {
            1 -> {
                binding.imgBanner.visibility = View.VISIBLE
                binding.imgBanner.load(mainActivity.urlCommunityMonitorImageDark)
                binding.imgBanner.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Hands the URL to whatever app handles ACTION_VIEW for it.
                    intent.data = Uri.parse(mainActivity.urlCommunityMonitorWeb)
                    startActivity(intent)
                }
            }
        }
    }

    private fun setViewPager() {
        val rankingViewAdapter = RankingViewPagerAdapter(requireActivity())
        // Takes the adapter's LiveAqiFragment reference before the adapter is attached to the
        // pager.
        mLiveAqiFragment = rankingViewAdapter.mLiveAqiFragment
        binding.viewPager.adapter = rankingViewAdapter
        // With swiping disabled, pages change only through the currentItem assignments in the tab
        // listeners.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun setListeners() {
        binding.llSwitchAqiWeather.setOnClickListener {
            when (isWeather) {
                true -> {
                    val animation: TranslateAnimation =
                        TranslateAnimation(0f, -200f, 0f, 0f)
                    animation.duration = 200
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {

                        }

                        // The views swap only after the 200 ms slide ends, while isWeather already
                        // changed when the tap was handled.
                        override fun onAnimationEnd(p0: Animation?) {
                            binding.llAqiSwitch.visibility = View.VISIBLE
                            binding.llWeatherSwitch.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(p0: Animation?) {

                        }
                    })

                    binding.imgWeatherSwitch.startAnimation(animation)
                    isWeather = false
                }
                false -> {
                    val animation: TranslateAnimation =
                        TranslateAnimation(0f, 100f, 0f, 0f)
                    animation.duration = 200
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {

                        }

                        override fun onAnimationEnd(p0: Animation?) {
                            binding.llAqiSwitch.visibility = View.GONE
                            binding.llWeatherSwitch.visibility = View.VISIBLE
                        }

                        override fun onAnimationRepeat(p0: Animation?) {

                        }
                    })

                    binding.imgSwitch.startAnimation(animation)
                    isWeather = true
                }
            }
        }

        binding.txtHistoricalAqi.setOnClickListener {
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            binding.txtLiveAqi.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.sp_14)
            )
            // One TypedValue serves both lookups; each colour is copied out before the next
            // resolveAttribute overwrites it.
            val typedValue = TypedValue()
            val theme: Resources.Theme = requireActivity().theme

            // The unselected tab takes the dull theme colour at 14sp, and the selected tab takes
            // the main colour at 17sp.
            theme.resolveAttribute(R.attr.mainTextDull, typedValue, true)
            @ColorInt val liveColor = typedValue.data
            binding.txtLiveAqi.setTextColor(liveColor)

            binding.txtHistoricalAqi.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.sp_17)
            )
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            @ColorInt val color = typedValue.data
            binding.txtHistoricalAqi.setTextColor(color)

            // Page 1 is the historical page and page 0 the live page, by the adapter's order.
            binding.viewPager.currentItem = 1
        }

        binding.txtLiveAqi.setOnClickListener {
            binding.txtLiveAqi.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.sp_17)
            )
            val typedValue = TypedValue()
            val theme: Resources.Theme = requireActivity().theme

            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            @ColorInt val liveColor = typedValue.data
            binding.txtLiveAqi.setTextColor(liveColor)

            binding.txtHistoricalAqi.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.sp_14)
            )
            theme.resolveAttribute(R.attr.mainTextDull, typedValue, true)
            @ColorInt val color = typedValue.data
            binding.txtHistoricalAqi.setTextColor(color)
            binding.viewPager.currentItem = 0
        }

        binding.txtCompare.setOnClickListener {
            // The launch goes through Constants.launchActivity rather than a direct startActivity
            // call.
            val intent = Intent(requireContext(), RankingComparisonActivity::class.java)
            Constants.launchActivity(intent, requireActivity())
        }

        binding.llReport.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // Opens a fixed report address through ACTION_VIEW in whichever app handles it.
            intent.data = Uri.parse("https://www.airquality-portal.example/world-air-quality-report")
            startActivity(intent)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = RankingFragment()
    }
}
