/*
 * Exposes the app's remote operations to screens as suspend functions. These cover device lists
 * and sensor history, alerts, notifications, profile and image uploads, location lookup, Android
 * TV entries and account actions. Every method passes its arguments unchanged and in the same
 * order to the injected AppRepository, and returns that call's Retrofit Response as it comes back.
 * The view model keeps no state of its own and adds no caching, retries or error handling. Callers
 * must run these calls from a coroutine, check each Response for success and read the Gson body
 * themselves; any exception the repository throws reaches the caller directly.
 */
package com.app.devices_screen

import androidx.lifecycle.ViewModel
import com.app.data.AppRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Hilt builds this view model and supplies AppRepository through the injected constructor, so
 * screens should get it through Hilt's view model lookup and not construct it themselves. The
 * repository is the only field, and every method below shares it.
 */
@HiltViewModel
class DevicesViewModel @Inject constructor(private val appRepository: AppRepository) : ViewModel() {

    /**
     * Latitude and longitude arrive as strings rather than numbers, so the caller decides their
     * formatting; type is an Int that goes through untouched.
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
     * The search text is forwarded exactly as given; an empty or blank string is not filtered here
     * and reaches the repository as is.
     */
    suspend fun getSearchCountryStateCityAndLocation(
        auth: String,
        searchText: String
    ): Response<JsonObject> {
        return appRepository.getSearchCountryStateCityAndLocation(auth, searchText)
    }

    /**
     * Shares its four-parameter shape with the week and month variants below; only the repository
     * method reached differs, so a change to the parameters must be made in all three.
     */
    suspend fun getLast24HourHistory(
        auth: String,
        locationId: String,
        searchType: String,
        senDevId: String
    ): Response<JsonObject> {
        return appRepository.getLast24HourHistory(auth, locationId, searchType, senDevId)
    }

    suspend fun getLastWeekHistory(
        auth: String,
        locationId: String,
        searchType: String,
        senDevId: String
    ): Response<JsonObject> {
        return appRepository.getLastWeekHistory(auth, locationId, searchType, senDevId)
    }

    suspend fun getLastMonthHistory(
        auth: String,
        locationId: String,
        searchType: String,
        senDevId: String
    ): Response<JsonObject> {
        return appRepository.getLastMonthHistory(auth, locationId, searchType, senDevId)
    }

    /**
     * Like the other methods here whose first parameter is url, the caller supplies that string
     * rather than this class; the caller reads the returned body after checking success.
     */
    suspend fun login(
        url: String,
        email: String,
        password: String,
        fcmToken: String
    ): Response<JsonObject> {
        return appRepository.login(url, email, password, fcmToken)
    }

    suspend fun getAllUserDevices(url: String, auth: String): Response<JsonObject> {
        return appRepository.getAllUserDevices(url, auth)
    }

    suspend fun getSingleUserDeviceDetails(
        url: String,
        auth: String,
        serialNo: String
    ): Response<JsonObject> {
        return appRepository.getSingleUserDeviceDetails(url, auth, serialNo)
    }

    /**
     * serialNo is a String while sensorId is an Int; both go straight through, so the caller must
     * already hold them in these types.
     */
    suspend fun getAvgHistoryForDevices(
        url: String,
        auth: String,
        serialNo: String,
        sensorId: Int
    ): Response<JsonObject> {
        return appRepository.getAvgHistoryForDevices(url, auth, serialNo, sensorId)
    }

    /**
     * Monthly and weekly insights take the same five parameters; dateTime is a preformatted string
     * that this class never parses or checks.
     */
    suspend fun getDeviceMonthlyInsights(
        url: String,
        auth: String,
        serialNo: String,
        sensorId: Int,
        dateTime: String
    ): Response<JsonObject> {
        return appRepository.getDeviceMonthlyInsights(url, auth, serialNo, sensorId, dateTime)
    }


    suspend fun getDeviceWeeklyInsights(
        url: String,
        auth: String,
        serialNo: String,
        sensorId: Int,
        dateTime: String
    ): Response<JsonObject> {
        return appRepository.getDeviceWeeklyInsights(url, auth, serialNo, sensorId, dateTime)
    }

    /**
     * Last-hour data takes no dateTime, unlike most of the time-window calls that follow.
     */
    suspend fun getDeviceLastHourData(
        auth: String,
        serialNo: String,
        sensorId: Int
    ): Response<JsonObject> {
        return appRepository.getDeviceLastHourData(auth, serialNo, sensorId)
    }

