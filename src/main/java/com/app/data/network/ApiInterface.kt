/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at run time and
 * turns each annotation into the method, path, headers, query string or body of a request. The
 * suspend methods suspend without blocking the calling thread and cancel their HTTP call when the
 * coroutine is cancelled. Each returns a Response whose body() holds the parsed Gson value on a
 * 2xx status and is null otherwise, with the server's payload in errorBody(); network failures are
 * thrown rather than returned. Callers read fields out of the untyped JsonObject or JsonArray
 * themselves, so a renamed server field changes no signature here.
 */
package com.app.data.network

import com.app.utils.Constants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The Retrofit interface behind RemoteDataSource and the widget ApiClient. Paths are relative to
 * Constants.RETROFIT_BASE_URL; methods taking a url get the full address from the caller. Every
 * auth argument is the whole "bearer ..." string and goes in the Authorization header.
 */
interface ApiInterface {

    //---get request token ---//
    @POST("getRequestToken")
    suspend fun getRequestToken(@Header("Content-Type") contentType: String?): Response<JsonObject>

    /**
     * Returns a Call instead of suspending: execute() blocks the calling thread until the reply
     * arrives, so it belongs off the main thread, and each Call runs once, with clone() for a
     * retry.
     */
    @POST("getRequestTokenSynchronously")
    fun getRequestTokenSynchronously(@Header("Content-Type") contentType: String?): Call<JsonObject>

    /**
     * Same path as the getRequestToken above without the Content-Type argument; Retrofit posts an
     * empty body, and the other overload only gives that body the caller's media type, which must
     * parse as one, for example application/json.
     */
    @POST("getRequestToken")
    suspend fun getRequestToken(): Response<JsonObject>

    /**
     * Header names come from Constants.HEADER_AUTHORIZATION, which must stay a const val because
     * annotation arguments have to be compile-time constants; a null auth leaves the header out of
     * the request.
     */
    @POST("refreshToken")
    suspend fun refreshToken(@Header(Constants.HEADER_AUTHORIZATION) auth: String?): Response<JsonObject>

    //---public AQI data---//
    @GET("getNearestLocation")
    suspend fun getNearestLocation(
        @Header(Constants.HEADER_AUTHORIZATION) token: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?
    ): Response<JsonObject>

    /**
     * Overload of the getNearestLocation above with a type query; an Int is always sent, so type 2
     * adds type=2, while a null lat or lon is left out of the query string.
     */
    @GET("getNearestLocation")
    suspend fun getNearestLocation(
        @Header(Constants.HEADER_AUTHORIZATION) token: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?,
        @Query("type") type: Int
    ): Response<JsonObject>

    /**
     * The same locationId and searchType pair is also what the history, calendar, weather and
     * favourite calls take.
     */
    @GET("getLocationDetails")
    suspend fun getLocationDetails(
        @Header(Constants.HEADER_AUTHORIZATION) token: String?,
        @Query("locationId") locationId: String?,
        @Query("searchType") searchType: String?
    ): Response<JsonObject>

    /**
     * Retrofit percent-encodes query values, so "San Jose" goes out as searchText=San%20Jose and
     * the caller does no escaping.
     */
    @GET("getSearchCountryStateCityAndLocation")
    suspend fun getSearchCountryStateCityAndLocation(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("searchText") searchText: String?
    ): Response<JsonObject>

    /**
     * A null countryName drops the parameter instead of sending an empty one.
     */
    @GET("getWorldBigCities")
    suspend fun getWorldBigCities(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("countryName") countryName: String?
    ): Response<JsonObject>

    /**
     * The history calls share this parameter list; any of the three Strings may be null, which
     * omits it from the query string.
     */
    @GET("getLast24HourAvgHistory")
    suspend fun getLast24HourAvgHistory(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("locationId") locationId: String?,
        @Query("searchType") searchType: String?,
        @Query("senDevId") senDevId: String?
    ): Response<JsonObject>

    /**
     * Same parameters as getLast24HourAvgHistory; only the path differs.
     */
    @GET("getLast24HourHistory")
    suspend fun getLast24HourHistory(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("locationId") locationId: String?,
        @Query("searchType") searchType: String?,
        @Query("senDevId") senDevId: String?
    ): Response<JsonObject>

