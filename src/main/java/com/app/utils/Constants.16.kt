package com.app.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.model.Parameter
import com.app.home_screen.model.Location
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.model.AQIStandardSettingsModel
import com.app.widgets.widget_glance.utils.WidgetCircularSeekbar
import com.app.widgets.widget_glance.utils.WidgetParametersAdapter

class Constants {

    fun renderCircularSeekbarToBitmap(
        context: Context,
        aqi: Double,
        aqiUnit: String,
        aqiTextSizeUnit: Int = TypedValue.COMPLEX_UNIT_SP,
        fontPathAqiValueText: String = "fonts/NunitoSans-Regular.ttf",
        fontPathAqiUnitText: String = "fonts/NunitoSans-Regular.ttf",
        aqiValueTextSize: Float = 10f,
        aqiUnitTextSize: Float = 5f,
        aqiTextColor: Int = Color.BLACK,
        sizeWidthInPixels: Float = 0.2f,
        percentOfWidth: Float = 0.2f,
        sizeHeightInPixels: Float = 0.2f,
        percentOfHeight: Float = 0.2f
    ): Bitmap {
        // Same size × percent product as the seekbar height, scaled by 0.185. For example, 1000 ×
        // 0.5 × 0.185 = 92.5, which becomes a 92 px margin.
        val marginBottomForAqiText = (sizeHeightInPixels * percentOfHeight) * 0.185f // leaves room below the seekbar for the AQI text

        // Create a FrameLayout to hold both CircularSeekbar and TextView
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Create a CircularSeekbar instance
        val circularSeekbar = WidgetCircularSeekbar(context, null)
        circularSeekbar.aqi = aqi
        circularSeekbar.aqiUnit = aqiUnit
        circularSeekbar.sizeWidth = sizeWidthInPixels
        circularSeekbar.percentOfScreenWidth = percentOfWidth
        circularSeekbar.sizeHeight = sizeHeightInPixels
        circularSeekbar.percentOfScreenHeight = percentOfHeight
        val width = (circularSeekbar.sizeWidth * circularSeekbar.percentOfScreenWidth).toInt()
        val height = (circularSeekbar.sizeHeight * circularSeekbar.percentOfScreenHeight).toInt()
        // The seekbar is measured and laid out at exactly size × percent pixels, truncated. For
        // example, 1000 × 0.5 gives 500 px. With the default 0.2 × 0.2 it comes out as 0 px.
        circularSeekbar.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        circularSeekbar.layout(
            0,
            0,
            circularSeekbar.measuredWidth,
            circularSeekbar.measuredHeight
        )

        // Set layout parameters for the CircularSeekbar
        val seekbarLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.TOP
        )
        seekbarLayoutParams.bottomMargin = marginBottomForAqiText.toInt()
        circularSeekbar.layoutParams = seekbarLayoutParams

