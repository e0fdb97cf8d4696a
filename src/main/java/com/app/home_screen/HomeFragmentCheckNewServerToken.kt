/*
 * Probes the new-server token with a nearest-location request, then either fetches a new token or
 * loads location details for the slug. An empty auth, an unsuccessful response, a thrown exception
 * or a failed status all lead to getRequestTokenNewServer. A body without status, or with any
 * other status, ends the check with nothing further.
 */
package com.app.home_screen

import com.app.R
import com.app.utils.Constants
import com.google.gson.JsonObject
import retrofit2.Response

internal suspend fun HomeFragment.checkNewServerToken(auth: String?, slug: String, searchType: String) {
    if (!auth.isNullOrEmpty()) {
        // Starts as an empty successful response so the non-null variable is set before the call
        // inside runCatching assigns it.
        var response: Response<JsonObject> = Response.success(JsonObject())
        // A failed request is handled like a token error, so a new token is requested
        runCatching {
            response = viewModel.getNearestLocationNewServer(
                Constants.getNewServerAuthTokenString(),
                CHECK_TOKEN_LAT,
                CHECK_TOKEN_LON,
                1
            )
        }.onSuccess {
            if (response.isSuccessful) {

                val responseJson = response.body()
                if (responseJson != null && !responseJson.isJsonNull) {
                    if (responseJson.has("status")) {
                        val status = responseJson["status"].asString
                        // Status is matched case-insensitively against string resources, not fixed
                        // literals.
                        if (status.equals(getString(R.string.failed), true)) {
                            // token error
                            Constants.logDebugWithTag("New server Token error, getting new token", response.body().toString())
                            getRequestTokenNewServer(slug, searchType)
                        } else if (status.equals(getString(R.string.success), true)) {
                            Constants.logDebugWithTag("New server", "token success")
                            // token valid
                            getLocationDetailsBySlug(slug, searchType)
                        }
                    }
                }

            } else {
                // token error
                Constants.logDebugWithTag("New server Token error, getting new token", response.body().toString())
                getRequestTokenNewServer(slug, searchType)
            }
        }.onFailure {
            Constants.logDebugWithTag("New server Token check failed, getting new token", it.toString())
            getRequestTokenNewServer(slug, searchType)
        }
    } else {
        // With no stored auth, the probe is skipped and a token is requested directly.
        getRequestTokenNewServer(slug, searchType)
    }
}
