/*
 * Builds a device detail screen from fixed in-code values. onCreateView inflates the shared
 * binding, keeps an optional serial number from the arguments, then setup runs a fixed chain of
 * configurators for the AQI card, range meter, PM labels, gradient seekbar, weekly/monthly toggle,
 * location pager and listeners, and finally dismisses the loading dialog. Every helper reads and
 * writes the same binding, so none may run before onCreateView assigns it. Scrolling reveals extra
 * cards and a scroll-to-top button. The back and PM buttons hand control to the host listener and
 * to the navigation graph.
 */
package com.app.devices_screen.child_fragments

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.R
import com.app.databinding.FragmentDeviceDetailsBinding
import com.app.devices_screen.DevicesFragment
import com.app.devices_screen.adapters.DeviceLocationViewPagerAdapter
import com.app.devices_screen.model.DayData
import com.app.devices_screen.utils.CustomGradientDrawable
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.PreferenceManager
import com.google.android.material.tabs.TabLayoutMediator

class DeviceDetailsFragment : Fragment() {
    /**
     * Assigned only in onCreateView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDeviceDetailsBinding
    /**
     * Held in a nullable field so onDestroyView can drop the reference when the view goes away.
     */
    private var deviceLocationViewPagerAdapter: DeviceLocationViewPagerAdapter? = null
    private var mDevicesFragment: DevicesFragment? = null
    /**
     * Stays null unless the arguments carry a non-empty "deviceSerialNo".
     */
    private var mSerialNo: String? = null
    /**
     * Set from outside by the host; the back button calls onChangeItem(0) on it, and a tap does
     * nothing while it is null.
     */
    var viewPagerItemListener: UserDevicesFragment.onChangeViewPagerItemListener? = null


    companion object {
        /**
         * Passes no arguments, so a fragment made here keeps mSerialNo null.
         */
        @JvmStatic
        fun newInstance() = DeviceDetailsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, rather than the inflater
        // and container that were passed in.
        binding = FragmentDeviceDetailsBinding.inflate(layoutInflater)
        if (arguments != null) {
            // A missing key becomes "" through the elvis operator, so the check below treats it
            // like an absent argument.
            val mDeviceSerialNo: String = requireArguments().getString("deviceSerialNo") ?: ""
            if (mDeviceSerialNo.isNotEmpty()) {
                mSerialNo = mDeviceSerialNo
                Constants.logErrorWithTag(javaClass.simpleName, "Serial No: $mDeviceSerialNo")

            }
        }
        // Runs after the binding exists; the loading dialog is dismissed only once every
        // configurator has finished.
        setup()
        Constants.dismissLoadingDialog()
        return binding.root
    }

    /**
     * setListeners comes last, and its click handlers only restyle the toggle on a tap, so the
     * initial highlight set by setWeeklyData stands until then.
     */
    private fun setup() {
        setAQICard()
        setParticulateMatter()
        setComfortParameters()
        setGases()
        setSeekbar()
        setWeeklyData()
        setDeviceLocation()
        setListeners()
    }

    private fun setAQICard() {
        // The preference is stored as a string; toInt throws NumberFormatException on a
        // non-numeric value. For example, "720" takes the wide-screen branch and "360" keeps the
        // layout defaults.
        var mSmallestWidth = PreferenceManager.getStringPref(requireContext(), "smallest_width") ?: ""
        if (mSmallestWidth.isNotEmpty()) {
            // Larger paddings and an overlapping card on wide screens
            if (mSmallestWidth.toInt() >= 600) {
                binding.cl1hrAvg.setPadding(
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt(),
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt(),
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt(),
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt()
                )
                binding.cl8hrAvg.setPadding(
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt(),
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt(),
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt(),
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt()
                )
                binding.cl12hrAvg.setPadding(
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt(),
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt(),
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt(),
                    requireContext().resources.getDimension(R.dimen.dp_20).toInt()
                )
                // The cast requires cardAverage to sit inside a ConstraintLayout; the negative top
                // margin pulls the card up over the view above it.
                val params = binding.cardAverage.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(
                    0, requireContext().resources.getDimension(R.dimen.minus_10_dp).toInt(), 0, 0
                )
                binding.cardAverage.layoutParams = params
            }
        }

        // Called outside the width check, so the range meter is configured on every screen size.
        setRangeMeter()

    }