        // Create a LinearLayout to hold the AQI value and unit texts
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.BOTTOM
        linearLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )
        val aqiValueText = TextView(context)
        // toInt truncates, so 57.9 shows as "57". The -1.0 "no data" value from getAqiValue shows
        // as "-1".
        aqiValueText.text = aqi.toInt().toString()
        aqiValueText.setTextSize(aqiTextSizeUnit, aqiValueTextSize)
        // createFromAsset throws if the asset path does not exist.
        aqiValueText.typeface = Typeface.createFromAsset(context.assets, fontPathAqiValueText)
        aqiValueText.setTextColor(aqiTextColor)
        // Without font padding the two lines sit closer, which the negative margin below relies
        // on.
        aqiValueText.includeFontPadding = false
        aqiValueText.gravity = Gravity.CENTER_HORIZONTAL // Center gravity

        // Set the layout parameters for the TextView
        aqiValueText.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val aqiUnitText = TextView(context)
        aqiUnitText.text = aqiUnit
        aqiUnitText.setTextSize(aqiTextSizeUnit, aqiUnitTextSize)
        aqiUnitText.typeface = Typeface.createFromAsset(context.assets, fontPathAqiUnitText)
        aqiUnitText.setTextColor(aqiTextColor)
        aqiUnitText.includeFontPadding = false
        aqiUnitText.gravity = Gravity.CENTER_HORIZONTAL // Center gravity

        // Set the layout parameters for the TextView
        val textSecondLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // This is a raw pixel value, not dp. It pulls the unit text 10 px up toward the value
        // text.
        textSecondLayoutParams.topMargin = -10
        textSecondLayoutParams.gravity = Gravity.CENTER_HORIZONTAL // Center gravity
        aqiUnitText.layoutParams = textSecondLayoutParams

        // Add TextView to the LinearLayout
        linearLayout.addView(aqiValueText)
        linearLayout.addView(aqiUnitText)

        // Add CircularSeekbar and the text layout to the FrameLayout
        frameLayout.addView(circularSeekbar)
        frameLayout.addView(linearLayout)

        // Calculate the size of the FrameLayout
        val maxWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val maxHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        frameLayout.measure(maxWidth, maxHeight)
        frameLayout.layout(
            0,
            0,
            frameLayout.measuredWidth,
            frameLayout.measuredHeight
        )

        // Create a bitmap to hold the FrameLayout's content
        val bitmap = Bitmap.createBitmap(
            frameLayout.measuredWidth,
            frameLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        // Create a canvas to draw the FrameLayout onto the bitmap
        val canvas = Canvas(bitmap)
        // The views are never attached to a window. Drawing only works because measure and layout
        // ran first.
        frameLayout.draw(canvas)

        return bitmap
    }

    fun renderParameterListToBitmap(
        context: Context,
        parametersList: List<Parameter>,
        widthInPixels: Float,
        heightInPixels: Float,
        isLarge: Boolean = true
    ): Bitmap {
        // Create a RecyclerView
        val recyclerView = RecyclerView(context)
        recyclerView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        // Three items per row, so 7 parameters fill three rows. Rows that fall outside
        // heightInPixels are not laid out and so are not drawn.
        recyclerView.layoutManager = GridLayoutManager(context, 3) // Set column to 3

        // Set the adapter with your data
        val adapter = WidgetParametersAdapter(
            parametersList,
            widthInPixels,
            heightInPixels,
            isLarge
        )
        // The layout manager and adapter must be set before measure and layout, or no item views
        // are created to draw.
        recyclerView.adapter = adapter

        // Calculate the size of the RecyclerView
        val maxWidth =
            View.MeasureSpec.makeMeasureSpec(widthInPixels.toInt(), View.MeasureSpec.EXACTLY)
        val maxHeight =
            View.MeasureSpec.makeMeasureSpec(heightInPixels.toInt(), View.MeasureSpec.EXACTLY)
        // Truncated to whole pixels. A size below 1 gives a 0 px view and createBitmap then
        // throws.
        recyclerView.measure(maxWidth, maxHeight)
        recyclerView.layout(
            0,
            0,
            recyclerView.measuredWidth,
            recyclerView.measuredHeight
        )

        // Create a bitmap to hold the RecyclerView's content
        val bitmap = Bitmap.createBitmap(
            recyclerView.measuredWidth,
            recyclerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        // Create a canvas to draw the RecyclerView onto the bitmap
        val canvas = Canvas(bitmap)
        recyclerView.draw(canvas)

        return bitmap
    }

    fun getAqiUnit(
        savedAQIStandard: AQIStandardSettingsModel,
        context: Context
    ): String {
        // The comparisons ignore case. A null name matches neither branch and reaches the !!
        // below, which throws a NullPointerException.
        return if (savedAQIStandard.name.equals(context.getString(R.string.aqi_in), true)) {
            context.getString(R.string.aqi)
        } else if (savedAQIStandard.name.equals(
                context.getString(R.string.sendevid_aqi_us),
                true
            )
        ) {
            context.getString(R.string.aqi_us)
        } else {
            savedAQIStandard.name!!
        }
    }

    fun getAqiValue(
        savedAQIStandard: AQIStandardSettingsModel,
        location: Location?
    ): Double {
        // -1.0 means there is no location or no reading for the saved standard. Only the first
        // matching reading is used.
        var aqiValue: Double = -1.0
        if (location != null) {
            val airQualities = location.airquality.filter { i -> (i.senDevId == savedAQIStandard.senDevId) }
            if (airQualities.isNotEmpty()) {
                val airQuality = airQualities[0]
                aqiValue = airQuality.sensorData
            }
        }

        return aqiValue
    }

    fun getAqiCondition(
        context: Context,
        parameterRangesAndSectionsArray: List<ParameterRangesAndSections>,
        savedAQIStandard: AQIStandardSettingsModel,
        location: Location?
    ): String {
        var aqiCondition: String = "-"
        if (location != null) {
            val airQualities = location.airquality.filter { i -> (i.senDevId == savedAQIStandard.senDevId) }
            if (airQualities.isNotEmpty()) {
                val airQuality = airQualities[0]
                // Missing range data falls back to an empty ParameterRangesAndSections, so no
                // range matches and "-" is returned.
                val parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                    getSensorIdFromSenDevId(context, airQuality.senDevId, airQuality.sensorUnit),
                    parameterRangesAndSectionsArray as ArrayList<ParameterRangesAndSections>
                ) ?: ParameterRangesAndSections()
                val parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                    airQuality.sensorData,
                    parameterRangesAndSections
                )
                aqiCondition = parameterRange?.name ?: "-"
            }
        }

        return aqiCondition
    }

    fun getAqiConditionColor(
        context: Context,
        parameterRangesAndSectionsArray: List<ParameterRangesAndSections>,
        savedAQIStandard: AQIStandardSettingsModel,
        location: Location?
    ): Int {
        // Fully transparent, so the colour is invisible when there is no data or no range matches.
        var color: String = "#00000000"
        if (location != null) {
            val airQualities = location.airquality.filter { i -> (i.senDevId == savedAQIStandard.senDevId) }
            if (airQualities.isNotEmpty()) {
                val airQuality = airQualities[0]
                val parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                    getSensorIdFromSenDevId(context, airQuality.senDevId, airQuality.sensorUnit),
                    parameterRangesAndSectionsArray as ArrayList<ParameterRangesAndSections>
                ) ?: ParameterRangesAndSections()
                val parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                    airQuality.sensorData,
                    parameterRangesAndSections
                )
                color = parameterRange?.color ?: "#00000000"
            }
        }

        // parseColor throws IllegalArgumentException if a range holds a colour string it cannot
        // parse.
        return Color.parseColor(color)
    }

    fun getTimeAgo(
        context: Context,
        timeAgo: String?
    ): String {
        // A null input yields the placeholder string and skips the shortening below.
        val timeAgoModified = StringBuilder(
            timeAgo ?: ContextCompat.getString(
                context, R.string.value_placeholder
            )
        )
        if (timeAgo != null) {
            val words = timeAgo.split(" ")
            // Only strings of three or more words are shortened. A two-word string is returned
            // unchanged.
            if (words.size > 2) {
                val secondWord = words[1]
                if (secondWord.equals(
                        ContextCompat.getString(context, R.string.seconds),
                        true
                    )
                ) {
                    // The replace ignores case and replaces every occurrence in the string, not
                    // just the second word.
                    val newString = timeAgoModified.toString().replace(
                        secondWord,
                        ContextCompat.getString(
                            context, R.string.secs
                        ), true
                    )
                    timeAgoModified.clear()
                    timeAgoModified.append(newString)
                } else if (secondWord.equals(
                        ContextCompat.getString(
                            context,
                            R.string.minutes_widget
                        ), true
                    )
                ) {
                    val newString = timeAgoModified.toString().replace(
                        secondWord,
                        ContextCompat.getString(context, R.string.mins), true
                    )
                    timeAgoModified.clear()
                    timeAgoModified.append(newString)
                }
            }
        }

        return timeAgoModified.toString()
    }

    fun isBackgroundLocationGranted(context: Context): Boolean {
        // Check if the device version is below Android 10
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // For devices below Android 10, the ACCESS_BACKGROUND_LOCATION permission is not needed
            return true
        }

        // For devices Android 10 and above, check background location permission
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

}