    /**
     * Overloaded with the three-parameter version below; Kotlin picks this one only when a
     * dateTime string is passed, as in getDeviceLast24HourData(auth, serial, 3, someDate), and
     * each overload calls the matching repository overload.
     */
    suspend fun getDeviceLast24HourData(
        auth: String,
        serialNo: String,
        sensorId: Int,
        dateTime: String
    ): Response<JsonObject> {
        return appRepository.getDeviceLast24HourData(auth, serialNo, sensorId, dateTime)
    }


    /**
     * Chosen when no dateTime is given; it forwards to the repository overload that takes no date.
     */
    suspend fun getDeviceLast24HourData(
        auth: String,
        serialNo: String,
        sensorId: Int
    ): Response<JsonObject> {
        return appRepository.getDeviceLast24HourData(auth, serialNo, sensorId)
    }


    /**
     * Week data, and month data below, follow the same pattern as the dated 24-hour call and
     * differ only in the repository method reached.
     */
    suspend fun getDeviceLastWeekData(
        auth: String,
        serialNo: String,
        sensorId: Int,
        dateTime: String
    ): Response<JsonObject> {
        return appRepository.getDeviceLastWeekData(auth, serialNo, sensorId, dateTime)
    }

    suspend fun getDeviceLastMonthData(
        auth: String,
        serialNo: String,
        sensorId: Int,
        dateTime: String
    ): Response<JsonObject> {
        return appRepository.getDeviceLastMonthData(auth, serialNo, sensorId, dateTime)
    }

    /**
     * dateArray is a single String, so the caller must serialize any list of dates before this
     * call.
     */
    suspend fun getDeviceDataByDateRange(
        auth: String,
        serialNo: String,
        sensorId: Int,
        dateArray: String
    ): Response<JsonObject>
    {
        return appRepository.getDeviceDataByDateRange(auth, serialNo, sensorId, dateArray)
    }

    /**
     * Takes both ends of a range plus dateCount; nothing here ties dateCount to the span between
     * startDate and endDate, so keeping them consistent is the caller's job.
     */
    suspend fun getDeviceDataByStartAndEndDate(
        auth: String,
        serialNo: String,
        sensorId: Int,
        startDate: String,
        endDate: String,
        dateCount: Int
    ): Response<JsonObject>
    {
        return appRepository.getDeviceDataByStartAndEndDate(auth, serialNo, sensorId, startDate, endDate, dateCount)
    }

    suspend fun getDeviceParticlesData(
        auth: String,
        serialNo: String,
        type: Int
    ): Response<JsonObject> {
        return appRepository.getDeviceParticlesData(auth, serialNo, type)
    }

    suspend fun getDeviceList(
        auth: String,
    ): Response<JsonObject> {
        return appRepository.getDeviceList(auth)
    }

    /**
     * Countries, states and cities come back as a JsonArray rather than a JsonObject, so callers
     * parse a top-level array; getCountries is the only method here with no parameters at all.
     */
    suspend fun getCountries(): Response<JsonArray> {
        return appRepository.getCountries()
    }

    /**
     * Takes only the numeric countryId and no auth value, as does getCities with stateId.
     */
    suspend fun getStates(countryId: Int): Response<JsonArray> {
        return appRepository.getStates(countryId)
    }

    suspend fun getCities(stateId: Int): Response<JsonArray> {
        return appRepository.getCities(stateId)
    }

    /**
     * Fourteen parameters go through positionally; devType, devCategory and locationName are
     * nullable, and a null is forwarded as null rather than replaced.
     */
    suspend fun addDevice(
        auth: String,
        userId: Long,
        serialNo: String,
        deviceName: String,
        devType: String?,
        devCategory: String?,
        devLocationType: String,
        countryId: Int,
        stateId: Int,
        cityId: Int,
        lat: String,
        lon: String,
        locationName: String?,
        connectionType: Int
    ): Response<JsonObject> {
        // The repository receives these arguments by position, so reordering parameters of
        // matching types, such as countryId, stateId and cityId, would compile yet send the wrong
        // values.
        return appRepository.addDevice(
            auth,
            userId,
            serialNo,
            deviceName,
            devType,
            devCategory,
            devLocationType,
            countryId,
            stateId,
            cityId,
            lat,
            lon,
            locationName,
            connectionType
        )
    }


    suspend fun checkDeviceIsOnline(auth: String, serialNo: String): Response<JsonObject> {
        return appRepository.checkDeviceIsOnline(auth, serialNo)
    }


