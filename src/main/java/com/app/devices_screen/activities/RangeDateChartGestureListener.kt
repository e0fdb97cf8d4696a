/*
 * Recolours the line of a range-date chart so its gradient follows the Y values currently on
 * screen after a vertical zoom or drag. Both handlers convert the content area's top and bottom
 * pixels to left-axis Y values, keep the dataset entries inside that band and sort them by Y. Each
 * kept entry becomes a colour stop from Constants.ColorForValueNew and the activity's parameter
 * ranges. The stops form a LinearGradient set on the renderer's paintRender, then the chart is
 * invalidated. The shared gradient reference is only read when the zoom returns to a Y scale of 1.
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
 * Gesture listener for the range date chart.
 *
 * Only Y_ZOOM gesture ends and vertical translations are handled; all other gestures are no-ops.
 *
 * Behavior:
 * - After a Y-axis zoom gesture or a vertical drag, recalculates the gradient color stops based on
 *   the visible data range and swaps the paint shader.
 * - When fully zoomed out (scaleY == 1), resets to the stored or default gradient.
 */
internal class RangeDateChartGestureListener(
    private val lineChart: LineChart,
    private val dataset: LineDataSet,
    private val categoryId: Int,
    private val activity: DeviceDetailsActivity,
    private val gradient: Ref.ObjectRef<LinearGradient?>
) : OnChartGestureListener {

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        // Only a completed Y_ZOOM gesture is handled here; any other gesture type ends with no
        // change.
        if (lastPerformedGesture == ChartTouchListener.ChartGesture.Y_ZOOM) {
            // The touch matrix holds the current pan and zoom; its MSCALE_Y value is the vertical
            // zoom factor, which is 1 when not zoomed.
            val matrix: Matrix = lineChart.viewPortHandler.getMatrixTouch()
            val matrixValues = FloatArray(9)
            matrix.getValues(matrixValues)
            val currentScaleX = matrixValues[Matrix.MSCALE_X]
            val currentScaleY = matrixValues[Matrix.MSCALE_Y]

            // Any vertical zoom other than 1 rebuilds the gradient from the visible band; a scale
            // of exactly 1 takes the reset branch below.
            if (currentScaleY != 1f) {
                val visibleEntries = mutableListOf<Entry>()
                val top = lineChart.viewPortHandler.contentTop()
                val bottom = lineChart.viewPortHandler.contentBottom()

                // This point receives the value at the content bottom pixel, which is the smallest
                // visible Y.
                val minPoint: MPPointD =
                    MPPointD.getInstance(0.0, 0.0)
                lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getValuesByTouchPoint(0.0f, bottom, minPoint)

                // Converted from the content top pixel, so this holds the largest visible Y.
                val maxPoint: MPPointD =
                    MPPointD.getInstance(0.0, 0.0)
                lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getValuesByTouchPoint(0.0f, top, maxPoint)

                Constants.logErrorWithTag("MinY", minPoint.y.toString())
                Constants.logErrorWithTag("MaxY", maxPoint.y.toString())

                val minY = minPoint.y
                val maxY = maxPoint.y

                // Both bounds are inclusive, so entries lying exactly on the band edges count as
                // visible.
                for (i in 0 until dataset.getEntryCount()) {
                    val entry = dataset.getEntryForIndex(i)
                    if (entry.y >= minY && entry.y <= maxY) {
                        visibleEntries.add(entry)
                    }
                }

                Constants.logErrorWithTag("Visible Entries", visibleEntries.size.toString())

                var floatArrayGradient: FloatArray
                var intArrayColors: IntArray
                val visibleEntriesColorPositionsArray = ArrayList<Float>()
                val visibleEntriesColorsArray = ArrayList<Int>()
                // This local list shadows the dataset field. Sorting by Y keeps the stop positions
                // ascending, as LinearGradient expects; for example, visible Y values 50, 10 and
                // 30 become stops for 10, 30 and 50.
                val dataset = visibleEntries.sortedBy { it.y }

                for (entry in dataset) {
                    visibleEntriesColorsArray.add(
                        Constants.ColorForValueNew(categoryId,
                            entry.y.toDouble()
                        ,activity.mParameterRangesAndSectionsArray)
                    )

                    // Each position is normalised to 0..1 across the visible value band, e.g.
                    // bottom 20, top 60 and y 40 give 0.5. The band always has a height, so the
                    // divisor is not 0 even when every visible Y is equal.
                    visibleEntriesColorPositionsArray.add(
                        ((entry.y - minY) / (maxY - minY)).toFloat()
                    )
                }

                // Create a LinearGradient object to apply the gradient color to your line
                if (visibleEntriesColorsArray.size >= 2) {
                    // LinearGradient needs at least two colours, so with zero or one visible entry
                    // the shader already on paintRender stays in place.
                    intArrayColors = visibleEntriesColorsArray.toIntArray()
                    floatArrayGradient = visibleEntriesColorPositionsArray.toFloatArray()
                    // The gradient runs from the bottom pixel to the top pixel, matching position
                    // 0 at minY and 1 at maxY; CLAMP paints beyond the first and last stop with
                    // their colours.
                    val linearGradient = LinearGradient(
                        0f, bottom, 0f, top,
                        intArrayColors,
                        floatArrayGradient,
                        Shader.TileMode.CLAMP
                    )

                    // Set the gradient shader to your LineDataSet
                    lineChart.renderer.paintRender.shader = linearGradient
                }
                // Redraws in both cases, including when the shader was left unchanged.
                lineChart.invalidate()
            } else {
                // Back at scale 1, the gradient held in the shared reference is restored, or a
                // default one sized to the chart's full height if the reference is still null.
                lineChart.renderer.paintRender.shader = gradient.element
                    ?: Constants.getDefaultLinearGradient(lineChart.height.toFloat())
                lineChart.invalidate()
            }
        }
    }

    /**
     * Long presses, taps, flings and scale events are ignored; a scale change is acted on only
     * when its gesture ends.
     */
    override fun onChartLongPressed(me: MotionEvent?) {}
    override fun onChartDoubleTapped(me: MotionEvent?) {}
    override fun onChartSingleTapped(me: MotionEvent?) {}
    override fun onChartFling(
        me1: MotionEvent?, me2: MotionEvent?,
        velocityX: Float, velocityY: Float
    ) {
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

    /**
     * Rebuilds the gradient on translations with a vertical component, while a purely horizontal
     * drag (dY of 0) leaves it unchanged. Unlike the zoom handler there is no reset branch, so a
     * drag never restores the stored gradient.
     */
    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        if (dY != 0f) {
            val visibleEntries = mutableListOf<Entry>()
            val top = lineChart.viewPortHandler.contentTop()
            val bottom = lineChart.viewPortHandler.contentBottom()

            val minPoint: MPPointD =
                MPPointD.getInstance(0.0, 0.0)
            lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                .getValuesByTouchPoint(0.0f, bottom, minPoint)

            val maxPoint: MPPointD =
                MPPointD.getInstance(0.0, 0.0)
            lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                .getValuesByTouchPoint(0.0f, top, maxPoint)

            Constants.logErrorWithTag("MinY", minPoint.y.toString())
            Constants.logErrorWithTag("MaxY", maxPoint.y.toString())

            val minY = minPoint.y
            val maxY = maxPoint.y

            // Filters the dataset field, not the sorted local list declared below, keeping entries
            // inside the band inclusively.
            for (i in 0 until dataset.getEntryCount()) {
                val entry = dataset.getEntryForIndex(i)
                if (entry.y >= minY && entry.y <= maxY) {
                    visibleEntries.add(entry)
                }
            }

            Constants.logErrorWithTag("Visible Entries", visibleEntries.size.toString())

            var floatArrayGradient: FloatArray
            var intArrayColors: IntArray
            val visibleEntriesColorPositionsArray = ArrayList<Float>()
            val visibleEntriesColorsArray = ArrayList<Int>()
            val dataset = visibleEntries.sortedBy { it.y }

            for (entry in dataset) {
                visibleEntriesColorsArray.add(
                    Constants.ColorForValueNew(
                        categoryId,
                        entry.y.toDouble(),
                        activity.mParameterRangesAndSectionsArray
                    )
                )

                // For example, with the band 0 to 100 on screen, sorted Y values 10, 30 and 50
                // give stops 0.1, 0.3 and 0.5.
                visibleEntriesColorPositionsArray.add(
                    ((entry.y - minY) / (maxY - minY)).toFloat()
                )
            }

            // Create a LinearGradient object to apply the gradient color to your line
            if (visibleEntriesColorsArray.size >= 2) {
                // As in the zoom handler, fewer than two visible entries leave the current shader
                // untouched.
                intArrayColors = visibleEntriesColorsArray.toIntArray()
                floatArrayGradient = visibleEntriesColorPositionsArray.toFloatArray()
                val linearGradient = LinearGradient(
                    0f, bottom, 0f, top,
                    intArrayColors,
                    floatArrayGradient,
                    Shader.TileMode.CLAMP
                )

                // Set the gradient shader to your LineDataSet
                lineChart.renderer.paintRender.shader = linearGradient
            }
            lineChart.invalidate()
        }
    }
}
