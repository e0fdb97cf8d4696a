/*
 * Keeps the line chart's colour gradient matched to the values on screen. When a Y zoom ends, or
 * on every drag step with vertical movement, it maps the content area's bottom and top pixels to Y
 * values, keeps the dataset entries inside that range, colours each through
 * Constants.ColorForValueNew with the sensor id and the activity's ranges, and sets a
 * bottom-to-top LinearGradient on the renderer's paint. Both handlers run the same steps, so a
 * change to one belongs in the other. gradient is a shared holder read at restore time, so
 * whatever was last stored there is what comes back.
 */
package com.app.devices_screen.activities

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.view.MotionEvent
import com.app.utils.Constants
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.utils.MPPointD
import kotlin.jvm.internal.Ref

/**
 * Recolours the line after a vertical zoom or pan so the gradient spans only the entries whose
 * values lie within the visible Y range; gradient holds the default shader restored when the Y
 * scale returns to 1.
 */
class WeatherStationHomeChartGestureListener(private val lineChart: LineChart, private val dataset: LineDataSet, private val sensorId: Int, private val activity: WeatherStationActivity, private val gradient: Ref.ObjectRef<LinearGradient>) : OnChartGestureListener {
    /**
     * Only the end of a Y zoom and vertical drags recolour the line; every other callback, this
     * one included, does nothing.
     */
    override fun onChartGestureStart(
            me: MotionEvent?,
            lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {

    }

    override fun onChartGestureEnd(
            me: MotionEvent?,
            lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
        // Only a finished Y zoom is handled here; vertical panning is handled per move in
        // onChartTranslate.
        if (lastPerformedGesture == ChartTouchListener.ChartGesture.Y_ZOOM) {
            // The touch matrix holds the user's current zoom and pan; its nine entries are copied
            // out to read the vertical scale.
            val handler = lineChart.viewPortHandler
            val mTrans = handler.matrixTouch
            val values = FloatArray(9)
            mTrans.getValues(values)
            val mScaleX = values[Matrix.MSCALE_X]
            // MSCALE_Y is the vertical zoom factor: 1 means no vertical zoom, 2 means zoomed in
            // twice.
            val mScaleY = values[Matrix.MSCALE_Y]


            // A Y scale of exactly 1 means fully zoomed out, so the stored gradient is restored
            // instead of building one from the visible range.
            if (mScaleY!=1f) {
                // Collects the dataset entries whose values lie inside the visible Y range.
                val visibleEntries = mutableListOf<Entry>()

                // Pixel bounds of the plotting area, without the axis and label offsets.
                val top = lineChart.viewPortHandler.contentTop()
                val bottom = lineChart.viewPortHandler.contentBottom()
                // getValuesByTouchPoint writes the value under that pixel into the pooled point; x
                // is 0 because only y is read.
                val minYpoint =
                        MPPointD.getInstance(0.0, 0.0)
                // Pixel bottom maps to the lowest visible value and pixel top to the highest,
                // because screen Y grows downward.
                lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getValuesByTouchPoint(
                                0.0f, bottom,
                                minYpoint
                        )
                val maxYpoint =
                        MPPointD.getInstance(0.0, 0.0)
                lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getValuesByTouchPoint(
                                0.0f, top,
                                maxYpoint
                        )

                // Logging only; nothing below depends on it.
                Constants.logErrorWithTag("MinY", minYpoint.y.toString())
                Constants.logErrorWithTag("MaxY", maxYpoint.y.toString())

                // Define Y range for visible entries
                val minY = minYpoint.y
                // E.g. top 20 px and bottom 420 px mapping to 80 and 30 keep entries 40 and 60 out
                // of 25, 40, 60 and 90; an inverted axis would give minY above maxY, an empty
                // range and no entries.
                val maxY = maxYpoint.y

                // Scans every entry of the dataset on each call, so the work grows with its size.
                for (i in 0 until dataset.entryCount) {
                    val entry = dataset.getEntryForIndex(i)
                    // Entries are filtered by value only, not by X, so a point outside the
                    // horizontal view still counts if its value is in range.
                    if (entry.y.toDouble() in minY..maxY) {
                        visibleEntries.add(entry)
                    }
                }

                Constants.logErrorWithTag("Visible Entries", "${visibleEntries.size}")

                // Parallel lists: the colour at index i is drawn at the position at index i.
                val visibleEntriesColorPositionsArray = java.util.ArrayList<Float>()
                val visibleEntriesColorsArray = java.util.ArrayList<Int>()
                // Sorting by value keeps the gradient positions ascending, which LinearGradient
                // requires.
                val visibleEntriesSorted = visibleEntries.sortedBy {
                    it.y
                }
                // Both bounds stay 0 when nothing is visible; the loop below then does not run.
                var minValueInVisibleEntries = 0f
                // Sorted ascending, so the first entry holds the smallest visible value and the
                // last the largest.
                if (visibleEntriesSorted.isNotEmpty()) {
                    minValueInVisibleEntries = visibleEntriesSorted.get(0).y
                }
                var maxValueInVisibleEntries = 0f
                if (visibleEntriesSorted.isNotEmpty()) {
                    maxValueInVisibleEntries = visibleEntriesSorted.get(visibleEntriesSorted.size-1).y
                }

                // Colours come from the sensor's value bands in the activity's
                // mParameterRangesAndSectionsArray, so the line shows the band colour of each
                // visible value.
                for (ve in visibleEntriesSorted) {
                    visibleEntriesColorsArray.add(
                        Constants.ColorForValueNew(
                            sensorId,
                            ve.y.toDouble(),
                            activity.mParameterRangesAndSectionsArray
                        )
                    )
                    // Maps each value to 0..1 within the visible span, e.g. values 10, 15 and 20
                    // give 0, 0.5 and 1. When every visible value is equal the division is 0/0 and
                    // yields NaN.
                    val currentValuePosition =
                            (ve.y - minValueInVisibleEntries) / (maxValueInVisibleEntries - minValueInVisibleEntries)
                    visibleEntriesColorPositionsArray.add(currentValuePosition)
                }

                // LinearGradient needs at least two colours; with fewer the previous shader is
                // left in place.
                if (visibleEntriesColorsArray.size >= 2) {
                    // Runs from the bottom to the top of the content area so position 0 (lowest
                    // value) sits at the bottom.
                    val shader = LinearGradient(
                        0f, bottom, 0f, top,
                        visibleEntriesColorsArray.toIntArray(),
                        visibleEntriesColorPositionsArray.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                    // The renderer strokes the line with this paint, so its shader sets the line
                    // colours until the next recolour or restore.
                    lineChart.renderer.paintRender.shader = shader
                }

                // Redraws even when fewer than two colours left the shader unchanged.
                lineChart.invalidate()
            }
            else {
                // Falls back to a default gradient sized to the chart height when no gradient was
                // stored.
                lineChart.renderer.paintRender.shader = gradient.element ?: Constants.getDefaultLinearGradient(lineChart.height.toFloat())
                lineChart.invalidate()
            }
        }
    }



    /**
     * Taps, presses, flings and raw scale steps leave the colouring to the zoom-end and translate
     * handlers.
     */
    override fun onChartLongPressed(me: MotionEvent?) {
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
    }

    override fun onChartFling(
            me1: MotionEvent?,
            me2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
    ) {
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
    }

    /**
     * Called for every drag step, so the full scan below repeats throughout a vertical pan; unlike
     * a zoom end there is no restore at a scale of 1.
     */
    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        // Horizontal-only drags leave the visible Y range unchanged, so the shader is not rebuilt.
        if (dY != 0f) {
            val visibleEntries = mutableListOf<Entry>()

            val top = lineChart.viewPortHandler.contentTop()
            // height is not used in the calculation below.
            val height = lineChart.viewPortHandler.contentHeight()
            val bottom = lineChart.viewPortHandler.contentBottom()
            // The steps below repeat those of onChartGestureEnd: pixel bounds to values, filter by
            // value, sort, colour and position, then a bottom-to-top gradient.
            val minYpoint =
                    MPPointD.getInstance(0.0, 0.0)
            lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getValuesByTouchPoint(
                            0.0f, bottom,
                            minYpoint
                    )
            val maxYpoint =
                    MPPointD.getInstance(0.0, 0.0)
            lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getValuesByTouchPoint(
                            0.0f, top,
                            maxYpoint
                    )

            Constants.logErrorWithTag("MinY", minYpoint.y.toString())
            Constants.logErrorWithTag("MaxY", maxYpoint.y.toString())

            // Define Y range for visible entries
            val minY = minYpoint.y
            val maxY = maxYpoint.y

            // A drag moves the visible value range without changing its span, so this picks up the
            // entries that slid into view vertically.
            for (i in 0 until dataset.entryCount) {
                val entry = dataset.getEntryForIndex(i)
                if (entry.y.toDouble() in minY..maxY) {
                    visibleEntries.add(entry)
                }
            }

            Constants.logErrorWithTag("Visible Entries", "${visibleEntries.size}")

            val visibleEntriesColorPositionsArray = java.util.ArrayList<Float>()
            val visibleEntriesColorsArray = java.util.ArrayList<Int>()
            val visibleEntriesSorted = visibleEntries.sortedBy {
                it.y
            }
            var minValueInVisibleEntries = 0f
            if (visibleEntriesSorted.isNotEmpty()) {
                minValueInVisibleEntries = visibleEntriesSorted.get(0).y
            }
            var maxValueInVisibleEntries = 0f
            if (visibleEntriesSorted.isNotEmpty()) {
                maxValueInVisibleEntries = visibleEntriesSorted.get(visibleEntriesSorted.size-1).y
            }

            for (ve in visibleEntriesSorted) {
                visibleEntriesColorsArray.add(
                    Constants.ColorForValueNew(
                        sensorId,
                        ve.y.toDouble(),
                        activity.mParameterRangesAndSectionsArray
                    )
                )
                val currentValuePosition =
                        (ve.y - minValueInVisibleEntries) / (maxValueInVisibleEntries - minValueInVisibleEntries)
                visibleEntriesColorPositionsArray.add(currentValuePosition)
            }

            if (visibleEntriesColorsArray.size >= 2) {
                val shader = LinearGradient(
                    0f, bottom, 0f, top,
                    visibleEntriesColorsArray.toIntArray(),
                    visibleEntriesColorPositionsArray.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
                // Replaces whatever gradient the previous drag step or zoom had set.
                lineChart.renderer.paintRender.shader = shader
            }

            lineChart.invalidate()
        }
    }


}
