/*
 * Hilt-injected view model that passes map location queries straight to AppRepository and hands
 * back the raw Retrofit responses, so callers check success and parse the JSON body themselves.
 * Each method is suspend and must run in a coroutine; the model holds no state between calls.
 */
package com.app.map_screen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.app.data.AppRepository
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import retrofit2.Response

@HiltViewModel
class MapViewModel @Inject constructor(
    private val appRepository: AppRepository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Coordinates arrive as strings while distance stays numeric.
     */
    suspend fun getNearestMapLocation(
        auth: String,
        lat: String,
        lon: String,
        distance: Double
    ): Response<JsonObject> {
        return appRepository.getNearestMapLocation(auth, lat, lon, distance)
    }

    suspend fun getSearchCountryStateCityAndLocation(auth: String, searchText: String): Response<JsonObject>{
        return appRepository.getSearchCountryStateCityAndLocation(auth, searchText)
    }

    suspend fun getAllStationsMapLocation(auth: String, param: String): Response<JsonObject>{
        return appRepository.getAllStationsMapLocation(auth, param)
    }

}
