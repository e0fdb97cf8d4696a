/*
 * Draws the AQI home-screen widget by building ordinary Android views off screen, painting them
 * into bitmaps and sending those bitmaps to the host inside RemoteViews. The host's update
 * callback renders each widget ID through updateAppWidget and then sends one data-request
 * broadcast. Taps on the refresh image come back to this same provider as a custom action, and
 * onReceive turns that action into the same broadcast. updateAppWidget compares the widget's
 * minimum size with fractions of the screen size to choose a small, medium or large layout, each
 * in a dark or light variant. It then measures and places every view by hand, draws each group
 * onto its own ARGB_8888 canvas and sets the result on an image view of the chosen layout. dpToPx
 * turns the screen-fraction sizes into pixels for all of these steps.
 */
package com.app.widgets.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.R
import com.app.utils.Constants
import com.app.utils.SemiCircularSeekBar
import com.app.widgets.widget.utils.WidgetDataReceiver
import io.github.inflationx.calligraphy3.CalligraphyUtils

/**
 * The bitmap-rendered AQI widget. A new widget shows the placeholder content of updateAppWidget
 * until the data receivers draw the location's data; its refresh button asks them again.
 */
class AQIWidget : AppWidgetProvider() {
    /**
     * The host calls this for the IDs it wants refreshed, including a widget that was just placed.
     * Each ID is drawn synchronously with placeholder content, so the host has bitmaps to show at
     * once. The data request is sent once, after the loop: three IDs give three updateAppWidget
     * calls but a single broadcast. An empty array skips the loop and still sends the broadcast.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, null)
        }
        requestWidgetData(context)
    }

    /**
     * super.onReceive must stay first. AppWidgetProvider's own implementation is what turns the
     * standard widget broadcasts into onUpdate, onDeleted and the other callbacks, and without it
     * onUpdate would never run. Any action other than the custom one below gets no extra handling
     * here.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // This string has to match, character for character, the action set on the refresh intent
        // near the end of updateAppWidget. If either side changes alone, taps on the refresh image
        // still reach this provider but no longer trigger a data request.
        if (intent.action == "com.app.UPDATE_WIDGET") {
            requestWidgetData(context)
        }
    }
}

/**
 * WidgetDataReceiver and MediumWidgetDataReceiver both answer this broadcast; the package keeps it
 * inside the app.
 */
internal fun requestWidgetData(context: Context) {
    // Every receiver in this package registered for this action gets the broadcast, which includes
    // both receivers named in the comment above. setPackage makes the intent explicit to this app:
    // other apps' receivers filtering on the same action never see it, and manifest-declared
    // receivers in this app stay reachable despite the platform's limits on implicit broadcasts.
    val intent = Intent(WidgetDataReceiver.ACTION_GET_WIDGET_DATA)
    intent.setPackage(context.packageName)
    // sendBroadcast returns immediately and the receivers run later. When this is called from
    // onUpdate, the placeholder bitmaps are therefore already handed to the host before any
    // receiver starts.
    context.sendBroadcast(intent)
}

/**
 * Renders the widget content into bitmaps sized for the widget's current dimensions
 * and pushes the resulting views to the widget manager.
 */
internal fun updateAppWidget(
    context: Context, appWidgetManager:
    AppWidgetManager, appWidgetId: Int, data: String?
) {
    // The host reports the widget's minimum size in dp under these option keys. Bundle.getInt
    // returns 0 for a missing key, and 0 passes both <= tests of the first branch, so a widget
    // that has no size options yet is drawn with the small layout.
    val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
    val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
    val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

    val displayMetrics = context.resources.displayMetrics
    // Screen size in dp is the pixel size divided by density; for example, 1080 x 2340 px at
    // density 2.75 gives about 392.7 x 850.9 dp. Every size below is a fraction of these two
    // numbers, not of the widget's own size. The bitmaps therefore depend on the device screen and
    // on which branch is chosen, not on how far the user stretched the widget.
    val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
    val screenHeightDp = displayMetrics.heightPixels / displayMetrics.density
    // These are the thresholds for choosing the layout, truncated to whole dp. On the 392.7 x
    // 850.9 dp example screen they are 294 dp wide, 297 dp tall for the small layout and 340 dp
    // tall for the medium one.
    val approximateMinWidthDp = (screenWidthDp * 0.75).toInt()
    val approximateMinHeightDp = (screenHeightDp * 0.35).toInt()
    val approximateMinHeightDpMedium = (screenHeightDp * 0.40).toInt()

    var views: RemoteViews
    // The branches are tried in order. With the example thresholds, a 250 x 180 dp widget is
    // small, 320 x 320 dp fails the small height test but passes both medium tests, and 320 x 400
    // dp is large. A width of exactly 294 with a height up to 297 meets both of the first two
    // conditions and is small because that test comes first. A 250 x 320 dp widget fails the small
    // height test and the medium width test, so it gets the large layout.
    if (minWidth <= approximateMinWidthDp && minHeight <= approximateMinHeightDp) {
        // Each branch picks a dark or light layout resource through Constants.isDarkThemeOn. Both
        // small layouts must contain img_seekbar, img_last_updated and img_refresh, because this
        // branch fills those IDs and RemoteViews applies them when the host inflates the layout.
        // Colours further down ask the same theme question separately for each view.
        views = if (Constants.isDarkThemeOn(context))
            RemoteViews(context.packageName, R.layout.aqi_widget_small_dark)
        else
            RemoteViews(context.packageName, R.layout.aqi_widget_small)

        // This column is the root of the gauge bitmap. None of these views is attached to a
        // window, so no layout pass ever runs on them. Each view is measured with explicit specs
        // and then given its frame with layout(), and draw() later paints each child wherever its
        // own layout() call put it. On the example screen the column is 157 x 110 dp, which is 431
        // x 302 px.
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.CENTER
        linearLayout.clipToPadding = false
        linearLayout.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.13).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        // The column is laid out before it has any children, and it is never laid out again.
        // Adding children later therefore doesn't position them; each child below needs its own
        // measure() and layout() calls, or it keeps a zero-size frame and draws nothing.
        linearLayout.layout(
            0, 0,
            linearLayout.measuredWidth, linearLayout.measuredHeight
        )

        // The gauge area is as wide as the column and 9% of the screen height tall: 76 dp, or 209
        // px, in the example. It is laid out at 0,0, so its bottom edge equals its measured
        // height, which the AQI caption below uses for its position.
        val frameLayout = FrameLayout(context)
        linearLayout.addView(frameLayout)
        frameLayout.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.09).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        frameLayout.layout(
            0, 0,
            frameLayout.measuredWidth, frameLayout.measuredHeight
        )

        // The gauge view gets the gauge area's full box through layout(), with no measure() call
        // of its own. Its value is fixed here at 250 out of 500, with the good-band thumb colour
        // and a theme-dependent inner colour. Nothing in this function derives these numbers from
        // widget data.
        val customView = SemiCircularSeekBar(context)
        frameLayout.addView(customView)
        customView.setThumbInnerColor(if (Constants.isDarkThemeOn(context)) ContextCompat.getColor(context, R.color.widget_thumb_inner_color_dark) else ContextCompat.getColor(context, R.color.widget_thumb_inner_color))
        // Laying the gauge out after it joins the frame and before drawing is what gives it a
        // non-zero size. Without this call it would stay at 0 x 0 and leave nothing on the bitmap.
        customView.layout(0, 0, frameLayout.measuredWidth, frameLayout.measuredHeight)
        customView.setThumbColor(ContextCompat.getColor(context, R.color.aqi_good))
        customView.setMaxProgress(500f)
        customView.setProgress(250f)

