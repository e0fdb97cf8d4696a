/*
 * Hilt-injected view model that forwards each suspend network call to AppRepository and returns
 * the raw Retrofit Response, so callers must run these from a coroutine and check success and
 * parse the body themselves. It also holds the last FilterParams passed to setApiFilterParam for
 * as long as the view model lives.
 */
package com.app.utils

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.app.data.AppRepository
import com.app.home_screen.utils.FilterParams
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import retrofit2.Response

@HiltViewModel
class MainViewModel @Inject constructor(
    private val appRepository: AppRepository,
    application: Application
) : AndroidViewModel(application) {

    suspend fun getParameterRangesData(url: String): Response<JsonArray> {
        return appRepository.getParameterRangesData(url)
    }

    suspend fun getBlogPosts(url: String): Response<JsonObject> {
        return appRepository.getBlogPosts(url)
    }

    suspend fun checkServerStatus(): Response<JsonObject> {
        return appRepository.checkServerStatus()
    }

    suspend fun checkAppVersion(version: String): Response<JsonObject> {
        return appRepository.checkAppVersion(version)
    }

    suspend fun getCommunityMonitorBanner(): Response<JsonObject> {
        return appRepository.getCommunityMonitorBanner()
    }

    /**
     * Asks the server whether the stored API token is still accepted; the answer's "status" is 0
     * when it is not.
     */
    suspend fun checkToken(auth: String?): Response<JsonObject> {
        // Kotlin string templates turn a null auth into the text "bearer null", so the request is
        // still sent rather than skipped.
        return appRepository.refreshToken("bearer $auth")
    }

    /**
     * The place chosen last in the first-location popup.
     */
    private var mApiFilterParam: FilterParams? = null

    fun setApiFilterParam(filterParams: FilterParams) {
        mApiFilterParam = filterParams
    }
}
