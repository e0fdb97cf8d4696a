package com.app.devices_screen.activities

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.MonthData
import com.app.devices_screen.utils.CustomGradientDrawable
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.graphics.drawable.LayerDrawable
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ParameterDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityParameterDetailsBinding

    private var mFirstDataDate: String? = null

    /**
     * Locale.US keeps the digits and pattern the same whatever the device locale.
     */
    private var mSimpleDateFormatForDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    private fun setDataInSeekbar(
        colors: ArrayList<Int>,
        dateList: MutableList<MonthData>,
        month: Int,
        year: Int,
        maxDate: Date
    ) {
        if (dateList.isNotEmpty()) {
            // Pads colors to at least two entries with 0, which is fully transparent in ARGB. This
            // changes the caller's list.
            if (colors.size < 2) {
                if (colors.isEmpty()) {
                    colors.add(0)
                    colors.add(0)
                } else {
                    colors.add(0)
                }
            }

            val layerDrawable = binding.newSeekbar2.progressDrawable as LayerDrawable
            val gradientDrawableColor = CustomGradientDrawable(colors.toIntArray())
            layerDrawable.setDrawableByLayerId(android.R.id.progress, gradientDrawableColor)

            val calendar = Calendar.getInstance()
            // Calendar.MONTH is 0-based, so January is 0. The day of month stays at today's value.
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.YEAR, year)
            val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val minDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)

            binding.newSeekbar.max = maxDay
            // setMin exists only from API 26. On older devices the minimum stays at 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.newSeekbar.min = minDay
            }
            binding.newSeekbar3.max = maxDay
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.newSeekbar3.min = minDay
            }

            calendar.time = maxDate
            val dateOfMax = calendar.get(Calendar.DAY_OF_MONTH)

            // The thumb sits at the number of entries. A single entry is shown at 2 rather than 1.
            binding.newSeekbar.progress = dateList.size

            if (dateList.size == 1) {
                binding.newSeekbar.progress = 2
            }

            // Sizes the gradient overlay so it ends at the centre of the newSeekbar thumb.
            val thumbBounds = binding.newSeekbar.thumb.bounds
            val layoutParams = FrameLayout.LayoutParams(thumbBounds.centerX(), FrameLayout.LayoutParams.MATCH_PARENT)
            binding.newSeekbar2.layoutParams = layoutParams
            val till = getString(R.string.till)
            val date = SimpleDateFormat("dd MMM", Locale.US).format(maxDate)
            binding.txtTillDay.text = "$till $date"
            binding.txtSeekbar.text =
                SimpleDateFormat("dd MMM", Locale.US).format(mSimpleDateFormatForDateTime.parse(dateList[0].date) ?: Date()) + " Avg."

            // A negative value means no data for that day.
            binding.txtAqiValueMonthlyInsights.text = if (dateList[0].value >= 0.0) DecimalFormat("##.##").format(
                dateList[0].value
            ) else getString(R.string.no_data_seekbar)
            binding.newSeekbar3.progress = 1
            binding.newSeekbar3.setOnSeekBarChangeListener(null)
            binding.newSeekbar3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The selector cannot move past the newSeekbar thumb unless maxDate falls on
                    // the last day of its month. Resetting the progress calls this listener again
                    // with the clamped value.
                    if (progress > binding.newSeekbar.progress && dateOfMax != maxDay) {
                        binding.newSeekbar3.progress = binding.newSeekbar.progress
                        return
                    }
                    // Progress is a 1-based day index into dateList
                    if (progress in 1..dateList.size) {
                        binding.txtSeekbar.text = SimpleDateFormat("dd MMM", Locale.US).format(
                            mSimpleDateFormatForDateTime.parse(
                                dateList[progress - 1].date
                            ) ?: Date()
                        ) + " Avg."
                        binding.txtAqiValueMonthlyInsights.text = if (dateList[progress - 1].value >= 0.0) DecimalFormat(
                            "##.###"
                        ).format(dateList[progress - 1].value) else getString(R.string.no_data_seekbar)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })

        }
    }
    /*------------------------------------------------set seekbar-----------------------------------------------*/

    private fun setSeekbar(value: Device) {
        mFirstDataDate = value.firstDataDate
        binding.progressBar.isEnabled = false
        val gradientDrawable = CustomGradientDrawable(intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT))
        binding.progressBar.progressDrawable = gradientDrawable
        // Placeholder positions shown until the monthly data arrive. 31 puts the thumb at the
        // longest month's end.
        binding.mySeekbar.progress = 45
        binding.newSeekbar.progress = 31

        val layerDrawable = binding.newSeekbar2.progressDrawable as LayerDrawable
        layerDrawable.setDrawableByLayerId(android.R.id.progress, gradientDrawable)

        // Set the first layout listener
        binding.newSeekbar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val thumbBounds = binding.newSeekbar.thumb.bounds
                val layoutParams = FrameLayout.LayoutParams(thumbBounds.centerX(), FrameLayout.LayoutParams.MATCH_PARENT)
                binding.newSeekbar2.layoutParams = layoutParams
                // Removal is delayed 100 ms, so the overlay width is still updated on layout
                // passes in that window.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.newSeekbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100)
            }
        })

        binding.newSeekbar3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Same clamp as the data listener, but with no end-of-month exception.
                if (progress > binding.newSeekbar.progress) {
                    binding.newSeekbar3.progress = binding.newSeekbar.progress
                    return
                }
                binding.txtSeekbar.text = "$progress"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }


        })
        val calendar = Calendar.getInstance()

        // Requests insights for the month containing today, sent as yyyy-MM-dd.
        val month_date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val formattedDate = month_date.format(calendar.time)
        lifecycleScope.launch {
            // Throws if the current parameter has no sensorid.
            getMonthlyInsights(value, getMCurrentParameter().sensorid!!, formattedDate)
        }
    }

}