    @GET("getLastWeekHistory")
    suspend fun getLastWeekHistory(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("locationId") locationId: String?,
        @Query("searchType") searchType: String?,
        @Query("senDevId") senDevId: String?
    ): Response<JsonObject>

    /**
     * Same parameters as the other history calls; only the path differs.
     */
    @GET("getLastMonthHistory")
    suspend fun getLastMonthHistory(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("locationId") locationId: String?,
        @Query("searchType") searchType: String?,
        @Query("senDevId") senDevId: String?
    ): Response<JsonObject>

    /**
     * year is sent as text exactly as the caller formats it, and a null year omits the parameter.
     */
    @GET("getYearlyCalendarData")
    suspend fun getYearlyCalendarData(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("locationId") locationId: String?,
        @Query("searchType") searchType: String?,
        @Query("senDevId") senDevId: String?,
        @Query("year") year: String?
    ): Response<JsonObject>

    /**
     * type and limit are Ints and so always present, e.g. limit 10 adds limit=10 alongside the
     * optional sensorName.
     */
    @GET("getAllCountriesAndCitiesRanking")
    suspend fun getAllCountriesAndCitiesRanking(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("sensorName") sensorName: String?,
        @Query("type") type: Int,
        @Query("limit") limit: Int
    ): Response<JsonObject>

    @GET("getCityRankSearch")
    suspend fun getCityRankSearch(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("searchText") searchText: String?
    ): Response<JsonObject>

    /**
     * Three String ids, each omitted when null, so the server sees only the ids the caller passes.
     */
    @GET("getCityRankByCityId")
    suspend fun getCityRankByCityId(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("sensorName") sensorName: String?,
        @Query("cityId") cityId: String?,
        @Query("countryId") countryId: String?
    ): Response<JsonObject>

    /**
     * No header and no arguments: a plain GET on this path, resolved against the base URL.
     */
    @GET("getProductsList")
    suspend fun getProductsList(): Response<JsonObject>

    @GET("getSolutionsList")
    suspend fun getSolutionsList(): Response<JsonObject>

    /**
     * Same locationId and searchType pair as getLocationDetails, with the auth string in the
     * header.
     */
    @GET("getLocationWeatherDetailsWithForecast")
    suspend fun getLocationWeatherDetailsWithForecast(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("locationId") locationId: String?,
        @Query("searchType") searchType: String?
    ): Response<JsonObject>

    //---account; url is Constants.USER_LOGIN_URL or a literal at the call site---//
    @FormUrlEncoded
    @POST
    suspend fun login(
        @Url url: String?,
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("fcmToken") fcmToken: String?
    ): Response<JsonObject>

    //---user devices: url is the matching Constants.*_URL or a literal at the call site---//
    @GET
    suspend fun getAllUserDevices(
        @Url url: String?,
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?
    ): Response<JsonObject>

    /**
     * Retrofit resolves a relative url against the base URL and uses an absolute one as given;
     * serialNo is appended to whatever query url already carries.
     */
    @GET
    suspend fun getSingleUserDeviceDetails(
        @Url url: String?,
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?
    ): Response<JsonObject>

    /**
     * sensorId is an Int and always sent; serialNo with sensorId is the key pair taken by every
     * device data call that follows.
     */
    @GET
    suspend fun getAvgHistoryForDevices(
        @Url url: String?,
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("sensorId") sensorId: Int
    ): Response<JsonObject>

    /**
     * dateTime goes out as the caller's string, percent-encoded by Retrofit, so a space in it
     * becomes %20.
     */
    @GET
    suspend fun getDeviceMonthlyInsights(
        @Url url: String?,
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("sensorId") sensorId: Int,
        @Query("dateTime") dateTime: String?
    ): Response<JsonObject>

    /**
     * Same parameters as getDeviceMonthlyInsights on a caller-supplied url.
     */
    @GET
    suspend fun getDeviceWeeklyInsights(
        @Url url: String?,
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("sensorId") sensorId: Int,
        @Query("dateTime") dateTime: String?
    ): Response<JsonObject>

