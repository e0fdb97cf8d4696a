/*
 * Probes the backend with a nearest-location request and opens UnderMaintenanceActivity when the
 * request throws, is unsuccessful, or returns no body. Nothing is done when auth is null or empty.
 */
package com.app

import android.content.Intent
import com.app.utils.Constants
import com.google.gson.JsonObject
import retrofit2.Response

class CheckTokenTask(
    private val auth: String?,
    private val activity: MainActivity
) {
    suspend fun run() {
        if (auth.isNullOrEmpty()) return
        // The placeholder success is only read after runCatching succeeds, by which point the real
        // response has replaced it.
        var taskResponse = Response.success(JsonObject())
        val result = runCatching {
            taskResponse = activity.mHomeViewModel.getNearestLocation(
                Constants.getApiAuthTokenString(),
                activity.CHECK_TOKEN_LAT,
                activity.CHECK_TOKEN_LON, 1
            )
        }
        if (result.isSuccess && (!taskResponse.isSuccessful || taskResponse.body() == null)) {
            activity.startActivity(
                Intent(
                    activity,
                    UnderMaintenanceActivity::class.java
                )
            )
        }
        // A thrown request also means maintenance; this check and the one above exclude each
        // other, so at most one activity starts.
        if (result.isFailure) {
            activity.startActivity(
                Intent(
                    activity,
                    UnderMaintenanceActivity::class.java
                )
            )
        }
    }
}
