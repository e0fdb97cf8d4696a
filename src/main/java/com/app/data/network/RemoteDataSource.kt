/*
 * Forwards app requests to an injected ApiInterface, one method per call, passing arguments
 * through unchanged and in the same order. Every method except getRequestTokenSynchronously is a
 * suspend function. Each return type is inferred from the ApiInterface method it calls, so
 * changing a signature there silently changes it here and at every caller. The only state is the
 * injected apiInterface. No method caches, validates, retries or transforms anything, and none
 * catches exceptions, so whatever apiInterface throws reaches the caller. Nullable arguments go on
 * as null, and ApiInterface decides how they are handled.
 */
package com.app.data.network

import com.google.gson.JsonObject
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

/**
 * The constructor is marked with javax.inject, so the injection framework supplies apiInterface.
 * It is the only field and is never reassigned, so every method below talks to the same instance.
 */
class RemoteDataSource @Inject constructor(private val apiInterface: ApiInterface) {


    //---get request token ---//
    suspend fun getRequestToken(contentType: String?) =
        apiInterface.getRequestToken(contentType)

    /**
     * Unlike the suspend methods, this returns a Retrofit Call that has not run yet. The caller
     * must start it with execute() or enqueue(). A Call can run only once, so use clone() to send
     * the same request again.
     */
    fun getRequestTokenSynchronously(contentType: String): Call<JsonObject> {
        // Nothing goes over the network on this line. execute() blocks the thread it runs on, and
        // on Android that must not be the main thread.
        return apiInterface.getRequestTokenSynchronously(contentType)
    }

    //---update region based on lat/lon ---//
    suspend fun getNearestLocation(auth: String?, lat: String?, lon: String?) =
        apiInterface.getNearestLocation(auth, lat, lon)

    //---to refresh token if refresh token ---//
    suspend fun refreshToken(auth: String?) =
        apiInterface.refreshToken(auth)

    //---get request token with default values ---//
    suspend fun getRequestToken() =
        apiInterface.getRequestToken()

    //---to get nearest location based on selected search type---//
    suspend fun getNearestLocation(auth: String?, lat: String?, lon: String?, type: Int) =
        apiInterface.getNearestLocation(auth, lat, lon, type)

    //---get location details ---//
    suspend fun getLocationDetails(
        auth: String?,
        locationId: String?, searchType: String?
    ) =
        apiInterface.getLocationDetails(auth, locationId, searchType)

    //----search api----//
    suspend fun getSearchCountryStateCityAndLocation(auth: String?, searchText: String?) =
        apiInterface.getSearchCountryStateCityAndLocation(auth, searchText)

    //---get world big cities---//
    suspend fun getWorldBigCities(auth: String?, countryName: String?) =
        apiInterface.getWorldBigCities(auth, countryName)

    //---get last 24 hour avg history data----//
    suspend fun getLast24HourAvgHistory(
        auth: String?, locationId: String?, searchType: String?,
        senDevId: String?
    ) =
        apiInterface.getLast24HourAvgHistory(auth, locationId, searchType, senDevId)

    //---get last 24 hour history data----//
    suspend fun getLast24HourHistory(
        auth: String?, locationId: String?, searchType: String?,
        senDevId: String?
    ) =
        apiInterface.getLast24HourHistory(auth, locationId, searchType, senDevId)

    //---get last week history data----//
    suspend fun getLastWeekHistory(
        auth: String?, locationId: String?, searchType: String?,
        senDevId: String?
    ) =
        apiInterface.getLastWeekHistory(auth, locationId, searchType, senDevId)

    //---get last month history data---//
    suspend fun getLastMonthHistory(
        auth: String?, locationId: String?, searchType: String?,
        senDevId: String?
    ) =
        apiInterface.getLastMonthHistory(auth, locationId, searchType, senDevId)


    //---get yearly calender data---//
    suspend fun getYearlyCalendarData(
        auth: String?, locationId: String?, searchType: String?,
        senDevId: String?, year: String?
    ) =
        apiInterface.getYearlyCalendarData(auth, locationId, searchType, senDevId, year)