    /**
     * Unlike the url-taking device calls above, this path is fixed and relative to the base URL.
     */
    @GET("getDeviceLastHourData")
    suspend fun getDeviceLastHourData(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("sensorId") sensorId: Int
    ): Response<JsonObject>

    /**
     * Two overloads share this path; this one adds dateTime, and a null dateTime here sends the
     * same query as the shorter overload.
     */
    @GET("getDeviceLast24HourData")
    suspend fun getDeviceLast24HourData(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("sensorId") sensorId: Int,
        @Query("dateTime") dateTime: String?
    ): Response<JsonObject>

    /**
     * Sends only serialNo and sensorId.
     */
    @GET("getDeviceLast24HourData")
    suspend fun getDeviceLast24HourData(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("sensorId") sensorId: Int
    ): Response<JsonObject>

    /**
     * Same parameters as the five-argument getDeviceLast24HourData on its own path.
     */
    @GET("getDeviceLastWeekData")
    suspend fun getDeviceLastWeekData(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("sensorId") sensorId: Int,
        @Query("dateTime") dateTime: String?
    ): Response<JsonObject>

    @GET("getDeviceLastMonthData")
    suspend fun getDeviceLastMonthData(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("sensorId") sensorId: Int,
        @Query("dateTime") dateTime: String?
    ): Response<JsonObject>

    /**
     * dateArray is one query value, so any list of dates must already be joined into a single
     * string by the caller.
     */
    @GET("getDeviceDataByDateRange")
    suspend fun getDeviceDataByDateRange(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("sensorId") sensorId: Int,
        @Query("dateArray") dateArray: String?
    ): Response<JsonObject>

    /**
     * dateCount is an Int and always sent, even when startDate or endDate is null and left out.
     */
    @GET("getDeviceDataByStartAndEndDate")
    suspend fun getDeviceDataByStartAndEndDate(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("sensorId") sensorId: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("dateCount") dateCount: Int
    ): Response<JsonObject>

    /**
     * type is an Int and always part of the query.
     */
    @GET("getDeviceParticlesData")
    suspend fun getDeviceParticlesData(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("type") type: Int
    ): Response<JsonObject>

    @GET("getDeviceList")
    suspend fun getDeviceList(@Header(Constants.HEADER_AUTHORIZATION) auth: String?): Response<JsonObject>

    /**
     * Returns a bare JSON array, hence JsonArray rather than JsonObject; getStates and getCities
     * do the same and take the id one level up.
     */
    @GET("getCountries")
    suspend fun getCountries(): Response<JsonArray>

    @GET("getStates")
    suspend fun getStates(@Query("countryId") countryId: Int): Response<JsonArray>

    @GET("getCities")
    suspend fun getCities(@Query("stateId") stateId: Int): Response<JsonArray>

    /**
     * Form-encoded POST: each non-null field becomes name=value in the body, numbers through
     * toString, so userId 42 gives userId=42 and cityId 0 gives cityId=0, while null Strings are
     * dropped.
     */
    @FormUrlEncoded
    @POST("addDevice")
    suspend fun addDevice(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("userId") userId: Long,
        @Field("serialNo") serialNo: String?,
        @Field("deviceName") deviceName: String?,
        @Field("devType") devType: String?,
        @Field("devCategory") devCategory: String?,
        @Field("devLocationType") devLocationType: String?,
        @Field("countryId") countryId: Int,
        @Field("stateId") stateId: Int,
        @Field("cityId") cityId: Int,
        @Field("lat") lat: String?,
        @Field("lon") lon: String?,
        @Field("locationName") locationName: String?,
        @Field("connectionType") connectionType: Int
    ): Response<JsonObject>

    /**
     * serialNo goes in the query; a null serialNo sends the request with no parameters.
     */
    @GET("checkDeviceIsOnline")
    suspend fun checkDeviceIsOnline(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?
    ): Response<JsonObject>

    /**
     * Same fields in the same order as addDevice, posted to updateDevice.
     */
    @FormUrlEncoded
    @POST("updateDevice")
    suspend fun updateDevice(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("userId") userId: Long,
        @Field("serialNo") serialNo: String?,
        @Field("deviceName") deviceName: String?,
        @Field("devType") devType: String?,
        @Field("devCategory") devCategory: String?,
        @Field("devLocationType") devLocationType: String?,
        @Field("countryId") countryId: Int,
        @Field("stateId") stateId: Int,
        @Field("cityId") cityId: Int,
        @Field("lat") lat: String?,
        @Field("lon") lon: String?,
        @Field("locationName") locationName: String?,
        @Field("connectionType") connectionType: Int
    ): Response<JsonObject>

