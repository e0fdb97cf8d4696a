package com.app.home_screen.model

/**
 * One forecast day as the forecast answers carry it ("forecastday" items).
 * @param date Date, "yyyy-MM-dd".
 * @param day The day's summary: max and min temperature, condition, chance of rain.
 * @param hour The day's hours, first to last.
 */

data class WeatherForecast(
    val date: String,
    val day: WeatherForecastDay,
    val hour: List<WeatherForecastHour>
)
