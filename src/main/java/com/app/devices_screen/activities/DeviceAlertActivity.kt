/*
 * Shows a two-tab alert screen for the device passed in the launching intent. It reads that
 * device, attaches a pager whose pages can only be changed from code, and wires the two tab
 * headers to switch pages and restyle their labels. Each edit in the search box is trimmed and
 * sent to the alert management fragment's filter. The binding must be set before setup runs, and
 * the lateinit fields are only assigned when the intent carries a "device" extra.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.R
import com.app.databinding.ActivityDeviceAlertBinding
import com.app.devices_screen.adapters.AlertViewPagerAdapter
import com.app.devices_screen.child_fragments.AlertManagementFragment
import com.app.devices_screen.model.Device
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

@AndroidEntryPoint(AppCompatActivity::class)
class DeviceAlertActivity : Hilt_DeviceAlertActivity() {

    //--------------------------------------------------- Variables ---------------------------------------------------

    private lateinit var binding: ActivityDeviceAlertBinding
    /**
     * Taken from the adapter in setViewPager, so search filtering reaches the fragment instance
     * the adapter holds.
     */
    private lateinit var mAlertManagementFragment: AlertManagementFragment
    /**
     * Left uninitialised when the intent has no "device" extra, so any read of it then throws.
     */
    lateinit var mDevice: Device

    //-------------------------------------------------- Lifecycle ---------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow the binding assignment, because every view that setup touches is reached
        // through binding.
        setup()
    }

    //----------------------------------------------------- Setup ------------------------------------------------------

    private fun setup() {
        // Without the "device" extra nothing is wired, so the back button, tabs and search box do
        // nothing.
        if (intent != null && intent.hasExtra("device")) {
            // The cast throws if the stored value is null or not a Device.
            mDevice = intent.getSerializableExtra("device") as Device
            // Runs before setListeners so that mAlertManagementFragment is assigned before the
            // search watcher can use it.
            setViewPager()
            setListeners()
        }
    }

    private fun setViewPager() {
        val alertViewPagerAdapter = AlertViewPagerAdapter(this)
        binding.viewPagerAlert.adapter = alertViewPagerAdapter
        mAlertManagementFragment = alertViewPagerAdapter.alertManagementFragment
        // With swiping off, pages change only through the tab clicks below, which keeps the header
        // styling in step with the shown page.
        binding.viewPagerAlert.isUserInputEnabled = false
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.llAlertManagement.setOnClickListener {
            val typedValue = TypedValue()
            // The unselected label takes the theme's mainText colour, and the selected one takes
            // app_blue; resolveRefs true follows references to the final value.
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            binding.txtAlertFeed.setTextColor(typedValue.data)
            binding.txtAlertManagement.setTextColor(ContextCompat.getColor(this, R.color.app_blue))
            binding.viewUnderlineAlertManagement.visibility = View.VISIBLE
            binding.viewUnderlineAlertFeed.visibility = View.INVISIBLE

            // Both fonts are loaded on every click: the selected label is set in extra-bold and
            // the other in semi-bold.
            val nunitoSansExtraBold: CalligraphyTypefaceSpan = CalligraphyTypefaceSpan(TypefaceUtils.load(assets, getString(R.string.font_nunito_sans_extraBold)))
            val nunitoSansSemiBold: CalligraphyTypefaceSpan = CalligraphyTypefaceSpan(TypefaceUtils.load(assets, getString(R.string.font_nunito_sans_semiBold)))

            var ssb = SpannableStringBuilder(getString(R.string.alert_management))
            ssb.setSpan(nunitoSansExtraBold, 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.txtAlertManagement.setText(ssb, TextView.BufferType.SPANNABLE)
            ssb.clear()

            ssb = SpannableStringBuilder(getString(R.string.alert_feed))
            ssb.setSpan(nunitoSansSemiBold, 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.txtAlertFeed.setText(ssb, TextView.BufferType.SPANNABLE)

            // Page 0 is alert management and page 1 is the feed; the feed handler below mirrors
            // this one with the roles swapped.
            binding.viewPagerAlert.setCurrentItem(0)
        }
        binding.llAlertFeed.setOnClickListener {
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.mainText, typedValue, true)
            binding.txtAlertManagement.setTextColor(typedValue.data)
            binding.txtAlertFeed.setTextColor(ContextCompat.getColor(this, R.color.app_blue))
            binding.viewUnderlineAlertManagement.visibility = View.INVISIBLE
            binding.viewUnderlineAlertFeed.visibility = View.VISIBLE

            val nunitoSansExtraBold: CalligraphyTypefaceSpan = CalligraphyTypefaceSpan(TypefaceUtils.load(assets, getString(R.string.font_nunito_sans_extraBold)))
            val nunitoSansSemiBold: CalligraphyTypefaceSpan = CalligraphyTypefaceSpan(TypefaceUtils.load(assets, getString(R.string.font_nunito_sans_semiBold)))

            var ssb = SpannableStringBuilder(getString(R.string.alert_feed))
            ssb.setSpan(nunitoSansExtraBold, 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.txtAlertFeed.setText(ssb, TextView.BufferType.SPANNABLE)
            ssb.clear()

            ssb = SpannableStringBuilder(getString(R.string.alert_management))
            ssb.setSpan(nunitoSansSemiBold, 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.txtAlertManagement.setText(ssb, TextView.BufferType.SPANNABLE)

            binding.viewPagerAlert.setCurrentItem(1)
        }

        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Filters on every edit; trimming makes "  pump " and "pump" filter alike, and an
            // emptied box sends "".
            override fun afterTextChanged(s: Editable?) {
                mAlertManagementFragment.filterAlertList(s.toString().trim())
            }
        }
        binding.edtSearch.addTextChangedListener(watcher)
    }
}