    /**
     * userId and serialNo travel in the form body, not in the query.
     */
    @FormUrlEncoded
    @POST("removeDevice")
    suspend fun removeDevice(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("userId") userId: Long,
        @Field("serialNo") serialNo: String?
    ): Response<JsonObject>

    /**
     * Sent without an Authorization header; accountType is an Int and always posted.
     */
    @FormUrlEncoded
    @POST("signup")
    suspend fun signup(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("firstName") firstName: String?,
        @Field("lastName") lastName: String?,
        @Field("phoneNumber") phoneNumber: String?,
        @Field("organization") organization: String?,
        @Field("accountType") accountType: Int
    ): Response<JsonObject>

    /**
     * Same two fields as verifyOTP, posted to a different path.
     */
    @FormUrlEncoded
    @POST("verifyEmail")
    suspend fun verifyEmail(
        @Field("email") email: String?,
        @Field("otp") otp: String?
    ): Response<JsonObject>

    /**
     * Only the email field is posted, and no header is added.
     */
    @FormUrlEncoded
    @POST("resendOtpEmail")
    suspend fun resendOtpEmail(@Field("email") email: String?): Response<JsonObject>

    @FormUrlEncoded
    @POST("forgotPassword")
    suspend fun forgotPassword(@Field("email") email: String?): Response<JsonObject>

    @FormUrlEncoded
    @POST("verifyOTP")
    suspend fun verifyOTP(
        @Field("email") email: String?,
        @Field("otp") otp: String?
    ): Response<JsonObject>

    @FormUrlEncoded
    @POST("setUserNewPassword")
    suspend fun setUserNewPassword(
        @Field("email") email: String?,
        @Field("password") password: String?
    ): Response<JsonObject>

    /**
     * reason and additionalMessage drop out of the form when null; userId is always posted.
     */
    @FormUrlEncoded
    @POST("deleteAccount")
    suspend fun deleteAccount(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("userId") userId: Long,
        @Field("reason") reason: String?,
        @Field("additionalMessage") additionalMessage: String?
    ): Response<JsonObject>

    /**
     * The whole address comes from the caller, and no header is added.
     */
    @GET
    suspend fun getBlogPosts(@Url url: String?): Response<JsonObject>

    /**
     * userId is a Long and always present in the query.
     */
    @GET("getUserDevicesWithGroups")
    suspend fun getUserDevicesWithGroups(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("userId") userId: Long
    ): Response<JsonObject>

    /**
     * Returns a JsonArray from a caller-supplied url, with no header.
     */
    @GET
    suspend fun getParameterRangesData(@Url url: String?): Response<JsonArray>

    /**
     * The whole address comes from the caller; the reply is a JsonObject.
     */
    @GET
    suspend fun getPlanList(@Url url: String?): Response<JsonObject>

    //---device alerts and notifications---//
    @GET("getDeviceAlertList")
    suspend fun getDeviceAlertList(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?
    ): Response<JsonObject>

    /**
     * hour and minute are Strings while isEmailRecipients, conditionText and frequency are Ints;
     * the Ints are always posted, the Strings only when non-null.
     */
    @FormUrlEncoded
    @POST("setDeviceAlert")
    suspend fun setDeviceAlert(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("userId") userId: Long,
        @Field("serialNo") serialNo: String?,
        @Field("sensorId") sensorId: Int,
        @Field("sensorValue") sensorValue: String?,
        @Field("hour") hour: String?,
        @Field("minute") minute: String?,
        @Field("isEmailRecipients") isEmailRecipients: Int,
        @Field("emailId") emailId: String?,
        @Field("conditionText") conditionText: Int,
        @Field("frequency") frequency: Int
    ): Response<JsonObject>

