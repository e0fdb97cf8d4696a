/*
 * These are the home screen's server calls, exposed to the UI as suspend functions; each passes
 * its arguments unchanged to the AppRepository method of the same name and returns that method's
 * Retrofit Response<JsonObject>. The view model keeps no state of its own, so calls may come in
 * any order, but each must run inside a coroutine. Callers read the status and the raw JSON body
 * from the Response themselves, since nothing is parsed here.
 */
package com.app.home_screen

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.app.data.AppRepository
import com.google.gson.JsonObject

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.RequestBody

import retrofit2.Response

/**
 * Hilt builds this view model with the injected repository, and the Application is passed on to
 * AndroidViewModel.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val appRepository: AppRepository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * This overload is chosen when a contentType is given; the no-argument getRequestToken below
     * forwards to the repository's parameterless version instead.
     */
    suspend fun getRequestToken(contentType: String): Response<JsonObject> {
        return appRepository.getRequestToken(contentType)
    }

    /**
     * The coordinates arrive as strings and pass through untouched, and this three-argument form
     * sends no type, unlike the overload that follows.
     */
    suspend fun getNearestLocation(
        auth: String,
        lat: String,
        lon: String
    ): Response<JsonObject> {
        return appRepository.getNearestLocation(auth, lat, lon)
    }

    suspend fun getRequestToken(): Response<JsonObject> {
        return appRepository.getRequestToken()
    }

    /**
     * Adding the Int type selects the repository's four-argument getNearestLocation;
     * getNearestLocationNewServer takes the same arguments but calls a different repository
     * method.
     */
    suspend fun getNearestLocation(
        auth: String,
        lat: String,
        lon: String,
        type: Int
    ): Response<JsonObject> {
        return appRepository.getNearestLocation(auth, lat, lon, type)
    }

    /**
     * A location is identified here by its id and searchType, both strings, whereas
     * getLocationDetailsBySlug reaches details by slug and an Int type.
     */
    suspend fun getLocationDetails(auth: String,locationId: String,searchType:String): Response<JsonObject> {
        return appRepository.getLocationDetails(auth,locationId,searchType)
    }

    suspend fun getSearchCountryStateCityAndLocation(
        apiAuthToken: String,
        search: String
    ): Response<JsonObject> {
        return appRepository.getSearchCountryStateCityAndLocation(apiAuthToken, search)
    }
    suspend fun getWorldBigCities(
        auth: String,
        countryName: String
    ): Response<JsonObject> {
        return appRepository.getWorldBigCities(auth,countryName)
    }
    /**
     * The four history calls share one argument order (auth, location id, search type, sensor
     * device id), and each forwards the arguments in that order.
     */
    suspend fun getLast24HourAvgHistory(
        auth: String,
        locationId: String,
        searchType: String,
        senDevId: String
    ): Response<JsonObject> {
        return appRepository.getLast24HourAvgHistory(auth,locationId,searchType,senDevId)
    }

    suspend fun getLast24HourHistory(
        apiAuthToken: String,
        locationID: String,
        searchType: String,
        sendevid: String
    ): Response<JsonObject> {
        return appRepository.getLast24HourHistory(apiAuthToken,locationID,searchType,sendevid)
    }
    suspend fun getLastWeekHistory(
        apiAuthToken: String,
        locationID: String,
        searchType: String,
        sendevid: String
    ): Response<JsonObject> {
        return appRepository.getLastWeekHistory(apiAuthToken,locationID,searchType,sendevid)
    }
    suspend fun getLastMonthHistory(
        apiAuthToken: String,
        locationID: String,
        searchType: String,
        sendevid: String
    ): Response<JsonObject> {
        return appRepository.getLastMonthHistory(apiAuthToken,locationID,searchType,sendevid)
    }
    /**
     * It takes the same four arguments as the history calls, followed by the year as a string.
     */
    suspend fun getYearlyCalendarData(
        auth: String,
        locationId: String,
        searchType: String,
        senDevId: String,
        year: String
    ): Response<JsonObject> {
        return appRepository.getYearlyCalendarData(auth,locationId,searchType,senDevId,year)
    }
    /**
     * The sensor name comes before the city and country ids here, matching the order of the
     * repository call.
     */
    suspend fun getCityRankByCityId(
        auth: String,
        sensorName: String,
        cityId: String,
        countryId: String
    ): Response<JsonObject> {
        return appRepository.getCityRankByCityId(auth,sensorName,cityId,countryId)
    }
    suspend fun getLocationWeatherDetailsWithForecast(
        auth: String,
        locationId: String,
        searchType: String
    ): Response<JsonObject> {
        return appRepository.getLocationWeatherDetailsWithForecast(auth,locationId,searchType)
    }
    suspend fun getBlogPosts(url: String): Response<JsonObject> {
        return appRepository.getBlogPosts(url)
    }
    suspend fun getFavouriteLocationsList(auth: String): Response<JsonObject> {
        return appRepository.getFavouriteLocationsList(auth)
    }
    /**
     * userId is a Long here and in the notification calls, while locationId and searchType stay
     * strings.
     */
    suspend fun setFavouriteLocation(auth: String,userId:Long,locationId:String,searchType:String,type:Int): Response<JsonObject> {
        return appRepository.setFavouriteLocation(auth,userId,locationId,searchType,type)
    }
    /**
     * Unlike most calls here, which start with an auth token, this one takes no arguments.
     */
    suspend fun getLatLonFromIPAddress():Response<JsonObject>{
        return appRepository.getLatLonFromIPAddress()
    }


    suspend fun getPublicNotificationsList(auth: String,userId: Long):Response<JsonObject>{
        return appRepository.getPublicNotificationsList(auth,userId)
    }

    suspend fun updatePublicNotificationsStatus(auth: String,ids: String,userId: Long):Response<JsonObject>{
        return appRepository.updatePublicNotificationsStatus(auth,ids,userId)
    }
    suspend fun getBanner(): Response<JsonObject> {
        return appRepository.getBanner()
    }

    suspend fun getReportBanner(): Response<JsonObject> {
        return appRepository.getReportBanner()
    }

    /**
     * The caller builds the RequestBody, and it is forwarded without change.
     */
    suspend fun loginNewServer(body: RequestBody): Response<JsonObject> {
        return appRepository.loginNewServer(body)
    }
    suspend fun getNearestLocationNewServer(
        auth: String,
        lat: String,
        lon: String,
        type: Int
    ): Response<JsonObject> {
        return appRepository.getNearestLocationNewServer(auth, lat, lon, type)
    }

    suspend fun getLocationDetailsBySlug(auth: String,slug: String,type: Int): Response<JsonObject> {
        return appRepository.getLocationDetailsBySlug(auth,slug,type)
    }
    suspend fun getWeatherDetailsWithForecastNewServer(
        auth: String,
        locationId: String,
        searchType: String
    ): Response<JsonObject> {
        return appRepository.getWeatherDetailsWithForecastNewServer(auth,locationId,searchType)
    }

    suspend fun getUserStoriesBySlug(auth: String,slug: String): Response<JsonObject> {
        return appRepository.getUserStoriesBySlug(auth,slug)
    }

    /**
     * The stations nearest to a point; the answer's "Locations" are ordered by distance.
     */
    suspend fun getStationsFromLatLong(auth: String, lat: Double, lon: Double): Response<JsonObject> {
        // Each Double is turned into text with toString, so 28.6139 becomes "28.6139", and the
        // three-argument getNearestLocation is used, so no type is sent.
        return appRepository.getNearestLocation(auth, lat.toString(), lon.toString())
    }
}
