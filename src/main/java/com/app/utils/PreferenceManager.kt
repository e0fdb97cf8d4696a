/*
 * Persists app settings as key/value pairs in Android SharedPreferences, split across two files: a
 * main file reached through the named key constants and generic typed getters and setters, and a
 * separate excluded file that holds a fixed set of keys (location popup flag, AQI standard,
 * first-run flag) with their own defaults. Instance setters write through one editor kept for the
 * object's lifetime and flush with commit(), which blocks until the write is done. The companion
 * helpers take a Context, open the same main file and flush with apply(), so both routes share the
 * same data. Absent keys read back as an empty string, zero or false unless a method supplies
 * another default.
 */
package com.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.app.R
import com.google.gson.Gson

class PreferenceManager(private val mContext: Context) {

    /**
     * Opened once at construction; MODE is 0, which matches Context.MODE_PRIVATE, so only this app
     * can read the file.
     */
    private val preferences: SharedPreferences = mContext.getSharedPreferences(PREF_NAME, MODE)
    /**
     * A single editor serves every instance setter, and each put is followed by commit(), so no
     * edit is left pending between calls.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    companion object {
        private const val PREF_NAME = "AQI_New"
        // Keys stored in this second file live apart from the main one, so containsKey and
        // removePref on the main file never see them.
        private const val EXCLUDED_PREF_NAME = "AQI_New_excluded"
        private const val MODE = 0

        // Keep track of common preference keys
        const val LAST_POPUP_TIME = "last_popup_time"
        const val USER_AUTH_TOKEN = "user_auth_token"
        const val AUTH_TOKEN = "auth_token"
        const val NEW_SERVER_AUTH_TOKEN = "new_server_auth_token"
        const val CURRENT_SEARCH_TYPE = "searchType"
        const val CURRENT_LOCATION_ID = "locationId"
        const val CURRENT_LATITUDE = "latitude"
        const val CURRENT_LONGITUDE = "longitude"
        const val CURRENT_LOCATION = "current_location"
        const val FCM_TOKEN = "fcm_token"
        const val REMEMBER_ME_EMAIL = "remember_me_email"
        const val REMEMBER_ME_PASSWORD = "remember_me_password"
        const val WIDGET_SEARCH_TYPE = "widget_search_type"
        const val WIDGET_LOCATION_ID = "widget_location_id"
        const val IS_WIDGET_CURRENT_LOCATION = "is_widget_current_location"
        const val APP_THEME_MODE = "app_theme_mode"
        const val RECENT_SEARCHES = "recent_searches"
        const val LAST_SHOWN_COMMUNITY_DIALOG = "last_shown_community_dialog"
        const val SHOW_DESIRED_LOCATION_POPUP = "show_desired_location_popup"
        const val SMALLEST_WIDTH = "smallest_width"
        const val SCREEN_HEIGHT = "screen_height"
        const val IS_UPDATE = "is_update"
        const val UPDATE_COUNT = "update_count"
        const val IS_LOGGED_IN = "is_logged_in"
        const val USER_DETAILS = "user_details"
        const val MAX_RETRIES_COMMUNITY_MONITOR = "max_retries_community_monitor"
        const val MAX_RETRIES_REACHED_COMMUNITY_MONITOR =
            "max_retries_reached_community_monitor"
        const val PARAMETER_RANGES_DATA = "parameter_ranges_data"
        const val CURRENT_AQI_STANDARD = "current_aqi_standard"
        const val CURRENT_AQI_STANDARD_PUBLIC = "current_aqi_standard_public"
        const val IS_WIDGET_RESIZED = "is_widget_resized"
        const val IS_FIRST_RUN = "is_first_run"
        const val USER_NAME = "user_name"
        const val PREF_PROFILE_IMAGE = "profile_image"

        // Static helper methods for cases where instance is not available
        fun getStringPref(context: Context, key: String?): String? {
            // Returns "" for an absent key; unlike the instance getter, the value is not trimmed
            // and the return type stays nullable.
            val sp: SharedPreferences = context.getSharedPreferences(PREF_NAME, MODE)
            return sp.getString(key, "")
        }

        fun setStringPref(context: Context, key: String?, value: String?) {
            val sp = context.getSharedPreferences(PREF_NAME, MODE)
            // apply() updates the in-memory copy at once and writes to disk in the background, so
            // a read right after this call already sees the new value.
            sp.edit().putString(key, value).apply()
        }

        fun getIntegerPref(context: Context, key: String?): Int {
            val sp: SharedPreferences = context.getSharedPreferences(PREF_NAME, MODE)
            return sp.getInt(key, 0)
        }

        fun setIntegerPref(context: Context, key: String?, value: Int) {
            val sp = context.getSharedPreferences(PREF_NAME, MODE)
            sp.edit().putInt(key, value).apply()
        }

        fun getLongPref(context: Context, key: String?): Long {
            val sp: SharedPreferences = context.getSharedPreferences(PREF_NAME, MODE)
            // Absent keys read as 0L, so a stored zero and a missing key look the same to callers.
            return sp.getLong(key, 0)
        }

        fun setLongPref(context: Context, key: String?, value: Long) {
            val sp = context.getSharedPreferences(PREF_NAME, MODE)
            sp.edit().putLong(key, value).apply()
        }

        fun getBooleanPref(context: Context, key: String?): Boolean {
            val sp: SharedPreferences = context.getSharedPreferences(PREF_NAME, MODE)
            return sp.getBoolean(key, false)
        }

        fun setBooleanPref(context: Context, key: String?, value: Boolean) {
            val sp = context.getSharedPreferences(PREF_NAME, MODE)
            sp.edit().putBoolean(key, value).apply()
        }

        // Also targets the main file only, so keys in the excluded file cannot be removed through
        // it.
        fun removePref(context: Context, key: String) {
            val sp = context.getSharedPreferences(PREF_NAME, MODE)
            sp.edit().remove(key).apply()
        }
    }

    fun removePref(key: String) {
        editor.remove(key)
        // commit() runs synchronously on the calling thread, unlike the companion's apply().
        editor.commit()
    }

    fun setStringPref(key: String, value: String?) {
        editor.putString(key, value)
        editor.commit()
    }

    fun getStringPref(key: String?): String {
        // An absent key yields "", which trims to ""; a stored "  abc " comes back as "abc".
        val savedString = preferences.getString(key, "")!!
        return savedString.trim()
    }

    fun setBooleanPref(key: String, value: Boolean?) {
        // A null value is stored as false, so getBooleanPref cannot tell a null apart from an
        // explicit false.
        editor.putBoolean(key, value ?: false)
        editor.commit()
    }

    fun getBooleanPref(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun setDesiredLocationPopupPref(value: Boolean) {
        // Each excluded-file accessor opens the file anew and uses its own editor, separate from
        // the shared one.
        val excludedPreferences =
            mContext.getSharedPreferences(EXCLUDED_PREF_NAME, MODE)
        val excludedPrefsEditor = excludedPreferences.edit()
        excludedPrefsEditor.putBoolean(SHOW_DESIRED_LOCATION_POPUP, value)
        excludedPrefsEditor.commit()
    }

    fun getDesiredLocationPopupPref(): Boolean {
        val excludedPreferences =
            mContext.getSharedPreferences(EXCLUDED_PREF_NAME, MODE)
        // Defaults to true, so the popup counts as enabled until it is explicitly set to false.
        return excludedPreferences.getBoolean(SHOW_DESIRED_LOCATION_POPUP, true)
    }

    fun setCurrentAQIStandard(value: Int) {
        val excludedPreferences =
            mContext.getSharedPreferences(EXCLUDED_PREF_NAME, MODE)
        val excludedPrefsEditor = excludedPreferences.edit()
        excludedPrefsEditor.putInt(CURRENT_AQI_STANDARD, value)
        excludedPrefsEditor.commit()
    }

    fun getCurrentAQIStandard(): Int {
        val excludedPreferences =
            mContext.getSharedPreferences(EXCLUDED_PREF_NAME, MODE)
        // Falls back to 1 when no standard has been saved yet.
        return excludedPreferences.getInt(CURRENT_AQI_STANDARD, 1)
    }

    fun setCurrentAQIStandardPublic(value: String) {
        val excludedPreferences =
            mContext.getSharedPreferences(EXCLUDED_PREF_NAME, MODE)
        val excludedPrefsEditor = excludedPreferences.edit()
        excludedPrefsEditor.putString(CURRENT_AQI_STANDARD_PUBLIC, value)
        excludedPrefsEditor.commit()
    }

    fun getCurrentAQIStandardPublic(): String {
        val excludedPreferences =
            mContext.getSharedPreferences(EXCLUDED_PREF_NAME, MODE)
        // When nothing is stored, the default is built on every call. It is the settings model
        // that Constants looks up by the localized sendevid_aqi_us string, serialized to JSON with
        // Gson.
        return excludedPreferences.getString(
            CURRENT_AQI_STANDARD_PUBLIC,
            Gson().toJson(
                Constants.getAQIStandardSettingsModelByName(
                    mContext.getString(
                        R.string.sendevid_aqi_us
                    )
                )
            )
        )!!
    }

    fun setFirstRun(value: Boolean) {
        val excludedPreferences =
            mContext.getSharedPreferences(EXCLUDED_PREF_NAME, MODE)
        val excludedPrefsEditor = excludedPreferences.edit()
        excludedPrefsEditor.putBoolean(IS_FIRST_RUN, value)
        excludedPrefsEditor.commit()
    }

    fun isFirstRun(): Boolean {
        val excludedPreferences =
            mContext.getSharedPreferences(EXCLUDED_PREF_NAME, MODE)
        // Reports true until setFirstRun(false) has been called once. The flag sits in the
        // excluded file, so clearing main-file keys leaves it intact.
        return excludedPreferences.getBoolean(IS_FIRST_RUN, true)
    }

    fun containsKey(key: String): Boolean {
        // Checks the main file only; keys kept in the excluded file always report false here.
        return preferences.contains(key)
    }
}
