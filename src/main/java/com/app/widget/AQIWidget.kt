/*
 * Draws one widget instance. It picks one of three RemoteViews layouts, each with a dark variant,
 * by comparing the widget's minimum size with the screen. It then builds ordinary views in memory,
 * sizes and places each one by hand with measure() and layout(), paints them onto ARGB_8888
 * bitmaps and puts those bitmaps into image slots of the chosen layout. Container sizes are
 * fractions of the screen's dp width or height, turned into pixels by dpToPx. Texts come from
 * string resources, and the gauge progress is a fixed number. Last, a refresh target is wired to
 * an update broadcast and AppWidgetManager receives the views.
 */
package com.app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.LinearLayout.HORIZONTAL
import android.widget.LinearLayout.VERTICAL
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.app.R
import com.app.utils.Constants
import com.app.utils.SemiCircularSeekBar

import io.github.inflationx.calligraphy3.CalligraphyUtils

/**
 * Builds a new RemoteViews on every call and replaces everything the given widget id showed, so
 * nothing from an earlier update carries over. The values drawn come from string resources and
 * literals in the body. RemoteViews can only inflate a fixed set of framework views. That is why
 * the custom SemiCircularSeekBar and the hand-placed containers reach the widget as bitmaps rather
 * than as views.
 */
fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, data: String?) {


    // The options bundle holds the widget's size in dp, as reported by the host. Bundle.getInt
    // returns 0 for a missing key. A host that has not reported a size therefore yields 0 x 0,
    // which passes both small-size tests below and gets the small layout.
    val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
    val width = options.getInt(android.appwidget.AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
    val height = options.getInt(android.appwidget.AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

    // Screen size in dp, taken from the current display metrics. It swaps when the device rotates,
    // and the size thresholds swap with it. On a 1080 x 2340 px screen at density 2.75 with font
    // scale 1 (the example screen used in the comments below), dpWidth is about 392.7 and dpHeight
    // about 850.9.
    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    val dpWidth = (displayMetrics.widthPixels / displayMetrics.density)
    val dpHeight = (displayMetrics.heightPixels / displayMetrics.density)


    // The branches are tried in order, so a size that matches both of the first two tests takes
    // the small layout. On the example screen the thresholds truncate to 294 dp wide, 297 dp high
    // for small and 340 dp high for medium. So 250 x 110 dp gives small and 350 x 110 gives
    // medium. 250 x 320 fails the small height test and the medium width test, so it falls to the
    // large layout.
    val views = when {
        width <= (dpWidth * 0.75).toInt() && height <= (dpHeight * 0.35).toInt() -> {
            // Constants.isDarkThemeOn is asked again for every colour below. The layout variant
            // and the colours drawn into the bitmaps only match while it gives the same answer
            // throughout one call.
            if(Constants.isDarkThemeOn(context)){
                RemoteViews(context.packageName, R.layout.aqi_widget_small_dark)
            }else{
                RemoteViews(context.packageName, R.layout.aqi_widget_small)
            }
        }
        // Width uses >= here, so a width of exactly 294 dp with a height of at most 297 has
        // already gone to small. Heights from 298 to 340 dp get medium only when the width is at
        // least 294 dp.
        width >= (dpWidth * 0.75).toInt() && height <= (dpHeight * 0.4).toInt() -> {
            if(Constants.isDarkThemeOn(context)){
                RemoteViews(context.packageName, R.layout.aqi_widget_medium_dark)
            }else{
                RemoteViews(context.packageName, R.layout.aqi_widget_medium)
            }
        }
        else -> {
            // Anything taller than the medium limit, and narrow widgets taller than the small
            // limit, get the large layout with the weather strip.
            if(Constants.isDarkThemeOn(context)){
                RemoteViews(context.packageName, R.layout.aqi_widget_dark)
            }else{
                RemoteViews(context.packageName, R.layout.aqi_widget)
            }
        }
    }


   when {
       // Uses the same three conditions as the layout choice, in the same order, so each branch
       // fills the image ids of the layout picked above. The two when blocks must change together,
       // or bitmaps end up aimed at a layout built for another size.
       width <= (dpWidth * 0.75).toInt() && height <= (dpHeight * 0.35).toInt()  -> {
           // Gauge container. On the example screen it is measured at 157 dp by 110 dp, which
           // dpToPx turns into 431 x 302 px. The bitmap drawn from it later has exactly this size.
           val layout_ = LinearLayout(context)
           layout_.orientation = VERTICAL
           layout_.gravity = Gravity.CENTER
           layout_.clipToPadding = false
           // These views are never attached to a window, so no layout pass reaches them. measure()
           // and layout() must be called by hand; a view that skips them keeps zero size.
           layout_.measure(
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.4*dpWidth).toInt()), View.MeasureSpec.EXACTLY),
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.13*dpHeight).toInt()), View.MeasureSpec.EXACTLY)
           )
           // The container is laid out before its children are added and is never laid out again.
           // LinearLayout's orientation and gravity therefore do not move the children: each child
           // is drawn at the bounds given to its own layout() call, relative to this container.
           layout_.layout(0, 0, layout_.measuredWidth, layout_.measuredHeight)

           // Frame for the arc and its number. It is as wide as the container and 76 dp (209 px)
           // tall on the example screen, which leaves the lower 93 px of the container for the
           // texts below it.
           val semiCircularSeekBarParent = FrameLayout(context)
           layout_.addView(semiCircularSeekBarParent)
           semiCircularSeekBarParent.measure(
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.4 * dpWidth).toInt()), View.MeasureSpec.EXACTLY),
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.09 * dpHeight).toInt()), View.MeasureSpec.EXACTLY)
           )
           semiCircularSeekBarParent.layout(0, 0, semiCircularSeekBarParent.measuredWidth, semiCircularSeekBarParent.measuredHeight)
           val semiCircularSeekBar = SemiCircularSeekBar(context)
           semiCircularSeekBarParent.addView(semiCircularSeekBar)
           // The inner thumb colour has a dark-theme variant; the outer thumb colour set below
           // does not.
           if(Constants.isDarkThemeOn(context)){
               semiCircularSeekBar.setThumbInnerColor(ContextCompat.getColor(context, R.color.widget_thumb_inner_color_dark))
           }else{
               semiCircularSeekBar.setThumbInnerColor(ContextCompat.getColor(context, R.color.widget_thumb_inner_color))
           }
           // Only layout() is called on the seek bar, giving it the frame's full 431 x 209 px; it
           // is never measured.
           semiCircularSeekBar.layout(0, 0, semiCircularSeekBarParent.measuredWidth, semiCircularSeekBarParent.measuredHeight)
           semiCircularSeekBar.setThumbColor(ContextCompat.getColor(context, R.color.aqi_good))
           // Progress 250 against maxProgress 500 is a fixed pair; nothing in this function
           // changes it from any input.
           semiCircularSeekBar.maxProgress = 500.toFloat()
           semiCircularSeekBar.progress = 250.toFloat()
           semiCircularSeekBarParent.clipToPadding = false


           // Number shown over the arc. It is added to the frame rather than to the container, so
           // its coordinates are relative to the frame.
           val value = TextView(context)
           semiCircularSeekBarParent.addView(value)
           value.text = context.getString(R.string.value_placeholder)
           // The size goes through TypedValue.applyDimension and is then set in pixels, so the
           // result is a true 9 sp: 24.75 px on the example screen. Branches that assign the
           // textSize property instead, which takes sp, scale the already-converted figure a
           // second time.
           value.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(COMPLEX_UNIT_SP, 9f, displayMetrics))
           // The font file named by a string resource is loaded from assets and applied to this
           // one view. Every text view below gets its font the same way.
           CalligraphyUtils.applyFontToTextView(
               value, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_extraBold
                   )
               )
           )
           // Text colour follows the same theme flag as the layout choice: main_text_dark in dark
           // mode, main_text otherwise.
           if (Constants.isDarkThemeOn(context)) {
               value.setTextColor(
                   ContextCompat.getColor(context, R.color.main_text_dark)
               )
           } else {
               value.setTextColor(
                   ContextCompat.getColor(context, R.color.main_text)
               )
           }
           // Turning off font padding drops the extra space above and below the glyphs, so
           // measured heights, and the offsets computed from them, hug the text.
           value.includeFontPadding = false
           value.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
           // measure(0, 0) passes an UNSPECIFIED spec of size 0 on both axes, so the text measures
           // at its natural size. The centring below needs that width.
           value.measure(0, 0)
           // Centred horizontally in the frame, with its top at half the frame height. For a 60 px
           // wide number: left = 431/2 - 60/2 = 185.5, truncated to 185; top = 0.5 * 209 = 104.5,
           // truncated to 104.
           value.layout((semiCircularSeekBarParent.measuredWidth / 2f - value.measuredWidth / 2f).toInt(), (0.5*semiCircularSeekBarParent.measuredHeight).toInt(), (semiCircularSeekBarParent.measuredWidth / 2f - value.measuredWidth / 2f).toInt() + value.measuredWidth, (0.5*semiCircularSeekBarParent.measuredHeight).toInt() + value.measuredHeight)


           // Label under the arc, added to the container. Its place comes from its layout() call,
           // not from the container's vertical order.
           val title = TextView(context)
           layout_.addView(title)
           title.text = context.resources.getString(R.string.aqi)
           // The textSize property takes sp, but applyDimension has already turned 5 sp into 13.75
           // px on the example screen. The view is therefore given 13.75 sp, about 37.8 px.
           title.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               title, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_regular
                   )
               )
           )
           if (Constants.isDarkThemeOn(context)) {
               title.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark
                   )
               )
           } else {
               title.setTextColor(ContextCompat.getColor(context, R.color.main_text))
           }
           title.includeFontPadding = false
           title.gravity = Gravity.CENTER
           title.measure(0, 0)
           // Centred on the container's width and pulled up into the frame by a tenth of the frame
           // height. On the example screen top = 209 - 20 = 189 px, since 0.1 * 209 = 20.9
           // truncates to 20.
           title.layout((layout_.measuredWidth / 2f - title.measuredWidth / 2f).toInt(), semiCircularSeekBarParent.bottom - (0.1*semiCircularSeekBarParent.measuredHeight).toInt(), (layout_.measuredWidth / 2f - title.measuredWidth / 2f).toInt() + title.measuredWidth, semiCircularSeekBarParent.bottom + title.measuredHeight - (0.1*semiCircularSeekBarParent.measuredHeight).toInt())

           val topTitle = TextView(context)
           topTitle.text = context.resources.getString(R.string.air_quality_is)
           topTitle.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 3f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               topTitle, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_regular
                   )
               )

           )
           if (Constants.isDarkThemeOn(context)) {
               topTitle.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark
                   )
               )
           } else {
               topTitle.setTextColor(ContextCompat.getColor(context, R.color.main_text))
           }
           topTitle.includeFontPadding = false
           topTitle.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
           topTitle.measure(MeasureSpec.makeMeasureSpec(layout_.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.13*dpHeight).toInt()), MeasureSpec.EXACTLY))
           topTitle.layout(0, 0, layout_.measuredWidth, layout_.measuredHeight)

           // Status line, sharing the container with the arc frame and the label.
           val status = TextView(context)
           layout_.addView(status)
           status.text = context.resources.getString(R.string.value_placeholder)
           status.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               status, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_extraBold
                   )
               )
           )
           if (Constants.isDarkThemeOn(context)) {
               status.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark
                   )
               )
           } else {
               status.setTextColor(ContextCompat.getColor(context, R.color.main_text))
           }
           status.includeFontPadding = false
           status.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

           // Measured to the container's full width and to the same 110 dp as the container's
           // height, then laid out over the whole container. TextView places bottom-gravity text
           // against its measured height, so the status sits on the container's bottom edge,
           // centred across its width.
           status.measure(MeasureSpec.makeMeasureSpec(layout_.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.13*dpHeight).toInt()), MeasureSpec.EXACTLY))
           status.layout(0, 0, layout_.measuredWidth, layout_.measuredHeight)


           // The bitmap is exactly the container's measured size. ARGB_8888 takes 4 bytes per
           // pixel, so 431 x 302 px is 520,648 bytes. draw() paints each child at the bounds set
           // above, which is why every measure and layout call has to come first.
           val layoutBitmap = Bitmap.createBitmap(layout_.measuredWidth, layout_.measuredHeight, Bitmap.Config.ARGB_8888)
           layout_.draw(Canvas(layoutBitmap))
           // setImageViewBitmap stores the bitmap inside the RemoteViews, so the pixels travel to
           // the widget host along with them.
           views.setImageViewBitmap(R.id.img_seekbar, layoutBitmap)

           //Date
           val date = LinearLayout(context)
           // Strip for the last-updated line: screen-wide (392 dp, 1078 px) and 42 dp (115 px)
           // tall on the example screen. Its CENTER gravity does not place the text; the text's
           // own layout() call below does.
           date.gravity = Gravity.CENTER
           date.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, dpWidth.toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.05*dpHeight).toInt()), MeasureSpec.EXACTLY))
           date.layout(0, 0, date.measuredWidth, date.measuredHeight)

           val dateTextView = TextView(context)
           date.addView(dateTextView)
           // The prefix is a literal rather than a resource, so it does not follow the device
           // language.
           dateTextView.text = "Last Updated: "+context.resources.getString(R.string.value_placeholder)
           // 9 sp is converted to 24.75 px and then set as 24.75 sp, roughly 68 px on the example
           // screen.
           dateTextView.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 9f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               dateTextView, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_italic
                   )
               )

           )
           if (Constants.isDarkThemeOn(context)) {
               dateTextView.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark_dull
                   )
               )
           } else {
               dateTextView.setTextColor(ContextCompat.getColor(context, R.color.main_text_dull))
           }
           dateTextView.includeFontPadding = false
           dateTextView.measure(0, 0)
           // Left edge at a tenth of the screen's dp width (39 dp, or 107 px here) and top edge at
           // 0. The text keeps the natural width and height from measure(0, 0).
           dateTextView.layout(dpToPx(context,(0.1*dpWidth).toInt()),0,dpToPx(context,(0.1*dpWidth).toInt())+dateTextView.measuredWidth,dateTextView.measuredHeight)
           // The bitmap covers the whole 1078 x 115 px strip. The strip has no background, so the
           // area the text does not cover stays transparent.
           val dateBitmap = Bitmap.createBitmap(date.measuredWidth, date.measuredHeight, Bitmap.Config.ARGB_8888)
           date.draw(Canvas(dateBitmap))
           views.setImageViewBitmap(R.id.img_last_updated, dateBitmap)

       }
       // Medium layout: the same gauge as the small branch, plus a grid of six labelled values
       // drawn to img_params and a last-updated line placed at mid-width.
       width >= (dpWidth * 0.75).toInt() && height <= (dpHeight * 0.4).toInt() -> {

           // Same gauge geometry as the small branch: 431 x 302 px on the example screen.
           val layout_ = LinearLayout(context)
           layout_.orientation = VERTICAL
           layout_.gravity = Gravity.CENTER
           layout_.clipToPadding = false
           layout_.measure(
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.4*dpWidth).toInt()), View.MeasureSpec.EXACTLY),
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.13*dpHeight).toInt()), View.MeasureSpec.EXACTLY)
           )
           layout_.layout(0, 0, layout_.measuredWidth, layout_.measuredHeight)

           val semiCircularSeekBarParent = FrameLayout(context)
           layout_.addView(semiCircularSeekBarParent)
           semiCircularSeekBarParent.measure(
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.4 * dpWidth).toInt()), View.MeasureSpec.EXACTLY),
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.09 * dpHeight).toInt()), View.MeasureSpec.EXACTLY)
           )
           semiCircularSeekBarParent.layout(0, 0, semiCircularSeekBarParent.measuredWidth, semiCircularSeekBarParent.measuredHeight)
           val semiCircularSeekBar = SemiCircularSeekBar(context)
           semiCircularSeekBarParent.addView(semiCircularSeekBar)
           if(Constants.isDarkThemeOn(context)){
               semiCircularSeekBar.setThumbInnerColor(ContextCompat.getColor(context, R.color.widget_thumb_inner_color_dark))
           }else{
               semiCircularSeekBar.setThumbInnerColor(ContextCompat.getColor(context, R.color.widget_thumb_inner_color))
           }
           semiCircularSeekBar.layout(0, 0, semiCircularSeekBarParent.measuredWidth, semiCircularSeekBarParent.measuredHeight)
           semiCircularSeekBar.setThumbColor(ContextCompat.getColor(context, R.color.aqi_good))
           semiCircularSeekBar.maxProgress = 500.toFloat()
           semiCircularSeekBar.progress = 250.toFloat()
           semiCircularSeekBarParent.clipToPadding = false


           val value = TextView(context)
           semiCircularSeekBarParent.addView(value)
           value.text = context.getString(R.string.value_placeholder)
           // Unlike the small branch, the converted 24.75 px is assigned to textSize, which reads
           // it as sp. This number is therefore drawn at about 68 px on the example screen.
           value.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 9f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               value, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_extraBold
                   )
               )
           )
           if (Constants.isDarkThemeOn(context)) {
               value.setTextColor(
                   ContextCompat.getColor(context, R.color.main_text_dark)
               )
           } else {
               value.setTextColor(
                   ContextCompat.getColor(context, R.color.main_text)
               )
           }
           value.includeFontPadding = false
           value.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
           value.measure(0, 0)
           // Same centring formula as the small branch, applied to this branch's larger measured
           // width, so the bigger number still sits centred over the arc.
           value.layout((semiCircularSeekBarParent.measuredWidth / 2f - value.measuredWidth / 2f).toInt(), (0.5*semiCircularSeekBarParent.measuredHeight).toInt(), (semiCircularSeekBarParent.measuredWidth / 2f - value.measuredWidth / 2f).toInt() + value.measuredWidth, (0.5*semiCircularSeekBarParent.measuredHeight).toInt() + value.measuredHeight)


           val title = TextView(context)
           layout_.addView(title)
           title.text = context.resources.getString(R.string.aqi)
           title.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               title, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_regular
                   )
               )
           )
           if (Constants.isDarkThemeOn(context)) {
               title.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark
                   )
               )
           } else {
               title.setTextColor(ContextCompat.getColor(context, R.color.main_text))
           }
           title.includeFontPadding = false
           title.gravity = Gravity.CENTER
           title.measure(0, 0)
           title.layout((layout_.measuredWidth / 2f - title.measuredWidth / 2f).toInt(), semiCircularSeekBarParent.bottom - (0.1*semiCircularSeekBarParent.measuredHeight).toInt(), (layout_.measuredWidth / 2f - title.measuredWidth / 2f).toInt() + title.measuredWidth, semiCircularSeekBarParent.bottom + title.measuredHeight - (0.1*semiCircularSeekBarParent.measuredHeight).toInt())

           val topTitle = TextView(context)
           topTitle.text = context.resources.getString(R.string.air_quality_is)
           topTitle.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 3f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               topTitle, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_regular
                   )
               )

           )
           if (Constants.isDarkThemeOn(context)) {
               topTitle.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark
                   )
               )
           } else {
               topTitle.setTextColor(ContextCompat.getColor(context, R.color.main_text))
           }
           topTitle.includeFontPadding = false
           topTitle.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
           topTitle.measure(MeasureSpec.makeMeasureSpec(layout_.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.13*dpHeight).toInt()), MeasureSpec.EXACTLY))
           topTitle.layout(0, 0, layout_.measuredWidth, layout_.measuredHeight)

           val status = TextView(context)
           layout_.addView(status)
           status.text = context.resources.getString(R.string.value_placeholder)
           status.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               status, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_extraBold
                   )
               )
           )
           if (Constants.isDarkThemeOn(context)) {
               status.setTextColor(
                   ContextCompat.getColor(context, R.color.main_text_dark)
               )
           } else {
               status.setTextColor(ContextCompat.getColor(context, R.color.main_text))
           }
           status.includeFontPadding = false
           status.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

           // Bottom-aligned within a 110 dp measured height, which equals the container's, so the
           // status ends at the container's bottom edge.
           status.measure(MeasureSpec.makeMeasureSpec(layout_.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.13*dpHeight).toInt()), MeasureSpec.EXACTLY))
           status.layout(0, 0, layout_.measuredWidth, layout_.measuredHeight)


           // Same 431 x 302 px, 520,648-byte gauge bitmap as in the small branch.
           val layoutBitmap = Bitmap.createBitmap(layout_.measuredWidth, layout_.measuredHeight, Bitmap.Config.ARGB_8888)
           layout_.draw(Canvas(layoutBitmap))
           views.setImageViewBitmap(R.id.img_seekbar, layoutBitmap)


           // Grid container: two rows of three cells, 1078 x 280 px on the example screen (392 dp
           // by 102 dp). Its orientation does not stack the rows; their y offsets come from the
           // layout() calls below.
           val topBottomParent = LinearLayout(context)
           topBottomParent.orientation = VERTICAL
           topBottomParent.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, dpWidth.toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.12*dpHeight).toInt()), MeasureSpec.EXACTLY))
           topBottomParent.layout(0, 0, topBottomParent.measuredWidth, topBottomParent.measuredHeight)
           val rowTop = LinearLayout(context)
           rowTop.orientation = HORIZONTAL
           rowTop.gravity = Gravity.CENTER
           topBottomParent.addView(rowTop)

           // Kept in dp, not pixels: 0.05 * 850.9 truncates to 42 dp. Each user converts it with
           // dpToPx (115 px), for the second row's height and for the date strip.
           val topRowHeight = (0.05*dpHeight).toInt()
           rowTop.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, dpWidth.toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.05*dpHeight).toInt()), MeasureSpec.EXACTLY))
           rowTop.layout(0, 0, topBottomParent.measuredWidth, rowTop.measuredHeight)

           // Builds the three cells of the top row. i is the column; it sets the cell's x offset
           // and decides whether a divider follows.
           for (i in 0..2){
               val parentRow = LinearLayout(context)
               parentRow.orientation = VERTICAL
               parentRow.gravity = Gravity.CENTER
               rowTop.addView(parentRow)

               // Each cell is measured at a third of the screen width (129 dp, or 354 px) and at
               // the row's full 115 px height.
               parentRow.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, (0.33*dpWidth).toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowTop.measuredHeight, MeasureSpec.EXACTLY))
               // Left edge is i cell widths, plus 7% of the row width (75 px), plus the 3 px
               // divider width when i > 0; right edge is (i + 1) cell widths. On the example
               // screen this gives 75-354, 432-708 and 786-1062 px. Each cell is laid out 279 px
               // wide while measured at 354.
               parentRow.layout((dpToPx(context,(0.33*dpWidth).toInt())*i)+(0.07*rowTop.measuredWidth).toInt()+(if(i != 0) (0.003f * rowTop.measuredWidth).toInt() else 0), 0, parentRow.measuredWidth*(i+1), parentRow.measuredHeight)

               // Cell heading in the dull text colour, at the cell's top-left corner with its
               // natural size.
               val title = TextView(context)
               parentRow.addView(title)
               title.text = context.resources.getString(R.string.value_placeholder)
               title.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   title, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   title.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark_dull
                       )
                   )
               } else {
                   title.setTextColor(ContextCompat.getColor(context, R.color.main_text_dull))
               }
               title.includeFontPadding = false
               title.measure(0,0)
               title.layout(0,0,title.measuredWidth,title.measuredHeight)

               // Lower half of the cell, holding the name and its value. It is measured at the
               // cell's full measured width and half its height, and laid out from y = 57 to 115
               // px on the example screen (0.5 * 115 = 57.5, truncated).
               val rowBottom = LinearLayout(context)
               parentRow.addView(rowBottom)
               rowBottom.measure(MeasureSpec.makeMeasureSpec(parentRow.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((0.5f * parentRow.measuredHeight).toInt(), MeasureSpec.EXACTLY))
               rowBottom.layout(0, (0.5f * parentRow.measuredHeight).toInt(), parentRow.measuredWidth, parentRow.measuredHeight)

               // Name text at the lower half's top-left, bottom-aligned within its own natural
               // height.
               val param = TextView(context)
               rowBottom.addView(param)
               param.text = context.resources.getString(R.string.value_placeholder)
               param.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   param, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   param.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark
                       )
                   )
               } else {
                   param.setTextColor(ContextCompat.getColor(context, R.color.main_text))
               }
               param.includeFontPadding = false
               param.gravity = Gravity.BOTTOM
               param.measure(0,0)
               param.layout(0,0,param.measuredWidth,param.measuredHeight)

               val rect = Rect()
               // getTextBounds reads the paint, so it has to run after the font and size are
               // applied. rect.right is where the name's ink ends, measured from its left edge,
               // and the value is placed from it.
               param.paint.getTextBounds(param.text.toString(), 0, param.text.length, rect)

               val paramValue = TextView(context)
               rowBottom.addView(paramValue)
               paramValue.text = context.resources.getString(R.string.value_placeholder)
               paramValue.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   paramValue, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   paramValue.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark
                       )
                   )
               } else {
                   paramValue.setTextColor(ContextCompat.getColor(context, R.color.main_text))
               }
               paramValue.includeFontPadding = false
               paramValue.gravity = Gravity.CENTER_VERTICAL
               paramValue.measure(0,0)
               // The value starts 4% of the lower half's width after the name's ink: 0.04 * 354 =
               // 14.16, so 14 px past rect.right.
               paramValue.layout(rect.right + (0.04f*rowBottom.measuredWidth).toInt(),0,rect.right + (0.04f*rowBottom.measuredWidth).toInt()+paramValue.measuredWidth,paramValue.measuredHeight)

               // Dividers go only after columns 0 and 1, giving two for three cells.
               if(i!=2){
                   val divider = LinearLayout(context)
                   if(Constants.isDarkThemeOn(context)){
                       divider.background = ContextCompat.getDrawable(context, R.drawable.widget_grid_divider_dark)
                   }else{
                       divider.background = ContextCompat.getDrawable(context, R.drawable.widget_grid_divider)
                   }
                   rowTop.addView(divider)
                   // The divider is 3 px wide (0.003 * 1078 = 3.234, truncated) and as tall as the
                   // row.
                   divider.measure(MeasureSpec.makeMeasureSpec((0.003f * rowTop.measuredWidth).toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowTop.measuredHeight, MeasureSpec.EXACTLY))
                   // Starts at the cell's right edge, which layout() has already set: 354-357 px
                   // after the first cell and 708-711 after the second.
                   divider.layout(parentRow.right, 0, (parentRow.right+(0.003f * rowTop.measuredWidth)).toInt(), rowTop.measuredHeight)
               }
           }

           // Second row of cells, as wide as the screen and topRowHeight tall.
           val rowBottom_ = LinearLayout(context)
           rowBottom_.orientation = HORIZONTAL
           rowBottom_.gravity = Gravity.CENTER
           topBottomParent.addView(rowBottom_)
           rowBottom_.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, dpWidth.toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, topRowHeight), MeasureSpec.EXACTLY))
           // Placed below the top row with a 17 dp gap. On the example screen top = 115 + 46 = 161
           // px and bottom is the grid's 280 px, so the row is laid out 119 px tall although
           // measured at 115.
           rowBottom_.layout(0, rowTop.measuredHeight+dpToPx(context, (0.02*dpHeight).toInt()), topBottomParent.measuredWidth, topBottomParent.measuredHeight)

           // Same cell construction as the top row. The x offsets are relative to this row, so the
           // columns line up with those above.
           for (i in 0..2){
               val parentRow = LinearLayout(context)
               parentRow.orientation = VERTICAL
               parentRow.gravity = Gravity.CENTER
               rowBottom_.addView(parentRow)
               parentRow.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, (0.33*dpWidth).toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowBottom_.measuredHeight, MeasureSpec.EXACTLY))
               parentRow.layout((dpToPx(context,(0.33*dpWidth).toInt())*i)+(0.07*rowBottom_.measuredWidth).toInt()+(if(i != 0) (0.003f * rowBottom_.measuredWidth).toInt() else 0), 0, parentRow.measuredWidth*(i+1), parentRow.measuredHeight)

               val title = TextView(context)
               parentRow.addView(title)
               title.text = context.resources.getString(R.string.value_placeholder)
               title.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   title, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   title.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark_dull
                       )
                   )
               } else {
                   title.setTextColor(ContextCompat.getColor(context, R.color.main_text_dull))
               }
               title.includeFontPadding = false
               title.measure(0,0)
               title.layout(0,0,title.measuredWidth,title.measuredHeight)

               val rowBottom = LinearLayout(context)
               parentRow.addView(rowBottom)
               rowBottom.measure(MeasureSpec.makeMeasureSpec(parentRow.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((0.5f * parentRow.measuredHeight).toInt(), MeasureSpec.EXACTLY))
               rowBottom.layout(0, (0.5f * parentRow.measuredHeight).toInt(), parentRow.measuredWidth, parentRow.measuredHeight)

               val param = TextView(context)
               rowBottom.addView(param)
               param.text = context.resources.getString(R.string.value_placeholder)
               param.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   param, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   param.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark
                       )
                   )
               } else {
                   param.setTextColor(ContextCompat.getColor(context, R.color.main_text))
               }
               param.includeFontPadding = false
               param.gravity = Gravity.BOTTOM
               param.measure(0,0)
               param.layout(0,0,param.measuredWidth,param.measuredHeight)

               val rect = Rect()
               param.paint.getTextBounds(param.text.toString(), 0, param.text.length, rect)

               val paramValue = TextView(context)
               rowBottom.addView(paramValue)
               paramValue.text = context.resources.getString(R.string.value_placeholder)
               paramValue.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   paramValue, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   paramValue.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark
                       )
                   )
               } else {
                   paramValue.setTextColor(ContextCompat.getColor(context, R.color.main_text))
               }
               paramValue.includeFontPadding = false
               paramValue.gravity = Gravity.CENTER_VERTICAL
               paramValue.measure(0,0)
               paramValue.layout(rect.right + (0.04f*rowBottom.measuredWidth).toInt(),0,rect.right + (0.04f*rowBottom.measuredWidth).toInt()+paramValue.measuredWidth,paramValue.measuredHeight)

               if(i!=2){
                   val divider = LinearLayout(context)
                   if(Constants.isDarkThemeOn(context)){
                       divider.background = ContextCompat.getDrawable(context, R.drawable.widget_grid_divider_dark)
                   }else{
                       divider.background = ContextCompat.getDrawable(context, R.drawable.widget_grid_divider)
                   }
                   rowBottom_.addView(divider)
                   divider.measure(MeasureSpec.makeMeasureSpec((0.003f * rowBottom_.measuredWidth).toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowBottom_.measuredHeight, MeasureSpec.EXACTLY))
                   // Divider positions match the top row's: 354 and 708 px.
                   divider.layout(parentRow.right, 0, (parentRow.right+(0.003f * rowBottom_.measuredWidth)).toInt(), rowBottom_.measuredHeight)
               }
           }

           // One bitmap holds both rows: 1078 x 280 px at 4 bytes each is 1,207,360 bytes.
           val topBottomParentBitmap = Bitmap.createBitmap(topBottomParent.measuredWidth, topBottomParent.measuredHeight, Bitmap.Config.ARGB_8888)
           topBottomParent.draw(Canvas(topBottomParentBitmap))
           views.setImageViewBitmap(R.id.img_params, topBottomParentBitmap)


           //Date
           val date = LinearLayout(context)
           date.gravity = Gravity.CENTER
           // The strip uses topRowHeight, so it matches the grid rows' height: 115 px here.
           date.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, dpWidth.toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, topRowHeight), MeasureSpec.EXACTLY))
           date.layout(0, 0, date.measuredWidth, date.measuredHeight)

           val dateTextView = TextView(context)
           date.addView(dateTextView)
           dateTextView.text = "Last Updated: "+context.resources.getString(R.string.value_placeholder)
           // 6 sp is converted to 16.5 px, then read as 16.5 sp, about 45 px on the example
           // screen.
           dateTextView.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 6f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               dateTextView, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_italic
                   )
               )

           )
           if (Constants.isDarkThemeOn(context)) {
               dateTextView.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark_dull
                   )
               )
           } else {
               dateTextView.setTextColor(ContextCompat.getColor(context, R.color.main_text_dull))
           }
           dateTextView.includeFontPadding = false
           dateTextView.measure(0, 0)
           // Left edge at half the screen width (196 dp, 539 px), centred vertically in the strip.
           // top = 115/2 = 57.5, truncated to 57, minus half the text height. A 45 px tall text
           // gives top 57 - 22 = 35 and bottom 80.
           dateTextView.layout(dpToPx(context,(0.5*dpWidth).toInt()),(dpToPx(context, topRowHeight)/2f).toInt() - (dateTextView.measuredHeight/2f).toInt(),dpToPx(context,(0.5*dpWidth).toInt())+dateTextView.measuredWidth,(dpToPx(context, topRowHeight)/2f).toInt() - (dateTextView.measuredHeight/2f).toInt() + dateTextView.measuredHeight)
           val dateBitmap = Bitmap.createBitmap(date.measuredWidth, date.measuredHeight, Bitmap.Config.ARGB_8888)
           date.draw(Canvas(dateBitmap))
           views.setImageViewBitmap(R.id.img_last_updated, dateBitmap)

       }
       else -> {

           // Large layout: a taller gauge container at 0.16 of the screen height (136 dp, 374 px
           // here). Its three texts are stacked by their measured heights rather than by explicit
           // y offsets.
           val layout_ = LinearLayout(context)
           layout_.orientation = VERTICAL
           layout_.gravity = Gravity.CENTER
           layout_.clipToPadding = false
           layout_.measure(
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.4*dpWidth).toInt()), View.MeasureSpec.EXACTLY),
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.16*dpHeight).toInt()), View.MeasureSpec.EXACTLY)
           )
           layout_.layout(0, 0, layout_.measuredWidth, layout_.measuredHeight)

           val semiCircularSeekBarParent = FrameLayout(context)
           layout_.addView(semiCircularSeekBarParent)
           semiCircularSeekBarParent.measure(
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.4*dpWidth).toInt()), View.MeasureSpec.EXACTLY),
               View.MeasureSpec.makeMeasureSpec(dpToPx(context, (0.09*dpHeight).toInt()), View.MeasureSpec.EXACTLY)
           )
           semiCircularSeekBarParent.layout(0, 0, semiCircularSeekBarParent.measuredWidth, semiCircularSeekBarParent.measuredHeight)
           // This branch does not call setThumbInnerColor or set maxProgress, unlike the other
           // two; progress is a fixed 50.
           val semiCircularSeekBar = SemiCircularSeekBar(context)
           semiCircularSeekBarParent.addView(semiCircularSeekBar)
           semiCircularSeekBar.layout(0, 0, semiCircularSeekBarParent.measuredWidth, semiCircularSeekBarParent.measuredHeight)
           semiCircularSeekBar.setThumbColor(ContextCompat.getColor(context, R.color.aqi_good))
           semiCircularSeekBar.progress = 50.toFloat()
           semiCircularSeekBarParent.clipToPadding = false


           val value = TextView(context)
           semiCircularSeekBarParent.addView(value)
           // Measured before its text and size are set, at natural width and exactly the frame's
           // 76 dp (209 px) height. With bottom gravity the number is drawn against that height,
           // so it sits at the frame's bottom edge.
           value.measure(MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(dpToPx(context,(0.09*dpHeight).toInt()), MeasureSpec.EXACTLY))
           // Laid out over the whole frame: 431 x 209 px on the example screen.
           value.layout(0,0,semiCircularSeekBarParent.measuredWidth,semiCircularSeekBarParent.measuredHeight)
           value.text = context.getString(R.string.value_placeholder)
           // 10 sp becomes 27.5 px through applyDimension and is then read as 27.5 sp, about 75.6
           // px on the example screen.
           value.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 10f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               value, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_extraBold
                   )
               )
           )
           if (Constants.isDarkThemeOn(context)) {
               value.setTextColor(
                   ContextCompat.getColor(context, R.color.main_text_dark)
               )
           } else {
               value.setTextColor(
                   ContextCompat.getColor(context, R.color.main_text)
               )
           }
           value.includeFontPadding = false
           value.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM


           val title = TextView(context)
           layout_.addView(title)
           title.text = context.resources.getString(R.string.aqi)
           title.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               title, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_regular
                   )
               )
           )
           if (Constants.isDarkThemeOn(context)) {
               title.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark
                   )
               )
           } else {
               title.setTextColor(ContextCompat.getColor(context, R.color.main_text))
           }
           title.includeFontPadding = false
           title.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

           // The label, topTitle and status are all laid out over the whole container but measured
           // to different heights: 93 dp (255 px), 110 dp (302 px) and 136 dp (374 px) here.
           // Bottom gravity draws each one against its own measured height, so they stack
           // downward: label, then topTitle, then status.
           title.measure(MeasureSpec.makeMeasureSpec(layout_.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.11*dpHeight).toInt()), MeasureSpec.EXACTLY))
           title.layout(0, 0, layout_.measuredWidth, layout_.measuredHeight)

           val topTitle = TextView(context)
           // topTitle joins the container here and is drawn between the label and the status.
           layout_.addView(topTitle)
           topTitle.text = context.resources.getString(R.string.air_quality_is)
           // 3 sp is converted to 8.25 px and read as 8.25 sp, about 22.7 px here.
           topTitle.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 3f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               topTitle, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_regular
                   )
               )

           )
           if (Constants.isDarkThemeOn(context)) {
               topTitle.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark
                   )
               )
           } else {
               topTitle.setTextColor(ContextCompat.getColor(context, R.color.main_text))
           }
           topTitle.includeFontPadding = false
           topTitle.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
           topTitle.measure(MeasureSpec.makeMeasureSpec(layout_.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.13*dpHeight).toInt()), MeasureSpec.EXACTLY))
           topTitle.layout(0, 0, layout_.measuredWidth, layout_.measuredHeight)

           val status = TextView(context)
           layout_.addView(status)
           status.text = context.resources.getString(R.string.value_placeholder)
           // 6 sp here, against 5 sp for the status in the smaller branches.
           status.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 6f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               status, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_extraBold
                   )
               )
           )
           if (Constants.isDarkThemeOn(context)) {
               status.setTextColor(
                   ContextCompat.getColor(context, R.color.main_text_dark)
               )
           } else {
               status.setTextColor(ContextCompat.getColor(context, R.color.main_text))
           }
           status.includeFontPadding = false
           status.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

           // Measured to the container's full 136 dp height, so the status ends on the container's
           // bottom edge.
           status.measure(MeasureSpec.makeMeasureSpec(layout_.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.16*dpHeight).toInt()), MeasureSpec.EXACTLY))
           status.layout(0, 0, layout_.measuredWidth, layout_.measuredHeight)

           val layoutBitmap = Bitmap.createBitmap(layout_.measuredWidth, layout_.measuredHeight, Bitmap.Config.ARGB_8888)
           layout_.draw(Canvas(layoutBitmap))
           // The gauge bitmap is 431 x 374 px here: 644,776 bytes.
           views.setImageViewBitmap(R.id.img_seekbar, layoutBitmap)


           // The grid is built exactly as in the medium branch, with the same sizes, cell offsets
           // and divider positions.
           val topBottomParent = LinearLayout(context)
           topBottomParent.orientation = VERTICAL
           topBottomParent.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, dpWidth.toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.12*dpHeight).toInt()), MeasureSpec.EXACTLY))
           topBottomParent.layout(0, 0, topBottomParent.measuredWidth, topBottomParent.measuredHeight)
           val rowTop = LinearLayout(context)
           rowTop.orientation = HORIZONTAL
           rowTop.gravity = Gravity.CENTER
           topBottomParent.addView(rowTop)

           val topRowHeight = (0.05*dpHeight).toInt()
           rowTop.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, dpWidth.toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.05*dpHeight).toInt()), MeasureSpec.EXACTLY))
           rowTop.layout(0, 0, topBottomParent.measuredWidth, rowTop.measuredHeight)

           for (i in 0..2){
               val parentRow = LinearLayout(context)
               parentRow.orientation = VERTICAL
               parentRow.gravity = Gravity.CENTER
               rowTop.addView(parentRow)

               // Same cell arithmetic as the medium branch: columns at 75-354, 432-708 and
               // 786-1062 px on the example screen.
               parentRow.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, (0.33*dpWidth).toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowTop.measuredHeight, MeasureSpec.EXACTLY))
               parentRow.layout((dpToPx(context,(0.33*dpWidth).toInt())*i)+(0.07*rowTop.measuredWidth).toInt()+(if(i != 0) (0.003f * rowTop.measuredWidth).toInt() else 0), 0, parentRow.measuredWidth*(i+1), parentRow.measuredHeight)

               val title = TextView(context)
               parentRow.addView(title)
               title.text = context.resources.getString(R.string.value_placeholder)
               title.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   title, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   title.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark_dull
                       )
                   )
               } else {
                   title.setTextColor(ContextCompat.getColor(context, R.color.main_text_dull))
               }
               title.includeFontPadding = false
               title.measure(0,0)
               title.layout(0,0,title.measuredWidth,title.measuredHeight)

               val rowBottom = LinearLayout(context)
               parentRow.addView(rowBottom)
               rowBottom.measure(MeasureSpec.makeMeasureSpec(parentRow.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((0.5f * parentRow.measuredHeight).toInt(), MeasureSpec.EXACTLY))
               rowBottom.layout(0, (0.5f * parentRow.measuredHeight).toInt(), parentRow.measuredWidth, parentRow.measuredHeight)

               val param = TextView(context)
               rowBottom.addView(param)
               param.text = context.resources.getString(R.string.value_placeholder)
               param.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   param, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   param.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark
                       )
                   )
               } else {
                   param.setTextColor(ContextCompat.getColor(context, R.color.main_text))
               }
               param.includeFontPadding = false
               param.gravity = Gravity.BOTTOM
               param.measure(0,0)
               param.layout(0,0,param.measuredWidth,param.measuredHeight)

               val rect = Rect()
               param.paint.getTextBounds(param.text.toString(), 0, param.text.length, rect)

               val paramValue = TextView(context)
               rowBottom.addView(paramValue)
               paramValue.text = context.resources.getString(R.string.value_placeholder)
               paramValue.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   paramValue, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   paramValue.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark
                       )
                   )
               } else {
                   paramValue.setTextColor(ContextCompat.getColor(context, R.color.main_text))
               }
               paramValue.includeFontPadding = false
               paramValue.gravity = Gravity.CENTER_VERTICAL
               paramValue.measure(0,0)
               paramValue.layout(rect.right + (0.04f*rowBottom.measuredWidth).toInt(),0,rect.right + (0.04f*rowBottom.measuredWidth).toInt()+paramValue.measuredWidth,paramValue.measuredHeight)

               if(i!=2){
                   val divider = LinearLayout(context)
                   if(Constants.isDarkThemeOn(context)){
                       divider.background = ContextCompat.getDrawable(context, R.drawable.widget_grid_divider_dark)
                   }else{
                       divider.background = ContextCompat.getDrawable(context, R.drawable.widget_grid_divider)
                   }
                   rowTop.addView(divider)
                   divider.measure(MeasureSpec.makeMeasureSpec((0.003f * rowTop.measuredWidth).toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowTop.measuredHeight, MeasureSpec.EXACTLY))
                   divider.layout(parentRow.right, 0, (parentRow.right+(0.003f * rowTop.measuredWidth)).toInt(), rowTop.measuredHeight)
               }
           }

           val rowBottom_ = LinearLayout(context)
           rowBottom_.orientation = HORIZONTAL
           rowBottom_.gravity = Gravity.CENTER
           topBottomParent.addView(rowBottom_)
           rowBottom_.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, dpWidth.toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, topRowHeight), MeasureSpec.EXACTLY))
           // The second row's top is 161 px, as in the medium branch.
           rowBottom_.layout(0, rowTop.measuredHeight+dpToPx(context, (0.02*dpHeight).toInt()), topBottomParent.measuredWidth, topBottomParent.measuredHeight)

           for (i in 0..2){
               val parentRow = LinearLayout(context)
               parentRow.orientation = VERTICAL
               parentRow.gravity = Gravity.CENTER
               rowBottom_.addView(parentRow)
               parentRow.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, (0.33*dpWidth).toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowBottom_.measuredHeight, MeasureSpec.EXACTLY))
               parentRow.layout((dpToPx(context,(0.33*dpWidth).toInt())*i)+(0.07*rowBottom_.measuredWidth).toInt()+(if(i != 0) (0.003f * rowBottom_.measuredWidth).toInt() else 0), 0, parentRow.measuredWidth*(i+1), parentRow.measuredHeight)

               val title = TextView(context)
               parentRow.addView(title)
               title.text = context.resources.getString(R.string.value_placeholder)
               title.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   title, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   title.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark_dull
                       )
                   )
               } else {
                   title.setTextColor(ContextCompat.getColor(context, R.color.main_text_dull))
               }
               title.includeFontPadding = false
               title.measure(0,0)
               title.layout(0,0,title.measuredWidth,title.measuredHeight)

               val rowBottom = LinearLayout(context)
               parentRow.addView(rowBottom)
               rowBottom.measure(MeasureSpec.makeMeasureSpec(parentRow.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((0.5f * parentRow.measuredHeight).toInt(), MeasureSpec.EXACTLY))
               rowBottom.layout(0, (0.5f * parentRow.measuredHeight).toInt(), parentRow.measuredWidth, parentRow.measuredHeight)

               val param = TextView(context)
               rowBottom.addView(param)
               param.text = context.resources.getString(R.string.value_placeholder)
               param.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   param, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   param.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark
                       )
                   )
               } else {
                   param.setTextColor(ContextCompat.getColor(context, R.color.main_text))
               }
               param.includeFontPadding = false
               param.gravity = Gravity.BOTTOM
               param.measure(0,0)
               param.layout(0,0,param.measuredWidth,param.measuredHeight)

               val rect = Rect()
               param.paint.getTextBounds(param.text.toString(), 0, param.text.length, rect)

               val paramValue = TextView(context)
               rowBottom.addView(paramValue)
               paramValue.text = context.resources.getString(R.string.value_placeholder)
               paramValue.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
               CalligraphyUtils.applyFontToTextView(
                   paramValue, Typeface.createFromAsset(
                       context.assets, context.resources.getString(
                           R.string.font_nunito_sans_semiBold
                       )
                   )

               )
               if (Constants.isDarkThemeOn(context)) {
                   paramValue.setTextColor(
                       ContextCompat.getColor(
                           context,
                           R.color.main_text_dark
                       )
                   )
               } else {
                   paramValue.setTextColor(ContextCompat.getColor(context, R.color.main_text))
               }
               paramValue.includeFontPadding = false
               paramValue.gravity = Gravity.CENTER_VERTICAL
               paramValue.measure(0,0)
               paramValue.layout(rect.right + (0.04f*rowBottom.measuredWidth).toInt(),0,rect.right + (0.04f*rowBottom.measuredWidth).toInt()+paramValue.measuredWidth,paramValue.measuredHeight)

               if(i!=2){
                   val divider = LinearLayout(context)
                   if(Constants.isDarkThemeOn(context)){
                       divider.background = ContextCompat.getDrawable(context, R.drawable.widget_grid_divider_dark)
                   }else{
                       divider.background = ContextCompat.getDrawable(context, R.drawable.widget_grid_divider)
                   }
                   rowBottom_.addView(divider)
                   divider.measure(MeasureSpec.makeMeasureSpec((0.003f * rowBottom_.measuredWidth).toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowBottom_.measuredHeight, MeasureSpec.EXACTLY))
                   divider.layout(parentRow.right, 0, (parentRow.right+(0.003f * rowBottom_.measuredWidth)).toInt(), rowBottom_.measuredHeight)
               }
           }

           val topBottomParentBitmap = Bitmap.createBitmap(topBottomParent.measuredWidth, topBottomParent.measuredHeight, Bitmap.Config.ARGB_8888)
           topBottomParent.draw(Canvas(topBottomParentBitmap))
           views.setImageViewBitmap(R.id.img_params, topBottomParentBitmap)


           //Weather
           val weatherParent = LinearLayout(context)
           // Weather strip, screen-wide and 68 dp tall: 1078 x 187 px on the example screen. Its
           // children are placed by explicit layout() calls in this strip's coordinates.
           weatherParent.orientation = HORIZONTAL
           weatherParent.gravity = Gravity.CENTER_VERTICAL
           weatherParent.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, dpWidth.toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, (0.08*dpHeight).toInt()), MeasureSpec.EXACTLY))
           weatherParent.layout(0, 0, weatherParent.measuredWidth, weatherParent.measuredHeight)
           val weatherImage = ImageView(context)
           weatherParent.addView(weatherImage)
           weatherImage.setImageResource(R.drawable.ic_weather_1)
           // The weather picture is 17% of the strip width (183 px) and the strip's full height,
           // at the left edge. The drawable is a fixed resource.
           weatherImage.measure(MeasureSpec.makeMeasureSpec((0.17*weatherParent.measuredWidth).toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(weatherParent.measuredHeight, MeasureSpec.EXACTLY))
           weatherImage.layout(0, 0, weatherImage.measuredWidth, weatherImage.measuredHeight)

           val divider = LinearLayout(context)
           weatherParent.addView(divider)
           divider.background =ContextCompat.getDrawable(context, R.drawable.widget_grid_divider)
           divider.measure(MeasureSpec.makeMeasureSpec((0.003*weatherParent.measuredWidth).toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(weatherParent.measuredHeight, MeasureSpec.EXACTLY))
           // 3 px wide at 25% of the strip width, x = 269 px. It is measured 187 px tall and laid
           // out to that height.
           divider.layout((0.25*weatherParent.measuredWidth).toInt(), 0 ,(0.25*weatherParent.measuredWidth).toInt() + divider.measuredWidth, divider.measuredHeight)

           val weatherSubParent = LinearLayout(context)
           weatherParent.addView(weatherSubParent)
           // Measured at 75% of the strip width (808 px) but laid out from 35% (377 px) to the
           // right edge, so it spans 701 px. The icons and texts inside use 808 for their
           // fractions and are placed relative to x = 377.
           weatherSubParent.measure(MeasureSpec.makeMeasureSpec((0.75*weatherParent.measuredWidth).toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(weatherParent.measuredHeight, MeasureSpec.EXACTLY))
           weatherSubParent.layout((0.35*weatherParent.measuredWidth).toInt(), 0, weatherParent.measuredWidth, weatherParent.measuredHeight)

           val stateIcon = ImageView(context)
           weatherSubParent.addView(stateIcon)
           // FIT_XY stretches the drawable to whatever bounds layout() gives, so the icon fills
           // its box without keeping its aspect ratio.
           stateIcon.scaleType = ImageView.ScaleType.FIT_XY
           stateIcon.setImageResource(R.drawable.ic_temperature_widget)
           // Tinted with the dull text colour chosen by theme, so one drawable serves both themes.
           stateIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if(Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
           // Natural width, and exactly half the strip height: 93 px here.
           stateIcon.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(((0.5)*weatherParent.measuredHeight).toInt(), MeasureSpec.EXACTLY))
           // Top at a quarter of the strip height, 46 px, so the 93 px icon spans 46-139 of 187
           // px, close to the middle.
           stateIcon.layout(0, (0.25*weatherParent.measuredHeight).toInt(), stateIcon.measuredWidth, (0.25*weatherParent.measuredHeight).toInt()+stateIcon.measuredHeight)


           val tempText = TextView(context)
           weatherSubParent.addView(tempText)
           tempText.text = context.resources.getString(R.string.temp)
           // 5 sp converted and read as sp again, about 37.8 px: the same size as the grid labels.
           tempText.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               tempText, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_semiBold
                   )
               )

           )
           if (Constants.isDarkThemeOn(context)) {
               tempText.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark_dull
                   )
               )
           } else {
               tempText.setTextColor(ContextCompat.getColor(context, R.color.main_text_dull))
           }
           tempText.includeFontPadding = false
           val tempTextBorder = Rect()
           // Ink bounds of the label, measured after the font and size are set. Their height
           // drives the vertical placement below.
           tempText.paint.getTextBounds(tempText.text.toString(), 0, tempText.text.length, tempTextBorder)
           tempText.measure(0,0)
           // Placed right after the icon. The top is the vertical centre for the ink height, minus
           // a quarter of that height. With 20 px of ink, (187 - 20)/2 = 83.5 truncates to 83, and
           // minus 5 gives 78.
           tempText.layout(stateIcon.right, ((weatherSubParent.measuredHeight - tempTextBorder.height())/2f).toInt() - (tempTextBorder.height()/4f).toInt(), stateIcon.right + tempText.measuredWidth, ((weatherSubParent.measuredHeight - tempTextBorder.height())/2f).toInt() - (tempTextBorder.height()/4f).toInt() + tempText.measuredHeight)


           val tempValueText = TextView(context)
           weatherSubParent.addView(tempValueText)
           // The Unicode degree Celsius sign is appended after the placeholder value.
           tempValueText.text = context.resources.getString(R.string.value_placeholder)+ "\u2103"
           // 7 sp becomes 19.25 px and is read as 19.25 sp, about 53 px here.
           tempValueText.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 7f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               tempValueText, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_semiBold
                   )
               )

           )
           if (Constants.isDarkThemeOn(context)) {
               tempValueText.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark
                   )
               )
           } else {
               tempValueText.setTextColor(ContextCompat.getColor(context, R.color.main_text))
           }
           tempValueText.includeFontPadding = false
           val tempValueTextBorder = Rect()
           tempValueText.paint.getTextBounds(tempValueText.text.toString(), 0, tempValueText.text.length, tempValueTextBorder)
           tempValueText.measure(0,0)
           // Starts 8 px after the label (0.01 * 808 = 8.08) and is lifted by half its ink height
           // instead of a quarter. With 28 px of ink, (187 - 28)/2 = 79.5, truncated to 79, and
           // minus 14 gives 65.
           tempValueText.layout(tempText.right+(0.01*weatherSubParent.measuredWidth).toInt(), ((weatherSubParent.measuredHeight - tempValueTextBorder.height())/2f).toInt() - (tempValueTextBorder.height()/2f).toInt(), tempText.right+(0.01*weatherSubParent.measuredWidth).toInt() + tempValueText.measuredWidth, ((weatherSubParent.measuredHeight - tempValueTextBorder.height())/2f).toInt() - (tempValueTextBorder.height()/2f).toInt() + tempValueText.measuredHeight)

           val humidityIcon = ImageView(context)
           weatherSubParent.addView(humidityIcon)
           // FIT_CENTER keeps the humidity icon's aspect ratio inside its box, unlike the FIT_XY
           // temperature icon.
           humidityIcon.scaleType = ImageView.ScaleType.FIT_CENTER
           humidityIcon.setImageResource(R.drawable.ic_humidity)
           humidityIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if(Constants.isDarkThemeOn(context)) R.color.main_text_dark_dull else R.color.main_text_dull))
           humidityIcon.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(((0.5)*weatherParent.measuredHeight).toInt(), MeasureSpec.EXACTLY))
           // Left edge at half the sub-container's measured width, 404 px, so the humidity group
           // starts 781 px from the strip's left edge. It has the same 46 px top and 93 px height
           // as the temperature icon.
           humidityIcon.layout((0.5*weatherSubParent.measuredWidth).toInt(), (0.25*weatherParent.measuredHeight).toInt(), (0.5*weatherSubParent.measuredWidth).toInt()+humidityIcon.measuredWidth, (0.25*weatherParent.measuredHeight).toInt()+humidityIcon.measuredHeight)

           val humidityTtext = TextView(context)
           weatherSubParent.addView(humidityTtext)
           humidityTtext.text = context.resources.getString(R.string.hum)
           humidityTtext.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 5f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               humidityTtext, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_semiBold
                   )
               )

           )
           if (Constants.isDarkThemeOn(context)) {
               humidityTtext.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark_dull
                   )
               )
           } else {
               humidityTtext.setTextColor(ContextCompat.getColor(context, R.color.main_text_dull))
           }
           humidityTtext.includeFontPadding = false
           val humidityTextBorder = Rect()
           humidityTtext.paint.getTextBounds(humidityTtext.text.toString(), 0, humidityTtext.text.length, humidityTextBorder)
           humidityTtext.measure(0,0)
           // Same vertical rule as the temperature label: centred on its ink height, then raised
           // by a quarter of it.
           humidityTtext.layout(humidityIcon.right, ((weatherSubParent.measuredHeight - humidityTextBorder.height())/2f).toInt() - (humidityTextBorder.height()/4f).toInt(), humidityIcon.right + humidityTtext.measuredWidth, ((weatherSubParent.measuredHeight - humidityTextBorder.height())/2f).toInt() - (humidityTextBorder.height()/4f).toInt() + humidityTtext.measuredHeight)


           val humidityValueText = TextView(context)
           weatherSubParent.addView(humidityValueText)
           // A literal percent sign follows the placeholder value.
           humidityValueText.text = context.resources.getString(R.string.value_placeholder)+ "%"
           humidityValueText.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 7f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               humidityValueText, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_semiBold
                   )
               )

           )
           if (Constants.isDarkThemeOn(context)) {
               humidityValueText.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark
                   )
               )
           } else {
               humidityValueText.setTextColor(ContextCompat.getColor(context, R.color.main_text))
           }
           humidityValueText.includeFontPadding = false

           val humidityValueTextBorder = Rect()
           humidityValueText.paint.getTextBounds(humidityValueText.text.toString(), 0, humidityValueText.text.length, humidityValueTextBorder)
           humidityValueText.measure(0,0)
           // Same rule as the temperature value: 1% of 808 px after the label, lifted by half its
           // ink height.
           humidityValueText.layout(humidityTtext.right+(0.01*weatherSubParent.measuredWidth).toInt(), ((weatherSubParent.measuredHeight - humidityValueTextBorder.height())/2f).toInt() - (humidityValueTextBorder.height()/2f).toInt(), humidityTtext.right+(0.01*weatherSubParent.measuredWidth).toInt() + humidityValueText.measuredWidth, ((weatherSubParent.measuredHeight - humidityValueTextBorder.height())/2f).toInt() - (humidityValueTextBorder.height()/2f).toInt() + humidityValueText.measuredHeight)


           // 1078 x 187 px at 4 bytes per pixel: 806,344 bytes for the weather strip.
           val weatherParentBitmap = Bitmap.createBitmap(weatherParent.measuredWidth, weatherParent.measuredHeight, Bitmap.Config.ARGB_8888)
           weatherParent.draw(Canvas(weatherParentBitmap))
           views.setImageViewBitmap(R.id.img_weather, weatherParentBitmap)


           //Date
           val date = LinearLayout(context)
           // Same 1078 x 115 px strip as the medium branch. No gravity is set here, and the text's
           // place comes only from its layout() call below.
           date.measure(MeasureSpec.makeMeasureSpec(dpToPx(context, dpWidth.toInt()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dpToPx(context, topRowHeight), MeasureSpec.EXACTLY))
           date.layout(0, 0, date.measuredWidth, date.measuredHeight)

           val dateTextView = TextView(context)
           date.addView(dateTextView)
           dateTextView.text = "Last Updated: "+context.resources.getString(R.string.value_placeholder)
           // Same 6 sp figure as the medium branch, so the line draws at the same size, about 45
           // px.
           dateTextView.textSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 6f, displayMetrics)
           CalligraphyUtils.applyFontToTextView(
               dateTextView, Typeface.createFromAsset(
                   context.assets, context.resources.getString(
                       R.string.font_nunito_sans_italic
                   )
               )

           )
           if (Constants.isDarkThemeOn(context)) {
               dateTextView.setTextColor(
                   ContextCompat.getColor(
                       context,
                       R.color.main_text_dark_dull
                   )
               )
           } else {
               dateTextView.setTextColor(ContextCompat.getColor(context, R.color.main_text_dull))
           }
           dateTextView.includeFontPadding = false
           dateTextView.measure(0, 0)
           // Same placement as the medium branch: left at 539 px, centred on the strip's 115 px
           // height.
           dateTextView.layout(dpToPx(context,(0.5*dpWidth).toInt()),(dpToPx(context, topRowHeight)/2f).toInt() - (dateTextView.measuredHeight/2f).toInt(),dpToPx(context,(0.5*dpWidth).toInt())+dateTextView.measuredWidth,(dpToPx(context, topRowHeight)/2f).toInt() - (dateTextView.measuredHeight/2f).toInt() + dateTextView.measuredHeight)
           val dateBitmap = Bitmap.createBitmap(date.measuredWidth, date.measuredHeight, Bitmap.Config.ARGB_8888)
           date.draw(Canvas(dateBitmap))
           // With all four bitmaps on the example screen (gauge 644,776, grid 1,207,360, weather
           // 806,344 and date 495,880 bytes), the large layout carries 3,154,360 bytes of pixels
           // in its RemoteViews.
           views.setImageViewBitmap(R.id.img_last_updated, dateBitmap)
       }
   }


    // Explicit intent aimed at the AQIWidget class, with a custom action string that its receiver
    // has to match. It carries no widget id.
    val intent = Intent(
        context, AQIWidget::class.java).apply {
        action = "com.app.UPDATE_WIDGET"
    }
    // Request code 0 and an identical intent give every instance the same PendingIntent;
    // FLAG_UPDATE_CURRENT replaces its extras if it already exists. FLAG_IMMUTABLE is needed
    // because apps targeting Android 12 or later must declare a mutability flag.
    val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    // A tap on img_refresh sends that broadcast; no other click target is set in this function.
    views.setOnClickPendingIntent(R.id.img_refresh,pendingIntent)


    // Replaces the whole view set for this widget id; the host redraws from these RemoteViews,
    // bitmaps included.
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/**
 * Converts whole dp to pixels by multiplying by the display density and truncating. Callers
 * truncate their fractional dp first, so two roundings apply: the example screen's 392.7 dp width
 * becomes 392 dp, then 392 * 2.75 = 1078 px, 2 px short of the real 1080.
 */
private fun dpToPx(context: Context, dp: Int): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
