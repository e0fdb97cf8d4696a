package com.app.devices_screen.activities

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.adapters.RangesAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ParameterDetailsActivity : Hilt_ParameterDetailsActivity() {

    lateinit var binding: ActivityParameterDetailsBinding
    /**
     * This must be assigned before setAQICard runs, or reading it throws.
     */
    private lateinit var mParameterRangesAndSections: ParameterRangesAndSections

    @SuppressLint("SetTextI18n")
    private fun setAQICard(device: Device, parameter: Parameter) {
        val deviceWidthDensity = PreferenceManager.getStringPref(this, "smallest_width").orEmpty()
        // Only a stored smallest width of 600 or more pulls the card up with a negative top
        // margin. A stored value that is not an integer makes toInt throw.
        if (deviceWidthDensity.isNotEmpty() && deviceWidthDensity.toInt() >= 600) {
            val layParams = binding.cardAverage.layoutParams as ConstraintLayout.LayoutParams
            layParams.setMargins(0, resources.getDimension(R.dimen.minus_40_dp).toInt(), 0, 0)
            binding.cardAverage.layoutParams = layParams
        }

        binding.txtParamName.text = mParameterRangesAndSections.fullName
        // Whole values are shown without a decimal part
        val value: Number = if (parameter.sensorvalue - parameter.sensorvalue.toInt() != .0) parameter.sensorvalue else parameter.sensorvalue.toInt()
        binding.txtAqiValue.text = value.toString()
        binding.txtAqiUnit.text = mParameterRangesAndSections.unit

        val range = ParameterRangesHelper.getParameterRangeByValue(value.toDouble(), mParameterRangesAndSections)
        // When no range matches the value, the condition text is empty and the badge falls back to
        // the fixed green.
        binding.txtAqiCondition.text = (range?.name ?: "").uppercase()
        FilterHelper.setColorFilter(
            binding.txtAqiCondition.background,
            Color.parseColor(range?.color ?: "#59b61f"),
            FilterHelper.Mode.SRC_IN
        )

        Glide.with(this).load(range?.rangeImageUrl).into(binding.imgBoy)

        setRangeMeterDynamically(mParameterRangesAndSections.ranges, value.toDouble())
        binding.txtLastUpdated.text = getString(R.string.last_update_with_colon) + " " + device.timeago

        // This is tied to the activity lifecycle, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { setAverageData(device.serialNo, parameter) }
    }

    private fun setRangeMeterDynamically(ranges: ArrayList<ParameterRange>, value: Double) {
        // The grid has at most 6 columns, so 8 ranges take two rows (6 + 2).
        val spanCount = if (ranges.size < 6) ranges.size else 6
        // GridLayoutManager rejects a span count below 1, so an empty range list leaves the meter
        // unset.
        if (spanCount == 0) return
        val layoutManager = GridLayoutManager(this, spanCount)
        binding.recyclerRanges.layoutManager = layoutManager
        val rangesAdapter = RangesAdapter(ranges, value, false)
        binding.recyclerRanges.adapter = rangesAdapter
    }

}
