package com.app.utils

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import com.app.R

/**
 * Holds no fields, so any instance gives the same result for the same arguments. A fresh instance
 * per call behaves the same as a shared one.
 */
class Constants {

    // Builds the vertical gradient for a line chart, choosing colour bands from the sensor type,
    // its unit and the chart's minimum and maximum values.
    fun getGradientForLineChart(context: Context, senDevId: String, height: Float, yMax: Float, yMin: Float, sensorUnit: String): LinearGradient? {
        // x0 and x1 stay 0, so the gradient runs straight along the y axis from (0, height) to (0,
        // y1). Position 0.0 of every colour list is drawn at y = height and 1.0 at y = 0. On a
        // canvas whose y grows downward, the first colour therefore sits at the bottom of the
        // chart and the last at the top.
        var x0:Float = 0.0f
        // Both x values are equal, so the gradient is purely vertical and every pixel on a given
        // row gets the same colour.
        var x1:Float= 0.0f
        // y1 is the top end of the gradient and stays 0 in every branch, so height alone sets the
        // gradient's length. Above y = 0 and below y = height, Shader.TileMode.CLAMP repeats the
        // end colours.
        var y1:Float= 0.0f
        //gradiant of AQI
        if(senDevId == context!!.resources.getString(R.string.sendevid_aqi_in))
        {
            // AQI branch. The outer chain picks the block holding yMax and the inner chain the
            // band holding yMin. The gradient covers every band from yMin's up to yMax's. Example:
            // yMin 120 and yMax 250 enter the 200–300 block and then the 100–200 case, giving the
            // poor-and-unhealthy pair. Unlike the pollutant branches there is no yMax > 0 test, so
            // zero or negative yMax also takes this first case.
            if (yMax <= 50.00)
            {

                // Positions are null throughout the AQI branch, so LinearGradient spaces the
                // colours evenly over the height. The colour arrays used here therefore need no
                // matching position list, but Android still requires at least two colours in each.
                return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodColor(context),null, Shader.TileMode.CLAMP)
            }
            else if (yMax >50.00 && yMax <=100.00)
            {

                // yMin is never checked against yMax. A yMin above yMax, say 80 with yMax 60,
                // takes the else case and gives the single moderate colour.
                if (yMin <= 50.00)
                    // Upper bounds are inclusive. A yMax of exactly 100 stays in this block, and a
                    // yMin of exactly 50 still counts as the lowest band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodAndModerateColor(context),null, Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateColor(context),null, Shader.TileMode.CLAMP)
            }
            else if (yMax >100.00 && yMax <=200.00)
            {
                // Block for yMax in (100, 200]. The inner tests reuse the outer split points 50
                // and 100, so moving a split means editing both chains.
                if (yMin <= 50.00)
                    // Three bands for yMin ≤ 50, including negative yMin. The evenly spaced
                    // colours follow the order of the bands, not the positions of 50 and 100 on
                    // the axis.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_ModerateAndPoor(context),null, Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // yMin in (50, 100] drops the lowest band, so the bottom colour moves up one
                    // band. Any higher yMin falls to the single poor colour.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateAndPoor(context),null, Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorColor(context),null, Shader.TileMode.CLAMP)
            }
            else if (yMax>200.00 && yMax <=300.00)
            {
                // Block for yMax in (200, 300]. A yMax of 300.5 moves to the next block and gains
                // a fifth band when yMin ≤ 50.
                if (yMin <= 50.00)
                    // Four bands when yMin ≤ 50. Example: yMin 10 and yMax 280.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),null, Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // Three bands when yMin is in (50, 100], e.g. yMin 70 and yMax 250.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_PoorAndUnhealthy(context),null, Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=200.00)
                    // Two bands when yMin is in (100, 200]. A yMin above 200 gives the single
                    // unhealthy colour.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorAndUnhealthy(context),null, Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyColor(context),null, Shader.TileMode.CLAMP)
            }
            else if (yMax>300.00 && yMax <=400.00)
            {
                // Block for yMax in (300, 400].
                if (yMin <= 50.00)
                    // Five bands when yMin ≤ 50, e.g. yMin 0 and yMax 350.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(context),null, Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // Four bands when yMin is in (50, 100].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),null, Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=200.00)
                    // Three bands when yMin is in (100, 200].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_UnhealthyAndSevere(context),null, Shader.TileMode.CLAMP)
                else if (yMin>200.00 && yMin<=300.00)
                    // Two bands when yMin is in (200, 300]. A yMin above 300 gives the single
                    // severe colour.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyAndSevere(context),null, Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereColor(context),null, Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 400. It is also reached when yMax is NaN, because every
                // comparison with NaN is false. A NaN yMin likewise fails every inner test and
                // gets the single hazardous colour.
                if (yMin <= 50.00)
                    // All six bands when yMin ≤ 50. Example: yMin 20 and yMax 450.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(context),null, Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // Five bands when yMin is in (50, 100].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(context),null, Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=200.00)
                    // Four bands when yMin is in (100, 200].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),null, Shader.TileMode.CLAMP)
                else if (yMin>200.00 && yMin<=300.00)
                    // Three bands when yMin is in (200, 300].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),null, Shader.TileMode.CLAMP)
                else if (yMin>300.00 && yMin<=400.00)
                    // Two bands when yMin is in (300, 400]. Anything higher, or NaN, gets the
                    // single hazardous colour.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereAndHazardous(context),null, Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfHazardousColor(context),null, Shader.TileMode.CLAMP);
            }
        }    //gradiant for pm10 , pm2.5
        else if ((senDevId == context!!.resources.getString(R.string.sendevid_pm10 )) )
        {

            // PM10 bands split at 50, 100, 250, 350 and 430. The first test requires yMax > 0, so
            // a yMax of zero or below fails every block and reaches the final else. There yMin ≤
            // 50 selects all six bands. Example: a flat series at 0 gets the full six-band
            // gradient, not the single lowest colour.
            if (yMax > 0 && yMax <=50.00)
                // From here on every call passes a position list. Android's LinearGradient throws
                // IllegalArgumentException when the position and colour arrays differ in length.
                // Each list holds ten stops per band named in the colour call. This one has 10
                // stops (0.0 to 0.8 in steps of 0.1, then 1.0), so its colour array must have
                // exactly 10 entries. Changing the size of a colour array means changing every
                // position list it is paired with, in all five pollutant branches.
                return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodColor(context),
floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            else if (yMax >50.00 && yMax <=100.00)
            {
                // yMin ≤ 50 includes every negative value, so a series dipping below zero still
                // keeps the lowest band at the bottom.
                if (yMin <= 50.00)
                    // 20 stops: 0.0 to 0.9 in steps of 0.05, then 1.0. Stops 1–10 fill 0.0–0.45 of
                    // the height and stops 11–20 fill 0.5–1.0. The band boundary therefore sits
                    // about halfway up, whatever the actual values of yMin and yMax.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax >100.00 && yMax <=250.00)
            {
                // Block for yMax in (100, 250]. This span is wider than the lower blocks, but the
                // stops still share the height by count, not by value.
                if (yMin <= 50.00)
                    // 30 stops in steps of 0.03 up to 0.84, then 1.0. Stops 1–10 cover 0.0–0.27,
                    // stops 11–20 cover 0.30–0.57, and stops 21–30 cover 0.60–1.0. The jump from
                    // 0.84 to 1.0 gives the top band 40% of the height against 30% for each of the
                    // others.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // 20 stops, the same list as the other two-band cases. yMin in (50, 100]
                    // removes the lowest band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax > 250.00 && yMax <=350.00)
            {
                // Block for yMax in (250, 350]. Inner yMin splits here are 50, 100 and 250, the
                // PM10 values, not the AQI ones.
                if (yMin <= 50.00)
                    // 40 stops in steps of 0.025 up to 0.95, then 1.0. Each group of ten stops
                    // spans a quarter of the height: stops 1–10 reach 0.225, and stops 31–40 run
                    // from 0.75 to 1.0.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // 30 stops for yMin in (50, 100]. Example: yMin 60 and yMax 300.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=250.00)
                    // 20 stops for yMin in (100, 250]. A yMin above 250 falls to the 10-stop
                    // single-band list.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax>350.00 && yMax <=430.00)
            {
                // Block for yMax in (350, 430].
                if (yMin <= 50.00)
                    // 50 stops in steps of 0.02 up to 0.96, then 1.0. This gives five equal bands
                    // of 0.2 each; stops 41–50 span 0.80 to 1.0.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // 40 stops for yMin in (50, 100], e.g. yMin 90 and yMax 400.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=250.00)
                    // 30 stops for yMin in (100, 250].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>250.00 && yMin<=350.00)
                    // 20 stops for yMin in (250, 350]. Higher yMin gets the single severe band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 430, for yMax ≤ 0, and for a NaN yMax, since each of
                // these fails every earlier test.
                if (yMin <= 50.00)
                    // 60 stops in steps of 0.016 up to 0.928, then 1.0. The group starts fall at
                    // 0.0, 0.16, 0.32, 0.48, 0.64 and 0.8. The top group gets 0.2 of the height
                    // and the others 0.16 each.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>50.00 && yMin<=100.00)
                    // 50 stops for yMin in (50, 100].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>100.00 && yMin<=250.00)
                    // 40 stops for yMin in (100, 250].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>250.00 && yMin<=350.00)
                    // 30 stops for yMin in (250, 350].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>350.00 && yMin<=430.00)
                    // 20 stops for yMin in (350, 430]. Any higher yMin, or a NaN one, falls
                    // through to the 10-stop single-band list.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
        }
        else if ((senDevId == context!!.resources.getString(R.string.sendevid_pm25)))
        {
                // PM2.5 bands split at 30, 60, 90, 120 and 250. The layout matches PM10, but every
                // inner yMin test must use these same numbers. As with PM10, yMax ≤ 0 skips every
                // block and ends in the final else with all six bands when yMin ≤ 30.
                if (yMax > 0 && yMax <=30.00)
                // 10 stops, one band. yMin is not looked at here, so any yMin with yMax in (0, 30]
                // gives this colour.
                return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                        0.1f,  // The position of the colour 2
                        0.2f,             // The position of the colour 3
                        0.3f,         // etc.
                        0.4f,
                        0.5f,
                        0.6f,
                        0.7f,
                        0.8f,
                        1.0f), Shader.TileMode.CLAMP)
            else if (yMax >30.00 && yMax <=60.00)
            {
                // A yMin of exactly 30 counts as the lower band, because the test is ≤.
                if (yMin <= 30.00)
                    // 20 stops for two bands. Example: yMin 25 and yMax 45.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax >60.00 && yMax <=90.00)
            {
                // Block for yMax in (60, 90].
                if (yMin <= 30.00)
                    // 30 stops for three bands, e.g. yMin 10 and yMax 80. The top group spans
                    // 0.60–1.0.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>30.00 && yMin<=60.00)
                    // 20 stops for yMin in (30, 60]. A yMin above 60 gets the single poor band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax > 90.00 && yMax <=120.00)
            {
                // Block for yMax in (90, 120].
                if (yMin <= 30.00)
                    // 40 stops for four bands, each spanning a quarter of the height.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>30.00 && yMin<=60.00)
                    // 30 stops for yMin in (30, 60].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>60.00 && yMin<=90.00)
                    // 20 stops for yMin in (60, 90]. A higher yMin gets the single unhealthy band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else if (yMax > 120.00 && yMax <=250.00)
            {
                // Block for yMax in (120, 250]. This block spans 130 units against 30 for the
                // others, yet each band still receives an equal share of the height.
                if (yMin <= 30.00)
                    // 50 stops for five bands, e.g. yMin 5 and yMax 200.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>30.00 && yMin<=60.00)
                    // 40 stops for yMin in (30, 60].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>60.00 && yMin<=90.00)
                    // 30 stops for yMin in (60, 90].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>90.00 && yMin<=120.00)
                    // 20 stops for yMin in (90, 120]. A yMin above 120 gets the single severe
                    // band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
            else
            {
                // Reached for yMax above 250, at or below 0, or NaN.
                if (yMin <= 30.00)
                    // 60 stops for all six bands. Example: yMin 12 and yMax 300.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>30.00 && yMin<=60.00)
                    // 50 stops for yMin in (30, 60].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>60.00 && yMin<=90.00)
                    // 40 stops for yMin in (60, 90].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>90.00 && yMin<=120.00)
                    // 30 stops for yMin in (90, 120].
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f), Shader.TileMode.CLAMP)
                else if (yMin>120.00 && yMin<=250.00)
                    // 20 stops for yMin in (120, 250]. A higher or NaN yMin gets the single top
                    // band.
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0,height,x1,y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f), Shader.TileMode.CLAMP)
            }
        }
        else if ((senDevId == context!!.getString(R.string.sendevid_co_ugm3)))
        {
            //thresholds are in ppm; scale them by 1000 when the sensor reports ppb
                var value=1;
                // The match ignores case, so "PPB" and "Ppb" also scale. Any other text, including
                // an empty unit or one with surrounding spaces, keeps value at 1. value is an Int,
                // so each value*factor below is a Double.
                if (sensorUnit.equals("ppb", true))
                    value=1000;

                // CO bands split at 0.87, 1.74, 8.72, 14.83 and 29.67 times value. With ppb these
                // become 870, 1740, 8720, 14830 and 29670. yMax is a Float and is widened to
                // Double before each comparison. 0.87f widens to slightly above 0.87, so a reading
                // stored as 0.87f fails this test and lands in the next block. A yMax of zero or
                // below fails the > 0 test and ends in the final else.
                if (yMax > 0 && yMax <= (value*0.87))
                return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            else if (yMax > (value*0.87)  && yMax <= (value*1.74))
            {
                // Uses the same 0.87 split as the outer test. Inner and outer chains share split
                // points and must change together.
                if (yMin <= (value*0.87) )
                    // 20 stops for two bands. In ppb, e.g. yMin 500 and yMax 1500.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*1.74)  && yMax <= (value*8.72))
            {
                // Block for yMax in (1.74, 8.72] times value, i.e. (1740, 8720] in ppb.
                if (yMin <= (value*0.87))
                    // 30 stops for three bands, e.g. ppm yMin 0.5 and yMax 5.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.87) && yMin <= (value*1.74))
                    // 20 stops for yMin in (0.87, 1.74] times value. A higher yMin gets the single
                    // poor band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*8.72)  && yMax <= (value*14.83))
            {
                // Block for yMax in (8.72, 14.83] times value.
                if (yMin <= (value*0.87))
                    // 40 stops for four bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.87) && yMin <= (value*1.74))
                    // 30 stops for yMin in (0.87, 1.74] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*1.74) && yMin <= (value*8.72))
                    // 20 stops for yMin in (1.74, 8.72] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*14.83)  && yMax <= (value*29.67))
            {
                // Block for yMax in (14.83, 29.67] times value, i.e. (14830, 29670] in ppb.
                if (yMin <= (value*0.87))
                    // 50 stops for five bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.87) && yMin <= (value*1.74))
                    // 40 stops for yMin in (0.87, 1.74] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*1.74) && yMin <= (value*8.72))
                    // 30 stops for yMin in (1.74, 8.72] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*8.72) && yMin <= (value*14.83))
                    // 20 stops for yMin in (8.72, 14.83] times value. Above that, yMin gets the
                    // single severe band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 29.67 times value, at or below 0, or NaN. Example in
                // ppm: yMax 35 and yMin 0.5 give all six bands.
                if (yMin <= (value*0.87))
                    // 60 stops for six bands, with the top group spanning 0.8–1.0.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.87) && yMin <= (value*1.74))
                    // 50 stops for yMin in (0.87, 1.74] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*1.74) && yMin <= (value*8.72))
                    // 40 stops for yMin in (1.74, 8.72] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*8.72) && yMin <= (value*14.83))
                    // 30 stops for yMin in (8.72, 14.83] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*14.83) && yMin <= (value*29.67))
                    // 20 stops for yMin in (14.83, 29.67] times value. Any higher or NaN yMin gets
                    // the single hazardous band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
        }
        else if ((senDevId == context!!.getString(R.string.sendevid_no2_ugm3)))
        {
            //thresholds are in ppm; scale them by 1000 when the sensor reports ppb
            var value=1;
            // Same case-insensitive match as the CO branch. Every other unit string leaves value
            // at 1.
            if (sensorUnit.equals("ppb", true))
                value=1000;

            // NO2 splits at 0.04, 0.08, 0.18, 0.28 and 0.4 times value, i.e. 40, 80, 180, 280 and
            // 400 in ppb. A reading stored as 0.04f widens to just below 0.04 and stays in this
            // band. A yMax of exactly 0 fails the > 0 test and gets the six-band gradient.
            if (yMax > 0 && yMax <= (value*0.04))
                return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodColor(context),
                    floatArrayOf(
                        0.0f,             // The position of the colour 1
                        0.1f,  // The position of the colour 2
                        0.2f,             // The position of the colour 3
                        0.3f,         // etc.
                        0.4f,
                        0.5f,
                        0.6f,
                        0.7f,
                        0.8f,
                        1.0f
                    ), Shader.TileMode.CLAMP)
            else if (yMax > (value*0.04)  && yMax <= (value*0.08))
            {
                // The yMin test reuses the 0.04 split from the outer chain.
                if (yMin <= (value*0.04) )
                    // 20 stops for two bands. In ppb, e.g. yMin 20 and yMax 70.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.08)  && yMax <= (value*0.18))
            {
                // Block for yMax in (0.08, 0.18] times value.
                if (yMin <= (value*0.04))
                    // 30 stops for three bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 20 stops for yMin in (0.04, 0.08] times value. A higher yMin gets the single
                    // poor band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.18)  && yMax <= (value*0.28))
            {
                // Block for yMax in (0.18, 0.28] times value.
                if (yMin <= (value*0.04))
                    // 40 stops for four bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 30 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.18))
                    // 20 stops for yMin in (0.08, 0.18] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.28)  && yMax <= (value*0.4))
            {
                // Block for yMax in (0.28, 0.4] times value, i.e. (280, 400] in ppb.
                if (yMin <= (value*0.04))
                    // 50 stops for five bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 40 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.18))
                    // 30 stops for yMin in (0.08, 0.18] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.18) && yMin <= (value*0.28))
                    // 20 stops for yMin in (0.18, 0.28] times value. Above that, yMin gets the
                    // single severe band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 0.4 times value, at or below 0, or NaN.
                if (yMin <= (value*0.04))
                    // 60 stops for six bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 50 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.18))
                    // 40 stops for yMin in (0.08, 0.18] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.18) && yMin <= (value*0.28))
                    // 30 stops for yMin in (0.18, 0.28] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.28) && yMin <= (value*0.4))
                    // 20 stops for yMin in (0.28, 0.4] times value. A higher or NaN yMin gets the
                    // single hazardous band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
        }
       else if ((senDevId == context!!.getString(R.string.sendevid_o3_ugm3)))
        {
            //thresholds are in ppm; scale them by 1000 when the sensor reports ppb
            var value=1;
            // Same case-insensitive ppb match. Every other unit leaves value at 1.
            if (sensorUnit.equals("ppb", true))
                value=1000;

            // O3 splits at 0.05, 0.1, 0.168, 0.208 and 0.748 times value, i.e. 50, 100, 168, 208
            // and 748 in ppb. The fifth block spans 540 ppb against 40 to 68 for the three blocks
            // below it, yet it gets the same share of the height per band.
            if (yMax > 0 && yMax <= (value*0.05))
                return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodColor(context),
                    floatArrayOf(
                        0.0f,             // The position of the colour 1
                        0.1f,  // The position of the colour 2
                        0.2f,             // The position of the colour 3
                        0.3f,         // etc.
                        0.4f,
                        0.5f,
                        0.6f,
                        0.7f,
                        0.8f,
                        1.0f
                    ), Shader.TileMode.CLAMP)
            else if (yMax > (value*0.05)  && yMax <= (value*0.1))
            {
                // The yMin test reuses the 0.05 split.
                if (yMin <= (value*0.05) )
                    // 20 stops for two bands, e.g. ppb yMin 30 and yMax 80.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.1)  && yMax <= (value*0.168))
            {
                // Block for yMax in (0.1, 0.168] times value.
                if (yMin <= (value*0.05))
                    // 30 stops for three bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.05) && yMin <= (value*0.1))
                    // 20 stops for yMin in (0.05, 0.1] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.168)  && yMax <= (value*0.208))
            {
                // Block for yMax in (0.168, 0.208] times value.
                if (yMin <= (value*0.05))
                    // 40 stops for four bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.05) && yMin <= (value*0.1))
                    // 30 stops for yMin in (0.05, 0.1] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.1) && yMin <= (value*0.168))
                    // 20 stops for yMin in (0.1, 0.168] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.208)  && yMax <= (value*0.748))
            {
                // Block for yMax in (0.208, 0.748] times value.
                if (yMin <= (value*0.05))
                    // 50 stops for five bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.05) && yMin <= (value*0.1))
                    // 40 stops for yMin in (0.05, 0.1] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.1) && yMin <= (value*0.168))
                    // 30 stops for yMin in (0.1, 0.168] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.168) && yMin <= (value*0.208))
                    // 20 stops for yMin in (0.168, 0.208] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 0.748 times value, at or below 0, or NaN.
                if (yMin <= (value*0.05))
                    // 60 stops for six bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.05) && yMin <= (value*0.1))
                    // 50 stops for yMin in (0.05, 0.1] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.1) && yMin <= (value*0.168))
                    // 40 stops for yMin in (0.1, 0.168] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.168) && yMin <= (value*0.208))
                    // 30 stops for yMin in (0.168, 0.208] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.208) && yMin <= (value*0.748))
                    // 20 stops for yMin in (0.208, 0.748] times value. Higher yMin gets the single
                    // hazardous band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
        }
        else if ((senDevId == context!!.getString(R.string.sendevid_so2_ugm3)))
        {
            //thresholds are in ppm; scale them by 1000 when the sensor reports ppb
            var value=1;
            // Same case-insensitive ppb match as the other gas branches.
            if (sensorUnit.equals("ppb", true))
                value=1000;

            // SO2 splits at 0.04, 0.08, 0.38, 0.8 and 1.6 times value, i.e. 40, 80, 380, 800 and
            // 1600 in ppb. The first two splits equal the NO2 ones but the higher three differ, so
            // the two branches cannot share a table as written.
            if (yMax > 0 && yMax <= (value*0.04))
                return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodColor(context),
                    floatArrayOf(
                        0.0f,             // The position of the colour 1
                        0.1f,  // The position of the colour 2
                        0.2f,             // The position of the colour 3
                        0.3f,         // etc.
                        0.4f,
                        0.5f,
                        0.6f,
                        0.7f,
                        0.8f,
                        1.0f
                    ), Shader.TileMode.CLAMP)
            else if (yMax > (value*0.04)  && yMax <= (value*0.08))
            {
                // The yMin test reuses the 0.04 split.
                if (yMin <= (value*0.04))
                    // 20 stops for two bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGoodAndModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.08)  && yMax <= (value*0.38))
            {
                // Block for yMax in (0.08, 0.38] times value.
                if (yMin <= (value*0.04))
                    // 30 stops for three bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_ModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.30f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.60f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 20 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerateAndPoor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.38)  && yMax <= (value*0.8))
            {
                // Block for yMax in (0.38, 0.8] times value.
                if (yMin <= (value*0.04))
                    // 40 stops for four bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 30 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_PoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.38))
                    // 20 stops for yMin in (0.08, 0.38] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoorAndUnhealthy(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else if (yMax > (value*0.8)  && yMax <= (value*1.6))
            {
                // Block for yMax in (0.8, 1.6] times value.
                if (yMin <= (value*0.04))
                    // 50 stops for five bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_UnhealthyAndSevere(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 40 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.38))
                    // 30 stops for yMin in (0.08, 0.38] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_UnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.38) && yMin <= (value*0.8))
                    // 20 stops for yMin in (0.38, 0.8] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthyAndSevere(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
            else
            {
                // Catch-all for yMax above 1.6 times value, at or below 0, or NaN.
                if (yMin <= (value*0.04))
                    // 60 stops for six bands.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfGood_Moderate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.016f,  // The position of the colour 2
                            0.032f,             // The position of the colour 3
                            0.048f,         // etc.
                            0.064f,
                            0.08f,
                            0.096f,
                            0.112f,
                            0.128f,
                            0.144f,
                            0.16f,
                            0.176f,
                            0.192f,
                            0.208f,
                            0.224f,
                            0.24f,
                            0.256f,
                            0.272f,
                            0.288f,
                            0.304f,
                            0.32f,
                            0.336f,
                            0.352f,
                            0.368f,
                            0.384f,
                            0.4f,
                            0.416f,
                            0.432f,
                            0.448f,
                            0.464f,
                            0.48f,
                            0.496f,
                            0.512f,
                            0.528f,
                            0.544f,
                            0.56f,
                            0.576f,
                            0.592f,
                            0.608f,
                            0.624f,
                            0.64f,
                            0.656f,
                            0.672f,
                            0.688f,
                            0.704f,
                            0.72f,
                            0.736f,
                            0.752f,
                            0.768f,
                            0.784f,
                            0.80f,
                            0.816f,
                            0.832f,
                            0.848f,
                            0.864f,
                            0.88f,
                            0.896f,
                            0.912f,
                            0.928f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.04) && yMin <= (value*0.08))
                    // 50 stops for yMin in (0.04, 0.08] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfModerate_Poor_Unhealthy_SevereAndHazardous(
                        context
                    ),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.02f,  // The position of the colour 2
                            0.04f,             // The position of the colour 3
                            0.06f,         // etc.
                            0.08f,
                            0.10f,
                            0.12f,
                            0.14f,
                            0.16f,
                            0.18f,
                            0.20f,
                            0.22f,
                            0.24f,
                            0.26f,
                            0.28f,
                            0.3f,
                            0.32f,
                            0.34f,
                            0.36f,
                            0.38f,
                            0.4f,
                            0.42f,
                            0.44f,
                            0.46f,
                            0.48f,
                            0.5f,
                            0.52f,
                            0.54f,
                            0.56f,
                            0.58f,
                            0.6f,
                            0.62f,
                            0.64f,
                            0.66f,
                            0.68f,
                            0.7f,
                            0.72f,
                            0.74f,
                            0.76f,
                            0.78f,
                            0.80f,
                            0.82f,
                            0.84f,
                            0.86f,
                            0.88f,
                            0.90f,
                            0.92f,
                            0.94f,
                            0.96f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.08) && yMin <= (value*0.38))
                    // 40 stops for yMin in (0.08, 0.38] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfPoor_Unhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.025f,  // The position of the colour 2
                            0.05f,             // The position of the colour 3
                            0.075f,         // etc.
                            0.1f,
                            0.125f,
                            0.15f,
                            0.175f,
                            0.2f,
                            0.225f,
                            0.25f,
                            0.275f,
                            0.3f,
                            0.325f,
                            0.35f,
                            0.375f,
                            0.4f,
                            0.425f,
                            0.45f,
                            0.475f,
                            0.5f,
                            0.525f,
                            0.55f,
                            0.575f,
                            0.6f,
                            0.625f,
                            0.65f,
                            0.675f,
                            0.7f,
                            0.725f,
                            0.75f,
                            0.775f,
                            0.8f,
                            0.825f,
                            0.85f,
                            0.875f,
                            0.9f,
                            0.925f,
                            0.95f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.38) && yMin <= (value*0.8))
                    // 30 stops for yMin in (0.38, 0.8] times value.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfUnhealthy_SevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.03f,  // The position of the colour 2
                            0.06f,             // The position of the colour 3
                            0.09f,         // etc.
                            0.12f,
                            0.15f,
                            0.18f,
                            0.21f,
                            0.24f,
                            0.27f,
                            0.3f,
                            0.33f,
                            0.36f,
                            0.39f,
                            0.42f,
                            0.45f,
                            0.48f,
                            0.51f,
                            0.54f,
                            0.57f,
                            0.6f,
                            0.63f,
                            0.66f,
                            0.69f,
                            0.72f,
                            0.75f,
                            0.78f,
                            0.81f,
                            0.84f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else if (yMin > (value*0.8) && yMin <= (value*1.6))
                    // 20 stops for yMin in (0.8, 1.6] times value. A higher or NaN yMin gets the
                    // single hazardous band.
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfSevereAndHazardous(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.05f,  // The position of the colour 2
                            0.1f,             // The position of the colour 3
                            0.15f,         // etc.
                            0.2f,
                            0.25f,
                            0.3f,
                            0.35f,
                            0.4f,
                            0.45f,
                            0.5f,
                            0.55f,
                            0.6f,
                            0.65f,
                            0.7f,
                            0.75f,
                            0.8f,
                            0.85f,
                            0.9f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
                else
                    return LinearGradient(x0, height, x1, y1, getIntArrayOfHazardousColor(context),
                        floatArrayOf(
                            0.0f,             // The position of the colour 1
                            0.1f,  // The position of the colour 2
                            0.2f,             // The position of the colour 3
                            0.3f,         // etc.
                            0.4f,
                            0.5f,
                            0.6f,
                            0.7f,
                            0.8f,
                            1.0f
                        ), Shader.TileMode.CLAMP)
            }
        }

        // Reached only when senDevId equals none of the six id strings, because every path inside
        // the six branches returns. Callers get null for any other sensor id and must handle it
        // before setting the shader.
        return null;

    }
}
