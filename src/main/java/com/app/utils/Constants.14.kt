package com.app.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.app.AqiApp
import com.app.BuildConfig
import com.app.R
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.home_screen.model.WeatherResource
import com.google.android.material.snackbar.Snackbar
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object Constants {
    private var loadingDialog: Dialog? = null

    private val TAG: String

    fun getDirection(context: Context, direction: Double): String{

        // Dividing by 360 maps degrees to a fraction of a turn, e.g. 90 gives 0.25 (east) and 135
        // gives 0.375 (south-east).
        val newDirection=direction.div(360)

        // Branches are tried in order, so an exact quarter such as 0.25 matches its single value
        // before the range that also starts there.
        when (newDirection){

            0.0,1.0 ->{
                return context.getString(R.string.north_direction)
            }

            in 0.0..0.24->{
                return context.getString(R.string.north_east_direction)
            }

            0.25->{
                return context.getString(R.string.east_direction)
            }

            in 0.25..0.49->{
                return context.getString(R.string.south_east_direction)
            }

            0.5->{
                return context.getString(R.string.south_direction)
            }

            in 0.5..0.74->{
                return context.getString(R.string.south_west_direction)
            }
            0.75->{
                return context.getString(R.string.west_direction)
            }
            in 0.75..0.99->{
                return context.getString(R.string.north_west_direction)
            }
        }

        // Fractions that no branch covers, such as 0.245, negatives or values above 1.0, end up
        // here as north.
        return context.getString(R.string.north_direction)

    }

    /**
     * The body is the value's toString() sent as text/plain.
     */
    fun Any.toPlainRequestBody(): RequestBody =
        this.toString().toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     *  The function checks if the app is in Dark Theme or not
     */
    fun Context.isDarkThemeOn(): Boolean {
        // Only the night bits of uiMode are compared; a null resources or configuration gives
        // false.
        return resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Logging happens only in debug builds; release builds drop the message.
     */
    fun logDebug(msg: String){
        if (BuildConfig.DEBUG) Log.d(TAG, msg)
    }

    fun logDebugWithTag(tag:String,msg: String){
        if (BuildConfig.DEBUG) Log.d(tag, msg)
    }

    fun logError(msg: String){
        if (BuildConfig.DEBUG) Log.e(TAG,msg)
    }

    fun logErrorWithTag(tag:String,msg: String){
        if (BuildConfig.DEBUG) Log.e(tag, msg)
    }

    fun showShortToast(context: Context, msg: String){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(context: Context, msg: String){
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun showShortSnackbar(activity: Activity, msg: String){
        Snackbar.make(activity.findViewById(android.R.id.content),
            msg, Snackbar.LENGTH_SHORT).show()
    }

    fun showLongSnackbar(activity: Activity, msg: String){
        Snackbar.make(activity.findViewById(android.R.id.content),
            msg, Snackbar.LENGTH_LONG)
            .setActionTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            .show()
    }

    fun showCommunityMonitorAlertPersistentSnackbar(activity: Activity, title:String, msg: String){

        val snackbar=Snackbar.make(activity.findViewById(android.R.id.content),
            msg, Snackbar.LENGTH_INDEFINITE)
            .setActionTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))

        // LENGTH_INDEFINITE keeps the snackbar shown until it is dismissed or replaced.
        snackbar.show()

    }

    fun launchActivity(intent: Intent, activity: Activity){
        activity.startActivity(intent)
    }

    fun hideKeyboard(activity: Activity){
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            (activity.currentFocus ?: View(activity)).windowToken,
            0
        )
    }

    fun isUserLoggedIn(): Boolean {
        // Reads through the application context, so callers need not pass one.
        return PreferenceManager.getBooleanPref(AqiApp.instance.baseContext, "is_logged_in")
    }

    /** METHOD RETURNS THE ALERT CONDITION (ABOVE/BELOW) TEXT ACCORDING TO THE CODE PASSED TO THE
     * FUNCTION **/
    fun getDeviceAlertConditionText(context: Context, conditionTextCode: Int): String {
        // Only code 1 means above; every other value, including 0, gives below.
        val conditionText = if (conditionTextCode == 1) {
            context.getString(R.string.above)
        } else
            context.getString(R.string.below)
        return conditionText

    }

    /**
     * Every object reachable from the argument must be Serializable, otherwise writing throws
     * NotSerializableException, which is an IOException.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun <T : Serializable> deepCopy(serializable: T) : T {
        val byteArrayOutputStream = ByteArrayOutputStream()
        ObjectOutputStream(byteArrayOutputStream).use { outputStream ->
            outputStream.writeObject(serializable)
        }
        val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
        ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
            return objectInputStream.readObject() as T
        }
    }

    /**
     * Method returns list of parameters which are to be shown in the parameter dropdown.
     * The notSupportedParams list is used as the condition to check if that particular sensor is supported or not.
     * This list has sensorids which are not to be considered for the list
     */
    fun getListOfParametersForDropdown(device: Device): ArrayList<Parameter>{

        val supportedParams=ArrayList<Parameter>()

        val notSupportedParams = arrayListOf(6,7,8,9,10,48,49,50,51,52,53,61,62,64,65,66,67,68,69,70,71,72,73,74,75,76,
                                             28,29,45,46,47,59,15,16,17,60)

        val totalParams=device.realtime

        totalParams.forEach { param->

            val sensorId=param.sensorid

            if(!notSupportedParams.contains(sensorId))
                supportedParams.add(param)
        }

        // Returns a new list, so callers may change it without touching device.realtime.
        return ArrayList(supportedParams)
    }


    /**
     * Both colours are transparent, so anything painted with this gradient is invisible. It runs
     * vertically from height up to 0.
     */
    fun getDefaultLinearGradient(height: Float): LinearGradient = LinearGradient(
        0f,
        height,
        0f,
        0f,
        Color.TRANSPARENT,
        Color.TRANSPARENT,
        Shader.TileMode.CLAMP
    )

    /**
     * METHOD TO RETURN THE APPROPRIATE WEATHER ICON FOR EACH WEATHER CODE
     */
    fun getWeatherIconResourceForCodeAndCondition(context: Context,code: Long, condition: String): WeatherResource {

        val newWeatherResource: WeatherResource = when (code) {

            1000L -> {
                // The condition is compared with the localised string, so it matches only when it
                // is in the same language as the app resources.
                if(condition == context.getString(R.string.sunny))
                    WeatherResource(R.drawable.ic_weather_1, R.raw.weather_json_1)
                else
                    WeatherResource(R.drawable.ic_weather_2, null)
            }

            1003L -> WeatherResource(R.drawable.ic_weather_3, R.raw.weather_json_3)
            1006L -> WeatherResource(R.drawable.ic_weather_3, R.raw.weather_json_3)
            1009L -> WeatherResource(R.drawable.ic_weather_4, R.raw.weather_json_4)

            1030L -> WeatherResource(R.drawable.ic_weather_5, R.raw.weather_json_5)

            1063L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1066L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1069L -> WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)

            1072L -> WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)

            1087L -> WeatherResource(R.drawable.ic_weather_11, R.raw.weather_json_11)

            1114L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1117L -> WeatherResource(R.drawable.ic_weather_12, R.raw.weather_json_12)

            1135L -> WeatherResource(R.drawable.ic_weather_13, R.raw.weather_json_13)

            1147L -> WeatherResource(R.drawable.ic_weather_13, R.raw.weather_json_13)

            1150L -> WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)

            1153L -> WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)

            1168L -> WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)

            1171L -> WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)

            1180L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1183L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1186L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1189L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1192L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1195L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1198L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1201L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1204L -> WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)

            1207L -> WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)

            1210L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1213L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1216L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1219L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1222L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1225L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1237L -> WeatherResource(R.drawable.ic_weather_14, R.raw.weather_json_14)

            1240L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1243L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1246L -> WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)

            1249L -> WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)

            1252L -> WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)

            1255L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1258L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1261L -> WeatherResource(R.drawable.ic_weather_14, R.raw.weather_json_14)

            1264L -> WeatherResource(R.drawable.ic_weather_14, R.raw.weather_json_14)

            1273L -> WeatherResource(R.drawable.ic_weather_7, R.raw.weather_json_7)

            1276L -> WeatherResource(R.drawable.ic_weather_7, R.raw.weather_json_7)

            1279L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            1282L -> WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)

            else -> WeatherResource(R.drawable.ic_weather_1, R.raw.weather_json_1)

        }
        return newWeatherResource
    }

    /**
     * Only one dialog is tracked at a time; dismissLoadingDialog acts on the one created last.
     */
    fun showLoadingDialog(activity: Activity){

        if (activity.isFinishing) return

        loadingDialog= Dialog(activity, android.R.style.ThemeOverlay)

        loadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)   // <-- this request should be before setContentView, otherwise the app stops with exception
        //get color from theme attr
        val typedValue = TypedValue()
        // With resolveRefs set to true, typedValue.data holds the colour itself rather than a
        // reference to it.
        activity.theme.resolveAttribute(com.google.android.material.R.attr.colorOnPrimary, typedValue, true)
        loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(typedValue.data))

        loadingDialog!!.setContentView(R.layout.loading_dialog)

        // The dialog cannot be closed with the back key, so it stays until dismissLoadingDialog is
        // called.
        loadingDialog!!.setCancelable(false)

        if (loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        if (!activity.isFinishing) {
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        }

    }

    fun dismissLoadingDialog(){
        if(loadingDialog!=null){
            if(loadingDialog!!.isShowing){
                loadingDialog!!.dismiss()
            }
        }

    }

    fun isNumeric(text: String?): Boolean {
        if (text == null) return false
        return try {
            text.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Teens keep "th": 11 gives 11th and 112 gives 112th, while 21 gives 21st. A negative number
     * keeps a negative remainder and always gets "th", e.g. -1th.
     */
    fun getNumberWithOrdinal(num: Int): String {
        val i = num % 10
        val j = num % 100
        return if (i == 1 && j != 11) {
            "${num}st"
        } else if (i == 2 && j != 12) {
            "${num}nd"
        } else if (i == 3 && j != 13) {
            "${num}rd"
        } else {
            "${num}th"
        }
    }

    fun getStatusBarHeight(activity: Activity): Int {

        val rect = Rect()
        // The visible frame leaves out areas covered by system bars, so its top edge is the space
        // taken above the content.
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.top
    }

    fun getNavigationBarHeight(activity: Activity): Int {

        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.bottom
    }

}
