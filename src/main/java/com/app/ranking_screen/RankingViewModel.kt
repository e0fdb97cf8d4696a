/*
 * Gives the ranking screens a lifecycle-scoped entry point to AppRepository. Each suspend method
 * passes its arguments unchanged to the repository call of the same name and returns the raw
 * Retrofit Response of JsonObject. Nothing is kept, cached or parsed here, so callers run these
 * inside a coroutine and check success and the body themselves.
 */
package com.app.ranking_screen

import androidx.lifecycle.ViewModel

import com.app.data.AppRepository
import com.google.gson.JsonObject

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import retrofit2.Response

/**
 * Hilt builds this view model and injects AppRepository through the constructor, so it is obtained
 * from a Hilt-aware provider rather than constructed directly.
 */
@HiltViewModel
class RankingViewModel @Inject constructor(
    private val appRepository: AppRepository
) : ViewModel() {

    /**
     * type and limit are passed through without checks, so any range rule is left to the
     * repository or the server.
     */
    suspend fun getAllCountriesAndCitiesRanking(
        auth: String?,
        sensorName: String?,
        type: Int,
        limit: Int
    ): Response<JsonObject> {
        return appRepository.getAllCountriesAndCitiesRanking(auth, sensorName, type, limit)
    }

    /**
     * A null auth or searchText is forwarded as is.
     */
    suspend fun getSearchCityRank(
        auth: String?,
        searchText: String?
    ): Response<JsonObject> {
        return appRepository.getSearchCityRank(auth, searchText)
    }

    suspend fun getSearchCountryStateCityAndLocation(
        auth: String?,
        searchText: String?
    ): Response<JsonObject> {
        return appRepository.getSearchCountryStateCityAndLocation(auth, searchText)
    }

    suspend fun getLast24HourHistory(
        auth: String?,
        locationId: String?,
        searchType: String?,
        senDevId: String?
    ): Response<JsonObject> {
        return appRepository.getLast24HourHistory(auth, locationId, searchType, senDevId)
    }

    /**
     * userId is a non-null Long, while the ids and searchType may be null and are passed on
     * unchanged.
     */
    suspend fun setFavouriteLocation(
        auth: String?,
        userId: Long,
        locationId: String?,
        searchType: String?,
        type: Int
    ): Response<JsonObject> {
        return appRepository.setFavouriteLocation(auth, userId, locationId, searchType, type)
    }
}
