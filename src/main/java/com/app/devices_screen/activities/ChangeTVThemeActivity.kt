/*
 * Lets the user pick a display theme and an optional logo image for the TV device passed in the
 * "device" extra, then saves both to the server. setup reads the stored user and the device, and
 * setData parses the device's deviceData JSON. From it setData restores the logo preview, picks
 * setup type 1 or 2 and rebuilds the parameter lists that setThemes hands to
 * Constants.tvThemeSelector to fill the theme list. Theme taps arrive through onThemeSelected, and
 * a picked image goes through onActivityResult to uploadImageAndGetUrl, which stores the returned
 * URL. The Update button merges the theme id and logo URL into deviceData and sends it with
 * updateTvDevice.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.app.R
import com.app.databinding.ActivityChangeTvThemeBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.AddTVChangeThemeAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.TVDevice
import com.app.devices_screen.model.TVTheme
import com.app.home_screen.model.Location
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Implements the adapter's OnThemeSelectListener so that taps in the theme list come back to
 * onThemeSelected.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ChangeTVThemeActivity : Hilt_ChangeTVThemeActivity(),
    AddTVChangeThemeAdapter.OnThemeSelectListener {

    /**
     * Parsed from the "user_details" preference in setup; only its id is used, as an argument of
     * the update call.
     */
    private lateinit var mUser: User
    private lateinit var mViewModel: DevicesViewModel
    private lateinit var mPreferenceManager: PreferenceManager
    lateinit var binding: ActivityChangeTvThemeBinding
    var mSelectedLocation: Location? = null
    /**
     * Stays null until a theme is tapped; the Update button refuses to send while it is null.
     */
    var mCurrentTheme: TVTheme? = null
    private lateinit var mDevice: TVDevice
    lateinit var mArrayOfSelectedDevices: ArrayList<Device>
    /**
     * Setup type 1 means one device without a location id, and 2 means several devices or a
     * located device; it keeps the default 1 when setData matches neither case.
     */
    var mCurrentSetupType: Int = 1
    /**
     * setData assigns this and the three comparison lists below in both setup-type branches, so
     * they are only safe to read after setData has run.
     */
    lateinit var mArrayOfSelectedParameters: ArrayList<Parameter>
    lateinit var mArrayOfSelectedDeviceParametersComparison1: ArrayList<Parameter>
    lateinit var mArrayOfSelectedDeviceParametersComparison2: ArrayList<Parameter>
    lateinit var mArrayOfSelectedLocationParametersComparison: ArrayList<com.app.home_screen.model.Parameter>
    private var mImageUri: Uri? = null
    /**
     * An empty string means no logo. This value is sent as client_logo and is cleared by the
     * delete button.
     */
    var imageUploadUrl = ""
    /**
     * Both logo pickers share this request code, and onActivityResult checks it.
     */
    private val REQUEST_IMAGES_CODE = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangeTvThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
    }

    private fun setup() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(this)
        //pref
        val userDetails = mPreferenceManager.getStringPref("user_details")
        // The anonymous TypeToken subclass keeps the generic type, so Gson can build a User.
        val userType: Type = object : TypeToken<User?>() {}.type
        mUser = Gson().fromJson(userDetails, userType)

        if(intent != null) {
            // setData runs before setListeners, so the lists and the logo URL are in place before
            // any click can use them.
            mDevice = intent.getSerializableExtra("device") as TVDevice
            setData(mDevice)
            setListeners()
        }
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.txtUpdate.setOnClickListener {

            if(mCurrentTheme == null) {
                Constants.showShortToast(this, getString(R.string.please_select_a_theme))
                return@setOnClickListener
            }
            // Re-parses deviceData so that keys such as devices and locations are sent back
            // unchanged and only id and client_logo are overwritten. For example, after a delete,
            // client_logo goes out as "".
            val json = JSONObject(mDevice.deviceData)
            json.put("id", mCurrentTheme!!.id)
            json.put("client_logo", imageUploadUrl)

            //api
            lifecycleScope.launch {
                updateTvDevice(json.toString())
            }
        }
        // Starts a chooser for any image type; the result arrives in onActivityResult under
        // REQUEST_IMAGES_CODE.
        binding.clLogo.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_IMAGES_CODE)
        }
        binding.imgEdit.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_IMAGES_CODE)
        }
        // Only clears the local URL and swaps the views; the server keeps the old logo until
        // Update sends the empty client_logo.
        binding.llDelete.setOnClickListener {
            imageUploadUrl = ""
            binding.clLogo.visibility = View.VISIBLE
            binding.clSelectedLogo.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code does nothing, and a missing Intent is also
        // skipped silently.
        if(requestCode == REQUEST_IMAGES_CODE && resultCode == RESULT_OK) {
            data?.let {
                mImageUri = it.data

                if(mImageUri != null) {
                    lifecycleScope.launch {
                        uploadImageAndGetUrl(mImageUri!!)
                    }
                }
                else {
                    Constants.showShortToast(this, getString(R.string.could_not_get_image))
                }
            }
        }
    }

    /**
     * Resolves the picked content Uri to a file path through the MediaStore DATA column, or copies
     * the content into the cache when no readable path is found, then uploads that file as
     * multipart field "image".
     */
    private suspend fun uploadImageAndGetUrl(uri: Uri) {
        var filePath = ""
        //fetch the file path
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        // The provider may return no cursor, no row, or no DATA column.
        val cursor = contentResolver.query(uri, proj, null, null, null)
        // If the query returns null or no path, filePath stays empty and a cache copy is uploaded.
        if (cursor != null) {
            // moveToFirst is false for an empty cursor, and getColumnIndex returns -1 when the
            // column is absent; either case leaves filePath as "".
            val hasRow = cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(proj[0])
            filePath = if (hasRow && columnIndex >= 0) cursor.getString(columnIndex) ?: "" else ""
            cursor.close()
        }
        Constants.logErrorWithTag("File Path", filePath)

        //submit file to the api
        val file = File(filePath).takeIf { filePath.isNotEmpty() && it.canRead() }
            ?: Constants.copyUriToCache(this, uri)
        if (file == null) {
            Constants.showShortToast(this, getString(R.string.could_not_get_image))
            return
        }
        val imageMultiPartBody = MultipartBody.Part.createFormData(
            "image",
            file.name,
            file.asRequestBody()
        )

        // A placeholder that the call below replaces; on an exception the method returns before
        // reading it.
        var response = Response.success(JsonObject())
        try {
            response = mViewModel.uploadImgAndGetUrl(
                Constants.getAuthTokenString(),
                imageMultiPartBody
            )
        }
        catch(err: Throwable) {
            Constants.logError(err.stackTraceToString())
            // A thrown error is only logged, so the user sees no toast, and the logo views stay as
            // they were.
            return
        }

        if(response.isSuccessful) {
            Constants.logErrorWithTag("Image Url", response.body().toString())

            val responseJson = response.body()
            if(responseJson != null && !responseJson.isJsonNull) {

                // Expects the server's body to hold the new URL as a string under "image".
                imageUploadUrl = responseJson.get("image").asString
                // Coil's default decoders cannot render SVG, so a failed load is retried once with
                // the SVG decoder.
                binding.imgLogo.load(imageUploadUrl) {
                    listener(
                        onError = { _, _ ->
                            //retry as svg
                            binding.imgLogo.load(imageUploadUrl) {
                                decoderFactory(UploadSvgDecoderFactory)
                            }
                        }
                    )
                }
                // INVISIBLE keeps the picker's space in the layout, while the delete button brings
                // it back with VISIBLE.
                binding.clLogo.visibility = View.INVISIBLE
                binding.clSelectedLogo.visibility = View.VISIBLE
            }
        }
        else {
            // Shows the raw error body text as the toast message.
            Constants.showShortToast(this, response.errorBody()!!.string())
        }
    }

    /**
     * Sends the device's identifying fields from mDevice, together with deviceJson, which holds
     * the new theme and logo.
     */
    suspend fun updateTvDevice(deviceJson: String) {
        var response = Response.success(JsonObject())

        try {
            response = mViewModel.updateAndroidTvDevice(
                Constants.getAuthTokenString(),
                mUser.id,
                mDevice.id,
                mDevice.deviceToken,
                mDevice.deviceName,
                mDevice.devType,
                mDevice.devSubType,
                deviceJson
            )
        }
        catch(err: Throwable) {
            // Network or conversion failures end here with a generic toast, and the screen stays
            // open.
            Constants.showShortToast(this, getString(R.string.could_not_update_tv_device))
            Constants.logError(err.stackTraceToString())
            return
        }


        if(response.isSuccessful) {
            val responseJson = response.body()
            if(responseJson != null && !responseJson.isJsonNull) {
                // Shows the server's "message" field. A successful response with a null or
                // JSON-null body does nothing visible.
                Constants.showShortToast(this, responseJson.get("message").asString)
                val intent = Intent(this, EditTVDeviceActivity::class.java)
                // CLEAR_TOP finishes the activities above an existing EditTVDeviceActivity in the
                // task and delivers this intent to it. The extra is mDevice as loaded, since the
                // edited JSON was a separate copy.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("device", mDevice)
                Constants.launchActivity(intent, this)
                finish()
            }
        }
        else {
            try {
                // A null body becomes "", which makes JSONObject throw and leads to the generic
                // message.
                var jsonObj = JSONObject(response.errorBody()?.string() ?: "")
                // Expects {"data":{"error":[...]}} and shows only the first entry; any other shape
                // lands in the catch.
                val jsonArr = jsonObj.getJSONObject("data").getJSONArray("error")
                Constants.showShortToast(this, jsonArr[0].toString())
            }
            catch(err: JSONException) {
                Constants.showShortToast(this, getString(R.string.could_not_update_tv_device))
                Constants.logError(err.stackTraceToString())
            }
        }
    }

    private fun setData(device: TVDevice?) {
        if(device != null) {
            val deviceJson = JSONObject(device.deviceData)

            //set logo
            val imgUrl = deviceJson.getString("client_logo")
            if(imgUrl.isNotEmpty()) {
                imageUploadUrl = imgUrl

                binding.imgLogo.load(imageUploadUrl) {
                    listener(
                        onError = { _, _ ->
                            //retry as svg
                            binding.imgLogo.load(imageUploadUrl) {
                                decoderFactory(SetDataSvgDecoderFactory)
                            }
                        }
                    )
                }

                binding.clLogo.visibility = View.INVISIBLE
                binding.clSelectedLogo.visibility = View.VISIBLE
            }

            //compute selectedLocation & params
            val jsonArrForDevices = deviceJson.getJSONArray("devices")
            val jsonArrForLocation = deviceJson.getJSONArray("locations")
            // Example: devices [d1] with locations [{locationId:""}] gives 1, and locationId "12"
            // gives 2. Devices [d1,d2] gives 2, while devices [d1] with no locations stays 1.
            if(jsonArrForDevices.length() == 1 && jsonArrForLocation.length() > 0) {
                val locJson = jsonArrForLocation.get(0) as JSONObject
                val locIdString = locJson.getString("locationId")

                //if locId is empty
                mCurrentSetupType = if(locIdString.isEmpty()) 1 else 2
            }
            //if more than 1 devices
            else if(jsonArrForDevices.length() > 1) {
                mCurrentSetupType = 2
            }

            //parse json
            val jsonArrOfDevices = JsonParser.parseString(jsonArrForDevices.toString()).asJsonArray
            mArrayOfSelectedDevices = Gson().fromJson(jsonArrOfDevices, object :
                TypeToken<List<Device?>?>() {}.type)

            val jsonArrOfLocations = JsonParser.parseString(jsonArrForLocation.toString()).asJsonArray
            val arrayOfLocations: List<Location> = Gson().fromJson(jsonArrOfLocations, object :
                TypeToken<List<Location?>?>() {}.type)

            //compute params
            if(mCurrentSetupType == 1) {
                mArrayOfSelectedParameters = ArrayList()

                if(!jsonArrOfDevices.isEmpty) {
                    val paramsJsonArray = jsonArrOfDevices.get(0).asJsonObject.get("parameters").asJsonArray
                    for(sensorId in paramsJsonArray) {
                        mArrayOfSelectedParameters.add(Parameter(
                            sensorid = sensorId.asInt
                        ))
                    }
                }

                mArrayOfSelectedDeviceParametersComparison1 = ArrayList()
                mArrayOfSelectedDeviceParametersComparison2 = ArrayList()
                mArrayOfSelectedLocationParametersComparison = ArrayList()
                mSelectedLocation = null

            }
            //if type is 2
            else if(mCurrentSetupType == 2) {
                mArrayOfSelectedDeviceParametersComparison1 = ArrayList()
                mArrayOfSelectedDeviceParametersComparison2 = ArrayList()
                mArrayOfSelectedLocationParametersComparison = ArrayList()

                //get deviceparameters
                for((index, obj) in jsonArrOfDevices.withIndex()) {
                    when(index) {
                        //if device 1 then get params for comparison1
                        0 -> {
                            val paramsJsonArray = obj.asJsonObject.get("parameters").asJsonArray
                            for(sensorId in paramsJsonArray) {
                                mArrayOfSelectedDeviceParametersComparison1.add(Parameter(
                                    sensorid = sensorId.asInt
                                ))
                            }
                        }
                        //if device 2 then get params for comparison2
                        1 -> {
                            val paramsJsonArray = obj.asJsonObject.get("parameters").asJsonArray
                            for(sensorId in paramsJsonArray) {
                                mArrayOfSelectedDeviceParametersComparison2.add(Parameter(
                                    sensorid = sensorId.asInt
                                ))
                            }
                        }
                    }
                }

                //compute selected location
                if(arrayOfLocations.isNotEmpty()) {
                    // Only the first location is used.
                    mSelectedLocation = arrayOfLocations.get(0)
                }

                //compute location params
                if(!jsonArrOfLocations.isEmpty) {
                    // Location parameters are read as strings into senDevId, unlike the integer
                    // sensor ids taken from devices.
                    val paramsArr = jsonArrOfLocations.get(0).asJsonObject?.get("parameters")?.asJsonArray
                    for(param in paramsArr!!) {
                        mArrayOfSelectedLocationParametersComparison.add(
                            com.app.home_screen.model.Parameter(
                                senDevId = param.asString
                            )
                        )
                    }
                }

                // The single-device list stays empty in type 2, but it must still be assigned for
                // setThemes.
                mArrayOfSelectedParameters = ArrayList()
            }

            //set themes list
            setThemes()
        }
    }

    fun setThemeTemplate(theme: TVTheme) {
        // Shows the theme's bundled thumbnail drawable in the preview image.
        binding.imgThemeTemplate.setImageResource(theme.thumbnailResource)
    }

    private fun setThemes() {
        // The selector's result is cast to ArrayList<TVTheme> for the adapter.
        val arrOfThemes = Constants.tvThemeSelector(
            context = this,
            mArrayOfSelectedDevices,
            mSelectedLocation,
            mCurrentSetupType,
            mArrayOfSelectedParameters,
            mArrayOfSelectedDeviceParametersComparison1,
            mArrayOfSelectedDeviceParametersComparison2,
            mArrayOfSelectedLocationParametersComparison
        ) as ArrayList<TVTheme>

        // A horizontal layout manager makes the theme list scroll sideways.
        binding.recyclerThemes.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.recyclerThemes.adapter = AddTVChangeThemeAdapter(arrOfThemes, this)
    }

    /**
     * Only records the choice; nothing is sent until Update is tapped.
     */
    override fun onThemeSelected(theme: TVTheme) {
        mCurrentTheme = theme
    }

}
