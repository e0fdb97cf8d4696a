package com.app.devices_screen.activities

import androidx.core.content.ContextCompat
import com.app.R
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.utils.Constants
import com.app.utils.FilterHelper
import dagger.hilt.android.AndroidEntryPoint
import android.graphics.drawable.LayerDrawable

@AndroidEntryPoint
class ParameterDetailsActivity : Hilt_ParameterDetailsActivity() {

    /**
     * Must be assigned before setRangeMeter runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityParameterDetailsBinding

    /**
     * Hides the thumbs of all range meter seekbars, then colours and positions
     * the thumb of the seekbar for the range that the parameter value falls in.
     */
    private fun setRangeMeter(parameterValue: Int){

        // All six thumbs are hidden on every call so that a thumb shown for an earlier value in
        // another band does not stay visible. Disabling keeps the bars display-only, so the user
        // cannot drag them.
        binding.seekbarGood.isEnabled = false
        binding.seekbarGood.thumb.alpha = 0

        binding.seekbarModerate.thumb.alpha = 0
        binding.seekbarModerate.isEnabled = false

        binding.seekbarPoor.thumb.alpha = 0
        binding.seekbarPoor.isEnabled = false

        binding.seekbarUnhealthy.thumb.alpha = 0
        binding.seekbarUnhealthy.isEnabled = false

        binding.seekbarSevere.thumb.alpha = 0
        binding.seekbarSevere.isEnabled = false

        binding.seekbarHazardous.thumb.alpha = 0
        binding.seekbarHazardous.isEnabled = false

        val rangeIntervalIndex = Constants.getAQIRangeIntervalIndex(parameterValue)

        val d = ContextCompat.getDrawable(this, R.drawable.thumb_seekbar_range_devices) as LayerDrawable
        d.findDrawableByLayerId(R.id.outer_circle)

        // An index outside 0..5 matches no branch, so every thumb stays hidden and no progress
        // changes.
        when(rangeIntervalIndex){

            0 ->{
                // Alpha 255 makes this band's thumb fully opaque again after the reset above.
                binding.seekbarGood.thumb.alpha = 255

                // The thumb must be a LayerDrawable with an outer_circle layer, or the cast throws
                // ClassCastException. SRC_IN tints only that layer with the band colour.
                FilterHelper.setColorFilter((binding.seekbarGood.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_good), FilterHelper.Mode.SRC_IN)

                // Each band keeps the thumb 5 inside its edges: a value of 2 is drawn at 5 and 48
                // at 45; the other bands do the same (55–95, 105–195, 205–295, 305–395, 405–495).
                // Progress is the raw value, not an offset within the band.
                if(parameterValue < 5){
                    binding.seekbarGood.progress = 5
                }else if(parameterValue > 45){
                    binding.seekbarGood.progress = 45
                }else{
                    binding.seekbarGood.progress = parameterValue
                }
            }

            1 ->{
                binding.seekbarModerate.thumb.alpha = 255

                FilterHelper.setColorFilter((binding.seekbarModerate.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_moderate), FilterHelper.Mode.SRC_IN)

                if(parameterValue < 55){
                    binding.seekbarModerate.progress = 55
                }else if(parameterValue > 95){
                    binding.seekbarModerate.progress = 95
                }else{
                    binding.seekbarModerate.progress = parameterValue
                }
            }

            2 ->{
                binding.seekbarPoor.thumb.alpha = 255

                FilterHelper.setColorFilter((binding.seekbarPoor.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_poor), FilterHelper.Mode.SRC_IN)

                if(parameterValue < 105){
                    binding.seekbarPoor.progress = 105
                }else if(parameterValue > 195){
                    binding.seekbarPoor.progress = 195
                }else{
                    binding.seekbarPoor.progress = parameterValue
                }
            }

            3 ->{
                binding.seekbarUnhealthy.thumb.alpha = 255

                FilterHelper.setColorFilter((binding.seekbarUnhealthy.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_unhealthy), FilterHelper.Mode.SRC_IN)

                if(parameterValue < 205){
                    binding.seekbarUnhealthy.progress = 205
                }else if(parameterValue > 295){
                    binding.seekbarUnhealthy.progress = 295
                }else{
                    binding.seekbarUnhealthy.progress = parameterValue
                }
            }

            4 ->{
                binding.seekbarSevere.thumb.alpha = 255

                FilterHelper.setColorFilter((binding.seekbarSevere.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_severe), FilterHelper.Mode.SRC_IN)

                if(parameterValue < 305){
                    binding.seekbarSevere.progress = 305
                }else if(parameterValue > 395){
                    binding.seekbarSevere.progress = 395
                }else{
                    binding.seekbarSevere.progress = parameterValue
                }
            }

            5 ->{
                binding.seekbarHazardous.thumb.alpha = 255

                FilterHelper.setColorFilter((binding.seekbarHazardous.thumb as LayerDrawable).findDrawableByLayerId(R.id.outer_circle),
                    ContextCompat.getColor(this, R.color.aqi_hazardous), FilterHelper.Mode.SRC_IN)

                if(parameterValue < 405){
                    binding.seekbarHazardous.progress = 405
                }else if(parameterValue > 495){
                    binding.seekbarHazardous.progress = 495
                }else{
                    binding.seekbarHazardous.progress = parameterValue
                }
            }

        }


    }
}
