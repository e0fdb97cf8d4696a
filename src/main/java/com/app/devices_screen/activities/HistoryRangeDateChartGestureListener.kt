/*
 * Keeps the line chart's colour gradient matched to the y values on screen after a vertical zoom
 * or drag. Both handlers convert the viewport's content top and bottom through the left-axis
 * transformer into a y range and collect the dataset entries inside it. They sort those entries by
 * y, colour each through Constants.ColorForValueNew with the activity's range table and place each
 * colour at its normalised stop. The resulting LinearGradient replaces the shader on the
 * renderer's line paint, and invalidate redraws the chart. A zoom ending at y scale 1 restores the
 * stored gradient instead, and the other gesture callbacks do nothing.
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
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.utils.MPPointD

import kotlin.jvm.internal.Ref

/**
 * Recolours the line chart after vertical zoom or drag so the gradient spans only the values
 * currently visible. The gradient reference supplies the default shader to restore.
 */
class HistoryRangeDateChartGestureListener(
    private val lineChart: LineChart,
    private val dataset: LineDataSet,
    private val sensorId: Int,
    private val activity: DeviceHistoryChartExpandedActivity,
    private val gradient: Ref.ObjectRef<LinearGradient>
) : OnChartGestureListener {

    /**
     * Nothing is needed at gesture start, since the visible range is read only once the gesture
     * has finished.
     */
    override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartGesture) {}

    override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartGesture) {
        // Only a vertical zoom changes which y values are visible, so other gestures leave the
        // shader alone.
        if (lastPerformedGesture == ChartGesture.Y_ZOOM) {
            // matrixTouch holds the user's current zoom and pan, and its scale entries give the
            // zoom factor for each axis.
            val matrix = lineChart.viewPortHandler.matrixTouch
            // A 3x3 matrix has nine values; getValues fills them in row order, indexed by the
            // Matrix.M* constants.
            val matrixValues = FloatArray(9)
            matrix.getValues(matrixValues)
            val scale = matrixValues[Matrix.MSCALE_X]
            // A y scale of exactly 1 means fully zoomed out, so the default gradient is restored
            // instead.
            if (matrixValues[Matrix.MSCALE_Y] != 1f) {
                val visibleEntries = arrayListOf<Entry>()
                // contentTop and contentBottom are the pixel edges of the plotting area, so they
                // bound exactly what is drawn.
                val matrixTouchOffsetTop = lineChart.viewPortHandler.contentTop()
                val matrixTouchOffsetBottom = lineChart.viewPortHandler.contentBottom()

                // Pixel bottom maps to the lowest visible y value and pixel top to the highest,
                // both on the left axis.
                val minYNew =
                    MPPointD.getInstance(0.0, 0.0)
                // getValuesByTouchPoint writes its result into minYNew. The x argument of 0 does
                // not matter because only y is read.
                lineChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(0f, matrixTouchOffsetBottom, minYNew)
                val maxYNew =
                    MPPointD.getInstance(0.0, 0.0)
                lineChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(0f, matrixTouchOffsetTop, maxYNew)
                Constants.logErrorWithTag("MinY",minYNew.y.toString())
                Constants.logErrorWithTag("MaxY",maxYNew.y.toString())
                val doubleMinY = minYNew.y
                val doubleMaxY = maxYNew.y

                // Entries are filtered by y alone, so points outside the visible x range still
                // count.
                for (i in 0 until dataset.entryCount) {
                    val entry = dataset.getEntryForIndex(i)
                    val yValue = entry.y.toDouble()
                    // The range is inclusive at both ends, so a value lying exactly on a visible
                    // edge is kept.
                    if (yValue in doubleMinY..doubleMaxY) {
                        visibleEntries.add(entry)
                    }
                }
                Constants.logErrorWithTag("Visible Entries","${visibleEntries.size}")


                // Positions and colours are filled index by index in the same loop, so element i
                // of one list always matches element i of the other.
                val newFilteredColors = arrayListOf<Float>()
                val filteredColors = arrayListOf<Int>()


                // Sorting by y makes stop positions ascending, which LinearGradient expects.
                val sortedVisibleEntries = visibleEntries.sortedBy { it.y }
                // An empty visible list gives 0 for both bounds; the loop then adds nothing, so no
                // new gradient is built.
                val minY = if (sortedVisibleEntries.isNotEmpty()) sortedVisibleEntries[0].y else 0f
                val maxY = if (sortedVisibleEntries.isNotEmpty()) sortedVisibleEntries[sortedVisibleEntries.size - 1].y else 0f

                for (entry in sortedVisibleEntries) {
                    // Each colour depends on the sensor id and the entry's value, checked against
                    // activity.mParameterRangesAndSectionsArray, so equal values always get the
                    // same colour.
                    val colorForEntry = Constants.ColorForValueNew(sensorId, entry.y.toDouble(), activity.mParameterRangesAndSectionsArray)
                    filteredColors.add(colorForEntry)
                    // Stops are normalised to 0..1, e.g. visible values 10, 15 and 30 give 0, 0.25
                    // and 1. If all visible values are equal, this divides zero by zero and the
                    // positions become NaN.
                    val newPosition = (entry.y - minY) / (maxY - minY)
                    newFilteredColors.add(newPosition)
                }

                // Create new gradient only if we have at least two colors
                if (filteredColors.size >= 2) {
                    // The gradient runs from the pixel of the lowest visible value up to the pixel
                    // of the highest, so each stop sits at its value. CLAMP extends the end colours
                    // beyond that span.
                    val newGradient = LinearGradient(
                        0f, lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, minY).y.toFloat(),
                        0f, lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, maxY).y.toFloat(),
                        filteredColors.toIntArray(),
                        newFilteredColors.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                    // With fewer than two visible entries the previous shader stays in place, but
                    // the chart is still redrawn.
                    lineChart.renderer.paintRender.shader = newGradient
                }

                // Force redraw with new gradient
                lineChart.invalidate()
            }
            else {
                // Reset to the default gradient
                lineChart.renderer.paintRender.shader = gradient.element ?: Constants.getDefaultLinearGradient(lineChart.height.toFloat())
                // If no gradient was stored, a default one is built from the current chart height.
                lineChart.invalidate()
            }
        }
    }

    /**
     * Taps, long presses and flings do not change the visible y range, so they are ignored.
     */
    override fun onChartLongPressed(me: MotionEvent) {}
    override fun onChartDoubleTapped(me: MotionEvent) {}
    override fun onChartSingleTapped(me: MotionEvent) {}
    override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {}
    /**
     * Per-step scale events are ignored, and the gradient is rebuilt once when a Y_ZOOM gesture
     * ends.
     */
    override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
    }

    /**
     * Runs on every drag step. Only vertical movement changes the visible y range; there is no
     * fully-zoomed-out check here, unlike the zoom-end handler.
     */
    override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
        // dY is the movement since the previous step, so any nonzero value triggers a full rebuild
        // and a long drag rebuilds many times.
        if (dY != 0f) {

            // Apply the color for values
            val visibleEntries = arrayListOf<Entry>()
            // Same edge-to-value conversion as the zoom handler: the bottom pixel gives the lowest
            // visible y and the top pixel the highest.
            val matrixTouchOffsetTop = lineChart.viewPortHandler.contentTop()
            // This height value is never read afterwards.
            val height = lineChart.viewPortHandler.contentHeight()
            val matrixTouchOffsetBottom = lineChart.viewPortHandler.contentBottom()

            val minYNew =
                MPPointD.getInstance(0.0, 0.0)
            lineChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(0f, matrixTouchOffsetBottom, minYNew)
            val maxYNew =
                MPPointD.getInstance(0.0, 0.0)
            lineChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(0f, matrixTouchOffsetTop, maxYNew)
            Constants.logErrorWithTag("MinY",minYNew.y.toString())
            Constants.logErrorWithTag("MaxY",maxYNew.y.toString())
            val doubleMinY = minYNew.y
            val doubleMaxY = maxYNew.y

            // Every entry is scanned whatever its x, so each drag step costs time in proportion to
            // the whole dataset.
            for (i in 0 until dataset.entryCount) {
                val entry = dataset.getEntryForIndex(i)
                val yValue = entry.y.toDouble()
                if (yValue in doubleMinY..doubleMaxY) {
                    visibleEntries.add(entry)
                }
            }
            Constants.logErrorWithTag("Visible Entries","${visibleEntries.size}")


            val newFilteredColors = arrayListOf<Float>()
            val filteredColors = arrayListOf<Int>()


            // Sorting ascending keeps stop positions non-decreasing, and entries with equal y get
            // equal positions.
            val sortedVisibleEntries = visibleEntries.sortedBy { it.y }
            val minY = if (sortedVisibleEntries.isNotEmpty()) sortedVisibleEntries[0].y else 0f
            val maxY = if (sortedVisibleEntries.isNotEmpty()) sortedVisibleEntries[sortedVisibleEntries.size - 1].y else 0f

            for (entry in sortedVisibleEntries) {
                val colorForEntry = Constants.ColorForValueNew(sensorId, entry.y.toDouble(), activity.mParameterRangesAndSectionsArray)
                filteredColors.add(colorForEntry)
                // Same normalisation as after zoom. Equal visible values here also divide by zero.
                val newPosition = (entry.y - minY) / (maxY - minY)
                newFilteredColors.add(newPosition)
            }

            // Create new gradient only if we have at least two colors
            if (filteredColors.size >= 2) {
                // Pixel y grows downward, so the start point (lowest value) sits lower on screen
                // than the end point. For example, visible values 10..30 drawn at pixels 400 and
                // 100 give a gradient running from y=400 up to y=100.
                val newGradient = LinearGradient(
                    0f, lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, minY).y.toFloat(),
                    0f, lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, maxY).y.toFloat(),
                    filteredColors.toIntArray(),
                    newFilteredColors.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
                // The shader is set on the renderer's paint itself, so it persists across redraws
                // until a later gesture replaces it.
                lineChart.renderer.paintRender.shader = newGradient
            }

            // Force redraw with new gradient
            lineChart.invalidate()
        }
    }


}