    private fun setDeviceLocation() {
        deviceLocationViewPagerAdapter = DeviceLocationViewPagerAdapter(requireActivity())
        binding.deviceLocationViewPager.adapter = deviceLocationViewPagerAdapter
        // The tab callback only logs the position and never sets titles, so the tabs keep whatever
        // look the layout gives them.
        TabLayoutMediator(
            binding.tabLayout, binding.deviceLocationViewPager
        ) { tab, position ->
            Constants.logDebugWithTag(javaClass.simpleName, "Swiped to $position")
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        deviceLocationViewPagerAdapter = null

    }


    private fun setWeeklyData() {
        // Horizontal list for the day cards.
        binding.recyclerWeekData.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        val dayList = arrayListOf(
            DayData(
                arrayListOf(10.0, 10.0, 10.0),
                arrayListOf("12am", "12am", "12am"),
                "May 11"
            ),
            DayData(
                arrayListOf(10.0, 10.0, 10.0), arrayListOf("12am", "12am", "12am"), "May 11"
            ),
            DayData(
                arrayListOf(10.0, 10.0, 10.0), arrayListOf("12am", "12am", "12am"), "May 11"
            ),
            DayData(
                arrayListOf(10.0, 10.0, 10.0),
                arrayListOf("12am", "12am", "12am"),
                "May 11"
            )

        )

        val bg = ContextCompat.getDrawable(
            requireContext(), R.drawable.bg_rounded_corners
        )
        // One TypedValue is reused: blackColor is read out before the second resolveAttribute
        // overwrites data.
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val blackColor = typedValue.data
        FilterHelper.setColorFilter(bg, blackColor, FilterHelper.Mode.SRC_IN)

        // Starts with the monthly tab shown as selected (filled background, reverse text colour);
        // the weekly tab keeps its layout styling.
        binding.txtMonthly.background = bg
        requireContext().theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
        val whiteColor = typedValue.data
        binding.txtMonthly.setTextColor(whiteColor)

    }

    /**
     * The weekly and monthly handlers mirror each other. The tapped tab gets a fresh rounded
     * background tinted with mainText and mainTextReverse text, and the other tab gets the stroke
     * background with mainText text. The matching layout is then shown and the other one hidden.
     */
    private fun setListeners() {
        binding.txtWeekly.setOnClickListener {
            val bg = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_rounded_corners
            )
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val blackColor = typedValue.data
            FilterHelper.setColorFilter(bg, blackColor, FilterHelper.Mode.SRC_IN)

            binding.txtWeekly.background = bg
            requireContext().theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
            val whiteColor = typedValue.data
            binding.txtWeekly.setTextColor(whiteColor)

            val defaultBg = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_devices_stroke
            )
            binding.txtMonthly.background = defaultBg
            binding.txtMonthly.setTextColor(blackColor)

            binding.weeklyLayout.visibility = View.VISIBLE
            binding.monthlyLayout.visibility = View.GONE
        }
        binding.txtMonthly.setOnClickListener {
            val bg = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_rounded_corners
            )
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val blackColor = typedValue.data
            FilterHelper.setColorFilter(bg, blackColor, FilterHelper.Mode.SRC_IN)
            binding.txtMonthly.background = bg
            requireContext().theme.resolveAttribute(R.attr.mainTextReverse, typedValue, true)
            val whiteColor = typedValue.data
            binding.txtMonthly.setTextColor(whiteColor)

