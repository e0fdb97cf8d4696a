/*
 * Exposes the settings screen's network operations as suspend functions, so they must be called
 * from a coroutine. Each function passes its arguments straight to AppRepository and returns
 * whatever it returns. The operations are location search plus listing, creating, updating and
 * deleting public location alerts, and every call takes the auth value first.
 */
package com.app.settings_screen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.app.data.AppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies AppRepository and the Application through the injected constructor.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val appRepository: AppRepository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * searchText may be null and is forwarded unchanged, so null handling is up to the repository.
     */
    suspend fun getSearchCountryStateCityAndLocation(
        auth: String,
        searchText: String?
    ) =
        appRepository.getSearchCountryStateCityAndLocation(auth, searchText)

    suspend fun getPublicLocationAlertList(auth: String) =
        appRepository.getPublicLocationAlertList(auth)

    suspend fun setPublicLocationAlert(
        auth: String,
        userId: Long,
        locationId: String,
        searchType: String,
        stationName: String,
        sensorName: String,
        sensorValue: Double,
        conditionTxt: Double
    ) =
        appRepository.setPublicLocationAlert(
            auth,
            userId,
            locationId,
            searchType,
            stationName,
            sensorName,
            sensorValue,
            conditionTxt
        )


    /**
     * Takes the same arguments as setPublicLocationAlert plus a leading id that selects the
     * existing alert to change.
     */
    suspend fun updatePublicLocationAlert(
        auth: String,
        id: Long,
        userId: Long,
        locationId: String,
        searchType: String,
        stationName: String,
        sensorName: String,
        sensorValue: Double,
        conditionTxt: Double
    ) =
        appRepository.updatePublicLocationAlert(
            auth,
            id,
            userId,
            locationId,
            searchType,
            stationName,
            sensorName,
            sensorValue,
            conditionTxt
        )

    suspend fun deletePublicLocationAlert(
        auth: String,
        id: Long,

        ) =
        appRepository.deletePublicLocationAlert(
            auth,
            id
        )
}