    //---get country and city ranking---//
    suspend fun getAllCountriesAndCitiesRanking(
        auth: String?,
        sensorName: String?, type: Int, limit: Int
    ) =
        apiInterface.getAllCountriesAndCitiesRanking(auth, sensorName, type, limit)

    //---get city rank search data---//
    suspend fun getSearchCityRank(auth: String?, searchText: String?) =
        apiInterface.getCityRankSearch(auth, searchText)

    //---get city rank city id data---//
    suspend fun getCityRankByCityId(
        auth: String?, sensorName: String?,
        cityId: String?, countryId: String?
    ) =
        apiInterface.getCityRankByCityId(auth, sensorName, cityId, countryId)


    /**
     * Takes no auth argument, unlike most calls in this class, so it can be made before any token
     * exists.
     */
    suspend fun getProductsList() = apiInterface.getProductsList()

    /**
     * Same shape as getProductsList: no arguments at all, forwarded as a plain call.
     */
    suspend fun getSolutionsList() = apiInterface.getSolutionsList()

    /**
     * Takes auth, locationId and searchType in the same order as getLocationDetails. Only the
     * ApiInterface method differs, so the compiler cannot catch a call to the wrong one.
     */
    suspend fun getLocationWeatherDetailsWithForecast(
        auth: String?,
        locationId: String?, searchType: String?
    ) =
        apiInterface.getLocationWeatherDetailsWithForecast(auth, locationId, searchType)


    /**
     * fcmToken is passed by name, so it binds to that parameter wherever ApiInterface declares it.
     * url, email and password bind by position. Any parameter declared between password and
     * fcmToken in ApiInterface must have a default value for this to compile.
     */
    suspend fun login(
        url: String?,
        email: String?,
        password: String?,
        fcmToken: String?
    ) =
        apiInterface.login(url, email, password, fcmToken = fcmToken)

    /**
     * Like the other calls that take url, it forwards url unchanged as the first argument, ahead
     * of auth.
     */
    suspend fun getAllUserDevices(url: String?, auth: String?) =
        apiInterface.getAllUserDevices(url, auth)


    /**
     * serialNo is forwarded as given, and a null serialNo goes through as null, because nothing
     * here checks it.
     */
    suspend fun getSingleUserDeviceDetails(url: String?, auth: String?, serialNo: String?) =
        apiInterface.getSingleUserDeviceDetails(url, auth, serialNo)


    /**
     * sensorId is a non-null Int, so callers must always supply a number, while the String
     * arguments around it may be null.
     */
    suspend fun getAvgHistoryForDevices(
        url: String?, auth: String?,
        serialNo: String?, sensorId: Int
    ) =
        apiInterface.getAvgHistoryForDevices(url, auth, serialNo, sensorId)

    /**
     * dateTime is a plain String, so its format is whatever the caller builds. Nothing here parses
     * or checks it.
     */
    suspend fun getDeviceMonthlyInsights(
        url: String?,
        auth: String?,
        serialNo: String?,
        sensorId: Int,
        dateTime: String?
    ) =
        apiInterface.getDeviceMonthlyInsights(url, auth, serialNo, sensorId, dateTime)

    /**
     * Same argument list and order as getDeviceMonthlyInsights; only the ApiInterface method it
     * calls differs.
     */
    suspend fun getDeviceWeeklyInsights(
        url: String?,
        auth: String?,
        serialNo: String?,
        sensorId: Int,
        dateTime: String?
    ) =
        apiInterface.getDeviceWeeklyInsights(url, auth, serialNo, sensorId, dateTime)

    /**
     * Takes no url argument, unlike the insights calls above, so it goes through ApiInterface's
     * own endpoint definition.
     */
    suspend fun getDeviceLastHourData(auth: String?, serialNo: String?, sensorId: Int) =
        apiInterface.getDeviceLastHourData(auth, serialNo, sensorId)

    /**
     * The four-argument overload of getDeviceLast24HourData. Kotlin picks it whenever dateTime is
     * passed, including an explicit null.
     */
    suspend fun getDeviceLast24HourData(
        auth: String?,
        serialNo: String?,
        sensorId: Int,
        dateTime: String?
    ) = apiInterface.getDeviceLast24HourData(auth, serialNo, sensorId, dateTime)

