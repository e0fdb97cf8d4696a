/*
 * Passes the repository's product and solution list calls to the buy screen as suspend functions,
 * returning the Retrofit Response with its Gson JsonObject body unchanged.
 */
package com.app.buy_screen

import androidx.lifecycle.ViewModel
import com.app.data.AppRepository
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import retrofit2.Response

@HiltViewModel
class BuyViewModel @Inject constructor(private val appRepository: AppRepository) : ViewModel() {

    suspend fun getProductsList(): Response<JsonObject> {
        return appRepository.getProductsList()
    }

    suspend fun getSolutionsList(): Response<JsonObject> {
        return appRepository.getSolutionsList()
    }
}
