package com.app.home_screen

import com.app.home_screen.model.DayOfYear
import com.google.gson.reflect.TypeToken

//type token for a list of days of the year

class DayOfYearTypeToken :


    TypeToken<List<DayOfYear>>()