    /**
     * Same fields as setDeviceAlert plus id and status, both primitives and so always posted.
     */
    @FormUrlEncoded
    @POST("updateDeviceAlert")
    suspend fun updateDeviceAlert(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("id") id: Long,
        @Field("userId") userId: Long,
        @Field("serialNo") serialNo: String?,
        @Field("status") status: Int,
        @Field("sensorId") sensorId: Int,
        @Field("sensorValue") sensorValue: String?,
        @Field("hour") hour: String?,
        @Field("minute") minute: String?,
        @Field("isEmailRecipients") isEmailRecipients: Int,
        @Field("emailId") emailId: String?,
        @Field("conditionText") conditionText: Int,
        @Field("frequency") frequency: Int
    ): Response<JsonObject>

    /**
     * Only the alert id is posted.
     */
    @FormUrlEncoded
    @POST("deleteDeviceAlert")
    suspend fun deleteDeviceAlert(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("id") id: Long
    ): Response<JsonObject>

    /**
     * With serialNo; a null serialNo sends the same request as the overload that follows.
     */
    @GET("getUsersAllNotifications")
    suspend fun getUsersAllNotifications(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("userId") userId: Long,
        @Query("serialNo") serialNo: String?
    ): Response<JsonObject>

    @GET("getUsersAllNotifications")
    suspend fun getUsersAllNotifications(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("userId") userId: Long
    ): Response<JsonObject>

    /**
     * idList is one form field, so several ids must already be joined into one string by the
     * caller.
     */
    @FormUrlEncoded
    @POST("deleteUsersNotifications")
    suspend fun deleteUsersNotifications(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("idList") idList: String?,
        @Field("userId") userId: Long
    ): Response<JsonObject>

    @GET("getUserTransactions")
    suspend fun getUserTransactions(@Header(Constants.HEADER_AUTHORIZATION) auth: String?): Response<JsonObject>

    /**
     * Only the auth header is sent.
     */
    @GET("getUserProfile")
    suspend fun getUserProfile(@Header(Constants.HEADER_AUTHORIZATION) auth: String?): Response<JsonObject>

    @Multipart
    @POST("setUserProfile")
    suspend fun setUserProfile(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Part("firstName") firstName: RequestBody?,
        @Part("lastName") lastName: RequestBody?,
        @Part("phoneNumber") phoneNumber: RequestBody?,
        @Part("accountType") accountType: RequestBody?,
        @Part("location") location: RequestBody?,
        @Part("cityId") cityId: RequestBody?,
        @Part("stateId") stateId: RequestBody?,
        @Part("countryId") countryId: RequestBody?,
        @Part("pinCode") pinCode: RequestBody?,
        @Part profilePic: MultipartBody.Part?,
        @Part("isDefaultUserAvatar") isDefaultUserAvatar: RequestBody?,
        @Part("userId") userId: RequestBody?
    ): Response<JsonObject>

    /**
     * image must be a MultipartBody.Part, usually made with MultipartBody.Part.createFormData,
     * which supplies the part name and file name.
     */
    @Multipart
    @POST("uploadImgAndGetUrl")
    suspend fun uploadImgAndGetUrl(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Part image: MultipartBody.Part?
    ): Response<JsonObject>

    /**
     * Overload without profilePic and isDefaultUserAvatar on the same path; passing null for those
     * two in the longer overload sends the same parts.
     */
    @Multipart
    @POST("setUserProfile")
    suspend fun setUserProfile(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Part("firstName") firstName: RequestBody?,
        @Part("lastName") lastName: RequestBody?,
        @Part("phoneNumber") phoneNumber: RequestBody?,
        @Part("accountType") accountType: RequestBody?,
        @Part("location") location: RequestBody?,
        @Part("cityId") cityId: RequestBody?,
        @Part("stateId") stateId: RequestBody?,
        @Part("countryId") countryId: RequestBody?,
        @Part("pinCode") pinCode: RequestBody?,
        @Part("userId") userId: RequestBody?
    ): Response<JsonObject>

    @GET("getFavouriteLocationsList")
    suspend fun getFavouriteLocationsList(@Header(Constants.HEADER_AUTHORIZATION) auth: String?): Response<JsonObject>

    /**
     * userId and type are primitives and always posted; locationId and searchType drop out when
     * null.
     */
    @FormUrlEncoded
    @POST("setFavouriteLocation")
    suspend fun setFavouriteLocation(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("userId") userId: Long,
        @Field("locationId") locationId: String?,
        @Field("searchType") searchType: String?,
        @Field("type") type: Int
    ): Response<JsonObject>