    /**
     * Same parameter list and order as addDevice with only the repository target changed, so the
     * two must be kept in step.
     */
    suspend fun updateDevice(
        auth: String,
        userId: Long,
        serialNo: String,
        deviceName: String,
        devType: String?,
        devCategory: String?,
        devLocationType: String,
        countryId: Int,
        stateId: Int,
        cityId: Int,
        lat: String,
        lon: String,
        locationName: String?,
        connectionType: Int
    ): Response<JsonObject> {
        return appRepository.updateDevice(
            auth,
            userId,
            serialNo,
            deviceName,
            devType,
            devCategory,
            devLocationType,
            countryId,
            stateId,
            cityId,
            lat,
            lon,
            locationName,
            connectionType
        )
    }


    /**
     * Removal needs both the userId and the serialNo.
     */
    suspend fun removeDevice(auth: String, userId: Long, serialNo: String): Response<JsonObject> {
        return appRepository.removeDevice(auth, userId, serialNo)
    }


    suspend fun getUserDevicesWithGroups(auth: String, userId: Long): Response<JsonObject> {
        return appRepository.getUserDevicesWithGroups(auth, userId)
    }

    /**
     * The plan list takes only the url and no auth value.
     */
    suspend fun getPlanList(url: String): Response<JsonObject> {
        return appRepository.getPlanList(url)
    }

    suspend fun getDeviceAlertList(auth: String, serialNo : String): Response<JsonObject> {
        return appRepository.getDeviceAlertList(auth, serialNo)
    }

    /**
     * emailId has a default but is followed by conditionText and frequency, which have none. A
     * caller that omits emailId must therefore name those two, for example isEmailRecipients = 0,
     * conditionText = 1, frequency = 2.
     */
    suspend fun setDeviceAlert(
        auth: String,
        userId: Long,
        serialNo : String,
        sensorId : Int,
        sensorValue: String,
        hour: String,
        minute: String,
        isEmailRecipients: Int,
        emailId : String = "",
        conditionText : Int,
        frequency : Int
    ): Response<JsonObject> {
        return appRepository.setDeviceAlert(
            auth, userId, serialNo,
            sensorId, sensorValue, hour,
            minute, isEmailRecipients, emailId,
            conditionText, frequency
        )
    }

    /**
     * Carries the same alert fields as setDeviceAlert plus the alert id and a status. The emailId
     * default works the same way. id comes before userId and both are Long, so swapping them
     * compiles silently.
     */
    suspend fun updateDeviceAlert(
        auth: String,
        id : Long,
        userId: Long,
        serialNo : String,
        status: Int,
        sensorId : Int,
        sensorValue: String,
        hour: String,
        minute: String,
        isEmailRecipients: Int,
        emailId : String = "",
        conditionText : Int,
        frequency : Int
    ): Response<JsonObject> {
        return appRepository.updateDeviceAlert(
            auth, id, userId, serialNo, status,
            sensorId, sensorValue, hour,
            minute, isEmailRecipients, emailId,
            conditionText, frequency
        )
    }

    /**
     * Deletion needs only the alert id and no serial number.
     */
    suspend fun deleteDeviceAlert(auth: String, id: Long): Response<JsonObject> {
        return appRepository.deleteDeviceAlert(auth, id)
    }


    /**
     * Overloaded on serialNo: passing it reaches the repository overload that takes a serial
     * number, and leaving it out calls the two-argument version below.
     */
    suspend fun getUsersAllNotifications(auth: String, userId: Long, serialNo: String): Response<JsonObject> {
        return appRepository.getUsersAllNotifications(auth, userId, serialNo)
    }


    suspend fun getUsersAllNotifications(auth: String, userId: Long): Response<JsonObject> {
        return appRepository.getUsersAllNotifications(auth, userId)
    }


    /**
     * idList is one string, so the caller joins the ids before calling; userId comes last here,
     * after the ids.
     */
    suspend fun deleteUsersNotifications(auth: String, idList: String,  userId: Long): Response<JsonObject> {
        return appRepository.deleteUsersNotifications(auth, idList, userId)
    }

    /**
     * ids is likewise a single prebuilt string, forwarded unchanged.
     */
    suspend fun updateNotificationsStatus(auth: String, ids: String,  userId: Long): Response<JsonObject> {
        return appRepository.updateNotificationsStatus(auth, ids, userId)
    }

