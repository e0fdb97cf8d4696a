package com.app.utils.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The place of the weather station's own wind rose in its layout. The screen draws the wind rose
 * through its Highcharts view, so nothing is drawn here.
 */
class RoseChartView(context: Context, attrs: AttributeSet?) : View(context, attrs)
