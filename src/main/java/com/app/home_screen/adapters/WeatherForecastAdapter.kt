package com.app.home_screen.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemWeatherForecastBinding
import com.app.home_screen.model.WeatherForecast
import com.app.utils.Constants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Binds one row per forecast day, showing max/min temperature, a condition icon, the weekday and
 * the chance of rain. The list is read directly by index, so replacing or mutating dataset needs a
 * matching notify call.
 */
class WeatherForecastAdapter(
    var dataset: ArrayList<WeatherForecast>
) : RecyclerView.Adapter<WeatherForecastAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemWeatherForecastBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Captured from the parent in onCreateViewHolder; binding always follows creation, so it is
     * set before onBindViewHolder reads it.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view.
        val itemBinding: ItemWeatherForecastBinding = ItemWeatherForecastBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        mContext = parent.context
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        val forecast = dataset[position]

        // Temperatures are rounded to the nearest degree, for example 89.6 becomes "90° /" and
        // 64.4 becomes "65°".
        val text = StringBuilder().apply {
            // Set the text to "90° /" to show the maximum temperature
            append(forecast.day.maxTemp.roundToInt().toString())
            append("° /")
        }

        viewHolder.binding.txtMaxTemp.text = text.toString()

        // The same builder is reused for the minimum, so it must be cleared after the maximum text
        // has been copied out.
        text.clear()
        // Set the text to "65°" to show the minimum temperature
        text.append(forecast.day.minTemp.roundToInt().toString())
        text.append("°")
        viewHolder.binding.txtMinTemp.text = text.toString()

        // Get the weather condition from the "forecast" data
        val condition = forecast.day.condition

        // Set the weather icon based on the weather condition code and text
        viewHolder.binding.imgWeatherIcon.setImageResource(
            Constants.getWeatherIconResourceForCodeAndCondition(
                mContext, condition.code, condition.text
            ).weatherIcon
        )

        // Parse the date string using SimpleDateFormat
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // If the parse returns null, today's date stands in, so the row shows the current weekday
        // rather than failing.
        val parsedDate: Date = sdf.parse(forecast.date) ?: Date()

        // Format the parsed date to display the day of the week
        val dayOfWeek = SimpleDateFormat("EE", Locale.US).format(parsedDate)

        // Set the formatted day of the week to the txtDay TextView
        viewHolder.binding.txtDay.text = dayOfWeek

        // chanceOfRain is shown as is with a percent sign, with no rounding or range check.
        viewHolder.binding.txtPrecipitation.text = "${forecast.day.chanceOfRain}%"

    }
}