    /**
     * The three-argument overload. A call that leaves out dateTime lands here and reaches the
     * three-argument ApiInterface method, not the four-argument one with a null.
     */
    suspend fun getDeviceLast24HourData(auth: String?, serialNo: String?, sensorId: Int) =
        apiInterface.getDeviceLast24HourData(auth, serialNo, sensorId)

    /**
     * Same parameters and order as the dateTime overload of getDeviceLast24HourData.
     */
    suspend fun getDeviceLastWeekData(
        auth: String?,
        serialNo: String?,
        sensorId: Int,
        dateTime: String?
    ) = apiInterface.getDeviceLastWeekData(auth, serialNo, sensorId, dateTime)

    /**
     * Same parameters and order as getDeviceLastWeekData, which leaves the ApiInterface method as
     * the only difference.
     */
    suspend fun getDeviceLastMonthData(
        auth: String?,
        serialNo: String?,
        sensorId: Int,
        dateTime: String?
    ) = apiInterface.getDeviceLastMonthData(auth, serialNo, sensorId, dateTime)

    /**
     * dateArray is a single String, so when several dates are sent the caller must already have
     * joined them into the form the server expects.
     */
    suspend fun getDeviceDataByDateRange(auth: String?, serialNo: String?, sensorId: Int, dateArray: String?) =
        apiInterface.getDeviceDataByDateRange(auth, serialNo, sensorId, dateArray)

    /**
     * startDate, endDate and dateCount are forwarded independently. Nothing checks that startDate
     * comes before endDate or that dateCount matches the span between them.
     */
    suspend fun getDeviceDataByStartAndEndDate(auth: String?,
                                               serialNo: String?,
                                               sensorId: Int,
                                               startDate: String?,
                                               endDate: String?,
                                               dateCount: Int) =
        apiInterface.getDeviceDataByStartAndEndDate(auth, serialNo, sensorId, startDate, endDate, dateCount)

    /**
     * type is an Int forwarded as is. Its accepted values are not checked or limited here.
     */
    suspend fun getDeviceParticlesData(
        auth: String?,
        serialNo: String?,
        type: Int
    ) = apiInterface.getDeviceParticlesData(auth, serialNo, type)

    /**
     * Needs only auth, with no userId or serialNo.
     */
    suspend fun getDeviceList(auth: String?) = apiInterface.getDeviceList(auth)

    /**
     * getCountries, getStates and getCities take no auth argument. They are independent calls, so
     * any chaining from country to state to city is left to the caller.
     */
    suspend fun getCountries() = apiInterface.getCountries()

    /**
     * countryId is a non-null Int, so a missing selection cannot be passed as null here.
     */
    suspend fun getStates(countryId: Int) = apiInterface.getStates(countryId)

    /**
     * stateId is a non-null Int, like countryId in getStates.
     */
    suspend fun getCities(stateId: Int) = apiInterface.getCities(stateId)


