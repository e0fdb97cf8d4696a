/*
 * Fills a chart marker with the temperature, weather icon and rain chance of the forecast hour
 * under the touched point, then centres the marker on that point. The entry's x value is used as
 * an index into the forecast list given at construction. The chart's entries must therefore have x
 * = 0, 1, 2… in the same order as that list.
 */
package com.app.home_screen.utils.charts

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.app.R
import com.app.home_screen.model.WeatherCondition
import com.app.home_screen.model.WeatherForecastHour
import com.app.utils.Constants
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.util.ArrayList

/**
 * A marker view to be shown when user clicks on the weather hourly graph
 */
class WeatherHourlyMarkerView(
    context: Context,
    layoutResource: Int,
    val weatherForecastList: ArrayList<WeatherForecastHour>
) :
    MarkerView(context, layoutResource) {
    /**
     * The views are looked up once in the inflated layout resource, so that layout must contain
     * all three ids.
     */
    private val imgWeatherIcon: ImageView = findViewById(R.id.img_weather_icon)
    private val txtTemp: AppCompatTextView = findViewById(R.id.txt_temp)
    private val txtPrecipitation: AppCompatTextView = findViewById(R.id.txt_precipitation)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // The Float x is truncated toward zero, so x = 3.0 selects the fourth hour. An x past
            // the end of the list throws IndexOutOfBoundsException.
            val weatherForecastHour = weatherForecastList[e.x.toInt()]
            // The temperature is truncated rather than rounded, so 21.7 is shown as "21°".
            txtTemp.text = "${weatherForecastHour.tempCel.toInt()}°"
            val forecastHourCondition: WeatherCondition = weatherForecastHour.condition
            val weatherIconResource =
                Constants.getWeatherIconResourceForCodeAndCondition(
                    context,
                    forecastHourCondition.code,
                    forecastHourCondition.text
                )
            imgWeatherIcon.setImageResource(weatherIconResource.weatherIcon)
            txtPrecipitation.text = "${weatherForecastHour.chanceOfRain}%"
        }
        // The base class re-measures and lays out the marker after the texts change. With a null
        // entry, the views keep whatever they showed last.
        super.refreshContent(e, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // The offset is minus half the width and minus half the height, which puts the marker's
        // centre on the touched point. For example, a 120x80 marker is drawn from (-60, -40)
        // relative to the point. The base class's offset object is reused instead of allocating a
        // new one on each draw.
        offset.x = -(width / 2).toFloat()
        offset.y = -(height / 2).toFloat()
        return offset
    }
}