        frameLayout.clipToPadding = false
        // This is the number shown in the middle of the gauge. It is added to the gauge area's
        // FrameLayout, so its coordinates are relative to that area and not to the column.
        val textView = TextView(context)
        frameLayout.addView(textView)
        textView.text = context.getString(R.string.value_placeholder)
        textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, displayMetrics))
        // The font file path comes from a string resource and is loaded from the app's assets for
        // every text view, then applied through Calligraphy. Typeface.createFromAsset throws if
        // the asset is missing, and that would stop the whole update before anything reaches the
        // host.
        CalligraphyUtils.applyFontToTextView(
            textView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_extraBold)
            )
        )
        // Colours are looked up one view at a time, each choosing between a dark and a light
        // resource. Values and headings use main_text, while labels and the timestamp use the dull
        // variant.
        textView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        // Turning off font padding removes the extra space TextView normally adds above and below
        // the glyphs. Measured heights then hug the text, and the hand-computed offsets below line
        // up with what is actually drawn.
        textView.includeFontPadding = false
        textView.gravity = Gravity.BOTTOM or Gravity.CENTER
        // measure(0, 0) passes a spec of mode UNSPECIFIED and size 0 on both axes, so the text
        // view takes its natural wrapped size. Font, size and colour are set before this call so
        // that the measurement reflects the final typeface; measuring earlier would centre the
        // wrong width.
        textView.measure(
            0,
            0
        )
        // The label is centred horizontally and starts at half the gauge height. For example, a
        // 431 px gauge and a 60 px wide text give left = 215.5 - 30 = 185.5, truncated to 185, and
        // top = 104.
        textView.layout(
            (frameLayout.measuredWidth / 2f - textView.measuredWidth / 2f).toInt(),
            (frameLayout.measuredHeight * 0.5).toInt(),
            (frameLayout.measuredWidth / 2f - textView.measuredWidth / 2f).toInt()
                    + textView.measuredWidth,
            (frameLayout.measuredHeight * 0.5).toInt()
                    + textView.measuredHeight
        )

        val aqiTextView = TextView(context)
        linearLayout.addView(aqiTextView)
        aqiTextView.text = context.resources.getString(R.string.aqi)
        aqiTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            aqiTextView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_regular)
            )
        )
        aqiTextView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        aqiTextView.includeFontPadding = false
        aqiTextView.gravity = Gravity.CENTER
        aqiTextView.measure(
            0,
            0
        )
        // The AQI caption is centred across the column. Its top is the gauge area's bottom minus
        // 10% of the gauge height, so it overlaps the gauge slightly: with a 209 px gauge the top
        // is 209 - 20 = 189, since 20.9 is truncated to 20. This must run after the gauge area's
        // layout(), because frameLayout.bottom is 0 until then.
        aqiTextView.layout(
            (linearLayout.measuredWidth / 2f - aqiTextView.measuredWidth / 2f).toInt(),
            frameLayout.bottom - (frameLayout.measuredHeight * 0.1).toInt(),
            (linearLayout.measuredWidth / 2f - aqiTextView.measuredWidth / 2f).toInt() + aqiTextView.measuredWidth,
            frameLayout.bottom + aqiTextView.measuredHeight - (frameLayout.measuredHeight * 0.1).toInt()
        )

        val airQualityIsTextView = TextView(context)
        airQualityIsTextView.text = context.resources.getString(R.string.air_quality_is)
        airQualityIsTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            airQualityIsTextView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_regular)
            )
        )
        airQualityIsTextView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        airQualityIsTextView.includeFontPadding = false
        airQualityIsTextView.gravity = Gravity.BOTTOM or Gravity.CENTER
        airQualityIsTextView.measure(
            View.MeasureSpec.makeMeasureSpec(
                linearLayout.measuredWidth,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.13).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        airQualityIsTextView.layout(
            0, 0,
            linearLayout.measuredWidth, linearLayout.measuredHeight
        )

        // The condition text is measured with EXACTLY specs to the column's width and 13% of the
        // screen height, which equals the column's own height. It is then laid out over the
        // column's whole box, 431 x 302 px in the example, and its BOTTOM gravity puts the text
        // along the lower edge of that box.
        val conditionTextView = TextView(context)
        linearLayout.addView(conditionTextView)
        conditionTextView.text = context.resources.getString(R.string.value_placeholder)
        conditionTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            conditionTextView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_extraBold)
            )
        )
        conditionTextView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        conditionTextView.includeFontPadding = false
        conditionTextView.gravity = Gravity.BOTTOM or Gravity.CENTER
        conditionTextView.measure(
            View.MeasureSpec.makeMeasureSpec(
                linearLayout.measuredWidth,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.13).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        conditionTextView.layout(
            0, 0,
            linearLayout.measuredWidth, linearLayout.measuredHeight
        )

        // The bitmap is created only after every child has its frame, and it takes the column's
        // measured size. A new ARGB_8888 bitmap starts fully transparent, and none of these views
        // sets a background, so untouched pixels stay transparent. At 431 x 302 px and 4 bytes per
        // pixel, this bitmap is about 520 KB, and all of it travels inside the RemoteViews to the
        // host.
        val bitmap = Bitmap.createBitmap(
            linearLayout.measuredWidth, linearLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // draw() walks the view tree from the column down and paints each child at the frame it
        // currently holds. This is the only step that produces pixels; everything above only sets
        // sizes and positions.
        linearLayout.draw(canvas)

        // Only the bitmap is sent to the host; the view objects built above are not reused by
        // later calls. Each update builds a new tree from scratch.
        views.setImageViewBitmap(R.id.img_seekbar, bitmap)

        // This strip for the last-updated time spans the full screen width and 5% of the screen
        // height: 392 x 42 dp, or 1078 x 115 px, in the example.
        val linearLayoutLastUpdated = LinearLayout(context)
        linearLayoutLastUpdated.gravity = Gravity.CENTER
        linearLayoutLastUpdated.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    screenWidthDp.toInt()
                ), View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    (screenHeightDp * 0.05).toInt()
                ),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutLastUpdated.layout(
            0, 0, linearLayoutLastUpdated.measuredWidth,
            linearLayoutLastUpdated.measuredHeight
        )

        val textViewLastUpdated = TextView(context)
        linearLayoutLastUpdated.addView(textViewLastUpdated)
        // The "Last Updated: " prefix is a string literal, so only the placeholder after it comes
        // from resources.
        textViewLastUpdated.text =
            "Last Updated: " + context.resources.getString(R.string.value_placeholder)
        textViewLastUpdated.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            textViewLastUpdated,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_italic)
            )
        )
        textViewLastUpdated.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
        textViewLastUpdated.includeFontPadding = false
        textViewLastUpdated.measure(
            0,
            0
        )
        // In the small layout, the text starts 10% of the screen width from the left (39 dp, or
        // 107 px) at the top of the strip, at its natural size. Its position comes only from this
        // call; the strip's gravity doesn't move it, because no layout pass runs.
        textViewLastUpdated.layout(
            dpToPx(context, (screenWidthDp * 0.1).toInt()), 0,
            dpToPx(context, (screenWidthDp * 0.1).toInt()) +
                    textViewLastUpdated.measuredWidth, textViewLastUpdated.measuredHeight
        )

        // At 1078 x 115 px, this strip's bitmap is about 496 KB.
        val bitmapLastUpdated = Bitmap.createBitmap(
            linearLayoutLastUpdated.measuredWidth, linearLayoutLastUpdated.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvasLastUpdated = Canvas(bitmapLastUpdated)
        linearLayoutLastUpdated.draw(canvasLastUpdated)

        // Every layout variant must contain img_last_updated, because all three branches set it.
        views.setImageViewBitmap(R.id.img_last_updated, bitmapLastUpdated)
    } else if (minWidth >= approximateMinWidthDp && minHeight <= approximateMinHeightDpMedium) {
        // The medium branch applies when the widget is at least as wide as the width threshold and
        // no taller than 40% of the screen. Its gauge column repeats the small branch step for
        // step. It adds a two-row parameter grid (img_params), so both medium layouts must contain
        // that ID as well as img_seekbar, img_last_updated and img_refresh.
        views = if (Constants.isDarkThemeOn(context))
            RemoteViews(context.packageName, R.layout.aqi_widget_medium_dark)
        else
            RemoteViews(context.packageName, R.layout.aqi_widget_medium)

        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.CENTER
        linearLayout.clipToPadding = false
        linearLayout.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.13).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayout.layout(
            0, 0,
            linearLayout.measuredWidth, linearLayout.measuredHeight
        )

        val frameLayout = FrameLayout(context)
        linearLayout.addView(frameLayout)
        frameLayout.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.09).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        frameLayout.layout(
            0, 0,
            frameLayout.measuredWidth, frameLayout.measuredHeight
        )

        val customView = SemiCircularSeekBar(context)
        frameLayout.addView(customView)
        customView.setThumbInnerColor(if (Constants.isDarkThemeOn(context)) ContextCompat.getColor(context, R.color.widget_thumb_inner_color_dark) else ContextCompat.getColor(context, R.color.widget_thumb_inner_color))
        customView.layout(0, 0, frameLayout.measuredWidth, frameLayout.measuredHeight)
        customView.setThumbColor(ContextCompat.getColor(context, R.color.aqi_good))
        customView.setMaxProgress(500f)
        customView.setProgress(250f)

        frameLayout.clipToPadding = false
        val textView = TextView(context)
        frameLayout.addView(textView)
        textView.text = context.getString(R.string.value_placeholder)
        textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            textView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_extraBold)
            )
        )
        textView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        textView.includeFontPadding = false
        textView.gravity = Gravity.BOTTOM or Gravity.CENTER
        textView.measure(
            0,
            0
        )
        textView.layout(
            (frameLayout.measuredWidth / 2f - textView.measuredWidth / 2f).toInt(),
            (frameLayout.measuredHeight * 0.5).toInt(),
            (frameLayout.measuredWidth / 2f - textView.measuredWidth / 2f).toInt()
                    + textView.measuredWidth,
            (frameLayout.measuredHeight * 0.5).toInt()
                    + textView.measuredHeight
        )

        val aqiTextView = TextView(context)
        linearLayout.addView(aqiTextView)
        aqiTextView.text = context.resources.getString(R.string.aqi)
        aqiTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            aqiTextView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_regular)
            )
        )
        aqiTextView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        aqiTextView.includeFontPadding = false
        aqiTextView.gravity = Gravity.CENTER
        aqiTextView.measure(
            0,
            0
        )
        aqiTextView.layout(
            (linearLayout.measuredWidth / 2f - aqiTextView.measuredWidth / 2f).toInt(),
            frameLayout.bottom - (frameLayout.measuredHeight * 0.1).toInt(),
            (linearLayout.measuredWidth / 2f - aqiTextView.measuredWidth / 2f).toInt() + aqiTextView.measuredWidth,
            frameLayout.bottom + aqiTextView.measuredHeight - (frameLayout.measuredHeight * 0.1).toInt()
        )

        val airQualityIsTextView = TextView(context)
        airQualityIsTextView.text = context.resources.getString(R.string.air_quality_is)
        airQualityIsTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            airQualityIsTextView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_regular)
            )
        )
        airQualityIsTextView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        airQualityIsTextView.includeFontPadding = false
        airQualityIsTextView.gravity = Gravity.BOTTOM or Gravity.CENTER
        airQualityIsTextView.measure(
            View.MeasureSpec.makeMeasureSpec(
                linearLayout.measuredWidth,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.13).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        airQualityIsTextView.layout(
            0, 0,
            linearLayout.measuredWidth, linearLayout.measuredHeight
        )

        val conditionTextView = TextView(context)
        linearLayout.addView(conditionTextView)
        conditionTextView.text = context.resources.getString(R.string.value_placeholder)
        conditionTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            conditionTextView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_extraBold)
            )
        )
        conditionTextView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        conditionTextView.includeFontPadding = false
        conditionTextView.gravity = Gravity.BOTTOM or Gravity.CENTER
        conditionTextView.measure(
            View.MeasureSpec.makeMeasureSpec(
                linearLayout.measuredWidth,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.13).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        conditionTextView.layout(
            0, 0,
            linearLayout.measuredWidth, linearLayout.measuredHeight
        )

        val bitmap = Bitmap.createBitmap(
            linearLayout.measuredWidth, linearLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        linearLayout.draw(canvas)

        views.setImageViewBitmap(R.id.img_seekbar, bitmap)

        // This is the root of the parameter grid: full screen width by 12% of the screen height,
        // which is 1078 x 280 px in the example (102 dp tall). It holds two rows of three cells
        // each, and the whole grid becomes a single bitmap.
        val linearLayoutParams = LinearLayout(context)
        linearLayoutParams.orientation = LinearLayout.VERTICAL
        linearLayoutParams.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    screenWidthDp.toInt()
                ), View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    (screenHeightDp * 0.12).toInt()
                ),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutParams.layout(
            0, 0, linearLayoutParams.measuredWidth,
            linearLayoutParams.measuredHeight
        )

        // The first row is full width and 5% of the screen height tall (115 px). It is laid out at
        // the grid's top. Its right edge is taken from the grid's measured width, which equals the
        // row's own measured width here.
        val linearLayoutParamsInner1 = LinearLayout(context)
        linearLayoutParamsInner1.orientation = LinearLayout.HORIZONTAL
        linearLayoutParamsInner1.gravity = Gravity.CENTER
        linearLayoutParams.addView(linearLayoutParamsInner1)

        linearLayoutParamsInner1.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    screenWidthDp.toInt()
                ),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    (screenHeightDp * 0.05).toInt()
                ),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutParamsInner1.layout(
            0, 0, linearLayoutParams.measuredWidth, linearLayoutParamsInner1.measuredHeight
        )

        // Each pass builds one cell. The index i sets the cell's horizontal offset and decides
        // whether a divider follows it.
        for (i in 0..2) {
            val linearLayoutParam = LinearLayout(context)
            linearLayoutParam.orientation = LinearLayout.VERTICAL
            linearLayoutParam.gravity = Gravity.CENTER
            linearLayoutParamsInner1.addView(linearLayoutParam)
            // A cell is measured at 33% of the screen width (129 dp, 354 px) and at the row's full
            // height, so its children split that height.
            linearLayoutParam.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp * 0.33).toInt()
                    ),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    linearLayoutParamsInner1.measuredHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
            // The frame runs from a computed left edge to (i + 1) times the measured width. In a
            // 1078 px row, 7% is 75 px and 0.3% is 3 px, which gives frames 75..354, 432..708 and
            // 786..1062. The first frame is 279 px wide and the other two are 276 px. Children are
            // placed inside these frames, not inside the 354 px measured width.
            linearLayoutParam.layout(
                dpToPx(context, (screenWidthDp * 0.33).toInt()) * i + (linearLayoutParamsInner1.measuredWidth * 0.07).toInt() + (if (i != 0) (linearLayoutParamsInner1.measuredWidth * 0.003f).toInt() else 0),
                0,
                (i + 1) * linearLayoutParam.measuredWidth,
                linearLayoutParam.measuredHeight
            )

            // The parameter name label sits at the cell's top-left corner at its natural size, in
            // the dull text colour.
            val textViewParam = TextView(context)
            linearLayoutParam.addView(textViewParam)
            textViewParam.text = context.resources.getString(R.string.value_placeholder)
            textViewParam.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParam,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParam.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
            textViewParam.includeFontPadding = false
            textViewParam.measure(
                0,
                0
            )
            textViewParam.layout(
                0, 0,
                textViewParam.measuredWidth, textViewParam.measuredHeight
            )

            // The value-and-unit row fills the lower half of the cell. It is measured at the
            // cell's full measured width and half its height (57 px of 115), and placed with its
            // top at that halfway point.
            val linearLayoutParamValueUnit = LinearLayout(context)
            linearLayoutParam.addView(linearLayoutParamValueUnit)
            linearLayoutParamValueUnit.measure(
                View.MeasureSpec.makeMeasureSpec(
                    linearLayoutParam.measuredWidth,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    (linearLayoutParam.measuredHeight * 0.5f).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            )
            linearLayoutParamValueUnit.layout(
                0,
                (linearLayoutParam.measuredHeight * 0.5f).toInt(),
                linearLayoutParam.measuredWidth,
                linearLayoutParam.measuredHeight
            )

            // The value text sits at the left of the value-and-unit row at its natural size. The
            // unit beside it is positioned from this text's ink bounds rather than from its frame.
            val textViewParamValue = TextView(context)
            linearLayoutParamValueUnit.addView(textViewParamValue)
            textViewParamValue.text = context.resources.getString(R.string.value_placeholder)
            textViewParamValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParamValue,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParamValue.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
            textViewParamValue.includeFontPadding = false
            textViewParamValue.gravity = Gravity.BOTTOM
            textViewParamValue.measure(
                0,
                0
            )
            textViewParamValue.layout(
                0, 0,
                textViewParamValue.measuredWidth, textViewParamValue.measuredHeight
            )
            // getTextBounds returns the ink rectangle of the text as drawn with the paint's
            // current font and size. It must run after the typeface and size are set, or the unit
            // would be spaced for a different font. Its right edge, not the view's measured width,
            // decides where the unit starts.
            val textViewParamValueBounds = Rect()
            textViewParamValue.paint.getTextBounds(
                textViewParamValue.text.toString(),
                0,
                textViewParamValue.text.length,
                textViewParamValueBounds
            )

            val textViewParamUnit = TextView(context)
            linearLayoutParamValueUnit.addView(textViewParamUnit)
            textViewParamUnit.text = context.resources.getString(R.string.value_placeholder)
            textViewParamUnit.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParamUnit,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParamUnit.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
            textViewParamUnit.includeFontPadding = false
            textViewParamUnit.gravity = Gravity.CENTER_VERTICAL
            textViewParamUnit.measure(
                0,
                0
            )
            // The unit starts 4% of the row's width after the value's ink. With a 354 px row that
            // gap is 14 px, so a value whose ink ends at x = 40 puts the unit at x = 54.
            textViewParamUnit.layout(
                textViewParamValueBounds.right + (linearLayoutParamValueUnit.measuredWidth * 0.04f).toInt(),
                0,
                textViewParamValueBounds.right + (linearLayoutParamValueUnit.measuredWidth * 0.04f).toInt() + textViewParamUnit.measuredWidth,
                textViewParamUnit.measuredHeight
            )

            // Only cells 0 and 1 are followed by a divider, which gives two dividers between three
            // cells. Each divider is 0.3% of the row wide (3 px in a 1078 px row) and starts at
            // the right edge of the cell just laid out, at x = 354 or 708. This block must
            // therefore come after that cell's layout() call.
            if (i != 2) {
                val linearLayoutDivider = LinearLayout(context)
                linearLayoutDivider.background = ContextCompat.getDrawable(
                    context,
                    if (Constants.isDarkThemeOn(context)) R.drawable.widget_grid_divider_dark else R.drawable.widget_grid_divider
                )
                linearLayoutParamsInner1.addView(linearLayoutDivider)
                linearLayoutDivider.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        (linearLayoutParamsInner1.measuredWidth * 0.003f).toInt(),
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        linearLayoutParamsInner1.measuredHeight,
                        View.MeasureSpec.EXACTLY
                    )
                )
                linearLayoutDivider.layout(
                    linearLayoutParam.right,
                    0,
                    linearLayoutParam.right + (linearLayoutParamsInner1.measuredWidth * 0.003f)
                        .toInt(),
                    linearLayoutParamsInner1.measuredHeight
                )
            }
        }

        // The second row has the same size as the first and sits below it, separated by a gap of
        // 2% of the screen height. In the example the first row is 115 px and the gap is 17 dp (46
        // px), so this row's top is at 161 and its frame runs down to the grid's bottom at 280.
        val linearLayoutParamsInner2 = LinearLayout(context)
        linearLayoutParamsInner2.orientation = LinearLayout.HORIZONTAL
        linearLayoutParamsInner2.gravity = Gravity.CENTER
        linearLayoutParams.addView(linearLayoutParamsInner2)

        linearLayoutParamsInner2.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    screenWidthDp.toInt()
                ),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    (screenHeightDp * 0.05).toInt()
                ),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutParamsInner2.layout(
            0, linearLayoutParamsInner1.measuredHeight + dpToPx(
                context,
                (screenHeightDp * 0.02).toInt()
            ),
            linearLayoutParams.measuredWidth, linearLayoutParams.measuredHeight
        )

        // This second row of three cells is built exactly like the first row. The only differences
        // are the parent row and the row width used for the percentages.
        for (i in 0..2) {
            val linearLayoutParam = LinearLayout(context)
            linearLayoutParam.orientation = LinearLayout.VERTICAL
            linearLayoutParam.gravity = Gravity.CENTER
            linearLayoutParamsInner2.addView(linearLayoutParam)
            linearLayoutParam.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp * 0.33).toInt()
                    ),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    linearLayoutParamsInner2.measuredHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
            linearLayoutParam.layout(
                dpToPx(context, (screenWidthDp * 0.33).toInt()) * i + (linearLayoutParamsInner2.measuredWidth * 0.07).toInt() + (if (i != 0) (linearLayoutParamsInner2.measuredWidth * 0.003f).toInt() else 0),
                0,
                (i + 1) * linearLayoutParam.measuredWidth,
                linearLayoutParam.measuredHeight
            )

            val textViewParam = TextView(context)
            linearLayoutParam.addView(textViewParam)
            textViewParam.text = context.resources.getString(R.string.value_placeholder)
            textViewParam.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParam,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParam.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
            textViewParam.includeFontPadding = false
            textViewParam.measure(
                0,
                0
            )
            textViewParam.layout(
                0, 0,
                textViewParam.measuredWidth, textViewParam.measuredHeight
            )

            val linearLayoutParamValueUnit = LinearLayout(context)
            linearLayoutParam.addView(linearLayoutParamValueUnit)
            linearLayoutParamValueUnit.measure(
                View.MeasureSpec.makeMeasureSpec(
                    linearLayoutParam.measuredWidth,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    (linearLayoutParam.measuredHeight * 0.5f).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            )
            linearLayoutParamValueUnit.layout(
                0,
                (linearLayoutParam.measuredHeight * 0.5f).toInt(),
                linearLayoutParam.measuredWidth,
                linearLayoutParam.measuredHeight
            )

            val textViewParamValue = TextView(context)
            linearLayoutParamValueUnit.addView(textViewParamValue)
            textViewParamValue.text = context.resources.getString(R.string.value_placeholder)
            textViewParamValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParamValue,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParamValue.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
            textViewParamValue.includeFontPadding = false
            textViewParamValue.gravity = Gravity.BOTTOM
            textViewParamValue.measure(
                0,
                0
            )
            textViewParamValue.layout(
                0, 0,
                textViewParamValue.measuredWidth, textViewParamValue.measuredHeight
            )
            val textViewParamValueBounds = Rect()
            textViewParamValue.paint.getTextBounds(
                textViewParamValue.text.toString(),
                0,
                textViewParamValue.text.length,
                textViewParamValueBounds
            )

            val textViewParamUnit = TextView(context)
            linearLayoutParamValueUnit.addView(textViewParamUnit)
            textViewParamUnit.text = context.resources.getString(R.string.value_placeholder)
            textViewParamUnit.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParamUnit,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParamUnit.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
            textViewParamUnit.includeFontPadding = false
            textViewParamUnit.gravity = Gravity.CENTER_VERTICAL
            textViewParamUnit.measure(
                0,
                0
            )
            textViewParamUnit.layout(
                textViewParamValueBounds.right + (linearLayoutParamValueUnit.measuredWidth * 0.04f).toInt(),
                0,
                textViewParamValueBounds.right + (linearLayoutParamValueUnit.measuredWidth * 0.04f).toInt() + textViewParamUnit.measuredWidth,
                textViewParamUnit.measuredHeight
            )

            if (i != 2) {
                val linearLayoutDivider = LinearLayout(context)
                linearLayoutDivider.background = ContextCompat.getDrawable(
                    context,
                    if (Constants.isDarkThemeOn(context)) R.drawable.widget_grid_divider_dark else R.drawable.widget_grid_divider
                )
                linearLayoutParamsInner2.addView(linearLayoutDivider)
                linearLayoutDivider.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        (linearLayoutParamsInner2.measuredWidth * 0.003f).toInt(),
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        linearLayoutParamsInner2.measuredHeight,
                        View.MeasureSpec.EXACTLY
                    )
                )
                linearLayoutDivider.layout(
                    linearLayoutParam.right,
                    0,
                    linearLayoutParam.right + (linearLayoutParamsInner2.measuredWidth * 0.003f)
                        .toInt(),
                    linearLayoutParamsInner2.measuredHeight
                )
            }
        }

        // The grid bitmap is 1078 x 280 px in the example, about 1.2 MB at 4 bytes per pixel.
        // img_params must exist in both medium layouts and both large layouts.
        val bitmapParams = Bitmap.createBitmap(
            linearLayoutParams.measuredWidth, linearLayoutParams.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvasParams = Canvas(bitmapParams)
        linearLayoutParams.draw(canvasParams)

        views.setImageViewBitmap(R.id.img_params, bitmapParams)

        val linearLayoutLastUpdated = LinearLayout(context)
        linearLayoutLastUpdated.gravity = Gravity.CENTER
        linearLayoutLastUpdated.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    screenWidthDp.toInt()
                ), View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    (screenHeightDp * 0.05).toInt()
                ),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutLastUpdated.layout(
            0, 0, linearLayoutLastUpdated.measuredWidth,
            linearLayoutLastUpdated.measuredHeight
        )

        val textViewLastUpdated = TextView(context)
        linearLayoutLastUpdated.addView(textViewLastUpdated)
        textViewLastUpdated.text =
            "Last Updated: " + context.resources.getString(R.string.value_placeholder)
        textViewLastUpdated.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            textViewLastUpdated,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_italic)
            )
        )
        textViewLastUpdated.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
        textViewLastUpdated.includeFontPadding = false
        textViewLastUpdated.measure(
            0,
            0
        )
        // The medium and large layouts start the text at half the screen width (196 dp, 539 px)
        // and centre it vertically in the strip. With a 115 px strip and a 30 px tall text, the
        // top is 57 - 15 = 42, because 57.5 is truncated first.
        textViewLastUpdated.layout(
            dpToPx(context, (screenWidthDp * 0.5).toInt()),
            (dpToPx(context, (screenHeightDp * 0.05).toInt()) / 2f).toInt() - (textViewLastUpdated.measuredHeight / 2f).toInt(),
            dpToPx(context, (screenWidthDp * 0.5).toInt()) +
                    textViewLastUpdated.measuredWidth,
            (dpToPx(context, (screenHeightDp * 0.05).toInt()) / 2f).toInt() - (textViewLastUpdated.measuredHeight / 2f).toInt() + textViewLastUpdated.measuredHeight
        )

        val bitmapLastUpdated = Bitmap.createBitmap(
            linearLayoutLastUpdated.measuredWidth, linearLayoutLastUpdated.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvasLastUpdated = Canvas(bitmapLastUpdated)
        linearLayoutLastUpdated.draw(canvasLastUpdated)

        views.setImageViewBitmap(R.id.img_last_updated, bitmapLastUpdated)

    } else {
        // The large branch covers every size the first two tests reject. It uses a taller gauge
        // column (16% of the screen height, 136 dp or 374 px in the example) and the same
        // parameter grid, and adds a weather strip (img_weather) that only the two large layouts
        // receive.
        views = if (Constants.isDarkThemeOn(context))
            RemoteViews(context.packageName, R.layout.aqi_widget_dark)
        else
            RemoteViews(context.packageName, R.layout.aqi_widget)

        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.CENTER
        linearLayout.clipToPadding = false
        linearLayout.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.16).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayout.layout(
            0, 0,
            linearLayout.measuredWidth, linearLayout.measuredHeight
        )

        val frameLayout = FrameLayout(context)
        linearLayout.addView(frameLayout)
        frameLayout.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenWidthDp * 0.4).toInt()),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.09).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        frameLayout.layout(
            0, 0,
            frameLayout.measuredWidth, frameLayout.measuredHeight
        )

        // The large gauge gets progress 50 and the good-band thumb colour. Unlike the other
        // branches, it sets no maximum and no inner thumb colour here, so those keep the view's
        // own initial values.
        val customView = SemiCircularSeekBar(context)
        frameLayout.addView(customView)
        customView.layout(0, 0, frameLayout.measuredWidth, frameLayout.measuredHeight)
        customView.setThumbColor(ContextCompat.getColor(context, R.color.aqi_good))
        customView.setProgress(50f)

        frameLayout.clipToPadding = false
        // In this branch the centre number is measured at its natural width with an EXACTLY height
        // equal to the gauge height. It is then laid out over the whole gauge area, so with
        // BOTTOM|CENTER gravity the number sits at the bottom centre of the gauge instead of at a
        // computed offset. Its text and font are applied after layout().
        val textView = TextView(context)
        frameLayout.addView(textView)
        textView.measure(
            0,
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.09).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        textView.layout(0, 0, frameLayout.measuredWidth, frameLayout.measuredHeight)
        textView.text = context.resources.getString(R.string.value_placeholder)
        textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            textView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_extraBold)
            )
        )
        textView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        textView.includeFontPadding = false
        textView.gravity = Gravity.BOTTOM or Gravity.CENTER

        // The caption, the air-quality line and the condition text are all added to the column,
        // and each is laid out over the column's full box. Where each one's text appears therefore
        // comes from its gravity and its line height, not from a distinct frame.
        val aqiTextView = TextView(context)
        linearLayout.addView(aqiTextView)
        aqiTextView.text = context.resources.getString(R.string.aqi)
        aqiTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            aqiTextView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_regular)
            )
        )
        aqiTextView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        aqiTextView.includeFontPadding = false
        aqiTextView.gravity = Gravity.BOTTOM or Gravity.CENTER
        aqiTextView.measure(
            View.MeasureSpec.makeMeasureSpec(
                linearLayout.measuredWidth,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.11).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        aqiTextView.layout(
            0, 0,
            linearLayout.measuredWidth, linearLayout.measuredHeight
        )

        val airQualityIsTextView = TextView(context)
        linearLayout.addView(airQualityIsTextView)
        airQualityIsTextView.text = context.resources.getString(R.string.air_quality_is)
        airQualityIsTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            airQualityIsTextView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_regular)
            )
        )
        airQualityIsTextView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        airQualityIsTextView.includeFontPadding = false
        airQualityIsTextView.gravity = Gravity.BOTTOM or Gravity.CENTER
        airQualityIsTextView.measure(
            View.MeasureSpec.makeMeasureSpec(
                linearLayout.measuredWidth,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.13).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        airQualityIsTextView.layout(
            0, 0,
            linearLayout.measuredWidth, linearLayout.measuredHeight
        )

        val conditionTextView = TextView(context)
        linearLayout.addView(conditionTextView)
        conditionTextView.text = context.resources.getString(R.string.value_placeholder)
        conditionTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            conditionTextView,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_extraBold)
            )
        )
        conditionTextView.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        conditionTextView.includeFontPadding = false
        conditionTextView.gravity = Gravity.BOTTOM or Gravity.CENTER
        conditionTextView.measure(
            View.MeasureSpec.makeMeasureSpec(
                linearLayout.measuredWidth,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(context, (screenHeightDp * 0.16).toInt()),
                View.MeasureSpec.EXACTLY
            )
        )
        conditionTextView.layout(
            0, 0,
            linearLayout.measuredWidth, linearLayout.measuredHeight
        )

        val bitmap = Bitmap.createBitmap(
            linearLayout.measuredWidth, linearLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        linearLayout.draw(canvas)

        views.setImageViewBitmap(R.id.img_seekbar, bitmap)

        // This grid for the large layout is built the same way as in the medium branch. Any change
        // to cell spacing, dividers or text styling has to be made in both places to keep the two
        // sizes consistent.
        val linearLayoutParams = LinearLayout(context)
        linearLayoutParams.orientation = LinearLayout.VERTICAL
        linearLayoutParams.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    screenWidthDp.toInt()
                ), View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    (screenHeightDp * 0.12).toInt()
                ),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutParams.layout(
            0, 0, linearLayoutParams.measuredWidth,
            linearLayoutParams.measuredHeight
        )

        val linearLayoutParamsInner1 = LinearLayout(context)
        linearLayoutParamsInner1.orientation = LinearLayout.HORIZONTAL
        linearLayoutParamsInner1.gravity = Gravity.CENTER
        linearLayoutParams.addView(linearLayoutParamsInner1)

        linearLayoutParamsInner1.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    screenWidthDp.toInt()
                ),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    (screenHeightDp * 0.05).toInt()
                ),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutParamsInner1.layout(
            0, 0, linearLayoutParams.measuredWidth, linearLayoutParamsInner1.measuredHeight
        )

        for (i in 0..2) {
            val linearLayoutParam = LinearLayout(context)
            linearLayoutParam.orientation = LinearLayout.VERTICAL
            linearLayoutParam.gravity = Gravity.CENTER
            linearLayoutParamsInner1.addView(linearLayoutParam)
            linearLayoutParam.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp * 0.33).toInt()
                    ),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    linearLayoutParamsInner1.measuredHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
            linearLayoutParam.layout(
                dpToPx(context, (screenWidthDp * 0.33).toInt()) * i + (linearLayoutParamsInner1.measuredWidth * 0.07).toInt() + (if (i != 0) (linearLayoutParamsInner1.measuredWidth * 0.003f).toInt() else 0),
                0,
                (i + 1) * linearLayoutParam.measuredWidth,
                linearLayoutParam.measuredHeight
            )

            val textViewParam = TextView(context)
            linearLayoutParam.addView(textViewParam)
            textViewParam.text = context.resources.getString(R.string.value_placeholder)
            textViewParam.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParam,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParam.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
            textViewParam.includeFontPadding = false
            textViewParam.measure(
                0,
                0
            )
            textViewParam.layout(
                0, 0,
                textViewParam.measuredWidth, textViewParam.measuredHeight
            )

            val linearLayoutParamValueUnit = LinearLayout(context)
            linearLayoutParam.addView(linearLayoutParamValueUnit)
            linearLayoutParamValueUnit.measure(
                View.MeasureSpec.makeMeasureSpec(
                    linearLayoutParam.measuredWidth,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    (linearLayoutParam.measuredHeight * 0.5f).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            )
            linearLayoutParamValueUnit.layout(
                0,
                (linearLayoutParam.measuredHeight * 0.5f).toInt(),
                linearLayoutParam.measuredWidth,
                linearLayoutParam.measuredHeight
            )

            val textViewParamValue = TextView(context)
            linearLayoutParamValueUnit.addView(textViewParamValue)
            textViewParamValue.text = context.resources.getString(R.string.value_placeholder)
            textViewParamValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParamValue,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParamValue.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
            textViewParamValue.includeFontPadding = false
            textViewParamValue.gravity = Gravity.BOTTOM
            textViewParamValue.measure(
                0,
                0
            )
            textViewParamValue.layout(
                0, 0,
                textViewParamValue.measuredWidth, textViewParamValue.measuredHeight
            )
            val textViewParamValueBounds = Rect()
            textViewParamValue.paint.getTextBounds(
                textViewParamValue.text.toString(),
                0,
                textViewParamValue.text.length,
                textViewParamValueBounds
            )

            val textViewParamUnit = TextView(context)
            linearLayoutParamValueUnit.addView(textViewParamUnit)
            textViewParamUnit.text = context.resources.getString(R.string.value_placeholder)
            textViewParamUnit.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParamUnit,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParamUnit.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
            textViewParamUnit.includeFontPadding = false
            textViewParamUnit.gravity = Gravity.CENTER_VERTICAL
            textViewParamUnit.measure(
                0,
                0
            )
            textViewParamUnit.layout(
                textViewParamValueBounds.right + (linearLayoutParamValueUnit.measuredWidth * 0.04f).toInt(),
                0,
                textViewParamValueBounds.right + (linearLayoutParamValueUnit.measuredWidth * 0.04f).toInt() + textViewParamUnit.measuredWidth,
                textViewParamUnit.measuredHeight
            )

            if (i != 2) {
                val linearLayoutDivider = LinearLayout(context)
                linearLayoutDivider.background = ContextCompat.getDrawable(
                    context,
                    if (Constants.isDarkThemeOn(context)) R.drawable.widget_grid_divider_dark else R.drawable.widget_grid_divider
                )
                linearLayoutParamsInner1.addView(linearLayoutDivider)
                linearLayoutDivider.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        (linearLayoutParamsInner1.measuredWidth * 0.003f).toInt(),
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        linearLayoutParamsInner1.measuredHeight,
                        View.MeasureSpec.EXACTLY
                    )
                )
                linearLayoutDivider.layout(
                    linearLayoutParam.right,
                    0,
                    linearLayoutParam.right + (linearLayoutParamsInner1.measuredWidth * 0.003f)
                        .toInt(),
                    linearLayoutParamsInner1.measuredHeight
                )
            }
        }

        val linearLayoutParamsInner2 = LinearLayout(context)
        linearLayoutParamsInner2.orientation = LinearLayout.HORIZONTAL
        linearLayoutParamsInner2.gravity = Gravity.CENTER
        linearLayoutParams.addView(linearLayoutParamsInner2)

        linearLayoutParamsInner2.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    screenWidthDp.toInt()
                ),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    (screenHeightDp * 0.05).toInt()
                ),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutParamsInner2.layout(
            0, linearLayoutParamsInner1.measuredHeight + dpToPx(
                context,
                (screenHeightDp * 0.02).toInt()
            ),
            linearLayoutParams.measuredWidth, linearLayoutParams.measuredHeight
        )

        for (i in 0..2) {
            val linearLayoutParam = LinearLayout(context)
            linearLayoutParam.orientation = LinearLayout.VERTICAL
            linearLayoutParam.gravity = Gravity.CENTER
            linearLayoutParamsInner2.addView(linearLayoutParam)
            linearLayoutParam.measure(
                View.MeasureSpec.makeMeasureSpec(
                    dpToPx(
                        context,
                        (screenWidthDp * 0.33).toInt()
                    ),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    linearLayoutParamsInner2.measuredHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
            linearLayoutParam.layout(
                dpToPx(context, (screenWidthDp * 0.33).toInt()) * i + (linearLayoutParamsInner2.measuredWidth * 0.07).toInt() + (if (i != 0) (linearLayoutParamsInner2.measuredWidth * 0.003f).toInt() else 0),
                0,
                (i + 1) * linearLayoutParam.measuredWidth,
                linearLayoutParam.measuredHeight
            )

            val textViewParam = TextView(context)
            linearLayoutParam.addView(textViewParam)
            textViewParam.text = context.resources.getString(R.string.value_placeholder)
            textViewParam.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParam,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParam.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
            textViewParam.includeFontPadding = false
            textViewParam.measure(
                0,
                0
            )
            textViewParam.layout(
                0, 0,
                textViewParam.measuredWidth, textViewParam.measuredHeight
            )

            val linearLayoutParamValueUnit = LinearLayout(context)
            linearLayoutParam.addView(linearLayoutParamValueUnit)
            linearLayoutParamValueUnit.measure(
                View.MeasureSpec.makeMeasureSpec(
                    linearLayoutParam.measuredWidth,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    (linearLayoutParam.measuredHeight * 0.5f).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            )
            linearLayoutParamValueUnit.layout(
                0,
                (linearLayoutParam.measuredHeight * 0.5f).toInt(),
                linearLayoutParam.measuredWidth,
                linearLayoutParam.measuredHeight
            )

            val textViewParamValue = TextView(context)
            linearLayoutParamValueUnit.addView(textViewParamValue)
            textViewParamValue.text = context.resources.getString(R.string.value_placeholder)
            textViewParamValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParamValue,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParamValue.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
            textViewParamValue.includeFontPadding = false
            textViewParamValue.gravity = Gravity.BOTTOM
            textViewParamValue.measure(
                0,
                0
            )
            textViewParamValue.layout(
                0, 0,
                textViewParamValue.measuredWidth, textViewParamValue.measuredHeight
            )
            val textViewParamValueBounds = Rect()
            textViewParamValue.paint.getTextBounds(
                textViewParamValue.text.toString(),
                0,
                textViewParamValue.text.length,
                textViewParamValueBounds
            )

            val textViewParamUnit = TextView(context)
            linearLayoutParamValueUnit.addView(textViewParamUnit)
            textViewParamUnit.text = context.resources.getString(R.string.value_placeholder)
            textViewParamUnit.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
            CalligraphyUtils.applyFontToTextView(
                textViewParamUnit,
                Typeface.createFromAsset(
                    context.assets,
                    context.resources.getString(R.string.font_nunito_sans_semiBold)
                )
            )
            textViewParamUnit.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
            textViewParamUnit.includeFontPadding = false
            textViewParamUnit.gravity = Gravity.CENTER_VERTICAL
            textViewParamUnit.measure(
                0,
                0
            )
            textViewParamUnit.layout(
                textViewParamValueBounds.right + (linearLayoutParamValueUnit.measuredWidth * 0.04f).toInt(),
                0,
                textViewParamValueBounds.right + (linearLayoutParamValueUnit.measuredWidth * 0.04f).toInt() + textViewParamUnit.measuredWidth,
                textViewParamUnit.measuredHeight
            )

            if (i != 2) {
                val linearLayoutDivider = LinearLayout(context)
                linearLayoutDivider.background = ContextCompat.getDrawable(
                    context,
                    if (Constants.isDarkThemeOn(context)) R.drawable.widget_grid_divider_dark else R.drawable.widget_grid_divider
                )
                linearLayoutParamsInner2.addView(linearLayoutDivider)
                linearLayoutDivider.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        (linearLayoutParamsInner2.measuredWidth * 0.003f).toInt(),
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        linearLayoutParamsInner2.measuredHeight,
                        View.MeasureSpec.EXACTLY
                    )
                )
                linearLayoutDivider.layout(
                    linearLayoutParam.right,
                    0,
                    linearLayoutParam.right + (linearLayoutParamsInner2.measuredWidth * 0.003f)
                        .toInt(),
                    linearLayoutParamsInner2.measuredHeight
                )
            }
        }

        val bitmapParams = Bitmap.createBitmap(
            linearLayoutParams.measuredWidth, linearLayoutParams.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvasParams = Canvas(bitmapParams)
        linearLayoutParams.draw(canvasParams)

        views.setImageViewBitmap(R.id.img_params, bitmapParams)

        // This weather strip is drawn only in the large layout. It spans the full width and 8% of
        // the screen height: 1078 x 187 px in the example (68 dp tall). Every child is placed with
        // explicit coordinates relative to this strip or to its inner container.
        val linearLayoutWeather = LinearLayout(context)
        linearLayoutWeather.orientation = LinearLayout.HORIZONTAL
        linearLayoutWeather.gravity = Gravity.CENTER_VERTICAL
        linearLayoutWeather.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    screenWidthDp.toInt()
                ), View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    (screenHeightDp * 0.08).toInt()
                ),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutWeather.layout(
            0, 0, linearLayoutWeather.measuredWidth,
            linearLayoutWeather.measuredHeight
        )

        // The weather icon takes 17% of the strip width (183 px) at the full strip height, at the
        // left edge. It always uses the same drawable resource.
        val imageViewWeather = ImageView(context)
        linearLayoutWeather.addView(imageViewWeather)
        imageViewWeather.setImageResource(R.drawable.ic_weather_1)
        imageViewWeather.measure(
            View.MeasureSpec.makeMeasureSpec(
                (linearLayoutWeather.measuredWidth * 0.17).toInt(),
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                linearLayoutWeather.measuredHeight,
                View.MeasureSpec.EXACTLY
            )
        )
        imageViewWeather.layout(
            0,
            0,
            imageViewWeather.measuredWidth,
            imageViewWeather.measuredHeight
        )

        // This vertical divider is 0.3% of the strip width (3 px) and is placed at 25% of the
        // width (x = 269), in the gap between the icon and the readings.
        val linearLayoutDividerWeather = LinearLayout(context)
        linearLayoutWeather.addView(linearLayoutDividerWeather)
        linearLayoutDividerWeather.background =
            ContextCompat.getDrawable(context, R.drawable.widget_grid_divider)
        linearLayoutDividerWeather.measure(
            View.MeasureSpec.makeMeasureSpec(
                (linearLayoutWeather.measuredWidth * 0.003).toInt(),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                linearLayoutWeather.measuredHeight,
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutDividerWeather.layout(
            (linearLayoutWeather.measuredWidth * 0.25).toInt(),
            0,
            (linearLayoutWeather.measuredWidth * 0.25).toInt() + linearLayoutDividerWeather.measuredWidth,
            linearLayoutDividerWeather.measuredHeight
        )

        // This container for the temperature and humidity pairs is measured at 75% of the strip
        // width (808 px) but laid out from 35% (x = 377) to the right edge, so its frame is 701 px
        // wide. Children placed by fractions of its measured width, such as the humidity icon at
        // 50%, are positioned against 808 px, not 701.
        val linearLayoutTempHum = LinearLayout(context)
        linearLayoutWeather.addView(linearLayoutTempHum)
        linearLayoutTempHum.measure(
            View.MeasureSpec.makeMeasureSpec(
                (linearLayoutWeather.measuredWidth * 0.75).toInt(),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                linearLayoutWeather.measuredHeight,
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutTempHum.layout(
            (linearLayoutWeather.measuredWidth * 0.35).toInt(),
            0,
            linearLayoutWeather.measuredWidth,
            linearLayoutWeather.measuredHeight
        )

        // The temperature icon has a natural width and an EXACTLY height of half the strip (93 px
        // of 187). It is placed a quarter of the strip height down (46 px), which roughly centres
        // it vertically. FIT_XY stretches the drawable to fill that box.
        val imageViewTemp = ImageView(context)
        linearLayoutTempHum.addView(imageViewTemp)
        imageViewTemp.scaleType = ImageView.ScaleType.FIT_XY
        imageViewTemp.setImageResource(R.drawable.ic_temperature_widget)
        imageViewTemp.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
        imageViewTemp.measure(
            0,
            View.MeasureSpec.makeMeasureSpec(
                (linearLayoutWeather.measuredHeight * 0.5).toInt(),
                View.MeasureSpec.EXACTLY
            )
        )
        imageViewTemp.layout(
            0,
            (linearLayoutWeather.measuredHeight * 0.25).toInt(),
            imageViewTemp.measuredWidth,
            (linearLayoutWeather.measuredHeight * 0.25).toInt() + imageViewTemp.measuredHeight
        )

        val textViewTemp = TextView(context)
        linearLayoutTempHum.addView(textViewTemp)
        textViewTemp.text = context.resources.getString(R.string.temp)
        textViewTemp.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            textViewTemp,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_semiBold)
            )
        )
        textViewTemp.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
        textViewTemp.includeFontPadding = false

        // The ink bounds are read after the font and size are set, because both change them. The
        // label's top is its centred position moved up by a quarter of the ink height. With a 187
        // px container and 20 px of ink, the top is (167 / 2 = 83.5, truncated to 83) - 5 = 78.
        // The label begins at the icon's right edge, so the icon must be laid out first.
        val textViewTempBounds = Rect()
        textViewTemp.paint.getTextBounds(
            textViewTemp.text.toString(),
            0,
            textViewTemp.text.length,
            textViewTempBounds
        )

        textViewTemp.measure(
            0,
            0
        )
        textViewTemp.layout(
            imageViewTemp.right,
            ((linearLayoutTempHum.measuredHeight - textViewTempBounds.height()) / 2f).toInt() - (textViewTempBounds.height() / 4f).toInt(),
            imageViewTemp.right + textViewTemp.measuredWidth,
            ((linearLayoutTempHum.measuredHeight - textViewTempBounds.height()) / 2f).toInt() - (textViewTempBounds.height() / 4f).toInt() + textViewTemp.measuredHeight
        )

        val textViewTempValue = TextView(context)
        linearLayoutTempHum.addView(textViewTempValue)
        // The Celsius sign is appended to the placeholder before getTextBounds reads the text, so
        // the bounds include it.
        textViewTempValue.text = context.resources.getString(R.string.value_placeholder) + "℃"
        textViewTempValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            textViewTempValue,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_semiBold)
            )
        )
        textViewTempValue.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        textViewTempValue.includeFontPadding = false

        val textViewTempValueBounds = Rect()
        textViewTempValue.paint.getTextBounds(
            textViewTempValue.text.toString(),
            0,
            textViewTempValue.text.length,
            textViewTempValueBounds
        )

        textViewTempValue.measure(
            0,
            0
        )
        // The value starts 1% of the container's measured width to the right of the label (808 *
        // 0.01 = 8 px). It is raised by half its ink height instead of a quarter: with 28 px of
        // ink, the top is (159 / 2 = 79.5, truncated to 79) - 14 = 65.
        textViewTempValue.layout(
            textViewTemp.right + (linearLayoutTempHum.measuredWidth * 0.01).toInt(),
            ((linearLayoutTempHum.measuredHeight - textViewTempValueBounds.height()) / 2f).toInt() - (textViewTempValueBounds.height() / 2f).toInt(),
            textViewTemp.right + (linearLayoutTempHum.measuredWidth * 0.01).toInt() + textViewTempValue.measuredWidth,
            ((linearLayoutTempHum.measuredHeight - textViewTempValueBounds.height()) / 2f).toInt() - (textViewTempValueBounds.height() / 2f).toInt() + textViewTempValue.measuredHeight
        )

        // The humidity icon starts at half the container's measured width (x = 404 inside the
        // container). It uses the same height and vertical offset as the temperature icon, and
        // FIT_CENTER keeps the drawable's proportions inside its box.
        val imageViewHum = ImageView(context)
        linearLayoutTempHum.addView(imageViewHum)
        imageViewHum.scaleType = ImageView.ScaleType.FIT_CENTER
        imageViewHum.setImageResource(R.drawable.ic_humidity)
        imageViewHum.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
        imageViewHum.measure(
            0,
            View.MeasureSpec.makeMeasureSpec(
                (linearLayoutWeather.measuredHeight * 0.5).toInt(),
                View.MeasureSpec.EXACTLY
            )
        )
        imageViewHum.layout(
            (linearLayoutTempHum.measuredWidth * 0.5).toInt(),
            (linearLayoutWeather.measuredHeight * 0.25).toInt(),
            (linearLayoutTempHum.measuredWidth * 0.5).toInt() + imageViewHum.measuredWidth,
            (linearLayoutWeather.measuredHeight * 0.25).toInt() + imageViewHum.measuredHeight
        )

        val textViewHum = TextView(context)
        linearLayoutTempHum.addView(textViewHum)
        textViewHum.text = context.resources.getString(R.string.hum)
        textViewHum.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            textViewHum,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_semiBold)
            )
        )
        textViewHum.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
        textViewHum.includeFontPadding = false

        val textViewHumBounds = Rect()
        textViewHum.paint.getTextBounds(
            textViewHum.text.toString(),
            0,
            textViewHum.text.length,
            textViewHumBounds
        )

        textViewHum.measure(
            0,
            0
        )
        // The humidity label and its value use the same vertical formulas as the temperature pair,
        // anchored to the humidity icon's right edge. Both must be laid out after imageViewHum and
        // in this order, because the value reads textViewHum.right.
        textViewHum.layout(
            imageViewHum.right,
            ((linearLayoutTempHum.measuredHeight - textViewHumBounds.height()) / 2f).toInt() - (textViewHumBounds.height() / 4f).toInt(),
            imageViewHum.right + textViewHum.measuredWidth,
            ((linearLayoutTempHum.measuredHeight - textViewHumBounds.height()) / 2f).toInt() - (textViewHumBounds.height() / 4f).toInt() + textViewHum.measuredHeight
        )

        val textViewHumValue = TextView(context)
        linearLayoutTempHum.addView(textViewHumValue)
        textViewHumValue.text = context.resources.getString(R.string.value_placeholder) + "%"
        textViewHumValue.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            textViewHumValue,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_semiBold)
            )
        )
        textViewHumValue.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark else R.color.main_text))
        textViewHumValue.includeFontPadding = false

        val textViewHumValueBounds = Rect()
        textViewHumValue.paint.getTextBounds(
            textViewHumValue.text.toString(),
            0,
            textViewHumValue.text.length,
            textViewHumValueBounds
        )

        textViewHumValue.measure(
            0,
            0
        )
        textViewHumValue.layout(
            textViewHum.right + (linearLayoutTempHum.measuredWidth * 0.01).toInt(),
            ((linearLayoutTempHum.measuredHeight - textViewHumValueBounds.height()) / 2f).toInt() - (textViewHumValueBounds.height() / 2f).toInt(),
            textViewHum.right + (linearLayoutTempHum.measuredWidth * 0.01).toInt() + textViewHumValue.measuredWidth,
            ((linearLayoutTempHum.measuredHeight - textViewHumValueBounds.height()) / 2f).toInt() - (textViewHumValueBounds.height() / 2f).toInt() + textViewHumValue.measuredHeight
        )

        // At 1078 x 187 px, the weather bitmap is about 806 KB. It is sent only to img_weather,
        // which must exist in both large layouts.
        val bitmapWeather = Bitmap.createBitmap(
            linearLayoutWeather.measuredWidth, linearLayoutWeather.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvasWeather = Canvas(bitmapWeather)
        linearLayoutWeather.draw(canvasWeather)

        views.setImageViewBitmap(R.id.img_weather, bitmapWeather)

        val linearLayoutLastUpdated = LinearLayout(context)
        linearLayoutLastUpdated.measure(
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    screenWidthDp.toInt()
                ), View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dpToPx(
                    context,
                    (screenHeightDp * 0.05).toInt()
                ),
                View.MeasureSpec.EXACTLY
            )
        )
        linearLayoutLastUpdated.layout(
            0, 0, linearLayoutLastUpdated.measuredWidth,
            linearLayoutLastUpdated.measuredHeight
        )

        val textViewLastUpdated = TextView(context)
        linearLayoutLastUpdated.addView(textViewLastUpdated)
        textViewLastUpdated.text =
            "Last Updated: " + context.resources.getString(R.string.value_placeholder)
        textViewLastUpdated.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6f, displayMetrics))
        CalligraphyUtils.applyFontToTextView(
            textViewLastUpdated,
            Typeface.createFromAsset(
                context.assets,
                context.resources.getString(R.string.font_nunito_sans_italic)
            )
        )
        textViewLastUpdated.setTextColor(ContextCompat.getColor(context, if (Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
        textViewLastUpdated.includeFontPadding = false
        textViewLastUpdated.measure(
            0,
            0
        )
        // This placement repeats the medium branch: the text starts at half the screen width and
        // is centred in a strip 5% of the screen height tall. Unlike the small strip, this strip
        // sets no gravity.
        textViewLastUpdated.layout(
            dpToPx(context, (screenWidthDp * 0.5).toInt()),
            (dpToPx(context, (screenHeightDp * 0.05).toInt()) / 2f).toInt() - (textViewLastUpdated.measuredHeight / 2f).toInt(),
            dpToPx(context, (screenWidthDp * 0.5).toInt()) +
                    textViewLastUpdated.measuredWidth,
            (dpToPx(context, (screenHeightDp * 0.05).toInt()) / 2f).toInt() - (textViewLastUpdated.measuredHeight / 2f).toInt() + textViewLastUpdated.measuredHeight
        )

        val bitmapLastUpdated = Bitmap.createBitmap(
            linearLayoutLastUpdated.measuredWidth, linearLayoutLastUpdated.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvasLastUpdated = Canvas(bitmapLastUpdated)
        linearLayoutLastUpdated.draw(canvasLastUpdated)

        views.setImageViewBitmap(R.id.img_last_updated, bitmapLastUpdated)
    }

    // The intent names AQIWidget explicitly and carries the action that onReceive checks. With
    // request code 0 and equal intents, every widget instance shares one PendingIntent.
    // FLAG_UPDATE_CURRENT reuses that token and replaces its extras, and FLAG_IMMUTABLE is the
    // mutability flag required when targeting Android 12 and later. The broadcast a tap leads to
    // carries no widget ID.
    val intent = Intent(context, AQIWidget::class.java)
    intent.action = "com.app.UPDATE_WIDGET"
    val pendingIntent = PendingIntent
        .getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    // The click target is set after the branch, so every size gets the same refresh behaviour. All
    // six layouts must therefore contain img_refresh.
    views.setOnClickPendingIntent(R.id.img_refresh, pendingIntent)

    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/**
 * Converts a whole number of dp to pixels using the current display density and truncates the
 * result: 157 dp at density 2.75 is 431.75 px and becomes 431. Callers truncate the dp value
 * before calling, so each size is rounded down twice; for example, 392.7 * 0.4 = 157.08 becomes
 * 157 dp and then 431 px.
 */
private fun dpToPx(context: Context, dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}