    /**
     * Fourteen positional arguments. Several share a type: countryId, stateId and cityId are Ints,
     * and lat, lon and locationName are nullable Strings. Swapping two of them here or in
     * ApiInterface would still compile and send wrong data, so keep both orders identical.
     */
    suspend fun addDevice(
        auth: String?,
        userId: Long,
        serialNo: String?,
        deviceName: String?,
        devType: String?,
        devCategory: String?,
        devLocationType: String?,
        countryId: Int,
        stateId: Int,
        cityId: Int,
        lat: String?,
        lon: String?,
        locationName: String?,
        connectionType: Int
    ) = apiInterface.addDevice(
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

    /**
     * Takes only auth and serialNo, with no userId, unlike addDevice and removeDevice.
     */
    suspend fun checkDeviceIsOnline(auth: String?, serialNo: String?) =
        apiInterface.checkDeviceIsOnline(auth, serialNo)

    /**
     * Same fourteen parameters in the same order as addDevice. Any change to one list needs the
     * same change in the other, or in the ApiInterface method, to stay aligned.
     */
    suspend fun updateDevice(
        auth: String?, userId: Long, serialNo: String?, deviceName: String?, devType: String?,
        devCategory: String?, devLocationType: String?, countryId: Int, stateId: Int,
        cityId: Int, lat: String?, lon: String?,
        locationName: String?, connectionType: Int
    ) = apiInterface.updateDevice(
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

    /**
     * userId is a non-null Long, while serialNo may be null and is forwarded as is.
     */
    suspend fun removeDevice(auth: String?, userId: Long, serialNo: String?) =
        apiInterface.removeDevice(auth, userId, serialNo)

    /**
     * Takes no auth argument. accountType is a non-null Int while every other field may be null.
     * The call goes to apiInterface.signup, spelled with a lower-case u.
     */
    suspend fun signUp(
        email: String?,
        password: String?,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        organization: String?,
        accountType: Int
    ) =
        apiInterface.signup(
            email,
            password,
            firstName,
            lastName,
            phoneNumber,
            organization,
            accountType
        )

    /**
     * verifyEmail and verifyOTP take the same two nullable Strings but call different ApiInterface
     * methods, so the compiler cannot catch a mix-up between them.
     */
    suspend fun verifyEmail(email: String?, otp: String?) =
        apiInterface.verifyEmail(email, otp)

    /**
     * resendOtpEmail and forgotPassword both take only email, so they share the same risk of being
     * swapped unnoticed.
     */
    suspend fun resendOtpEmail(email: String?) =
        apiInterface.resendOtpEmail(email)

    /**
     * No auth argument; only the email String is forwarded.
     */
    suspend fun forgotPassword(email: String?) =
        apiInterface.forgotPassword(email)

    /**
     * No auth argument; email and otp are forwarded in that order.
     */
    suspend fun verifyOTP(email: String?, otp: String?) =
        apiInterface.verifyOTP(email, otp)


    /**
     * Takes only email and password, with no auth or otp argument.
     */
    suspend fun setUserNewPassword(email: String?, password: String?) =
        apiInterface.setUserNewPassword(email, password)

    /**
     * reason and additionalMessage may both be null and are forwarded as given. userId must be a
     * non-null Long.
     */
    suspend fun deleteAccount(auth: String?, userId: Long, reason: String?, additionalMessage: String?) =
        apiInterface.deleteAccount(auth, userId, reason, additionalMessage)


    /**
     * Takes only url, with no auth argument.
     */
    suspend fun getBlogPosts(url: String?) =
        apiInterface.getBlogPosts(url)

    /**
     * userId is a non-null Long, so callers must already have a user id before calling.
     */
    suspend fun getUserDevicesWithGroups(auth: String?, userId: Long) =
        apiInterface.getUserDevicesWithGroups(auth, userId)

    /**
     * Like getBlogPosts and getPlanList, takes only url and no auth argument.
     */
    suspend fun getParameterRangesData(url: String?) =
        apiInterface.getParameterRangesData(url)

    /**
     * Takes only url; the result type is whatever ApiInterface.getPlanList returns.
     */
    suspend fun getPlanList(url: String?) =
        apiInterface.getPlanList(url)


    /**
     * Takes auth and serialNo; no userId is needed for listing alerts.
     */
    suspend fun getDeviceAlertList(auth: String?, serialNo: String?) =
        apiInterface.getDeviceAlertList(auth, serialNo)

    /**
     * emailId has a default but sits before conditionText and frequency, which have none. A caller
     * who leaves out emailId must therefore pass those two by name. hour and minute are Strings
     * while sensorId, conditionText and frequency are Ints.
     */
    suspend fun setDeviceAlert(
        auth: String?, userId: Long, serialNo: String?, sensorId: Int, sensorValue: String?,
        hour: String?, minute: String?, isEmailRecipients: Int, emailId: String? = "",
        conditionText: Int, frequency: Int
    ) =
        apiInterface.setDeviceAlert(
            auth,
            userId,
            serialNo,
            sensorId,
            sensorValue,
            hour,
            minute,
            isEmailRecipients,
            emailId,
            conditionText,
            frequency
        )

    /**
     * Same fields as setDeviceAlert plus id and status. id comes before userId and both are Long,
     * so swapping them would compile. emailId's default has the same named-argument consequence
     * for the last two parameters.
     */
    suspend fun updateDeviceAlert(
        auth: String?, id: Long, userId: Long, serialNo: String?, status: Int, sensorId: Int,
        sensorValue: String?, hour: String?, minute: String?, isEmailRecipients: Int,
        emailId: String? = "", conditionText: Int, frequency: Int
    ) =
        apiInterface.updateDeviceAlert(
            auth,
            id,
            userId,
            serialNo,
            status,
            sensorId,
            sensorValue,
            hour,
            minute,
            isEmailRecipients,
            emailId,
            conditionText,
            frequency
        )

    /**
     * Needs only auth and the alert id.
     */
    suspend fun deleteDeviceAlert(auth: String?, id: Long) =
        apiInterface.deleteDeviceAlert(auth, id)


    /**
     * The overload with serialNo. Passing serialNo = null still selects this one, not the
     * two-argument form below.
     */
    suspend fun getUsersAllNotifications(auth: String?, userId: Long, serialNo: String?) =
        apiInterface.getUsersAllNotifications(auth, userId, serialNo)

    /**
     * The overload without serialNo, reached only when serialNo is left out entirely.
     */
    suspend fun getUsersAllNotifications(auth: String?, userId: Long) =
        apiInterface.getUsersAllNotifications(auth, userId)

    /**
     * idList is a single String, so several ids must be joined by the caller. userId comes after
     * it, unlike most calls where userId comes first.
     */
    suspend fun deleteUsersNotifications(auth: String?, idList: String?, userId: Long) =
        apiInterface.deleteUsersNotifications(auth, idList, userId)

    /**
     * Takes only auth.
     */
    suspend fun getUserTransactions(auth: String?) =
        apiInterface.getUserTransactions(auth)

    /**
     * Takes only auth; the result type comes from ApiInterface.getUserProfile.
     */
    suspend fun getUserProfile(auth: String?) =
        apiInterface.getUserProfile(auth)

    /**
     * The multipart overload, with profilePic as a MultipartBody.Part and every text field already
     * wrapped as a RequestBody. Callers must build those bodies before calling, because nothing
     * here converts Strings.
     */
    suspend fun setUserProfile(auth: String?,
                               firstName: RequestBody?,
                               lastName: RequestBody?,
                               phoneNumber: RequestBody?,
                               accountType: RequestBody?,
                               location: RequestBody?,
                               cityId: RequestBody?,
                               stateId: RequestBody?,
                               countryId: RequestBody?,
                               pinCode: RequestBody?,
                               profilePic: MultipartBody.Part?,
                               isDefaultUserAvatar: RequestBody?,
                               userId: RequestBody?) =
        apiInterface.setUserProfile(auth, firstName, lastName, phoneNumber, accountType,location,cityId, stateId,
            countryId,pinCode, profilePic, isDefaultUserAvatar, userId)


    /**
     * image may be null and is forwarded as is.
     */
    suspend fun uploadImgAndGetUrl(auth: String?, image: MultipartBody.Part?) =
        apiInterface.uploadImgAndGetUrl(auth, image)

    /**
     * The text-only overload, lacking profilePic and isDefaultUserAvatar. Neither overload has
     * defaults, so Kotlin chooses by argument count: eleven for this one, thirteen for the
     * multipart one.
     */
    suspend fun setUserProfile(auth: String?, firstName: RequestBody?,
                               lastName: RequestBody?,
                               phoneNumber: RequestBody?,
                               accountType: RequestBody?,
                               location: RequestBody?,
                               cityId: RequestBody?,
                               stateId: RequestBody?,
                               countryId: RequestBody?,
                               pinCode: RequestBody?,
                               userId : RequestBody?
    ) =
        apiInterface.setUserProfile(
            auth,
            firstName,
            lastName,
            phoneNumber,
            accountType,
            location,
            cityId,
            stateId,
            countryId,
            pinCode,
            userId
        )

    /**
     * Takes only auth.
     */
    suspend fun getFavouriteLocationsList(auth: String?) =
        apiInterface.getFavouriteLocationsList(auth)

    /**
     * type is a non-null Int, while locationId and searchType may be null.
     */
    suspend fun setFavouriteLocation(auth: String?, userId: Long, locationId: String?,
                                     searchType: String?, type: Int) =
        apiInterface.setFavouriteLocation(auth, userId, locationId, searchType, type)

    /**
     * Same argument shape as getDeviceLastHourData: auth, serialNo and an Int sensorId.
     */
    suspend fun getRainfallAvgDataForDevices(auth: String?, serialNo: String?, sensorId: Int) =
        apiInterface.getRainfallAvgDataForDevices(auth, serialNo, sensorId)


    /**
     * Takes auth and serialNo; the pair is used again by updateSquairRgbSettings.
     */
    suspend fun getSquairRgbSettings(auth: String?, serialNo: String?) =
        apiInterface.getSquairRgbSettings(auth, serialNo)

    // the two parameters after userAlarm are left at their defaults
    suspend fun updateSquairRgbSettings(auth: String?, serialNo: String?, rgbMode: Int,
                                        rgbParamSelect: Int, digitalLedSelect: Int, userAlarm: Int,
                                        redColorRange: Double,
                                        greenColorRange: Double,
                                        blueColorRange: Double,
                                        tempSelect: Int) =
        apiInterface.updateSquairRgbSettings(auth, serialNo, rgbMode, rgbParamSelect, digitalLedSelect, userAlarm,
            redColorRange = redColorRange, greenColorRange = greenColorRange,
            blueColorRange = blueColorRange, tempSelect = tempSelect)


    //---get nearest location based on lat/lon and selected distance ---//
    suspend fun getNearestMapLocation(auth: String?, lat: String?, lon: String?,
                                      distance: Double) =
        apiInterface.getNearestMapLocation(auth, lat, lon, distance)


    //----get lat/lon from ip address---//
    suspend fun getLatLonFromIPAddress() =
        apiInterface.getLatLonFromIPAddress()


    /**
     * deviceData is a plain String, so any structured data must be serialised by the caller.
     */
    suspend fun addAndroidTV(auth:String?, userId:Long, deviceToken:String?,
                             deviceName:String?,deviceType:String?,
                             deviceSubType:String?,
                             deviceData:String?)=
        apiInterface.addAndroidTV(auth,userId,deviceToken,deviceName,deviceType,deviceSubType,deviceData)


    /**
     * Takes only auth, with no userId, unlike removeAndroidTvDevice.
     */
    suspend fun getAndroidTvDeviceList(auth:String?)=
        apiInterface.getAndroidTvDeviceList(auth)

    /**
     * deviceId comes before userId and both are Long, so swapping them would compile silently.
     */
    suspend fun removeAndroidTvDevice(auth:String?,deviceId:Long,userId : Long)=
        apiInterface.removeAndroidTvDevice(auth,deviceId,userId)

    /**
     * userId comes before deviceId here, the reverse of removeAndroidTvDevice's order.
     */
    suspend fun updateAndroidTvDevice(
         auth:String?, userId:Long, deviceId:Long,
        deviceToken:String?, deviceName:String?, deviceType:String?,
        deviceSubType:String?, deviceData: String?)=
        apiInterface.updateAndroidTvDevice(auth,userId,deviceId,deviceToken,deviceName,deviceType,
            deviceSubType,deviceData)


    /**
     * Takes only auth, with no userId.
     */
    suspend fun getPublicLocationAlertList(auth: String?)=
        apiInterface.getPublicLocationAlertList(auth)

    /**
     * sensorValue and conditionTxt are Doubles here, whereas the device alert calls take
     * sensorValue as a String and conditionText as an Int.
     */
    suspend fun setPublicLocationAlert(auth: String?, userId: Long, locationId: String?,
                                       searchType: String?, stationName: String?,
                                       sensorName: String?, sensorValue: Double,
                                       conditionTxt: Double
    )=
        apiInterface.setPublicLocationAlert(auth, userId, locationId, searchType, stationName, sensorName, sensorValue, conditionTxt)

    /**
     * Same parameters as setPublicLocationAlert with id added first. id and userId are both Long,
     * so their order must match ApiInterface exactly.
     */
    suspend fun updatePublicLocationAlert(auth: String?, id: Long, userId: Long,
                                       locationId: String?,
                                       searchType: String?, stationName: String?,
                                       sensorName: String?, sensorValue: Double,
                                       conditionTxt: Double
    )=
        apiInterface.updatePublicLocationAlert(auth,
            id, userId, locationId, searchType, stationName, sensorName, sensorValue, conditionTxt
        )


    /**
     * Needs only auth and the alert id, like deleteDeviceAlert.
     */
    suspend fun deletePublicLocationAlert(auth: String?, id: Long)=
        apiInterface.deletePublicLocationAlert(auth, id)


    /**
     * userId is a non-null Long.
     */
    suspend fun getPublicNotificationsList(auth: String?, userId: Long)=
        apiInterface.getPublicNotificationsList(auth, userId)

    /**
     * ids is a single String. This method and updateNotificationsStatus share an identical
     * signature, so the compiler cannot catch a call to the wrong one.
     */
    suspend fun  updatePublicNotificationsStatus(auth: String?, ids: String?, userId: Long)=
        apiInterface.updatePublicNotificationsStatus(auth, ids, userId)

    /**
     * Same arguments as updatePublicNotificationsStatus, sent to a different ApiInterface method.
     */
    suspend fun updateNotificationsStatus(auth: String?, ids: String?, userId: Long)=
        apiInterface.updateNotificationsStatus(auth, ids, userId)


    /**
     * Takes only auth.
     */
    suspend fun getAndroidTVThemesList(auth: String?)=
        apiInterface.getAndroidTVThemesList(auth)


    //---check server status---//
    suspend fun checkServerStatus()=
        apiInterface.checkServerStatus()

    /**
     * userId is a non-null Long and sensorId a non-null Int.
     */
    suspend fun updateDeviceRgbSettings(auth: String?, userId: Long, serialNo: String?, sensorId: Int)=
        apiInterface.updateDeviceRgbSettings(auth, userId, serialNo, sensorId)


    //---get banner---//
    suspend fun getBanner()=
        apiInterface.getBanner()

    //---check app version---//
    suspend fun checkAppVersion(version: String?)=
        apiInterface.checkAppVersion(version)

    //---get report banner---//
    suspend fun getReportBanner()=
        apiInterface.getReportBanner()

    //---login new api---//
    suspend fun loginNewServer(body: RequestBody?)=
        apiInterface.loginNewServer(body)

    //---update region based on lat/lon ---//
    suspend fun getNearestLocationNewServer(auth: String?, lat: String?, lon: String?, type: Int) =
        apiInterface.getNearestLocationNewServer(auth, lat, lon, type)

    //---get location details by slug ---//
    suspend fun getLocationDetailsBySlug(
        auth: String?,
        slug: String?, type: Int
    ) =
        apiInterface.getLocationDetailsBySlug(auth, slug, type)

    //---get weather details with forecast ---//
    suspend fun getWeatherDetailsWithForecastNewServer(
        auth: String?,
        locationId: String?, searchType: String?
    ) =
        apiInterface.getWeatherDetailsWithForecastNewServer(auth, locationId, searchType)

    /**
     * lat and lon are Strings, forwarded unparsed.
     */
    suspend fun getAutoFillCityStateCountryByLatLon(
        auth: String?, lat: String?,
        lon: String?
    ) =
        apiInterface.getAutoFillCityStateCountryByLatLon(auth, lat, lon)


    /**
     * slug is forwarded unchanged and may be null.
     */
    suspend fun getUserStoriesBySlug(auth: String?, slug: String?) =
        apiInterface.getUserStoriesBySlug(auth, slug)

    //---get community monitor banner---//
    suspend fun getCommunityMonitorBanner() = apiInterface.getCommunityMonitorBanner()

    /**
     * newPasswordConfirmation is forwarded separately. Nothing here checks that it equals
     * newPassword.
     */
    suspend fun changePassword(
        auth : String?,
        oldPassword : String?,
        newPassword : String?,
        newPasswordConfirmation : String?
    ) = apiInterface.changePassword(auth, oldPassword, newPassword, newPasswordConfirmation)


    /**
     * Has exactly the same parameters as checkLocationNameTemp; only the ApiInterface method
     * differs.
     */
    suspend fun checkLocationName(
        auth: String?,
        lat: String?,
        lon: String?,
        country: String?,
        state: String?,
        city: String?,
        locationName: String?
    ) = apiInterface.checkLocationName(auth, lat, lon, country, state, city, locationName)


    /**
     * Identical signature to checkLocationName, so a call to the wrong one still compiles.
     */
    suspend fun checkLocationNameTemp(
        auth: String?,
        lat: String?,
        lon: String?,
        country: String?,
        state: String?,
        city: String?,
        locationName: String?
    ) = apiInterface.checkLocationNameTemp(auth, lat, lon, country, state, city, locationName)

    /**
     * Thirteen positional arguments. Location is given as city, state and country Strings rather
     * than the Int ids addDevice uses, so the two calls cannot share argument lists.
     */
    suspend fun addCommunityDevice(
        auth: String?,
        userId: Long,
        serialNo: String?,
        connectionType: Int,
        devType: String?,
        lat: String?,
        lon: String?,
        areaName: String?,
        city: String?,
        state: String?,
        country: String?,
        address: String?,
        slug: String?
    )=
        apiInterface.addCommunityDevice(
            auth,
            userId,
            serialNo,
            connectionType,
            devType,
            lat,
            lon,
            areaName,
            city,
            state,
            country,
            address,
            slug)


    /**
     * Takes one latLng String and no auth; the caller must combine latitude and longitude into it.
     */
    suspend fun getGoogleGeoCodeResults(latLng: String?)=
        apiInterface.getGoogleGeoCodeResults(latLng)

    /**
     * images may be null or empty and is forwarded as is.
     */
    suspend fun uploadMultipleImages(
        auth : String?,
        images : List<MultipartBody.Part>?
    )=
        apiInterface.uploadMultipleImages(auth, images)

    /**
     * userId, serialNo and isImageVerified arrive as prebuilt RequestBody parts, like the fields
     * in setUserProfile.
     */
    suspend fun uploadImagesForCommunityDevice(
        auth: String?,
        userId: RequestBody?,
        serialNo: RequestBody?,
        isImageVerified: RequestBody?,
        images: List<MultipartBody.Part>?
    )=
        apiInterface.uploadImagesForCommunityDevice(auth, userId, serialNo, isImageVerified, images)

    /**
     * body is a prebuilt RequestBody, so its content type and fields are set by the caller.
     */
    suspend fun createSupportTicket(
        auth: String?,
        body: RequestBody?
    )=
        apiInterface.createSupportTicket(auth, body)

    /**
     * No auth argument; body is prebuilt by the caller, as in loginNewServer.
     */
    suspend fun oauthLogin(body: RequestBody?)=
        apiInterface.oauthLogin(body)

    /**
     * No auth argument; only ticketId is forwarded.
     */
    suspend fun getSingleTicket(ticketId: String?) =
        apiInterface.getSingleTicket(ticketId)

    /**
     * loginType and devType are non-null Ints, while the other five arguments may be null.
     */
    suspend fun signInWithGoogle(
        email: String?,
        name: String?,
        loginType: Int,
        googleId: String?,
        profilePic: String?,
        devType: Int,
        devToken: String?
    ) = apiInterface.signInWithGoogle(email, name, loginType, googleId, profilePic, devType, devToken)


    /**
     * param is a single nullable String, forwarded unchanged after auth.
     */
    suspend fun getAllStationsMapLocation(
        auth: String?,
        param: String?
    ) = apiInterface.getAllStationsMapLocation(auth, param)



}