            val defaultBg = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_devices_stroke
            )
            binding.txtWeekly.background = defaultBg
            binding.txtWeekly.setTextColor(blackColor)

            binding.weeklyLayout.visibility = View.GONE
            binding.monthlyLayout.visibility = View.VISIBLE
        }

        // The threshold is 20% of the content height. With llMainContent at 5000 px, the cards
        // appear once scrollY reaches 1000. The cards are never hidden again here; only the
        // scroll-to-top button toggles back to GONE.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = (binding.scrollView.scrollY).toDouble()
            if (scrollY >= (binding.llMainContent.height * 0.2)) {
                binding.imgScrollToTop.visibility = View.VISIBLE
                binding.cardGases.visibility = View.VISIBLE
                binding.cardBubbles.visibility = View.VISIBLE
                binding.cardWeeklyMonthly.visibility = View.VISIBLE
                binding.cardHistoryData.visibility = View.VISIBLE
                binding.cardDeviceLocation.visibility = View.VISIBLE
            } else {
                binding.imgScrollToTop.visibility = View.GONE
            }
        }

        binding.imgScrollToTop.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, 0)
        }
        binding.imgBack.setOnClickListener {
            viewPagerItemListener?.onChangeItem(0)
        }
        binding.imgGotoPm.setOnClickListener {
            // The destination reads the parameter name from the "param_name" key.
            val bundle = bundleOf("param_name" to "PM10")
            // Finds the NavController from the tapped view, so this requires the fragment to be
            // hosted inside a navigation graph.
            it.findNavController().navigate(R.id.action_deviceDetailsFragment_to_parameterDetailsFragment,bundle)
        }
    }


    private fun setSeekbar() {
        // Disabled so the gradient bar only displays and ignores touches.
        binding.progressBar.isEnabled = false
        val gradient = CustomGradientDrawable(
            intArrayOf(
                Color.parseColor("#b6f7a1"),
                Color.parseColor("#5fc44d"),
                Color.parseColor("#339928"),
                Color.parseColor("#FCD29F"),
                Color.parseColor("#E69FF7"),
                Color.parseColor("#5fc44d")
                )
        )
        binding.progressBar.progressDrawable = gradient
        // This value, 45, is the cap that the listener on mySeekbarForThumb enforces.
        binding.mySeekbar.progress = 45

        // After layout, the gradient bar's width is set to the x-centre of mySeekbar's thumb, so
        // the colour fills exactly up to the thumb. Its height is 40sdp and its left margin 14sdp.
        binding.mySeekbar.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val thumb = binding.mySeekbar.seekbarThumb
                val thumbBounds = thumb?.bounds

                val params = FrameLayout.LayoutParams(
                    thumbBounds!!.centerX(), resources.getDimension(com.intuit.sdp.R.dimen._40sdp).toInt()
                )
                params.setMargins(resources.getDimension(com.intuit.sdp.R.dimen._14sdp).toInt(), 0, 0, 0)

                binding.progressBar.layoutParams = params

                Constants.logDebugWithTag(
                    DevicesFragment::class.java.simpleName, "Seekbar view tree observer log"
                )
                // Removal is delayed 500 ms, so the listener keeps resizing on every layout pass
                // in that window, and each pass posts another removal.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.mySeekbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 500)
            }
        })


        binding.mySeekbarForThumb.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Clamps the thumb to mySeekbar's progress. Dragging to 60 resets it to 45, which
            // re-enters this callback with 45 and shows "45". Dragging to 30 shows "30".
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                if (progress > binding.mySeekbar.progress) {
                    binding.mySeekbarForThumb.progress = binding.mySeekbar.progress
                } else {
                    binding.txtSeekbar.text = progress.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }


    private fun setGases() {
    }


    private fun setComfortParameters() {
    }


    /**
     * The doubled small tags inside sub shrink the subscript digits twice.
     */
    private fun setParticulateMatter() {
        binding.txtPm1.text = HtmlCompat.fromHtml(
            "PM<sub><small><small>1</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.txtPm25.text = HtmlCompat.fromHtml(
            "PM<sub><small><small>2.5</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.txtPm10.text = HtmlCompat.fromHtml(
            "PM<sub><small><small>10</small></small></sub>", HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Only the PM1 indicator gets a value and colour here.
        binding.progressIndicatorPm1.progress = 50
        binding.progressIndicatorPm1.setIndicatorColor(
            ContextCompat.getColor(
                requireContext(), R.color.aqi_good
            )
        )


    }

    /**
     * Only the first segment of the range meter shows a thumb, fixed at 33. The other segments
     * lose their thumbs and are disabled, so they show plain bars.
     */
    private fun setRangeMeter() {
        binding.seekbarGood.isEnabled = false
        binding.seekbarGood.progress = 33
        // The cast requires the thumb to be a LayerDrawable; only the layer with id outer_circle
        // is tinted, and the other layers keep their own colours.
        val bg: LayerDrawable = binding.seekbarGood.thumb as LayerDrawable
        val outerShape = bg.findDrawableByLayerId(R.id.outer_circle);
        FilterHelper.setColorFilter(
            outerShape, ContextCompat.getColor(requireContext(), R.color.aqi_good), FilterHelper.Mode.SRC_IN
        )

        binding.seekbarModerate.thumb = null
        binding.seekbarModerate.isEnabled = false

        binding.seekbarPoor.thumb = null
        binding.seekbarPoor.isEnabled = false

        binding.seekbarUnhealthy.thumb = null
        binding.seekbarUnhealthy.isEnabled = false

        binding.seekbarSevere.thumb = null
        binding.seekbarSevere.isEnabled = false

        binding.seekbarHazardous.thumb = null
        binding.seekbarHazardous.isEnabled = false

    }
}
