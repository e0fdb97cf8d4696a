/*
 * Rebuilds the line chart's vertical colour gradient from the data inside the visible y window.
 * This happens when a vertical zoom ends, and on each pan step that moves vertically. It maps the
 * content's top and bottom pixels to y values through the left-axis transformer and keeps the
 * dataset entries within that range. It then sorts them by y and turns each one into a colour from
 * the activity's range table and a stop position. The resulting LinearGradient becomes the shader
 * of the renderer's paint. When the zoom returns to scale 1, the shared gradient held in the Ref,
 * or a default one, is restored.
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

// Recolours the line gradient to the entries visible after a vertical zoom or pan
    class HomeChartGestureListener(
        private val lineChart: LineChart,
        private val dataset: LineDataSet,
        private val sensorId: Int,
        private val activity: DeviceDetailsActivity,
        private val gradient: Ref.ObjectRef<LinearGradient?>
    ) : OnChartGestureListener {
        override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {}
        /**
         * Only a finished Y_ZOOM gesture is handled; any other gesture end leaves the shader as it
         * is.
         */
        override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            if (lastPerformedGesture == ChartTouchListener.ChartGesture.Y_ZOOM) {
                // The touch matrix holds the user's zoom, and MSCALE_Y among its nine values tells
                // whether the chart is still scaled vertically.
                val matrix = lineChart.viewPortHandler.matrixTouch
                val matrixValues = FloatArray(9)
                matrix.getValues(matrixValues)
                val scaleX = matrixValues[Matrix.MSCALE_X]
                val scaleY = matrixValues[Matrix.MSCALE_Y]
                // A y scale of exactly 1 means the zoom has been undone, so the else branch
                // restores the unzoomed gradient instead.
                if (scaleY != 1.0f) {
                    val visibleEntries: ArrayList<Entry> = ArrayList<Entry>()
                    val top = lineChart.viewPortHandler.contentTop()
                    val bottom = lineChart.viewPortHandler.contentBottom()
                    // Pixels are mapped to values: the content bottom gives the lowest visible y
                    // and the content top the highest. Only y is read from each point, so 0 is
                    // passed as the x pixel.
                    val minPoint =
                        MPPointD.getInstance(
                            0.0,
                            0.0
                        )
                    lineChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(
                        0f,
                        bottom,
                        minPoint
                    )
                    val maxPoint =
                        MPPointD.getInstance(
                            0.0,
                            0.0
                        )
                    lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getValuesByTouchPoint(0f, top, maxPoint)
                    Constants.logErrorWithTag(
                        "MinY",
                        minPoint.y.toString()
                    )
                    Constants.logErrorWithTag(
                        "MaxY",
                        maxPoint.y.toString()
                    )
                    val minY: Double = minPoint.y
                    val maxY: Double = maxPoint.y
                    // Entries are filtered by y alone, not by x, so a point outside the visible x
                    // range still counts if its value falls inside the window.
                    for (i in 0 until dataset.entryCount) {
                        val entry: Entry = dataset.getEntryForIndex(i)
                        if (entry.y >= minY && entry.y <= maxY) {
                            visibleEntries.add(entry)
                        }
                    }
                    Constants.logErrorWithTag(
                        "Visible Entries",
                        visibleEntries.size.toString()
                    )
                    val visibleEntriesColorPositionsArray: ArrayList<Float> = ArrayList<Float>()
                    val visibleEntriesColorsArray: ArrayList<Int> = ArrayList<Int>()
                    // After sorting, the first entry holds the smallest y and the last the
                    // largest, so the colour stops are ascending.
                    val sortedEntries: List<Entry> = visibleEntries.sortedWith(GestureEndEntryComparator())
                    for (entry in sortedEntries) {
                        visibleEntriesColorsArray.add(
                            Constants.ColorForValueNew(
                                sensorId,
                                entry.y.toDouble(),
                                activity.mParameterRangesAndSectionsArray
                            )
                        )
                        // Stop positions run from 0 to 1 across the visible y window; for a window
                        // of 10 to 30, an entry at 20 gets 0.5.
                        visibleEntriesColorPositionsArray.add(((entry.y - minY) / (maxY - minY)).toFloat())
                    }
                    // LinearGradient needs at least two colours. With fewer visible entries, the
                    // previous shader stays in place, though the chart is still redrawn.
                    if (visibleEntriesColorsArray.size >= 2) {
                        // The gradient runs in pixels from the content bottom up to the top,
                        // matching the 0 to 1 positions. CLAMP extends the first and last colours
                        // past the outermost stops.
                        val gradient: LinearGradient = LinearGradient(
                            0F,
                            bottom,
                            0F,
                            top,
                            visibleEntriesColorsArray.toIntArray(), // colours to be distributed – convert list into array
                            visibleEntriesColorPositionsArray.toFloatArray(),
                            Shader.TileMode.CLAMP // tile mode
                        )
                        // Setting the renderer's paint shader recolours the line on the next draw,
                        // which the invalidate below triggers.
                        lineChart.renderer.paintRender.shader = gradient
                    }
                    lineChart.invalidate()
                }
                else {
                    // The Ref is read at this moment, so a gradient stored in it after
                    // construction is the one restored. Otherwise the chart height is passed to
                    // the default gradient builder.
                    lineChart.renderer.paintRender.shader = gradient.element ?: Constants.getDefaultLinearGradient(lineChart.height.toFloat())
                    lineChart.invalidate()
                }

            }

        }

        /**
         * Long presses and taps need no recolouring, so they are left empty.
         */
        override fun onChartLongPressed(me: MotionEvent) {}
        override fun onChartDoubleTapped(me: MotionEvent) {}
        override fun onChartSingleTapped(me: MotionEvent) {}
        override fun onChartFling(
            me1: MotionEvent, me2: MotionEvent, velocityX: Float,
            velocityY: Float
        ) {
        }

        /**
         * Zoom recolouring waits for onChartGestureEnd, so the individual scale steps are ignored
         * here.
         */
        override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}
        /**
         * Recolours during a drag, repeating the zoom-end steps against the y window as it stands
         * after each move.
         */
        override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
            // A purely horizontal pan leaves the y window unchanged, so nothing is rebuilt.
            if (dY != 0f) {
                val visibleEntries: ArrayList<Entry> = ArrayList<Entry>()
                val top = lineChart.viewPortHandler.contentTop()
                val height = lineChart.viewPortHandler.contentHeight()
                val bottom = lineChart.viewPortHandler.contentBottom()
                val minPoint =
                    MPPointD.getInstance(
                        0.0, 0.0
                    )
                lineChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(
                    0f,
                    bottom,
                    minPoint
                )
                val maxPoint =
                    MPPointD.getInstance(
                        0.0, 0.0
                    )
                lineChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(
                    0f,
                    top,
                    maxPoint
                )
                Constants.logErrorWithTag(
                    "MinY",
                    minPoint.y.toString()
                )
                Constants.logErrorWithTag(
                    "MaxY",
                    maxPoint.y.toString()
                )
                val minY: Double = minPoint.y
                val maxY: Double = maxPoint.y
                for (i in 0 until dataset.entryCount) {
                    val entry: Entry = dataset.getEntryForIndex(i)
                    if (entry.y >= minY && entry.y <= maxY) {
                        visibleEntries.add(entry)
                    }
                }
                Constants.logErrorWithTag(
                    "Visible Entries",
                    visibleEntries.size.toString()
                )
                val visibleEntriesColorPositionsArray: ArrayList<Float> = ArrayList<Float>()
                val visibleEntriesColorsArray: ArrayList<Int> = ArrayList<Int>()
                // Ascending y order gives increasing stop positions, which LinearGradient expects,
                // just as in the zoom path.
                val sortedEntries: List<Entry> =
                    visibleEntries.sortedWith(TranslateEntryComparator())
                for (entry in sortedEntries) {
                    visibleEntriesColorsArray.add(
                        Constants.ColorForValueNew(
                            sensorId,
                            entry.y.toDouble(),
                            activity.mParameterRangesAndSectionsArray
                        )
                    )
                    // Same 0 to 1 scaling as after a zoom: the bottom of the visible y window sits
                    // at 0 and the top at 1.
                    visibleEntriesColorPositionsArray.add(((entry.y - minY) / (maxY - minY)).toFloat())
                }
                // Unlike the zoom path, nothing here restores the stored gradient; with fewer than
                // two visible entries the last shader stays.
                if (visibleEntriesColorsArray.size >= 2) {
                    val gradient: LinearGradient = LinearGradient(
                        0F,
                        bottom,
                        0F,
                        top,
                        visibleEntriesColorsArray.toIntArray(), // colours to be distributed – convert list into array
                        visibleEntriesColorPositionsArray.toFloatArray(),
                        Shader.TileMode.CLAMP // tile mode
                    )
                    lineChart.renderer.paintRender.shader = gradient
                }
                lineChart.invalidate()
            }
        }
    }