    /**
     * serialNo and sensorId go in the query, sensorId always present.
     */
    @GET("getRainfallAvgDataForDevices")
    suspend fun getRainfallAvgDataForDevices(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?,
        @Query("sensorId") sensorId: Int
    ): Response<JsonObject>

    //---device settings---//
    @GET("getSquairRgbSettings")
    suspend fun getSquairRgbSettings(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("serialNo") serialNo: String?
    ): Response<JsonObject>

    /**
     * Doubles are posted through toString, so 255.0 goes out as 255.0 and 0.5 as 0.5, while Ints
     * such as rgbMode are sent as plain digits.
     */
    @FormUrlEncoded
    @POST("updateSquairRgbSettings")
    suspend fun updateSquairRgbSettings(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("serialNo") serialNo: String?,
        @Field("rgbMode") rgbMode: Int,
        @Field("rgbParamSelect") rgbParamSelect: Int,
        @Field("digitalLedSelect") digitalLedSelect: Int,
        @Field("userAlarm") userAlarm: Int,
        @Field("redColorRange") redColorRange: Double,
        @Field("greenColorRange") greenColorRange: Double,
        @Field("blueColorRange") blueColorRange: Double,
        @Field("tempSelect") tempSelect: Int
    ): Response<JsonObject>

    /**
     * distance is a Double query value, so 10.0 adds distance=10.0.
     */
    @GET("getNearestMapLocation")
    suspend fun getNearestMapLocation(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?,
        @Query("distance") distance: Double
    ): Response<JsonObject>

    /**
     * No arguments and no header.
     */
    @GET("getLatLonFromIPAddress")
    suspend fun getLatLonFromIPAddress(): Response<JsonObject>

    //---TV devices---//
    @FormUrlEncoded
    @POST("addAndroidTV")
    suspend fun addAndroidTV(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("userId") userId: Long,
        @Field("deviceToken") deviceToken: String?,
        @Field("deviceName") deviceName: String?,
        @Field("deviceType") deviceType: String?,
        @Field("deviceSubType") deviceSubType: String?,
        @Field("deviceData") deviceData: String?
    ): Response<JsonObject>

    @GET("getAndroidTvDeviceList")
    suspend fun getAndroidTvDeviceList(@Header(Constants.HEADER_AUTHORIZATION) auth: String?): Response<JsonObject>

    /**
     * deviceId and userId are Longs and always posted.
     */
    @FormUrlEncoded
    @POST("removeAndroidTvDevice")
    suspend fun removeAndroidTvDevice(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("deviceId") deviceId: Long,
        @Field("userId") userId: Long
    ): Response<JsonObject>

    /**
     * Same fields as addAndroidTV plus deviceId.
     */
    @FormUrlEncoded
    @POST("updateAndroidTvDevice")
    suspend fun updateAndroidTvDevice(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("userId") userId: Long,
        @Field("deviceId") deviceId: Long,
        @Field("deviceToken") deviceToken: String?,
        @Field("deviceName") deviceName: String?,
        @Field("deviceType") deviceType: String?,
        @Field("deviceSubType") deviceSubType: String?,
        @Field("deviceData") deviceData: String?
    ): Response<JsonObject>

    //---public location alerts and notifications---//
    @GET("getPublicLocationAlertList")
    suspend fun getPublicLocationAlertList(@Header(Constants.HEADER_AUTHORIZATION) auth: String?): Response<JsonObject>

    /**
     * sensorValue and conditionTxt are Doubles posted through toString, so 100.0 goes out as
     * 100.0; the String fields drop out when null.
     */
    @FormUrlEncoded
    @POST("setPublicLocationAlert")
    suspend fun setPublicLocationAlert(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("userId") userId: Long,
        @Field("locationId") locationId: String?,
        @Field("searchType") searchType: String?,
        @Field("stationName") stationName: String?,
        @Field("sensorName") sensorName: String?,
        @Field("sensorValue") sensorValue: Double,
        @Field("conditionTxt") conditionTxt: Double
    ): Response<JsonObject>

