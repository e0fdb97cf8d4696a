/*
 * Hands every call straight to an injected RemoteDataSource: each method passes its arguments
 * unchanged, in the same order, to the data source method of the same name and returns that
 * method's result. The class keeps no state beyond that one reference, so its methods need no
 * set-up and no particular calling order. Every return type is inferred from an expression body,
 * so changing a signature in RemoteDataSource changes what callers of this class receive without
 * any edit here. All methods except getRequestTokenSynchronously are suspend functions and must be
 * called from a coroutine, and none of them switches dispatcher.
 */
package com.app.data

import com.app.data.network.RemoteDataSource
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Built through javax.inject constructor injection, so the dependency graph must be able to supply
 * a RemoteDataSource; the repository never creates one itself.
 */
class AppRepository @Inject constructor(
    private val remoteDataSource: RemoteDataSource
) {

    /**
     * contentType is passed through with no default or check. This overload and the no-argument
     * getRequestToken below are told apart only by argument count.
     */
    suspend fun getRequestToken(contentType: String) = remoteDataSource.getRequestToken(contentType)
    /**
     * Declared without suspend, so it can be called from ordinary code outside any coroutine. The
     * repository adds no dispatcher switch, so the thread it runs on is set by the caller and by
     * the data source method.
     */
    fun getRequestTokenSynchronously(contentType: String) = remoteDataSource.getRequestTokenSynchronously(contentType)
    /**
     * Coordinates travel as strings: lat "10.5" and lon "20.25" are forwarded verbatim, with no
     * parsing or range check, so the caller does any formatting. The four-argument overload
     * further down adds a limit.
     */
    suspend fun getNearestLocation(token: String, lat: String, lon: String) = remoteDataSource.getNearestLocation(token, lat, lon)
    /**
     * Only the result of the data source call is returned; no token is stored or replaced here, so
     * callers must keep whatever refreshed value they need.
     */
    suspend fun refreshToken(authKey: String) = remoteDataSource.refreshToken(authKey)
    suspend fun getRequestToken() = remoteDataSource.getRequestToken()
    /**
     * Shares its name with the three-argument getNearestLocation. Kotlin picks this one only when
     * an Int limit is supplied, so removing either overload would send existing call sites to a
     * different data source method.
     */
    suspend fun getNearestLocation(token: String, lat: String, lon: String, limit: Int) = remoteDataSource.getNearestLocation(token, lat, lon, limit)
    suspend fun getLocationDetails(token: String, locationId: String, searchType: String) = remoteDataSource.getLocationDetails(token, locationId, searchType)
    /**
     * Both parameters are nullable and go through without a null check, so a null token or search
     * reaches the data source unchanged.
     */
    suspend fun getSearchCountryStateCityAndLocation(token: String?, search: String?) = remoteDataSource.getSearchCountryStateCityAndLocation(token, search)
    suspend fun getWorldBigCities(token: String, country: String) = remoteDataSource.getWorldBigCities(token, country)
    /**
     * The four history getters here all take token, locationId, searchType and sensor in that
     * order. Every one of these is a String, so a swapped pair still compiles and only shows up at
     * run time.
     */
    suspend fun getLast24HourAvgHistory(token: String, locationId: String, searchType: String, sensor: String) = remoteDataSource.getLast24HourAvgHistory(token, locationId, searchType, sensor)
    /**
     * Unlike its neighbours, every parameter here is nullable, so nulls pass straight to the data
     * source.
     */
    suspend fun getLast24HourHistory(token: String?, locationId: String?, searchType: String?, sensor: String?) = remoteDataSource.getLast24HourHistory(token, locationId, searchType, sensor)
    suspend fun getLastWeekHistory(token: String, locationId: String, searchType: String, sensor: String) = remoteDataSource.getLastWeekHistory(token, locationId, searchType, sensor)
    suspend fun getLastMonthHistory(token: String, locationId: String, searchType: String, sensor: String) = remoteDataSource.getLastMonthHistory(token, locationId, searchType, sensor)
    /**
     * year is typed as String and forwarded as text, with no conversion or range check.
     */
    suspend fun getYearlyCalendarData(token: String, locationId: String, searchType: String, sensor: String, year: String) = remoteDataSource.getYearlyCalendarData(token, locationId, searchType, sensor, year)
    /**
     * paramId and limit are forwarded as given. No bound is applied, so a limit of 0 or a negative
     * value reaches the data source as is.
     */
    suspend fun getAllCountriesAndCitiesRanking(token: String?, rankBy: String?, paramId: Int, limit: Int) = remoteDataSource.getAllCountriesAndCitiesRanking(token, rankBy, paramId, limit)
    suspend fun getSearchCityRank(token: String?, search: String?) = remoteDataSource.getSearchCityRank(token, search)
    suspend fun getCityRankByCityId(token: String, rankBy: String, cityId: String, searchType: String) = remoteDataSource.getCityRankByCityId(token, rankBy, cityId, searchType)
    suspend fun getProductsList() = remoteDataSource.getProductsList()
    suspend fun getSolutionsList() = remoteDataSource.getSolutionsList()
    suspend fun getLocationWeatherDetailsWithForecast(token: String, locationId: String, searchType: String) = remoteDataSource.getLocationWeatherDetailsWithForecast(token, locationId, searchType)

    /**
     * Split over two lines but still a single pass-through. params is one string whose contents
     * the caller builds.
     */
    suspend fun getAllStationsMapLocation(token: String, params: String) =
        remoteDataSource.getAllStationsMapLocation(token, params)

    /**
     * Takes an explicit url, as several of the device methods below also do, so the caller chooses
     * the endpoint. All four arguments are nullable and none is checked.
     */
    suspend fun login(url: String?, email: String?, password: String?, deviceToken: String?) = remoteDataSource.login(url, email, password, deviceToken)
    suspend fun getAllUserDevices(url: String, token: String) = remoteDataSource.getAllUserDevices(url, token)
    suspend fun getSingleUserDeviceDetails(url: String, token: String, deviceNumber: String) = remoteDataSource.getSingleUserDeviceDetails(url, token, deviceNumber)
    suspend fun getAvgHistoryForDevices(url: String, token: String, deviceNumber: String, sensorId: Int) = remoteDataSource.getAvgHistoryForDevices(url, token, deviceNumber, sensorId)
    suspend fun getDeviceMonthlyInsights(url: String, token: String, serial: String, sensorId: Int, dateTime: String) = remoteDataSource.getDeviceMonthlyInsights(url, token, serial, sensorId, dateTime)
    suspend fun getDeviceWeeklyInsights(url: String, token: String, serial: String, sensorId: Int, date: String) = remoteDataSource.getDeviceWeeklyInsights(url, token, serial, sensorId, date)
    suspend fun getDeviceLastHourData(token: String, serial: String, sensorId: Int) = remoteDataSource.getDeviceLastHourData(token, serial, sensorId)
    /**
     * Overload that adds date. The three-argument version on the next line leaves it out, and the
     * compiler picks between them by argument count.
     */
    suspend fun getDeviceLast24HourData(token: String, serial: String, sensorId: Int, date: String) = remoteDataSource.getDeviceLast24HourData(token, serial, sensorId, date)
    suspend fun getDeviceLast24HourData(token: String, serial: String, sensorId: Int) = remoteDataSource.getDeviceLast24HourData(token, serial, sensorId)
    suspend fun getDeviceLastWeekData(token: String, serial: String, sensorId: Int, date: String) = remoteDataSource.getDeviceLastWeekData(token, serial, sensorId, date)
    suspend fun getDeviceLastMonthData(token: String, serial: String, sensorId: Int, date: String) = remoteDataSource.getDeviceLastMonthData(token, serial, sensorId, date)
    suspend fun getDeviceDataByDateRange(token: String, serial: String, sensorId: Int, dateArray: String) = remoteDataSource.getDeviceDataByDateRange(token, serial, sensorId, dateArray)
    /**
     * startDate, endDate and dayCount are forwarded separately. Nothing here checks that dayCount
     * matches the span between the two dates.
     */
    suspend fun getDeviceDataByStartAndEndDate(token: String, serial: String, sensorId: Int, startDate: String, endDate: String, dayCount: Int) = remoteDataSource.getDeviceDataByStartAndEndDate(token, serial, sensorId, startDate, endDate, dayCount)
    suspend fun getDeviceParticlesData(token: String, serial: String, size: Int) = remoteDataSource.getDeviceParticlesData(token, serial, size)
    suspend fun getDeviceList(url: String) = remoteDataSource.getDeviceList(url)
    suspend fun getCountries() = remoteDataSource.getCountries()
    suspend fun getStates(id_country: Int) = remoteDataSource.getStates(id_country)
    suspend fun getCities(id_state: Int) = remoteDataSource.getCities(id_state)
    /**
     * Fourteen arguments are forwarded in the same positions. Only du_type, du_category and
     * device_infoornList are nullable; the rest must be non-null at compile time.
     */
    suspend fun addDevice(auth: String, user_id: Long, serial_number: String, device_name: String, du_type: String?, du_category: String?, device_location_type: String, id_country: Int, id_states: Int, id_city: Int, location: String, throughput: String, device_infoornList: String?, connectionType: Int) = remoteDataSource.addDevice(auth, user_id, serial_number, device_name, du_type, du_category, device_location_type, id_country, id_states, id_city, location, throughput, device_infoornList, connectionType)
    suspend fun checkDeviceIsOnline(auth: String, serial_number: String) = remoteDataSource.checkDeviceIsOnline(auth, serial_number)
    /**
     * Has exactly the same parameter list as addDevice. Only the method name decides which data
     * source call is made, so a renamed call site still compiles against the other one.
     */
    suspend fun updateDevice(auth: String, user_id: Long, serial_number: String, device_name: String, du_type: String?, du_category: String?, device_location_type: String, id_country: Int, id_states: Int, id_city: Int, location: String, throughput: String, device_infoornList: String?, connectionType: Int) = remoteDataSource.updateDevice(auth, user_id, serial_number, device_name, du_type, du_category, device_location_type, id_country, id_states, id_city, location, throughput, device_infoornList, connectionType)
    suspend fun removeDevice(auth: String, deviceId: Long, deviceKey: String) = remoteDataSource.removeDevice(auth, deviceId, deviceKey)
    /**
     * accountType is the only non-nullable parameter. The other six may be null and are forwarded
     * as such.
     */
    suspend fun signUp(email: String?, password: String?, firstName: String?, lastName: String?, phoneNumber: String?, organization: String?, accountType: Int) = remoteDataSource.signUp(email, password, firstName, lastName, phoneNumber, organization, accountType)
    suspend fun verifyEmail(email: String?, otp: String?) = remoteDataSource.verifyEmail(email, otp)
    suspend fun resendOtpEmail(email: String?) = remoteDataSource.resendOtpEmail(email)
    suspend fun forgotPassword(email: String?) = remoteDataSource.forgotPassword(email)
    /**
     * Has the same (email, otp) shape as verifyEmail but calls a different data source method, so
     * picking the wrong one still compiles.
     */
    suspend fun verifyOTP(email: String?, otp: String?) = remoteDataSource.verifyOTP(email, otp)
    suspend fun setUserNewPassword(email: String?, password: String?) = remoteDataSource.setUserNewPassword(email, password)
    suspend fun deleteAccount(url: String, user_id: Long, reason: String, other: String) = remoteDataSource.deleteAccount(url, user_id, reason, other)
    suspend fun getBlogPosts(subUrl: String) = remoteDataSource.getBlogPosts(subUrl)
    suspend fun getUserDevicesWithGroups(auth: String, userId: Long) = remoteDataSource.getUserDevicesWithGroups(auth, userId)
    suspend fun getParameterRangesData(subUrl: String) = remoteDataSource.getParameterRangesData(subUrl)
    suspend fun getPlanList(url: String) = remoteDataSource.getPlanList(url)
    suspend fun getDeviceAlertList(auth: String, serialNo: String) = remoteDataSource.getDeviceAlertList(auth, serialNo)
    /**
     * emailList has a default but comes before isAboveThreshold and deviceNo, which have none. A
     * caller who leaves it out must pass those two by name, e.g. setDeviceAlert(...,
     * isEmailRecipients = 0, isAboveThreshold = 1, deviceNo = 3). The default is settled here and
     * passed on explicitly, so a default declared on the data source method is never used by this
     * path.
     */
    suspend fun setDeviceAlert(auth: String, userId: Long, devNo: String, sensor: Int, sensorValue: String, hourReminder: String, isRecurrence: String, isEmailRecipients: Int, emailList: String = "", isAboveThreshold: Int, deviceNo: Int) = remoteDataSource.setDeviceAlert(auth, userId, devNo, sensor, sensorValue, hourReminder, isRecurrence, isEmailRecipients, emailList, isAboveThreshold, deviceNo)
    /**
     * emailId follows the same pattern: it has a default, but conditionText and frequency after it
     * do not, so omitting it forces named arguments for those two. The value is always passed on
     * explicitly.
     */
    suspend fun updateDeviceAlert(auth: String, id: Long, userId: Long, serialNo: String, status: Int, sensorId: Int, sensorValue: String, hour: String, minute: String, isEmailRecipients: Int, emailId: String = "", conditionText: Int, frequency: Int) = remoteDataSource.updateDeviceAlert(auth, id, userId, serialNo, status, sensorId, sensorValue, hour, minute, isEmailRecipients, emailId, conditionText, frequency)
    suspend fun deleteDeviceAlert(auth: String, id: Long) = remoteDataSource.deleteDeviceAlert(auth, id)
    /**
     * The serialNo overload. The two-argument version on the next line drops it, and the two are
     * chosen by argument count.
     */
    suspend fun getUsersAllNotifications(auth: String, userId: Long, serialNo: String) = remoteDataSource.getUsersAllNotifications(auth, userId, serialNo)
    suspend fun getUsersAllNotifications(auth: String, userId: Long) = remoteDataSource.getUsersAllNotifications(auth, userId)
    /**
     * ids is a single String. The repository does not split or validate it, so any joining of
     * several ids is up to the caller.
     */
    suspend fun deleteUsersNotifications(auth: String, ids: String, userId: Long) = remoteDataSource.deleteUsersNotifications(auth, ids, userId)
    suspend fun getUserTransactions(auth: String) = remoteDataSource.getUserTransactions(auth)
    suspend fun getUserProfile(auth: String) = remoteDataSource.getUserProfile(auth)
    /**
     * Every field is a prebuilt okhttp RequestBody and the avatar is a MultipartBody.Part, all
     * made by the caller. The shorter setUserProfile overload below leaves out avatar and
     * isDefaultUserAvatar.
     */
    suspend fun setUserProfile(auth: String, firstName: RequestBody, lastName: RequestBody, phoneNumber: RequestBody, accountType: RequestBody, location: RequestBody, city: RequestBody, state: RequestBody, country: RequestBody, pinCode: RequestBody, avatar: okhttp3.MultipartBody.Part, isDefaultUserAvatar: RequestBody, userId: RequestBody) = remoteDataSource.setUserProfile(auth, firstName, lastName, phoneNumber, accountType, location, city, state, country, pinCode, avatar, isDefaultUserAvatar, userId)
    suspend fun uploadImgAndGetUrl(auth: String, avatar: okhttp3.MultipartBody.Part) = remoteDataSource.uploadImgAndGetUrl(auth, avatar)
    /**
     * Chosen instead of the avatar overload when no avatar part is given. userId stays last in
     * both, so positional calls line up.
     */
    suspend fun setUserProfile(auth: String, firstName: RequestBody, lastName: RequestBody, phoneNumber: RequestBody, accountType: RequestBody, location: RequestBody, city: RequestBody, state: RequestBody, country: RequestBody, pinCode: RequestBody, userId: RequestBody) = remoteDataSource.setUserProfile(auth, firstName, lastName, phoneNumber, accountType, location, city, state, country, pinCode, userId)
    suspend fun getFavouriteLocationsList(auth: String) = remoteDataSource.getFavouriteLocationsList(auth)
    /**
     * auth, locationId and location may be null, but userId and searchType may not. searchType is
     * an Int here, while the location getters above take it as a String.
     */
    suspend fun setFavouriteLocation(auth: String?, userId: Long, locationId: String?, location: String?, searchType: Int) = remoteDataSource.setFavouriteLocation(auth, userId, locationId, location, searchType)
    suspend fun getRainfallAvgDataForDevices(auth: String, serialNo: String, timePeriod: Int) = remoteDataSource.getRainfallAvgDataForDevices(auth, serialNo, timePeriod)
    suspend fun getSquairRgbSettings(auth: String, serialNo: String) = remoteDataSource.getSquairRgbSettings(auth, serialNo)
    /**
     * minTempVal, maxTempVal and rangeVal are forwarded as Doubles. Nothing here checks that the
     * minimum is below the maximum.
     */
    suspend fun updateSquairRgbSettings(auth: String, serialNo: String, settings: Int, tempSettings: Int, selectRgbAlarm: Int, selectBuzzerAlarm: Int, minTempVal: Double, maxTempVal: Double, rangeVal: Double, rgbFaulty: Int) = remoteDataSource.updateSquairRgbSettings(auth, serialNo, settings, tempSettings, selectRgbAlarm, selectBuzzerAlarm, minTempVal, maxTempVal, rangeVal, rgbFaulty)
    /**
     * boundZoom is a Double passed through as is, beside string coordinates.
     */
    suspend fun getNearestMapLocation(auth: String, lat: String, lon: String, boundZoom: Double) = remoteDataSource.getNearestMapLocation(auth, lat, lon, boundZoom)
    /**
     * Takes no arguments, so everything the call needs must come from the data source itself.
     */
    suspend fun getLatLonFromIPAddress() = remoteDataSource.getLatLonFromIPAddress()
    suspend fun addAndroidTV(auth: String, userId: Long, token: String, deviceName: String, deviceType: String, deviceSubType: String, deviceInfo: String) = remoteDataSource.addAndroidTV(auth, userId, token, deviceName, deviceType, deviceSubType, deviceInfo)
    suspend fun getAndroidTvDeviceList(auth: String) = remoteDataSource.getAndroidTvDeviceList(auth)
    suspend fun removeAndroidTvDevice(auth: String, userId: Long, id: Long) = remoteDataSource.removeAndroidTvDevice(auth, userId, id)
    /**
     * Same fields as addAndroidTV plus id, which comes after userId. Positional callers moving
     * from add to update must insert it there.
     */
    suspend fun updateAndroidTvDevice(auth: String, userId: Long, id: Long, token: String, deviceName: String, deviceType: String, deviceSubType: String, deviceInfo: String) = remoteDataSource.updateAndroidTvDevice(auth, userId, id, token, deviceName, deviceType, deviceSubType, deviceInfo)
    suspend fun getPublicLocationAlertList(auth: String) = remoteDataSource.getPublicLocationAlertList(auth)
    suspend fun setPublicLocationAlert(auth: String, userId: Long, locationId: String, searchType: String, location: String, parameter: String, valueName: Double, conditionVal: Double) = remoteDataSource.setPublicLocationAlert(auth, userId, locationId, searchType, location, parameter, valueName, conditionVal)
    /**
     * Mirrors setPublicLocationAlert with id added after userId. valueName and conditionVal stay
     * Doubles in both.
     */
    suspend fun updatePublicLocationAlert(auth: String, userId: Long, id: Long, locationId: String, searchType: String, location: String, parameter: String, valueName: Double, conditionVal: Double) = remoteDataSource.updatePublicLocationAlert(auth, userId, id, locationId, searchType, location, parameter, valueName, conditionVal)
    suspend fun deletePublicLocationAlert(auth: String, id: Long) = remoteDataSource.deletePublicLocationAlert(auth, id)
    suspend fun getPublicNotificationsList(auth: String, userId: Long) = remoteDataSource.getPublicNotificationsList(auth, userId)
    /**
     * This method and updateNotificationsStatus on the next line share one signature and differ
     * only in the data source method they reach.
     */
    suspend fun updatePublicNotificationsStatus(auth: String, ids: String, userId: Long) = remoteDataSource.updatePublicNotificationsStatus(auth, ids, userId)
    suspend fun updateNotificationsStatus(auth: String, ids: String, userId: Long) = remoteDataSource.updateNotificationsStatus(auth, ids, userId)
    suspend fun getAndroidTVThemesList(auth: String) = remoteDataSource.getAndroidTVThemesList(auth)
    suspend fun checkServerStatus() = remoteDataSource.checkServerStatus()
    suspend fun updateDeviceRgbSettings(auth: String, userId: Long, macId: String, rgbSettings: Int) = remoteDataSource.updateDeviceRgbSettings(auth, userId, macId, rgbSettings)
    suspend fun getBanner() = remoteDataSource.getBanner()
    suspend fun checkAppVersion(version: String) = remoteDataSource.checkAppVersion(version)
    suspend fun getReportBanner() = remoteDataSource.getReportBanner()
    /**
     * Takes one prebuilt body rather than separate fields as login does, so the caller sets the
     * field layout. okhttp3.RequestBody here is the same type as the imported RequestBody.
     */
    suspend fun loginNewServer(params: okhttp3.RequestBody) = remoteDataSource.loginNewServer(params)
    suspend fun getNearestLocationNewServer(auth: String, lat: String, lon: String, limit: Int) = remoteDataSource.getNearestLocationNewServer(auth, lat, lon, limit)
    /**
     * searchType is an Int here, unlike the String searchType in
     * getWeatherDetailsWithForecastNewServer on the next line.
     */
    suspend fun getLocationDetailsBySlug(auth: String, slug: String, searchType: Int) = remoteDataSource.getLocationDetailsBySlug(auth, slug, searchType)
    suspend fun getWeatherDetailsWithForecastNewServer(auth: String, locationId: String, searchType: String) = remoteDataSource.getWeatherDetailsWithForecastNewServer(auth, locationId, searchType)
    suspend fun getAutoFillCityStateCountryByLatLon(auth: String, lat: String, lon: String) = remoteDataSource.getAutoFillCityStateCountryByLatLon(auth, lat, lon)
    suspend fun getUserStoriesBySlug(auth: String, slug: String) = remoteDataSource.getUserStoriesBySlug(auth, slug)
    suspend fun getCommunityMonitorBanner() = remoteDataSource.getCommunityMonitorBanner()
    suspend fun changePassword(auth: String?, currentPassword: String?, newPassword: String?, passwordConfirmation: String?) = remoteDataSource.changePassword(auth, currentPassword, newPassword, passwordConfirmation)
    /**
     * checkLocationNameTemp below has an identical parameter list. Which endpoint is reached
     * depends only on the method name.
     */
    suspend fun checkLocationName(auth: String, lat: String, lon: String, country: String, state: String, city: String, location: String) = remoteDataSource.checkLocationName(auth, lat, lon, country, state, city, location)
    suspend fun checkLocationNameTemp(auth: String, lat: String, lon: String, country: String, state: String, city: String, location: String) = remoteDataSource.checkLocationNameTemp(auth, lat, lon, country, state, city, location)
    /**
     * Thirteen arguments, ten of them Strings, so callers should use named arguments to avoid
     * silent swaps between fields such as city and state.
     */
    suspend fun addCommunityDevice(auth: String, userId: Long, serialNo: String, connectionType: Int, devType: String, lat: String, lon: String, area: String, city: String, state: String, country: String, address: String, deviceSlug: String) = remoteDataSource.addCommunityDevice(auth, userId, serialNo, connectionType, devType, lat, lon, area, city, state, country, address, deviceSlug)
    /**
     * Takes one combined latlng string, unlike the methods above that take lat and lon separately.
     * The caller builds the combined form.
     */
    suspend fun getGoogleGeoCodeResults(latlng: String) = remoteDataSource.getGoogleGeoCodeResults(latlng)
    suspend fun uploadMultipleImages(auth: String, images: List<okhttp3.MultipartBody.Part>) = remoteDataSource.uploadMultipleImages(auth, images)
    /**
     * userId, serialNo and areaType arrive as RequestBody parts alongside the image list, so the
     * caller wraps every field before calling.
     */
    suspend fun uploadImagesForCommunityDevice(auth: String, userId: RequestBody, serialNo: RequestBody, areaType: RequestBody, images: List<okhttp3.MultipartBody.Part>) = remoteDataSource.uploadImagesForCommunityDevice(auth, userId, serialNo, areaType, images)
    suspend fun createSupportTicket(auth: String, body: RequestBody) = remoteDataSource.createSupportTicket(auth, body)
    suspend fun oauthLogin(body: RequestBody) = remoteDataSource.oauthLogin(body)
    /**
     * Takes no auth argument, unlike createSupportTicket, and forwards only supportId.
     */
    suspend fun getSingleTicket(supportId: String) = remoteDataSource.getSingleTicket(supportId)
    /**
     * signInType and deviceInfo are the only non-nullable parameters. The five nullable strings
     * are forwarded without checks.
     */
    suspend fun signInWithGoogle(email: String?, googleId: String?, signInType: Int, name: String?, picture: String?, deviceInfo: Int, deviceToken: String?) = remoteDataSource.signInWithGoogle(email, googleId, signInType, name, picture, deviceInfo, deviceToken)
}
