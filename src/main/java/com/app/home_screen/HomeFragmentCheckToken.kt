/*
 * Verifies the main API token by requesting the nearest location, then routes on the result. A
 * status of 0 requests a new token. A body without status continues loading the home screen. HTTP
 * errors and exceptions open an error screen through launchErrorScreen, carrying the endpoint to
 * retry. The continuation calls getLastKnownLocation when no location or search type is known yet.
 * Otherwise it calls getNearestLocation or getLocationDetails, depending on mSearchType.
 */
package com.app.home_screen

import android.content.Intent
import android.view.View
import com.app.NoInternetActivity
import com.app.R
import com.app.ServerErrorActivity
import com.app.utils.Constants
import com.google.gson.JsonObject
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal suspend fun HomeFragment.checkToken(auth: String?) {
    if (!auth.isNullOrEmpty()) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = viewModel.getNearestLocation(
                Constants.getApiAuthTokenString(),
                CHECK_TOKEN_LAT,
                CHECK_TOKEN_LON,
                1
            )
        }.onSuccess {
            if (response.isSuccessful && response.body() != null) {
                if (response.body()!!.has("status")) {
                    // Status is read as an int here, and any present status other than 0 ends the
                    // check with no further call.
                    val status = response.body()!!.asJsonObject["status"].asInt
                    if (status == 0) {
                        // token error
                        Constants.logDebugWithTag("Token error, getting new token", response.body().toString())
                        getRequestToken(true)
                    }
                } else if ((currentLatLng.latitude == 0.0 && currentLatLng.longitude == 0.0) || mSearchType.isEmpty()) {
                    // Reached when the body has no status; coordinates of exactly 0.0, 0.0 or an
                    // empty mSearchType count as no location yet.
                    getLastKnownLocation()
                } else {
                    // token valid
                    if (mSearchType.equals("locationId", true)) getNearestLocation()
                    else getLocationDetails(mLocationId, mSearchType)
                }
            } else {
                // token error
                Constants.logDebugWithTag("Could not check token validity", response.errorBody().toString())
                // A non-2xx response or an empty body opens ServerErrorActivity, with the endpoint
                // passed under the retryApiCode extra.
                val intent = Intent(requireContext(), ServerErrorActivity::class.java)
                intent.putExtra(
                    "retryApiCode",
                    "https://data-service.example/api/v1/getNearestLocation"
                )
                launchErrorScreen.launch(intent)
            }
        }.onFailure { e ->
            Constants.logDebugWithTag(javaClass.simpleName, e.message.toString())
            // Failure to resolve the host opens NoInternetActivity instead, without restoring the
            // content or stopping the loaders first.
            if (e is UnknownHostException) {
                val intent = Intent(requireContext(), NoInternetActivity::class.java)
                intent.putExtra(
                    "retryApiCode",
                    "https://data-service.example/api/v1/getNearestLocation"
                )
                launchErrorScreen.launch(intent)
            } else if (e is SocketTimeoutException) {
                // Timeouts add a slow-connection toast, then do the same UI reset and open the
                // same server-error screen as other exceptions.
                Constants.showShortToast(requireContext(), getString(R.string.your_internet_connection_may_be_slow))
                // These steps show the content again and stop the loading dialog, progress bar and
                // swipe refresh before the error screen opens.
                binding.llMainContent.visibility = View.VISIBLE
                Constants.dismissLoadingDialog()
                mainActivity.showHideProgressBar(false)
                binding.swipeRefresh.isRefreshing = false
                val intent = Intent(requireContext(), ServerErrorActivity::class.java)
                intent.putExtra(
                    "retryApiCode",
                    "https://data-service.example/api/v1/getNearestLocation"
                )
                launchErrorScreen.launch(intent)
            } else {
                binding.llMainContent.visibility = View.VISIBLE
                Constants.dismissLoadingDialog()
                mainActivity.showHideProgressBar(false)
                binding.swipeRefresh.isRefreshing = false
                val intent = Intent(requireContext(), ServerErrorActivity::class.java)
                intent.putExtra(
                    "retryApiCode",
                    "https://data-service.example/api/v1/getNearestLocation"
                )
                launchErrorScreen.launch(intent)
            }
        }
    } else {
        // With no stored auth, a new token is requested directly.
        getRequestToken(true)
    }
}
