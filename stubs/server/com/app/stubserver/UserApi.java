/*
 * Almost every handler first calls user(). It looks up the Authorization header with store.token
 * and answers 401 when no user matches, or 403 when a userId parameter names someone else.
 * Handlers then read or change JSON objects inside Store lists in place, under the lock that serve
 * holds. Ownership is the numeric user_id field, and 0 marks a registered device that nobody has
 * claimed yet. addDevice and addCommunityDevice claim such a device, while removeDevice and
 * deleteAccount set it back to 0. OTPs are kept per trimmed, lower-cased email with a purpose. A
 * reset code must be marked verified by verifyOTP before setUserNewPassword accepts it.
 */
package com.app.stubserver;

// Stand-in for the app's account and device API: sign-up with email OTP, login, Google sign-in,
// profile, passwords, account deletion, favourites, the user's devices with their readings and
// licence data, device settings, alerts, notifications, TVs, transactions, community monitors and
// support tickets. Every answer is read from or written to the Store.

import com.app.stubserver.StubServer.Failure;
import com.app.stubserver.StubServer.Handler;
import com.app.stubserver.StubServer.Request;
import com.app.stubserver.StubServer.Upload;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.app.stubserver.PublicApi.message;
import static com.app.stubserver.PublicApi.object;
import static com.app.stubserver.Store.CITY;
import static com.app.stubserver.Store.COUNTRY;
import static com.app.stubserver.Store.STATE;
import static com.app.stubserver.Store.num;
import static com.app.stubserver.Store.str;

final class UserApi {

    /** A device counts as online when its newest reading is at most this old. */
    static final int ONLINE_MINUTES = 30;
    /** Fields kept in the store but never sent with a user. */
    private static final String[] PRIVATE_USER_FIELDS = {"password", "verified", "google_id", "fcm_token"};

    private final Store store;

    private UserApi(Store store) {
        this.store = store;
    }

    static void register(Map<String, Handler> routes, Store store) {
        UserApi api = new UserApi(store);
        // account
        routes.put("signup", api::signup);
        routes.put("verifyEmail", api::verifyEmail);
        routes.put("resendOtpEmail", api::resendOtpEmail);
        routes.put("login", api::login);
        routes.put("signInWithGoogle", api::signInWithGoogle);
        routes.put("forgotPassword", api::forgotPassword);
        routes.put("verifyOTP", api::verifyOtp);
        routes.put("setUserNewPassword", api::setUserNewPassword);
        routes.put("changePassword", api::changePassword);
        routes.put("getUserProfile", r -> api.userView(api.user(r)));
        routes.put("setUserProfile", api::setUserProfile);
        routes.put("deleteAccount", api::deleteAccount);
        routes.put("getFavouriteLocationsList", api::favourites);
        routes.put("setFavouriteLocation", api::setFavourite);
        // devices
        routes.put("GetAllUserDevices", api::allDevices);
        routes.put("GetSingleUserDevicesDetails", r -> object("data", array(api.deviceView(api.deviceOrNewOnline(r)))));
        routes.put("checkDeviceIsOnline", api::deviceOnline);
        routes.put("getDeviceList", r -> object("data", store.data.getAsJsonArray("deviceModels")));
        routes.put("getUserDevicesWithGroups", api::deviceGroups);
        routes.put("addDevice", r -> api.saveDevice(r, true));
        routes.put("updateDevice", r -> api.saveDevice(r, false));
        routes.put("removeDevice", api::removeDevice);
        routes.put("getAutoFillCityStateCountryByLatLon", api::autoFill);
        routes.put("getDeviceParticlesData", r -> object("data", api.deviceView(api.device(r)).get("realtime")));
        // device readings
        routes.put("GetAvgHistoryForDevices", api::averages);
        routes.put("getDeviceLastHourData", r -> api.deviceHistory(r, Window.HOUR));
        routes.put("getDeviceLast24HourData", r -> api.deviceHistory(r, Window.DAY));
        routes.put("getDeviceLastWeekData", r -> api.deviceHistory(r, Window.WEEK));
        routes.put("getDeviceLastMonthData", r -> api.deviceHistory(r, Window.MONTH));
        routes.put("getDeviceDataByStartAndEndDate", api::rangeHistory);
        routes.put("getDeviceDataByDateRange", api::datesHistory);
        routes.put("GetDeviceWeeklyInsights", api::weeklyInsights);
        routes.put("GetDeviceMonthlyInsights", api::monthlyInsights);
        routes.put("getRainfallAvgDataForDevices", api::rainfall);
        // device settings
        routes.put("getSquairRgbSettings", api::rgbSettings);
        routes.put("updateSquairRgbSettings", api::updateRgbSettings);
        routes.put("updateDeviceRgbSettings", api::updateLightSensor);
        // alerts and notifications
        routes.put("getDeviceAlertList", api::deviceAlerts);
        routes.put("setDeviceAlert", r -> api.saveDeviceAlert(r, true));
        routes.put("updateDeviceAlert", r -> api.saveDeviceAlert(r, false));
        routes.put("deleteDeviceAlert", r -> api.deleteOwn(r, "deviceAlerts", "Alert deleted"));
        routes.put("getUsersAllNotifications", api::notifications);
        routes.put("deleteUsersNotifications", api::deleteNotifications);
        routes.put("updateNotificationsStatus", r -> api.markRead(r, "notifications"));
        routes.put("getPublicNotificationsList", r -> object("data", api.ownArray(r, "publicNotifications")));
        routes.put("updatePublicNotificationsStatus", r -> {
            api.markRead(r, "publicNotifications");
            return object("data", api.ownArray(r, "publicNotifications"));
        });
        routes.put("getPublicLocationAlertList", r -> object("data", api.ownArray(r, "locationAlerts")));
        routes.put("setPublicLocationAlert", r -> api.saveLocationAlert(r, true));
        routes.put("updatePublicLocationAlert", r -> api.saveLocationAlert(r, false));
        routes.put("deletePublicLocationAlert", r -> api.deleteOwn(r, "locationAlerts", "Alert deleted"));
        // TVs
        routes.put("addAndroidTV", r -> api.saveTv(r, true));
        routes.put("updateAndroidTvDevice", r -> api.saveTv(r, false));
        routes.put("removeAndroidTvDevice", api::removeTv);
        routes.put("getAndroidTvDeviceList", r -> object("data", api.ownArray(r, "tvs")));
        routes.put("getAndroidTVThemesList", r -> {
            api.user(r);
            return object("data", store.data.getAsJsonArray("tvThemes"));
        });
        routes.put("uploadImgAndGetUrl", api::uploadImage);
        // commerce
        routes.put("getUserTransactions", r -> object("data", api.ownArray(r, "transactions")));
        // community monitors and support
        routes.put("checkLocationName", api::checkLocationName);
        routes.put("checkLocationNameTemp", api::checkLocationName);
        routes.put("addCommunityDevice", api::addCommunityDevice);
        routes.put("uploadImagesForCommunityDevice", api::communityImages);
        routes.put("uploadMultipleImages", api::uploadImages);
        routes.put("createSupportTicket", api::createTicket);
        routes.put("getSingleTicket", api::ticket);
        routes.put("oauthLogin", api::oauthLogin);
    }