    suspend fun getUserTransactions(auth: String): Response<JsonObject> {
        return appRepository.getUserTransactions(auth)
    }


    suspend fun getUserProfile(auth: String): Response<JsonObject> {
        return appRepository.getUserProfile(auth)
    }


    /**
     * Every field is an already-built multipart RequestBody, including the numeric ids, so the
     * caller converts values first; this overload also sends a profilePic part and
     * isDefaultUserAvatar.
     */
    suspend fun setUserProfile(
        auth : String,
        firstName: RequestBody,
        lastName: RequestBody,
        phoneNumber: RequestBody,
        accountType: RequestBody,
        location: RequestBody,
        cityId: RequestBody,
        stateId: RequestBody,
        countryId: RequestBody,
        pinCode: RequestBody,
        profilePic: MultipartBody.Part,
        isDefaultUserAvatar: RequestBody,
        userId: RequestBody
    ) : Response<JsonObject> {
        return appRepository.setUserProfile(auth, firstName, lastName, phoneNumber, accountType, location, cityId, stateId, countryId, pinCode, profilePic, isDefaultUserAvatar, userId)
    }


    /**
     * Sends one image part; use uploadMultipleImages below for several.
     */
    suspend fun uploadImgAndGetUrl(auth: String, image : MultipartBody.Part): Response<JsonObject> {
        return appRepository.uploadImgAndGetUrl(auth, image)
    }


    /**
     * Overload without profilePic and isDefaultUserAvatar, with eleven parameters instead of
     * thirteen; Kotlin picks it when those two parts are not passed.
     */
    suspend fun setUserProfile(
        auth : String,
        firstName: RequestBody,
        lastName: RequestBody,
        phoneNumber: RequestBody,
        accountType: RequestBody,
        location: RequestBody,
        cityId: RequestBody,
        stateId: RequestBody,
        countryId: RequestBody,
        pinCode: RequestBody,
        userId: RequestBody
    ) : Response<JsonObject> {
        return appRepository.setUserProfile(auth, firstName, lastName, phoneNumber, accountType, location, cityId, stateId, countryId, pinCode, userId)
    }


    suspend fun getRainfallAvgDataForDevices(
        auth: String,
        serialNo: String,
        sensorId: Int
    ): Response<JsonObject> {
        return appRepository.getRainfallAvgDataForDevices(auth, serialNo, sensorId)
    }

    suspend fun getSquairRgbSettings(
        auth: String,
        serialNo: String
    ): Response<JsonObject>{
        return appRepository.getSquairRgbSettings(auth, serialNo)
    }

    /**
     * The colour ranges are Doubles while the mode and selector fields are Ints; all ten values go
     * through by position, so the three adjacent Doubles could be swapped without a compile error.
     */
    suspend fun updateSquairRgbSettings(
        auth: String,
        serialNo: String,
        rgbMode : Int,
        rgbParamSelect : Int,
        digitalLedSelect : Int,
        userAlarm : Int,
        redColorRange : Double, greenColorRange : Double, blueColorRange : Double,
        tempSelect: Int
    ): Response<JsonObject> {
        return appRepository.updateSquairRgbSettings(
            auth,
            serialNo,
            rgbMode,
            rgbParamSelect,
            digitalLedSelect,
            userAlarm,
            redColorRange,
            greenColorRange,
            blueColorRange,
            tempSelect
        )
    }

    /**
     * deviceData is a plain string, so the caller must serialize any structured data before
     * passing it.
     */
    suspend fun addAndroidTV(
        auth: String,
        userId: Long,
        deviceToken: String,
        deviceName: String,
        deviceType: String,
        deviceSubType: String,
        deviceData: String
    ): Response<JsonObject> {
        return appRepository.addAndroidTV(
            auth,
            userId,
            deviceToken,
            deviceName,
            deviceType,
            deviceSubType,
            deviceData
        )
    }

    suspend fun getAndroidTvDeviceList(
        auth: String
    ): Response<JsonObject> {
        return appRepository.getAndroidTvDeviceList(auth)
    }

    suspend fun removeAndroidTvDevice(auth: String, deviceId: Long, userId: Long): Response<JsonObject> {
        return appRepository.removeAndroidTvDevice(auth, deviceId, userId)
    }