    /**
     * setPublicLocationAlert's fields plus the alert id.
     */
    @FormUrlEncoded
    @POST("updatePublicLocationAlert")
    suspend fun updatePublicLocationAlert(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("id") id: Long,
        @Field("userId") userId: Long,
        @Field("locationId") locationId: String?,
        @Field("searchType") searchType: String?,
        @Field("stationName") stationName: String?,
        @Field("sensorName") sensorName: String?,
        @Field("sensorValue") sensorValue: Double,
        @Field("conditionTxt") conditionTxt: Double
    ): Response<JsonObject>

    /**
     * Only the alert id is posted.
     */
    @FormUrlEncoded
    @POST("deletePublicLocationAlert")
    suspend fun deletePublicLocationAlert(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("id") id: Long
    ): Response<JsonObject>

    /**
     * userId is a Long and always present in the query.
     */
    @GET("getPublicNotificationsList")
    suspend fun getPublicNotificationsList(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("userId") userId: Long
    ): Response<JsonObject>

    /**
     * ids is a single form field, so several ids must be joined into one string beforehand.
     */
    @FormUrlEncoded
    @POST("updatePublicNotificationsStatus")
    suspend fun updatePublicNotificationsStatus(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("ids") ids: String?,
        @Field("userId") userId: Long
    ): Response<JsonObject>

    /**
     * Same fields as updatePublicNotificationsStatus on a different path.
     */
    @FormUrlEncoded
    @POST("updateNotificationsStatus")
    suspend fun updateNotificationsStatus(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("ids") ids: String?,
        @Field("userId") userId: Long
    ): Response<JsonObject>

    @GET("getAndroidTVThemesList")
    suspend fun getAndroidTVThemesList(@Header(Constants.HEADER_AUTHORIZATION) auth: String?): Response<JsonObject>

    //---app meta---//
    @GET("checkServerStatus")
    suspend fun checkServerStatus(): Response<JsonObject>

    /**
     * userId and sensorId are always posted; serialNo drops out when null.
     */
    @FormUrlEncoded
    @POST("updateDeviceRgbSettings")
    suspend fun updateDeviceRgbSettings(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("userId") userId: Long,
        @Field("serialNo") serialNo: String?,
        @Field("sensorId") sensorId: Int
    ): Response<JsonObject>

    @GET("getBanner")
    suspend fun getBanner(): Response<JsonObject>

    /**
     * version is sent as given, and a null version omits the parameter.
     */
    @GET("checkAppVersion")
    suspend fun checkAppVersion(@Query("version") version: String?): Response<JsonObject>

    @GET("getReportBanner")
    suspend fun getReportBanner(): Response<JsonObject>

    //---new server---//
    @POST("loginNewServer")
    suspend fun loginNewServer(@Body body: RequestBody?): Response<JsonObject>

    /**
     * Same query as the four-argument getNearestLocation, on a different path.
     */
    @GET("getNearestLocationNewServer")
    suspend fun getNearestLocationNewServer(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?,
        @Query("type") type: Int
    ): Response<JsonObject>

    /**
     * slug is percent-encoded into the query; type is always sent.
     */
    @GET("getLocationDetailsBySlug")
    suspend fun getLocationDetailsBySlug(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("slug") slug: String?,
        @Query("type") type: Int
    ): Response<JsonObject>

    /**
     * Same parameters as getLocationWeatherDetailsWithForecast on its own path.
     */
    @GET("getWeatherDetailsWithForecastNewServer")
    suspend fun getWeatherDetailsWithForecastNewServer(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("locationId") locationId: String?,
        @Query("searchType") searchType: String?
    ): Response<JsonObject>

    /**
     * lat and lon go in the query and are omitted when null.
     */
    @GET("getAutoFillCityStateCountryByLatLon")
    suspend fun getAutoFillCityStateCountryByLatLon(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?
    ): Response<JsonObject>

    /**
     * slug is the only query value.
     */
    @GET("getUserStoriesBySlug")
    suspend fun getUserStoriesBySlug(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("slug") slug: String?
    ): Response<JsonObject>

    @GET("getCommunityMonitorBanner")
    suspend fun getCommunityMonitorBanner(): Response<JsonObject>