    static JsonArray array(JsonElement... items) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) out.add(item);
        return out;
    }

    private static String now() {
        return Store.TIME.format(Store.now());
    }

    private static JsonObject status(int status, String text) {
        JsonObject out = message(text);
        out.addProperty("status", status);
        return out;
    }

    // ---- users ----

    private JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject user : store.list("users")) {
            if (str(user, "email").equalsIgnoreCase(email.trim())) return user;
        }
        return null;
    }

    /** The signed-in user of a request (a user token), else 401. */
    JsonObject user(Request request) {
        JsonObject entry = store.token(request.authorization);
        long id = entry == null ? 0 : num(entry, "userId", 0).longValue();
        JsonObject user = id == 0 ? null : store.find("users", "id", String.valueOf(id));
        if (user == null) throw new Failure(401, "Unauthenticated.");
        String userId = request.get("userId");
        if (userId != null && !userId.isBlank() && request.getLong("userId", -1) != id) throw new Failure(403, "This action is unauthorized.");
        return user;
    }

    private static long id(JsonObject item) {
        return num(item, "id", 0).longValue();
    }

    JsonObject userView(JsonObject user) {
        return Store.copyWithout(user, PRIVATE_USER_FIELDS);
    }

    private JsonObject loggedIn(JsonObject user, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("token", store.issueToken("user", id(user)));
        out.add("user", userView(user));
        out.addProperty("message", text);
        return out;
    }

    private void sendOtp(String email, String purpose) {
        JsonObject otp = new JsonObject();
        otp.addProperty("otp", store.newOtp());
        otp.addProperty("purpose", purpose);
        otp.addProperty("verified", false);
        otp.addProperty("created_at", now());
        store.otps().add(email.trim().toLowerCase(Locale.ROOT), otp);
    }

    private JsonObject otp(String email) {
        JsonElement otp = email == null ? null : store.otps().get(email.trim().toLowerCase(Locale.ROOT));
        return otp != null && otp.isJsonObject() ? otp.getAsJsonObject() : null;
    }

    private JsonElement signup(Request request) {
        String email = request.get("email", "").trim();
        String password = request.get("password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(422, "The email must be a valid email address.");
        if (password.length() < 6) throw new Failure(422, "The password must be at least 6 characters.");
        if (userByEmail(email) != null) throw new Failure(422, "The email has already been taken.");
        JsonObject user = new JsonObject();
        user.addProperty("id", store.nextId("users"));
        user.addProperty("firstname", request.get("firstName", ""));
        user.addProperty("lastname", request.get("lastName", ""));
        user.addProperty("organization", request.get("organization", ""));
        user.addProperty("phonenumber", request.get("phoneNumber", ""));
        user.addProperty("email", email);
        user.addProperty("profile_pic", "");
        user.addProperty("account_type", request.getLong("accountType", 1));
        user.addProperty("license_type", 0);
        for (String key : new String[] {"location", "city", "state", "country", "currency", "currency_name", "pincode"}) user.addProperty(key, "");
        for (String key : new String[] {"city_id", "state_id", "country_id"}) user.addProperty(key, 0);
        user.addProperty("is_default_user_avtar", 1);
        user.addProperty("password", password);
        user.addProperty("verified", false);
        store.add("users", user);
        sendOtp(email, "signup");
        JsonObject out = message("Registered. An OTP has been sent to " + email + ".");
        out.add("data", userView(user));
        return out;
    }

    private JsonElement verifyEmail(Request request) {
        String email = request.get("email", "");
        JsonObject user = userByEmail(email);
        JsonObject otp = otp(email);
        if (user == null || otp == null || !"signup".equals(str(otp, "purpose")) || !str(otp, "otp").equals(request.get("otp", "").trim())) {
            throw new Failure(422, "The OTP is not valid.");
        }
        user.addProperty("verified", true);
        store.otps().remove(email.trim().toLowerCase(Locale.ROOT));
        return message("Email verified.");
    }

    private JsonElement resendOtpEmail(Request request) {
        String email = request.get("email", "");
        JsonObject user = userByEmail(email);
        if (user == null) throw new Failure(404, "No account with this email.");
        if (user.has("verified") && user.get("verified").getAsBoolean()) throw new Failure(422, "This email is already verified.");
        sendOtp(email, "signup");
        return status(1, "An OTP has been sent to " + email + ".");
    }

    private JsonElement login(Request request) {
        JsonObject user = userByEmail(request.get("email"));
        if (user == null || !str(user, "password").equals(request.get("password", ""))) throw new Failure(401, "Invalid email or password.");
        if (user.has("verified") && !user.get("verified").getAsBoolean()) throw new Failure(403, "Please verify your email first.");
        if (request.get("fcmToken") != null) user.addProperty("fcm_token", request.get("fcmToken"));
        return loggedIn(user, "Login successful.");
    }

    /** Signs in by Google id (or the email of an existing account); a new person gets an account. */
    private JsonElement signInWithGoogle(Request request) {
        String googleId = request.get("googleId", "");
        String email = request.get("email", "").trim();
        if (googleId.isEmpty() && email.isEmpty()) throw new Failure(422, "Google sign-in needs an id or an email.");
        JsonObject user = googleId.isEmpty() ? null : store.find("users", "google_id", googleId);
        if (user == null) user = userByEmail(email);
        if (user == null) {
            String name = request.get("name", "").trim();
            int space = name.indexOf(' ');
            user = new JsonObject();
            user.addProperty("id", store.nextId("users"));
            user.addProperty("firstname", space < 0 ? name : name.substring(0, space));
            user.addProperty("lastname", space < 0 ? "" : name.substring(space + 1));
            user.addProperty("organization", "");
            user.addProperty("phonenumber", "");
            user.addProperty("email", email);
            user.addProperty("profile_pic", request.get("profilePic", ""));
            user.addProperty("account_type", 1);
            user.addProperty("license_type", 0);
            for (String key : new String[] {"location", "city", "state", "country", "currency", "currency_name", "pincode"}) user.addProperty(key, "");
            for (String key : new String[] {"city_id", "state_id", "country_id"}) user.addProperty(key, 0);
            user.addProperty("is_default_user_avtar", 0);
            user.addProperty("verified", true);
            store.add("users", user);
        }
        if (!googleId.isEmpty()) user.addProperty("google_id", googleId);
        user.addProperty("verified", true);
        if (request.get("devToken") != null) user.addProperty("fcm_token", request.get("devToken"));
        return loggedIn(user, "Login successful.");
    }

    private JsonElement forgotPassword(Request request) {
        String email = request.get("email", "");
        if (userByEmail(email) == null) return status(0, "No account with this email.");
        sendOtp(email, "reset");
        return status(1, "An OTP has been sent to " + email.trim() + ".");
    }

    private JsonElement verifyOtp(Request request) {
        JsonObject otp = otp(request.get("email"));
        if (otp == null || !"reset".equals(str(otp, "purpose")) || !str(otp, "otp").equals(request.get("otp", "").trim())) {
            return status(0, "The OTP is not valid.");
        }
        otp.addProperty("verified", true);
        return status(1, "OTP verified.");
    }

    /** Sets a new password only after verifyOTP accepted the reset code for this email. */
    private JsonElement setUserNewPassword(Request request) {
        String email = request.get("email", "");
        JsonObject user = userByEmail(email);
        JsonObject otp = otp(email);
        if (user == null || otp == null || !"reset".equals(str(otp, "purpose")) || !otp.get("verified").getAsBoolean()) {
            return status(0, "Verify the OTP first.");
        }
        String password = request.get("password", "");
        if (password.length() < 6) return status(0, "The password must be at least 6 characters.");
        user.addProperty("password", password);
        store.otps().remove(email.trim().toLowerCase(Locale.ROOT));
        return status(1, "Password updated.");
    }

    private JsonElement changePassword(Request request) {
        JsonObject user = user(request);
        String newPassword = request.get("newPassword", "");
        if (!str(user, "password").equals(request.get("oldPassword", ""))) return status(0, "The old password is not correct.");
        if (!newPassword.equals(request.get("newPasswordConfirmation", ""))) return status(0, "The new passwords do not match.");
        if (newPassword.length() < 6) return status(0, "The password must be at least 6 characters.");
        user.addProperty("password", newPassword);
        return status(1, "Password changed.");
    }

    private JsonElement setUserProfile(Request request) {
        JsonObject user = user(request);
        String[][] fields = {{"firstName", "firstname"}, {"lastName", "lastname"}, {"phoneNumber", "phonenumber"}, {"location", "location"}, {"pinCode", "pincode"}};
        for (String[] field : fields) {
            if (request.get(field[0]) != null) user.addProperty(field[1], request.get(field[0]));
        }
        if (request.get("accountType") != null) user.addProperty("account_type", request.getLong("accountType", 1));
        if (request.get("isDefaultUserAvatar") != null) user.addProperty("is_default_user_avtar", request.getLong("isDefaultUserAvatar", 1));
        setPlace(user, request, "countryId", "country_id", "country", COUNTRY);
        setPlace(user, request, "stateId", "state_id", "state", STATE);
        setPlace(user, request, "cityId", "city_id", "city", CITY);
        if (!request.files.isEmpty()) {
            user.addProperty("profile_pic", save(request, request.files.get(0)));
            user.addProperty("is_default_user_avtar", 0);
        }
        JsonObject out = message("Profile updated.");
        out.add("data", userView(user));
        return out;
    }

    /** Stores a place id and the name it stands for; an id the stations do not know keeps the name. */
    private void setPlace(JsonObject target, Request request, String param, String idField, String nameField, String type) {
        if (request.get(param) == null || "null".equals(request.get(param))) return;
        long id = request.getLong(param, 0);
        target.addProperty(idField, id);
        Store.Place place = store.place(type, String.valueOf(id));
        if (place != null) target.addProperty(nameField, place.name);
    }

    /** Deletes the account and everything that belongs to it. */
    private JsonElement deleteAccount(Request request) {
        JsonObject user = user(request);
        long id = id(user);
        for (String list : new String[] {"favourites", "deviceAlerts", "locationAlerts", "notifications", "publicNotifications", "tvs"}) {
            for (JsonObject item : store.list(list)) {
                if (num(item, "user_id", 0).longValue() == id) store.remove(list, item);
            }
        }
        for (JsonObject device : store.list("devices")) {
            if (num(device, "user_id", 0).longValue() == id) device.addProperty("user_id", 0);
        }
        JsonObject record = new JsonObject();
        record.addProperty("user_id", id);
        record.addProperty("email", str(user, "email"));
        record.addProperty("reason", request.get("reason", ""));
        record.addProperty("additionalMessage", request.get("additionalMessage", ""));
        record.addProperty("created_at", now());
        store.add("deletedAccounts", record);
        store.remove("users", user);
        store.dropTokensOf(id);
        return message("Your account has been deleted.");
    }

    // ---- favourites ----

    private JsonElement favourites(Request request) {
        JsonArray out = new JsonArray();
        for (JsonObject favourite : own(request, "favourites")) {
            JsonObject view = favourite.deepCopy();
            Store.Place place = store.place(str(favourite, "searchtype"), str(favourite, "locationid"));
            view.addProperty("locationName", place == null ? "" : place.name);
            out.add(view);
        }
        return object("data", out);
    }

    /** type 1 follows a place, type 2 unfollows it. */
    private JsonElement setFavourite(Request request) {
        JsonObject user = user(request);
        String locationId = request.get("locationId", "");
        String searchType = Store.normalType(request.get("searchType"));
        if (store.place(searchType, locationId) == null) throw new Failure(404, "Location not found.");
        JsonObject existing = null;
        for (JsonObject favourite : store.list("favourites")) {
            if (num(favourite, "user_id", 0).longValue() == id(user) && locationId.equals(str(favourite, "locationid"))
                && searchType.equals(Store.normalType(str(favourite, "searchtype")))) existing = favourite;
        }
        if (request.getLong("type", 1) == 2) {
            if (existing != null) store.remove("favourites", existing);
            return message("Location unfollowed.");
        }
        if (existing == null) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("id", store.nextId("favourites"));
            favourite.addProperty("user_id", id(user));
            favourite.addProperty("locationid", locationId);
            favourite.addProperty("searchtype", searchType);
            favourite.addProperty("status", 1);
            favourite.addProperty("created_at", now());
            favourite.addProperty("updated_at", now());
            store.add("favourites", favourite);
        }
        return message("Location followed.");
    }

    // ---- lists owned by the user ----

    List<JsonObject> own(Request request, String list) {
        long id = id(user(request));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : store.list(list)) {
            if (num(item, "user_id", 0).longValue() == id) out.add(item);
        }
        out.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        return out;
    }

    JsonArray ownArray(Request request, String list) {
        JsonArray out = new JsonArray();
        own(request, list).forEach(out::add);
        return out;
    }

    private JsonObject ownItem(Request request, String list, long itemId) {
        for (JsonObject item : own(request, list)) {
            if (id(item) == itemId) return item;
        }
        throw new Failure(404, "Not found.");
    }

    private JsonElement deleteOwn(Request request, String list, String text) {
        store.remove(list, ownItem(request, list, request.getLong("id", -1)));
        return message(text);
    }

    private static List<Long> ids(String text) {
        List<Long> out = new ArrayList<>();
        Matcher matcher = Pattern.compile("\\d+").matcher(text == null ? "" : text);
        while (matcher.find()) out.add(Long.parseLong(matcher.group()));
        return out;
    }

    // ---- devices ----

    private JsonObject device(Request request) {
        JsonObject user = user(request);
        JsonObject device = store.find("devices", "serialNo", request.get("serialNo"));
        if (device == null || num(device, "user_id", 0).longValue() != id(user)) throw new Failure(404, "Device not found.");
        return device;
    }

    /**
     * The user's device, or a registered device nobody has added yet once it sends readings: the
     * add-device screens wait for a new device to come online before it is added.
     */
    private JsonObject deviceOrNewOnline(Request request) {
        JsonObject user = user(request);
        JsonObject device = store.find("devices", "serialNo", request.get("serialNo"));
        if (device != null && num(device, "user_id", 0).longValue() == 0 && isOnline(device)) return device;
        if (device == null || num(device, "user_id", 0).longValue() != id(user)) throw new Failure(404, "Device not found.");
        return device;
    }

    private JsonElement allDevices(Request request) {
        long id = id(user(request));
        JsonArray out = new JsonArray();
        for (JsonObject device : store.list("devices")) {
            if (num(device, "user_id", 0).longValue() == id) out.add(deviceView(device));
        }
        return object("data", out);
    }

    private static boolean isOnline(JsonObject device) {
        LocalDateTime latest = Store.latestTime(List.of(device));
        return latest != null && !latest.isBefore(Store.now().minusMinutes(ONLINE_MINUTES));
    }

    /** The app's Device shape: stored fields, latest readings, online state and licence days left. */
    JsonObject deviceView(JsonObject device) {
        JsonObject out = Store.copyWithout(device, "readings", "rgbSettings");
        for (String key : new String[] {"devicename", "lat", "lon", "dev_type", "dev_category", "dev_location_type", "city", "state", "country", "location", "productimg", "weburl"}) {
            if (!out.has(key)) out.addProperty(key, "");
        }
        for (String key : new String[] {"city_id", "state_id", "country_id", "hwid", "is_rgblightsettings", "rgblightsensorid", "is_imageverified", "warning_popup_status"}) {
            if (!out.has(key)) out.addProperty(key, 0);
        }
        if (!out.has("connection_type")) out.addProperty("connection_type", 1);
        if (!out.has("Status")) out.addProperty("Status", 1);
        LocalDateTime latest = Store.latestTime(List.of(device));
        LocalDateTime first = Store.firstTime(device);
        out.addProperty("isOnline", isOnline(device) ? 1 : 0);
        out.addProperty("last_updated", latest == null ? "" : Store.TIME.format(latest));
        out.addProperty("firstDataDate", first == null ? "" : Store.TIME.format(first));
        out.addProperty("timeago", latest == null ? "" : Store.timeAgo(latest, Store.now()));
        JsonArray realtime = new JsonArray();
        for (Map.Entry<String, Double> value : Store.latestValues(device).entrySet()) {
            JsonObject sensor = store.sensorByKey(value.getKey());
            JsonObject parameter = new JsonObject();
            parameter.addProperty("sensorid", sensor != null ? num(sensor, "sensorid", 0).intValue() : value.getKey().matches("\\d+") ? Integer.parseInt(value.getKey()) : 0);
            parameter.addProperty("sensorname", sensor != null ? str(sensor, "sensorName", value.getKey()) : value.getKey());
            parameter.addProperty("sensorvalue", value.getValue());
            parameter.addProperty("unit", sensor != null ? str(sensor, "sensorUnit") : "");
            realtime.add(parameter);
        }
        out.add("realtime", realtime);
        LocalDate today = LocalDate.now();
        boolean licensed = false;
        if (device.has("licenceData") && device.get("licenceData").isJsonObject()) {
            JsonObject licence = device.getAsJsonObject("licenceData").deepCopy();
            long left = daysLeft(str(licence, "EndDate"), today);
            licence.addProperty("remaining_days", left);
            if (left == 0) licence.addProperty("Status", 0);
            licensed = left > 0 && num(licence, "Status", 1).intValue() != 0;
            out.add("licenceData", licence);
        }
        out.addProperty("is_devicehavelicense", licensed ? 1 : 0);
        if (device.has("CommunityMonitorExpiryData") && device.get("CommunityMonitorExpiryData").isJsonObject()) {
            JsonObject expiry = device.getAsJsonObject("CommunityMonitorExpiryData").deepCopy();
            expiry.addProperty("serialno", str(device, "serialNo"));
            expiry.addProperty("remaining_days", daysLeft(str(expiry, "EndDate"), today));
            out.add("CommunityMonitorExpiryData", expiry);
        }
        return out;
    }

    /** Days from today to the end date (0 once it has passed or when there is none). */
    static long daysLeft(String endDate, LocalDate today) {
        LocalDateTime end = Store.parseTime(endDate);
        return end == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(today, end.toLocalDate()));
    }

    private JsonElement deviceOnline(Request request) {
        int online = isOnline(device(request)) ? 1 : 0;
        JsonObject out = object("data", object("isOnline", new com.google.gson.JsonPrimitive(online)));
        out.addProperty("status", online);
        return out;
    }

    /** The stored groups with the user's devices listed by serial number. */
    private JsonElement deviceGroups(Request request) {
        long id = id(user(request));
        JsonArray out = new JsonArray();
        for (JsonObject group : store.list("deviceGroups")) {
            if (num(group, "user_id", id).longValue() != id) continue;
            JsonObject view = Store.copyWithout(group, "serials");
            JsonArray devices = new JsonArray();
            if (group.has("serials")) {
                for (JsonElement serial : group.getAsJsonArray("serials")) {
                    JsonObject device = store.find("devices", "serialNo", serial.getAsString());
                    if (device != null && num(device, "user_id", 0).longValue() == id) devices.add(deviceView(device));
                }
            }
            view.add("devicelist", devices);
            if (!view.has("floorlist")) view.add("floorlist", new JsonArray());
            out.add(view);
        }
        return object("data", out);
    }

    /**
     * addDevice claims a registered device (one in the store with no user) for the user;
     * updateDevice changes one of the user's devices.
     */
    private JsonElement saveDevice(Request request, boolean add) {
        JsonObject user = user(request);
        String serial = request.get("serialNo", "").trim();
        JsonObject device = store.find("devices", "serialNo", serial);
        if (device == null) throw new Failure(add ? 422 : 404, add ? "This serial number is not registered." : "Device not found.");
        long owner = num(device, "user_id", 0).longValue();
        if (add && owner != 0) throw new Failure(422, owner == id(user) ? "This device is already added to your account." : "This device belongs to another account.");
        if (!add && owner != id(user)) throw new Failure(404, "Device not found.");
        device.addProperty("user_id", id(user));
        String[][] fields = {{"deviceName", "devicename"}, {"devType", "dev_type"}, {"devCategory", "dev_category"},
            {"devLocationType", "dev_location_type"}, {"lat", "lat"}, {"lon", "lon"}, {"locationName", "location"}};
        for (String[] field : fields) {
            if (request.get(field[0]) != null) device.addProperty(field[1], request.get(field[0]));
        }
        if (request.get("connectionType") != null) device.addProperty("connection_type", request.getLong("connectionType", 1));
        setPlace(device, request, "countryId", "country_id", "country", COUNTRY);
        setPlace(device, request, "stateId", "state_id", "state", STATE);
        setPlace(device, request, "cityId", "city_id", "city", CITY);
        if (add) device.addProperty("created_at", now());
        JsonObject out = message(add ? "Device added successfully." : "Device updated successfully.");
        out.add("data", deviceView(device));
        return out;
    }

    private JsonElement removeDevice(Request request) {
        JsonObject device = device(request);
        device.addProperty("user_id", 0);
        for (JsonObject alert : store.list("deviceAlerts")) {
            if (str(alert, "serialno").equals(str(device, "serialNo"))) store.remove("deviceAlerts", alert);
        }
        return status(1, "Device removed.");
    }

    private JsonElement autoFill(Request request) {
        user(request);
        List<Map.Entry<JsonObject, Double>> nearest = store.nearest(request.getDouble("lat", 0), request.getDouble("lon", 0));
        JsonArray out = new JsonArray();
        if (!nearest.isEmpty()) {
            JsonObject station = nearest.get(0).getKey();
            JsonObject place = new JsonObject();
            place.addProperty("city", str(station, "city"));
            place.addProperty("cityid", num(station, CITY, 0));
            place.addProperty("state", str(station, "state"));
            place.addProperty("state_id", num(station, STATE, 0));
            place.addProperty("country", str(station, "country"));
            place.addProperty("country_id", num(station, COUNTRY, 0));
            out.add(place);
        }
        return object("data", out);
    }

    // ---- device readings ----

    enum Window { HOUR, DAY, WEEK, MONTH }

    /** The reading key of a device sensor id: the senDevId the sensors list gives it, else the id itself. */
    private String sensorKey(Request request) {
        int sensorId = (int) request.getLong("sensorId", 0);
        JsonObject sensor = store.sensorById(sensorId);
        return sensor == null ? String.valueOf(sensorId) : str(sensor, "senDevId");
    }

    /** End of the window: now, or the end of the given day when that is earlier. */
    private static LocalDateTime end(String dateTime) {
        LocalDateTime now = Store.now();
        LocalDateTime time = Store.parseTime(dateTime);
        if (time == null) return now;
        if (dateTime.trim().length() <= 10) time = time.plusDays(1).minusSeconds(1);
        return time.isAfter(now) ? now : time;
    }

    /** {avrangearray, timearray, average, max, min, maxDate, minDate, sensorName, unit}, newest first. */
    private JsonObject historyData(List<JsonObject> owners, String key, LocalDateTime from, LocalDateTime to, ChronoUnit unit) {
        List<Map.Entry<LocalDateTime, Double>> series = Store.series(owners, key, from, to, unit);
        JsonObject data = PublicApi.seriesObject(series, "avrangearray", "timearray");
        Map.Entry<LocalDateTime, Double> max = null;
        Map.Entry<LocalDateTime, Double> min = null;
        for (Map.Entry<LocalDateTime, Double> point : series) {
            if (max == null || point.getValue() > max.getValue()) max = point;
            if (min == null || point.getValue() < min.getValue()) min = point;
        }
        Double average = Store.average(owners, key, from, to);
        data.addProperty("average", average == null ? 0.0 : average);
        data.addProperty("max", max == null ? 0.0 : max.getValue());
        data.addProperty("min", min == null ? 0.0 : min.getValue());
        data.addProperty("maxDate", max == null ? "" : Store.TIME.format(max.getKey()));
        data.addProperty("minDate", min == null ? "" : Store.TIME.format(min.getKey()));
        JsonObject sensor = store.sensorByKey(key);
        data.addProperty("sensorName", sensor == null ? key : str(sensor, "sensorName", key));
        data.addProperty("unit", sensor == null ? "" : str(sensor, "sensorUnit"));
        return data;
    }

    /** Last hour: each reading; 24 h: hourly averages; week and month: daily averages. */
    private JsonElement deviceHistory(Request request, Window window) {
        JsonObject device = device(request);
        LocalDateTime to = end(request.get("dateTime"));
        LocalDateTime from = switch (window) {
            case HOUR -> to.minusHours(1);
            case DAY -> to.truncatedTo(ChronoUnit.HOURS).minusHours(23);
            case WEEK -> to.truncatedTo(ChronoUnit.DAYS).minusDays(6);
            case MONTH -> to.truncatedTo(ChronoUnit.DAYS).minusDays(29);
        };
        ChronoUnit unit = switch (window) {
            case HOUR -> null;
            case DAY -> ChronoUnit.HOURS;
            default -> ChronoUnit.DAYS;
        };
        return object("data", historyData(List.of(device), sensorKey(request), from, to.plusSeconds(1), unit));
    }

    /** From the start of startDate to the end of endDate: hourly for one day, else daily. */
    private JsonElement rangeHistory(Request request) {
        JsonObject device = device(request);
        LocalDateTime from = Store.parseTime(request.get("startDate"));
        LocalDateTime last = Store.parseTime(request.get("endDate"));
        if (from == null || last == null) throw new Failure(422, "startDate and endDate must be dates (yyyy-MM-dd).");
        from = from.truncatedTo(ChronoUnit.DAYS);
        LocalDateTime to = last.truncatedTo(ChronoUnit.DAYS).plusDays(1);
        ChronoUnit unit = ChronoUnit.DAYS.between(from, to) <= 1 ? ChronoUnit.HOURS : ChronoUnit.DAYS;
        return object("data", historyData(List.of(device), sensorKey(request), from, to, unit));
    }

    /** One hourly series per listed day ("[\"2024-01-05\",\"2024-01-09\"]"). */
    private JsonElement datesHistory(Request request) {
        JsonObject device = device(request);
        String key = sensorKey(request);
        JsonArray out = new JsonArray();
        Matcher matcher = Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(request.get("dateArray", ""));
        while (matcher.find()) {
            LocalDateTime from = Store.parseTime(matcher.group());
            JsonObject day = historyData(List.of(device), key, from, from.plusDays(1), ChronoUnit.HOURS);
            day.addProperty("date", matcher.group());
            out.add(day);
        }
        return object("data", out);
    }

    private JsonElement averages(Request request) {
        JsonObject device = device(request);
        String key = sensorKey(request);
        LocalDateTime to = Store.now().plusSeconds(1);
        JsonObject data = new JsonObject();
        for (int hours : new int[] {1, 8, 12, 24}) {
            data.add("last" + hours + "houravg", Store.orNull(Store.average(List.of(device), key, to.minusHours(hours), to)));
        }
        return object("data", data);
    }

    /** The seven days up to dateTime, each with its hourly series; min and max over those hours. */
    private JsonElement weeklyInsights(Request request) {
        JsonObject device = device(request);
        String key = sensorKey(request);
        LocalDateTime to = end(request.get("dateTime")).plusSeconds(1);
        LocalDateTime from = to.minusSeconds(1).truncatedTo(ChronoUnit.DAYS).minusDays(6);
        JsonObject week = historyData(List.of(device), key, from, to, ChronoUnit.HOURS);
        JsonArray days = new JsonArray();
        for (LocalDateTime day = from; day.isBefore(to); day = day.plusDays(1)) {
            JsonObject dayData = PublicApi.seriesObject(Store.series(List.of(device), key, day, day.plusDays(1), ChronoUnit.HOURS), "avrangearray", "timearray");
            dayData.addProperty("date", Store.DAY.format(day));
            days.add(dayData);
        }
        JsonObject data = new JsonObject();
        for (String field : new String[] {"min", "max", "minDate", "maxDate", "average"}) data.add(field, week.get(field));
        data.add("weekdata", days);
        return object("data", array(data));
    }

    /** Daily averages of the month of dateTime (newest first), with min and max among them. */
    private JsonElement monthlyInsights(Request request) {
        JsonObject device = device(request);
        String key = sensorKey(request);
        LocalDateTime anchor = Store.parseTime(request.get("dateTime"));
        LocalDateTime from = (anchor == null ? Store.now() : anchor).truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1);
        JsonObject month = historyData(List.of(device), key, from, from.plusMonths(1), ChronoUnit.DAYS);
        JsonArray monthData = new JsonArray();
        JsonArray values = month.getAsJsonArray("avrangearray");
        JsonArray times = month.getAsJsonArray("timearray");
        for (int i = 0; i < values.size(); i++) {
            JsonObject day = new JsonObject();
            day.add("Date", times.get(i));
            day.add("value", values.get(i));
            monthData.add(day);
        }
        JsonObject data = new JsonObject();
        for (String field : new String[] {"min", "max", "minDate", "maxDate", "average"}) data.add(field, month.get(field));
        data.add("MonthData", monthData);
        return object("data", data);
    }

    private JsonElement rainfall(Request request) {
        JsonObject device = device(request);
        String key = sensorKey(request);
        LocalDateTime to = Store.now().plusSeconds(1);
        JsonObject data = new JsonObject();
        data.addProperty("rainfallhourly", Store.sum(List.of(device), key, to.minusHours(1), to));
        data.addProperty("rainfalldaily", Store.sum(List.of(device), key, to.minusDays(1), to));
        data.addProperty("rainfallweekly", Store.sum(List.of(device), key, to.minusDays(7), to));
        data.addProperty("rainfallmonthly", Store.sum(List.of(device), key, to.minusDays(30), to));
        return object("data", data);
    }

    // ---- device settings ----

    private JsonElement rgbSettings(Request request) {
        JsonObject device = device(request);
        JsonArray out = new JsonArray();
        if (device.has("rgbSettings") && device.get("rgbSettings").isJsonObject()) out.add(device.get("rgbSettings"));
        return object("data", out);
    }

    private JsonElement updateRgbSettings(Request request) {
        JsonObject device = device(request);
        JsonObject settings = device.has("rgbSettings") && device.get("rgbSettings").isJsonObject() ? device.getAsJsonObject("rgbSettings") : new JsonObject();
        String[][] fields = {{"rgbMode", "RGB_MODE"}, {"rgbParamSelect", "RGB_Param_Select"}, {"digitalLedSelect", "DIGITAL_LED_SELECT"},
            {"userAlarm", "UserAlarm"}, {"alarmParam", "AlarmParam"}, {"tempSelect", "TEMPSELECT"}};
        for (String[] field : fields) {
            if (request.get(field[0]) != null) settings.addProperty(field[1], request.getLong(field[0], 0));
        }
        String[][] ranges = {{"redColorRange", "RedColorRange"}, {"greenColorRange", "GreenColorRange"}, {"blueColorRange", "BlueColorRange"}, {"alarmRange", "AlarmRange"}};
        for (String[] field : ranges) {
            if (request.get(field[0]) != null) settings.addProperty(field[1], request.getDouble(field[0], 0));
        }
        device.add("rgbSettings", settings);
        return message("Settings updated.");
    }

    private JsonElement updateLightSensor(Request request) {
        JsonObject device = device(request);
        device.addProperty("is_rgblightsettings", 1);
        device.addProperty("rgblightsensorid", request.getLong("sensorId", 0));
        return message("Light settings updated.");
    }

    // ---- alerts and notifications ----

    private JsonElement deviceAlerts(Request request) {
        JsonObject device = device(request);
        JsonArray out = new JsonArray();
        for (JsonObject alert : own(request, "deviceAlerts")) {
            if (str(alert, "serialno").equals(str(device, "serialNo"))) out.add(alert);
        }
        return object("data", out);
    }

    private JsonElement saveDeviceAlert(Request request, boolean add) {
        JsonObject user = user(request);
        JsonObject device = device(request);
        JsonObject alert = add ? new JsonObject() : ownItem(request, "deviceAlerts", request.getLong("id", -1));
        if (add) {
            alert.addProperty("id", store.nextId("deviceAlerts"));
            alert.addProperty("user_id", id(user));
            alert.addProperty("Status", 1);
            alert.addProperty("created_at", now());
        } else if (request.get("status") != null) {
            alert.addProperty("Status", request.getLong("status", 1));
        }
        int sensorId = (int) request.getLong("sensorId", 0);
        JsonObject sensor = store.sensorById(sensorId);
        alert.addProperty("serialno", str(device, "serialNo"));
        alert.addProperty("sensorid", String.valueOf(sensorId));
        alert.addProperty("sensorname", sensor == null ? String.valueOf(sensorId) : str(sensor, "sensorName"));
        alert.addProperty("sensorunit", sensor == null ? "" : str(sensor, "sensorUnit"));
        alert.addProperty("sensorvalue", request.get("sensorValue", ""));
        alert.addProperty("conditiontxt", request.getLong("conditionText", 0));
        alert.addProperty("frequency", request.getLong("frequency", 0));
        alert.addProperty("hour", request.get("hour", ""));
        alert.addProperty("minute", request.get("minute", ""));
        alert.addProperty("is_email_recipents", request.getLong("isEmailRecipients", 0));
        alert.addProperty("email_id", request.get("emailId", ""));
        alert.addProperty("updated_at", now());
        if (add) store.add("deviceAlerts", alert);
        JsonObject out = message(add ? "Alert added." : "Alert updated.");
        out.add("data", alert);
        return out;
    }

    private JsonElement notifications(Request request) {
        String serial = request.get("serialNo");
        JsonArray out = new JsonArray();
        for (JsonObject notification : own(request, "notifications")) {
            if (serial == null || serial.equals(str(notification, "serialNo"))) out.add(notification);
        }
        return object("data", out);
    }

    private JsonElement deleteNotifications(Request request) {
        List<Long> ids = ids(request.get("idList"));
        for (JsonObject notification : own(request, "notifications")) {
            if (ids.contains(id(notification))) store.remove("notifications", notification);
        }
        return message("Notifications deleted.");
    }

    /** Marks the listed notifications read (status 1). */
    private JsonElement markRead(Request request, String list) {
        List<Long> ids = ids(request.get("ids"));
        for (JsonObject notification : own(request, list)) {
            if (ids.contains(id(notification))) {
                notification.addProperty("status", 1);
                notification.addProperty("updated_at", now());
            }
        }
        return message("Notifications updated.");
    }

    private JsonElement saveLocationAlert(Request request, boolean add) {
        JsonObject user = user(request);
        JsonObject alert = add ? new JsonObject() : ownItem(request, "locationAlerts", request.getLong("id", -1));
        String locationId = request.get("locationId", "");
        String searchType = Store.normalType(request.get("searchType"));
        if (store.place(searchType, locationId) == null) throw new Failure(404, "Location not found.");
        if (add) {
            alert.addProperty("id", store.nextId("locationAlerts"));
            alert.addProperty("user_id", id(user));
            alert.addProperty("created_at", now());
        }
        alert.addProperty("locationId", locationId);
        alert.addProperty("searchtype", searchType);
        alert.addProperty("stationname", request.get("stationName", ""));
        alert.addProperty("sensorname", request.get("sensorName", ""));
        alert.addProperty("sensorvalue", request.getDouble("sensorValue", 0));
        alert.addProperty("conditiontxt", Math.round(request.getDouble("conditionTxt", 0)));
        alert.addProperty("updated_at", now());
        if (add) store.add("locationAlerts", alert);
        JsonObject out = message(add ? "Alert added." : "Alert updated.");
        out.add("data", alert);
        return out;
    }

    // ---- TVs ----

    private JsonElement saveTv(Request request, boolean add) {
        JsonObject user = user(request);
        String token = request.get("deviceToken", "");
        JsonObject tv = add ? new JsonObject() : ownItem(request, "tvs", request.getLong("deviceId", -1));
        for (JsonObject other : store.list("tvs")) {
            if (other != tv && !token.isEmpty() && token.equals(str(other, "DeviceToken"))) throw new Failure(422, "This TV is already added.");
        }
        if (add) {
            tv.addProperty("id", store.nextId("tvs"));
            tv.addProperty("user_id", id(user));
            tv.addProperty("created_at", now());
        }
        tv.addProperty("DeviceToken", token);
        tv.addProperty("DeviceName", request.get("deviceName", ""));
        tv.addProperty("DevType", request.get("deviceType", ""));
        tv.addProperty("DevSubType", request.get("deviceSubType", ""));
        tv.addProperty("deviceData", request.get("deviceData", "{}"));
        if (add) store.add("tvs", tv);
        JsonObject out = message(add ? "TV added successfully." : "TV updated successfully.");
        out.add("data", tv);
        return out;
    }

    private JsonElement removeTv(Request request) {
        store.remove("tvs", ownItem(request, "tvs", request.getLong("deviceId", -1)));
        return message("TV removed.");
    }

    /** Keeps an uploaded file and returns the address it is served from. */
    private String save(Request request, Upload upload) {
        String name = (store.uploads.size() + 1) + "-" + upload.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
        store.uploads.put("/uploads/" + name, upload.bytes());
        return request.baseUrl() + "/uploads/" + name;
    }

    private JsonArray saveAll(Request request) {
        JsonArray urls = new JsonArray();
        for (Upload upload : request.files) urls.add(save(request, upload));
        return urls;
    }

    private JsonElement uploadImage(Request request) {
        user(request);
        if (request.files.isEmpty()) throw new Failure(422, "No image was sent.");
        JsonObject out = message("Image uploaded.");
        out.addProperty("image", save(request, request.files.get(0)));
        return out;
    }

    // ---- community monitors and support ----

    /**
     * The place name a new community monitor would take, "Country/State/City/Name": listed under
     * "unmatched" while no station or monitor has it yet, under "data" once one has.
     */
    private JsonElement checkLocationName(Request request) {
        user(request);
        String name = String.join("/", request.get("country", ""), request.get("state", ""), request.get("city", ""), request.get("locationName", ""));
        boolean taken = false;
        for (JsonObject station : store.list("stations")) {
            taken |= String.join("/", str(station, "country"), str(station, "state"), str(station, "city"), str(station, "location")).equalsIgnoreCase(name);
        }
        for (JsonObject device : store.list("devices")) {
            taken |= str(device, "weburl").equalsIgnoreCase(name);
        }
        JsonObject out = new JsonObject();
        out.add("data", taken ? array(new com.google.gson.JsonPrimitive(name)) : new JsonArray());
        out.add("unmatched", taken ? new JsonArray() : array(new com.google.gson.JsonPrimitive(name)));
        return out;
    }

    private JsonElement addCommunityDevice(Request request) {
        JsonObject user = user(request);
        JsonObject device = store.find("devices", "serialNo", request.get("serialNo", "").trim());
        if (device == null) throw new Failure(422, "This serial number is not registered.");
        if (num(device, "user_id", 0).longValue() != 0) throw new Failure(422, "This device is already added.");
        device.addProperty("user_id", id(user));
        String[][] fields = {{"devType", "dev_type"}, {"lat", "lat"}, {"lon", "lon"}, {"areaName", "location"}, {"city", "city"},
            {"state", "state"}, {"country", "country"}, {"address", "address"}, {"slug", "weburl"}};
        for (String[] field : fields) {
            if (request.get(field[0]) != null) device.addProperty(field[1], request.get(field[0]));
        }
        device.addProperty("connection_type", request.getLong("connectionType", 1));
        device.addProperty("is_imageverified", 0);
        device.addProperty("created_at", now());
        JsonObject out = message("Device added successfully.");
        out.add("data", deviceView(device));
        return out;
    }

    private JsonElement communityImages(Request request) {
        JsonObject device = device(request);
        JsonArray urls = saveAll(request);
        device.add("images", urls);
        device.addProperty("is_imageverified", request.getLong("isImageVerified", 0));
        JsonObject out = message("Images uploaded.");
        out.add("data", object("images", urls));
        return out;
    }

    private JsonElement uploadImages(Request request) {
        user(request);
        JsonArray urls = saveAll(request);
        JsonObject out = message("Images uploaded.");
        out.add("data", urls);
        out.add("images", urls);
        return out;
    }

    /** Stores the ticket as sent (JSON, form or multipart fields and files) and gives it an id. */
    private JsonElement createTicket(Request request) {
        JsonObject ticket = new JsonObject();
        long id = store.nextId("tickets");
        ticket.addProperty("id", id);
        ticket.addProperty("ticketId", String.valueOf(id));
        request.params.forEach(ticket::addProperty);
        if (request.params.isEmpty() && !request.body.isBlank()) ticket.addProperty("body", request.body);
        if (!request.files.isEmpty()) ticket.add("attachments", saveAll(request));
        JsonObject entry = store.token(request.authorization);
        if (entry != null) ticket.addProperty("user_id", num(entry, "userId", 0));
        ticket.addProperty("status", "open");
        ticket.addProperty("created_at", now());
        store.add("tickets", ticket);
        JsonObject out = message("Ticket created.");
        out.addProperty("ticketId", String.valueOf(id));
        out.add("data", ticket);
        return out;
    }

    private JsonElement ticket(Request request) {
        JsonObject ticket = store.find("tickets", "ticketId", request.get("ticketId"));
        // The devices tab asks by the monitor's serial number, the only handle a device has on its ticket.
        if (ticket == null) ticket = store.find("tickets", "serialNo", request.get("ticketId"));
        if (ticket == null) throw new Failure(404, "Ticket not found.");
        return object("data", ticket);
    }

    /** The support desk's sign-in: a token for creating tickets. */
    private JsonElement oauthLogin(Request request) {
        String token = store.issueToken("support", 0);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("access_token", token);
        out.addProperty("token_type", "bearer");
        return out;
    }
}