    /**
     * userId comes before deviceId here, while removeAndroidTvDevice takes deviceId first; both
     * are Long, so a swapped argument would still compile.
     */
    suspend fun updateAndroidTvDevice(auth: String,
                                      userId: Long,
                                      deviceId: Long,
                                      deviceToken: String,
                                      deviceName: String,
                                      deviceType: String,
                                      deviceSubType : String,
                                      deviceData : String
    ): Response<JsonObject> {
        return appRepository.updateAndroidTvDevice(
            auth,
            userId,
            deviceId,
            deviceToken,
            deviceName,
            deviceType,
            deviceSubType,
            deviceData
        )
    }


    suspend fun getAndroidTVThemesList(auth: String): Response<JsonObject> {
        return appRepository.getAndroidTVThemesList(auth)
    }

    suspend fun deleteAccount(
        auth :String,
        userId : Long,
        reason: String,
        additionalMessage: String
    ): Response<JsonObject> {
        return appRepository.deleteAccount(auth, userId, reason, additionalMessage)
    }


    suspend fun updateDeviceRgbSettings(
        auth: String,
        userId: Long,
        serialNo: String,
        sensorId: Int
    ): Response<JsonObject> {
        return appRepository.updateDeviceRgbSettings(auth, userId, serialNo, sensorId)
    }


    /**
     * Returns the repository's Response as is; saving any token found in the body is left to the
     * caller, since this class stores nothing.
     */
    suspend fun refreshToken(
        auth: String
    ): Response<JsonObject> {
        return appRepository.refreshToken(auth, )
    }


    suspend fun getAutoFillCityStateCountryByLatLon(
        auth: String,
        lat: String,
        lon: String,
    ): Response<JsonObject> {
        return appRepository.getAutoFillCityStateCountryByLatLon(auth, lat, lon)
    }


    /**
     * checkLocationName and checkLocationNameTemp below have identical parameters and differ only
     * in which repository method they reach.
     */
    suspend fun checkLocationName(auth: String, lat: String, lon: String,country: String, state: String, city: String,locationName: String): Response<JsonObject> {
        return appRepository.checkLocationName(auth, lat, lon, country, state, city, locationName)
    }

    suspend fun checkLocationNameTemp(auth: String, lat: String, lon: String,country: String, state: String, city: String,locationName: String): Response<JsonObject> {
        return appRepository.checkLocationNameTemp(auth, lat, lon, country, state, city, locationName)
    }

    /**
     * Thirteen parameters, with a long run of Strings from lat to slug, so the types do not check
     * the argument order; it must match the repository signature.
     */
    suspend fun addCommunityDevice(
        auth: String,
        userId: Long,
        serialNo: String,
        connectionType: Int,
        devType: String,
        lat: String,
        lon: String,
        areaName: String,
        city: String,
        state: String,
        country: String,
        address: String,
        slug: String
    ): Response<JsonObject> {
        return appRepository.addCommunityDevice(auth, userId, serialNo, connectionType, devType, lat, lon, areaName, city, state, country, address, slug)
    }


    /**
     * Takes one combined latLng string and no auth value; the caller builds the coordinate string.
     */
    suspend fun getGoogleGeoCodeResults(latLng: String): Response<JsonObject> {
        return appRepository.getGoogleGeoCodeResults(latLng)
    }

    /**
     * An empty list is forwarded unchanged; nothing here checks for at least one image.
     */
    suspend fun uploadMultipleImages(auth: String, images: List<MultipartBody.Part>): Response<JsonObject> {
        return appRepository.uploadMultipleImages(auth, images)
    }


    /**
     * userId, serialNo and isImageVerified travel as RequestBody parts beside the image parts, so
     * the caller must convert them before calling.
     */
    suspend fun uploadImagesForCommunityDevice(
        auth: String,
        userId: RequestBody,
        serialNo: RequestBody,
        isImageVerified: RequestBody,
        images: List<MultipartBody.Part>
    ): Response<JsonObject> {
        return appRepository.uploadImagesForCommunityDevice(auth, userId, serialNo, isImageVerified, images)
    }



    /**
     * The whole ticket is one prebuilt RequestBody, and its contents are not inspected here.
     */
    suspend fun createSupportTicket(auth: String, body: RequestBody): Response<JsonObject> {
        return appRepository.createSupportTicket(auth, body)
    }



    /**
     * oauthLogin and getSingleTicket below take no auth argument, unlike most calls in this class.
     */
    suspend fun oauthLogin(body: RequestBody): Response<JsonObject> {
        return appRepository.oauthLogin(body)
    }


    suspend fun getSingleTicket(ticketId: String): Response<JsonObject> {
        return appRepository.getSingleTicket(ticketId)
    }
}