    /**
     * Three form fields posted as given, with no comparison between newPassword and its
     * confirmation in this call.
     */
    @FormUrlEncoded
    @POST("changePassword")
    suspend fun changePassword(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("oldPassword") oldPassword: String?,
        @Field("newPassword") newPassword: String?,
        @Field("newPasswordConfirmation") newPasswordConfirmation: String?
    ): Response<JsonObject>

    //---community monitors and support---//
    @GET("checkLocationName")
    suspend fun checkLocationName(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?,
        @Query("country") country: String?,
        @Query("state") state: String?,
        @Query("city") city: String?,
        @Query("locationName") locationName: String?
    ): Response<JsonObject>

    /**
     * Same query as checkLocationName, on a different path.
     */
    @GET("checkLocationNameTemp")
    suspend fun checkLocationNameTemp(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?,
        @Query("country") country: String?,
        @Query("state") state: String?,
        @Query("city") city: String?,
        @Query("locationName") locationName: String?
    ): Response<JsonObject>

    /**
     * Only userId and connectionType are primitives and always posted; every String field drops
     * out when null.
     */
    @FormUrlEncoded
    @POST("addCommunityDevice")
    suspend fun addCommunityDevice(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Field("userId") userId: Long,
        @Field("serialNo") serialNo: String?,
        @Field("connectionType") connectionType: Int,
        @Field("devType") devType: String?,
        @Field("lat") lat: String?,
        @Field("lon") lon: String?,
        @Field("areaName") areaName: String?,
        @Field("city") city: String?,
        @Field("state") state: String?,
        @Field("country") country: String?,
        @Field("address") address: String?,
        @Field("slug") slug: String?
    ): Response<JsonObject>

    /**
     * No auth header; latLng is one query value, so latitude and longitude must already be
     * combined in it.
     */
    @GET("getGoogleGeoCodeResults")
    suspend fun getGoogleGeoCodeResults(@Query("latLng") latLng: String?): Response<JsonObject>

    /**
     * Each list element becomes its own part; with a null or empty list no parts remain, and
     * OkHttp refuses to build a multipart body without any.
     */
    @Multipart
    @POST("uploadMultipleImages")
    suspend fun uploadMultipleImages(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Part images: List<MultipartBody.Part>?
    ): Response<JsonObject>

    /**
     * The text fields are named RequestBody parts and the images a list of self-named parts, all
     * in one multipart body.
     */
    @Multipart
    @POST("uploadImagesForCommunityDevice")
    suspend fun uploadImagesForCommunityDevice(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Part("userId") userId: RequestBody?,
        @Part("serialNo") serialNo: RequestBody?,
        @Part("isImageVerified") isImageVerified: RequestBody?,
        @Part images: List<MultipartBody.Part>?
    ): Response<JsonObject>

    /**
     * The body goes out as built, with its own media type, so the caller decides the format, for
     * example JSON.
     */
    @POST("createSupportTicket")
    suspend fun createSupportTicket(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Body body: RequestBody?
    ): Response<JsonObject>

    /**
     * Like loginNewServer, takes a ready-built body and sends no Authorization header.
     */
    @POST("oauthLogin")
    suspend fun oauthLogin(@Body body: RequestBody?): Response<JsonObject>

    /**
     * No header; ticketId is the only query value.
     */
    @GET("getSingleTicket")
    suspend fun getSingleTicket(@Query("ticketId") ticketId: String?): Response<JsonObject>

    /**
     * loginType and devType are Ints and always posted; the String fields drop out when null.
     */
    @FormUrlEncoded
    @POST("signInWithGoogle")
    suspend fun signInWithGoogle(
        @Field("email") email: String?,
        @Field("name") name: String?,
        @Field("loginType") loginType: Int,
        @Field("googleId") googleId: String?,
        @Field("profilePic") profilePic: String?,
        @Field("devType") devType: Int,
        @Field("devToken") devToken: String?
    ): Response<JsonObject>

    /**
     * param is one query value, passed as given and omitted when null.
     */
    @GET("getAllStationsMapLocation")
    suspend fun getAllStationsMapLocation(
        @Header(Constants.HEADER_AUTHORIZATION) auth: String?,
        @Query("param") param: String?
    ): Response<JsonObject>
}
