/*
 * Recolours a LineChart's line so its gradient spans only the values inside the visible Y window.
 * onChartGestureEnd runs this after a Y zoom and onChartTranslate runs it on vertical movement.
 * Each maps the content area's top and bottom pixels to left-axis values and keeps the entries
 * whose y lies between them. It sorts those entries by y and builds a vertical LinearGradient,
 * with colours from Constants.ColorForValueNew placed at each value's normalised position. When
 * the Y scale returns to exactly 1, the gradient held in the shared Ref, or a default, is
 * restored.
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
 * gradient is read through the Ref at gesture time, so it sees whatever element has been set by
 * then. A null element falls back to a default gradient sized to the chart height.
 */
class RangeChartGestureListener(
    private val lineChart: LineChart,
    private val dataset: LineDataSet,
    private val sensorId: Int,
    private val activity: WeatherStationActivity,
    private val gradient: Ref.ObjectRef<LinearGradient?>
) : OnChartGestureListener {

    override fun onChartGestureStart(
        me: MotionEvent?,
        lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
        // Handle gesture start if needed
    }

    override fun onChartGestureEnd(
        me: MotionEvent?,
        lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
        // Only Y-axis zoom gestures are handled on gesture end; drags are recoloured in
        // onChartTranslate instead.
        if (lastPerformedGesture == ChartTouchListener.ChartGesture.Y_ZOOM) {
            // The nine matrix values are copied out so the current Y scale can be read from the
            // touch matrix.
            val matrix = lineChart.viewPortHandler.matrixTouch
            val values = FloatArray(9)
            matrix.getValues(values)

            // Get the scale
            val scaleX = values[Matrix.MSCALE_X]

            // Determine if we're zoomed out to the original Y scale
            if (values[Matrix.MSCALE_Y] == 1f) {


                // A Y scale of exactly 1 means fully zoomed out, so the whole-range gradient is
                // put back. The comparison is exact, so a scale of 1.0001 still takes the windowed
                // branch.
                lineChart.renderer.paintRender.shader =
                    gradient.element ?: Constants.getDefaultLinearGradient(lineChart.height.toFloat())
                lineChart.invalidate()

            } else {
                val visibleEntries = ArrayList<Entry>();
                // contentTop is the top pixel of the plot area, so chartMinY maps to the largest
                // visible value, not the smallest.
                val chartMinY = lineChart.viewPortHandler.contentTop()
                val chartBottom = lineChart.viewPortHandler.contentBottom()




                // Each pixel edge is converted to a left-axis value: the bottom pixel gives the
                // lowest visible value and the top pixel gives the highest.
                val visibleMinY: MPPointD = MPPointD.getInstance(0.0, 0.0)
                lineChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(0f, chartBottom, visibleMinY)
                val visibleMaxY: MPPointD = MPPointD.getInstance(0.0, 0.0)
                lineChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(0f, chartMinY, visibleMaxY)

                Constants.logErrorWithTag("MinY", visibleMinY.y.toString())
                Constants.logErrorWithTag("MaxY", visibleMaxY.y.toString())

                val minY = visibleMinY.y
                val maxY = visibleMaxY.y

                // Entries are filtered by value only, not by X, so points scrolled off
                // horizontally still count if their y falls inside the window. The range is
                // inclusive at both ends.
                for (i in 0 until dataset.entryCount) {
                    val entry = dataset.getEntryForIndex(i)
                    if (entry.y in minY..maxY) {
                        visibleEntries.add(entry)
                    }
                }

                Constants.logErrorWithTag("Visible Entries", visibleEntries.size.toString())

                // Calculate colors based on visible entries
                val sortedEntries = visibleEntries.sortedBy { it.y }

                // Define the colors and positions
                val visibleEntriesColorPositionsArray = ArrayList<Float>()
                val visibleEntriesColorsArray = ArrayList<Int>()

                // Sorting by y first keeps the stop positions ascending, which the positions array
                // of LinearGradient expects.
                sortedEntries.forEach {

                    val color: Int =
                        Constants.ColorForValueNew(
                            sensorId,
                            it.y.toDouble(),
                            activity.mParameterRangesAndSectionsArray
                        )
                    visibleEntriesColorsArray.add(color)
                    // Stop positions are normalised to 0..1 over the visible value window, e.g. values
                    // 10, 15, 20 in a 10..20 window give 0, 0.5, 1.
                    visibleEntriesColorPositionsArray.add(((it.y - minY) / (maxY - minY)).toFloat())

                }

                // Create a new gradient shader with the calculated colors
                if (visibleEntriesColorsArray.size >= 2) {
                    // LinearGradient needs at least two colours, so with fewer visible entries the
                    // previous shader stays and only a redraw happens. The gradient runs from the
                    // content bottom up to the content top, matching position 0 to minY and 1 to
                    // maxY.
                    val shader = LinearGradient(
                        0f,
                        chartBottom, // Start Y
                        0f,
                        chartMinY,
                        visibleEntriesColorsArray.toIntArray(),
                        visibleEntriesColorPositionsArray.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                    // Apply the new shader to the line chart
                    lineChart.renderer.paintRender.shader = shader
                }
                // Redraws even when no new shader was set, so the chart reflects the current zoom.
                lineChart.invalidate()


            }
        }
    }

    override fun onChartLongPressed(me: MotionEvent?) {
        // Handle long press if needed
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
        // Handle double tap if needed
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
        // Handle single tap if needed
    }

    override fun onChartFling(
        me1: MotionEvent?,
        me2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {
        // Handle fling if needed
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        // Handle chart scale if needed
    }

    /**
     * Repeats the visible-window recolouring on each pan step. Moves with a dY of 0 are skipped.
     */
    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        if (dY != 0f) {

            val visibleEntries = ArrayList<Entry>();
            val chartMinY = lineChart.viewPortHandler.contentTop()
            val chartMaxY = lineChart.viewPortHandler.contentHeight()
            val chartBottom = lineChart.viewPortHandler.contentBottom()




            val visibleMinY: MPPointD = MPPointD.getInstance(0.0, 0.0)
            lineChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(0f, chartBottom, visibleMinY)
            val visibleMaxY: MPPointD = MPPointD.getInstance(0.0, 0.0)
            lineChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(0f, chartMinY, visibleMaxY)


            Constants.logErrorWithTag("MinY", visibleMinY.y.toString())
            Constants.logErrorWithTag("MaxY", visibleMaxY.y.toString())

            val minY = visibleMinY.y
            val maxY = visibleMaxY.y



            // Uses the same value-only, inclusive filter as the zoom path, so both paths colour
            // the same entries for the same window.
            for (i in 0 until dataset.entryCount) {
                val entry = dataset.getEntryForIndex(i)
                if (entry.y in minY..maxY) {
                    visibleEntries.add(entry)
                }
            }

            Constants.logErrorWithTag("Visible Entries", visibleEntries.size.toString())

            val sortedEntries = visibleEntries.sortedBy { it.y }

            // define colors and color stops
            val visibleEntriesColorPositionsArray = ArrayList<Float>()
            val visibleEntriesColorsArray = ArrayList<Int>()

            sortedEntries.forEach {

                val color: Int =
                    Constants.ColorForValueNew(
                        sensorId,
                        it.y.toDouble(),
                        activity.mParameterRangesAndSectionsArray
                    )
                visibleEntriesColorsArray.add(color)
                visibleEntriesColorPositionsArray.add(((it.y - minY) / (maxY - minY)).toFloat())

            }


            if (visibleEntriesColorsArray.size >= 2) {
                // For example, values 12 and 18 in a 10..20 window give stops at 0.2 and 0.8.
                // CLAMP then extends the end colours to the bottom and top edges.
                val shader = LinearGradient(
                    0f, // Start X
                    chartBottom, // Start Y
                    0f, // End X
                    chartMinY,
                    visibleEntriesColorsArray.toIntArray(),
                    visibleEntriesColorPositionsArray.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
                lineChart.renderer.paintRender.shader = shader
            }
            // Redraws on every vertical move, whether or not enough entries were visible to
            // replace the shader.
            lineChart.invalidate()
        }
    }


}
