/*
 * Runs the last step of adding or editing a TV display: it shows theme choices, takes a display
 * name and an optional logo, and builds the JSON payload that describes the chosen devices,
 * parameters, location, logo and thumbnail. setup reads the selections from intent extras, then
 * setupType, setThemes and setListeners prepare the screen in that order. The Next button passes
 * the payload to AddTVScanQRActivity for a new display, or writes it into mDevice and calls
 * updateTvDevice when editing. A picked logo goes through onActivityResult to
 * uploadImageAndGetUrl, which sets imageUploadUrl for prepareJsonData. setThumbnailUrlList fills
 * mThemesList in the background, and prepareJsonData reads it for the thumbnail only once it has
 * arrived.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.decode.SvgDecoder
import coil.load
import com.app.R
import com.app.databinding.ActivityAddTvdevice4Binding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.AddTVThemesAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.Parameter
import com.app.devices_screen.model.TVDevice
import com.app.devices_screen.model.TVTheme
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter as LocationParameter
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

@AndroidEntryPoint(AppCompatActivity::class)
class AddTVDevice4Activity : Hilt_AddTVDevice4Activity() {

    lateinit var binding: ActivityAddTvdevice4Binding
    /**
     * Devices picked in earlier steps; prepareJsonData writes one entry per device, and only the
     * first two get names in the payload.
     */
    lateinit var mArrayOfSelectedDevices: ArrayList<Device>
    /**
     * Parameters for single-device setup; every device in the list gets this same list of sensor
     * ids.
     */
    lateinit var mArrayOfSelectedParameters: ArrayList<Parameter>
    /**
     * Parameters for the first device in a comparison setup.
     */
    lateinit var mArrayOfSelectedDeviceParametersComparison1: ArrayList<Parameter>
    /**
     * Parameters for the second device in a comparison setup.
     */
    lateinit var mArrayOfSelectedDeviceParametersComparison2: ArrayList<Parameter>
    /**
     * Location parameters for a comparison; their senDevId values, not sensorid, go into the
     * payload.
     */
    lateinit var mArrayOfSelectedLocationParametersComparison: ArrayList<LocationParameter>
    /**
     * The selected theme; Next refuses to continue while it is null, and prepareJsonData
     * dereferences it with !!.
     */
    var mCurrentTheme: TVTheme?= null
    var mSelectedLocation: Location? = null
    /**
     * 1 means single-device data and 2 means comparison; for any other value setupType changes
     * nothing and prepareJsonData returns an empty object.
     */
    var mCurrentSetupType: Int = 1
    private lateinit var mPreferenceManager: PreferenceManager
    private lateinit var mUser: User
    private lateinit var mViewModel: DevicesViewModel
    private lateinit var mDevice: TVDevice
    /**
     * Logo URL written as client_logo; an empty string means no logo.
     */
    var imageUploadUrl = ""
    private var isFromEdit = false
    /**
     * Stays empty unless the theme list has loaded and holds the selected theme's id.
     */
    private var thumbnailUrl = ""
    /**
     * Null until setThumbnailUrlList gets a response that has a data array.
     */
    private var mThemesList: ArrayList<TVTheme>? = null
    private val REQUEST_IMAGES_CODE: Int = 1
    private var mImageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTvdevice4Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        // Scoped to this activity, so it lives across configuration changes.
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(this)
        // The logged-in user is kept in preferences as JSON; mUser.id is later sent with the
        // update request.
        val userInfo = mPreferenceManager.getStringPref("user_details")
        val userType = object : TypeToken<User>() {}.type
        mUser = Gson().fromJson(userInfo, userType)

        // Adds the status bar height as top padding so the template is not drawn under the status
        // bar. The listener is removed only after 100 ms, so it may run several times in that
        // window, each time setting the same padding.
        binding.clThemeTemplate.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clThemeTemplate.setPadding(resources.getDimension(R.dimen.dp_20).toInt(),
                    Constants.getStatusBarHeight(this@AddTVDevice4Activity),
                    resources.getDimension(R.dimen.dp_20).toInt(),
                    resources.getDimension(R.dimen.dp_20).toInt()
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clThemeTemplate.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100)
            }

        })

        if (intent != null) {
            // Defaults to 1 (single device) when the extra is missing.
            mCurrentSetupType = intent.getIntExtra("setup_type", 1)
            // The caller must supply all five list extras; the casts are to non-null lists, so a
            // missing extra makes them throw.
            @Suppress("UNCHECKED_CAST")
            mArrayOfSelectedDevices = intent.getSerializableExtra("device_list")  as ArrayList<Device>
            @Suppress("UNCHECKED_CAST")
            mArrayOfSelectedParameters = intent.getSerializableExtra("listOfParameters") as ArrayList<Parameter>
            @Suppress("UNCHECKED_CAST")
            mArrayOfSelectedDeviceParametersComparison1 = intent.getSerializableExtra("listOfParametersDevice1") as ArrayList<Parameter>
            @Suppress("UNCHECKED_CAST")
            mArrayOfSelectedDeviceParametersComparison2 = intent.getSerializableExtra("listOfParametersDevice2") as ArrayList<Parameter>
            @Suppress("UNCHECKED_CAST")
            mArrayOfSelectedLocationParametersComparison = intent.getSerializableExtra("listOfParametersLocation") as ArrayList<LocationParameter>
            // The location is optional; the nullable cast allows the extra to be missing.
            mSelectedLocation = intent.getSerializableExtra("location") as Location?

            if (intent.hasExtra("isFromEdit")) {
                isFromEdit = true
                binding.txtNext.text = getString(R.string.update)
                mDevice = intent.getSerializableExtra("device") as TVDevice
                binding.tvNameInputText.setText(mDevice.deviceName)
                val jsonOfData = mDevice.deviceData
                // deviceData has to be valid JSON text, or the JSONObject constructor throws.
                val deviceDataJson = JSONObject(jsonOfData)
                if (deviceDataJson.has("client_logo")) {
                    val imgURlString = deviceDataJson.getString("client_logo")
                    imgURlString.let {
                        // Coil loads the stored logo; if the default decoders fail, the error
                        // listener loads the same URL again with SvgDecoder.
                        binding.imgLogo.load(imgURlString) {
                            // Retry as SVG when the default decoders fail
                            listener(onError = { request, throwable ->
                                binding.imgLogo.load(imgURlString) {
                                    decoderFactory { result, options, _ ->
                                        SvgDecoder(
                                            result.source,
                                            options
                                        )
                                    }
                                }
                            })
                        }
                        binding.imgEditLogo.visibility = View.VISIBLE
                        // Presetting the URL keeps the logo when the user saves an edit without
                        // picking a new one.
                        imageUploadUrl = imgURlString
                    }
                }
            }

            // These run only inside the intent check, so the listeners are set after the edit data
            // has filled the views.
            setupType()
            setThemes()
            setListeners()
        }

    }

    private fun setThemes() {
        // The theme fetch runs in the background without being awaited, so prepareJsonData may run
        // before mThemesList is filled.
        lifecycleScope.launch { setThumbnailUrlList() }
        // The themes shown come from the local selector, built from the setup type and the
        // selections, not from the fetched list.
        val listOfThemes = Constants.tvThemeSelector(
            this,
            mArrayOfSelectedDevices,
            mSelectedLocation,
            mCurrentSetupType,
            mArrayOfSelectedParameters,
            mArrayOfSelectedDeviceParametersComparison1,
            mArrayOfSelectedDeviceParametersComparison2,
            mArrayOfSelectedLocationParametersComparison
        )
        binding.recyclerThemes.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        // The adapter gets this activity as a reference.
        binding.recyclerThemes.adapter = AddTVThemesAdapter(listOfThemes as ArrayList<TVTheme>, this)
    }

    private fun setupType() {
        if (mCurrentSetupType == 1) {
            binding.txtSetupType.text = getString(R.string.single_device_data)
            binding.imgThemeTemplate.setImageResource(R.drawable.tv_theme_single_device_placeholder)
        } else if (mCurrentSetupType == 2) {
            binding.txtSetupType.text = getString(R.string.compare_devices_location)
            binding.imgThemeTemplate.setImageResource(R.drawable.tv_theme_comparison_device_placeholder)
        }
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.txtNext.setOnClickListener {

            // Checks run in order: theme first, then a name that is not blank after trimming.
            if (mCurrentTheme == null) {
                Constants.showShortToast(this, getString(R.string.please_select_a_theme))
            } else if (binding.tvNameInputText.text.toString().trim().isEmpty()) {
                Constants.showShortToast(this, getString(R.string.please_enter_a_tv_name))
            } else {
                if (isFromEdit) {
                    // updateTvDevice sends mDevice.deviceName and mDevice.deviceData, so the typed
                    // name and the rebuilt payload have to be stored on the device before the
                    // update is launched.
                    mDevice.deviceName = binding.tvNameInputText.text.toString().trim()
                    mDevice.deviceData = prepareJsonData().toString()
                    lifecycleScope.launch {
                        updateTvDevice()
                    }
                } else {
                    // For a new display nothing is created here; the payload and name go on as
                    // extras, together with fixed location strings.
                    val intent = Intent(this, AddTVScanQRActivity::class.java)
                    intent.putExtra("currentTheme", prepareJsonData().toString())
                    intent.putExtra("deviceName", binding.tvNameInputText.text.toString().trim())
                    intent.putExtra("deviceLocationType", "Office")
                    intent.putExtra("deviceSubLocationType", "Reception")
                    intent.putExtra("deviceLocation", "")
                    Constants.launchActivity(intent, this)
                }
            }

        }
        // clLogo, imgEdit and imgLogo all open the same image picker, and its result comes back
        // through onActivityResult.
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
        binding.imgLogo.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_IMAGES_CODE)
        }
        binding.llDelete.setOnClickListener {
            // Clearing the URL makes the next payload send an empty client_logo; the uploaded
            // image itself is left as it is.
            imageUploadUrl = ""
            binding.clLogo.visibility = View.VISIBLE
            binding.clSelectedLogo.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onActivityResult(requestCode, resultCode, data)", "androidx.appcompat.app.AppCompatActivity"))
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and cancelled picks, are ignored.
        if (requestCode == REQUEST_IMAGES_CODE && resultCode == RESULT_OK) {
            data?.let {
                mImageUri = data.data
                mImageUri?.let {
                    // The upload runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed.
                    lifecycleScope.launch { uploadImageAndGetUrl(mImageUri!!) }
                } ?: kotlin.run { Constants.showShortToast(this, getString(R.string.could_not_get_image)) }

            }
        }
    }

    /**
     * Uploads the picked image as multipart part "image" and stores the returned URL in
     * imageUploadUrl, then shows the logo.
     */
    private suspend fun uploadImageAndGetUrl(uri: Uri) {
        // MediaStore's DATA column gives a file-system path, if the provider has one.
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        // Resolve the file path of the picked image
        val c: Cursor? = contentResolver.query(uri, filePathColumn, null, null, null)
        // If the provider returns no cursor or no path, the path stays empty and a cache copy of
        // the content is uploaded instead.
        var file = ""
        // Cursor may be null for some providers.
        if (c != null) {
            // The result of moveToFirst is ignored; the count check on the next line keeps an
            // empty cursor from being read.
            c.moveToFirst()
            val columnIndex = c.getColumnIndex(filePathColumn[0])
            file = if (columnIndex >= 0 && c.count > 0) c.getString(columnIndex) ?: "" else ""
            c.close()
        }
        Constants.logErrorWithTag("File Path", file)
        // Create a File
        val imageFile = File(file).takeIf { file.isNotEmpty() && it.canRead() }
            ?: Constants.copyUriToCache(this, uri)
        // Both the path lookup and the cache copy failed, so there is nothing to upload.
        if (imageFile == null) {
            Constants.showShortToast(this, getString(R.string.could_not_get_image))
            return
        }
        val filename = imageFile.name
        // Create MultiPart body
        val filePart = imageFile.asRequestBody()
        val imageMultiPartBody: MultipartBody.Part = MultipartBody.Part.createFormData("image", filename, filePart)
        // Placeholder response; runCatching turns network or parsing exceptions into onFailure,
        // which only logs them.
        var responseOne = Response.success<JsonObject>(JsonObject())
        val responseResult = kotlin.runCatching {
            responseOne = mViewModel.uploadImgAndGetUrl(Constants.getAuthTokenString(), imageMultiPartBody)
        }
        responseResult.onSuccess {
            if (responseOne.isSuccessful) {
                Constants.logErrorWithTag("Image Url", responseOne.body().toString())
                val jsonOfUrl = responseOne.body()
                jsonOfUrl?.let { it1 ->
                    if (!it1.isJsonNull) {
                        // The response body has to hold an "image" string with the uploaded file's
                        // URL.
                        imageUploadUrl = it1.get("image").asString
                        binding.imgLogo.load(imageUploadUrl) {
                            // Retry as SVG when the default decoders fail
                            listener(onError = { request, throwable ->
                                binding.imgLogo.load(imageUploadUrl) {
                                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                                }
                            })
                        }
                        binding.imgEditLogo.visibility = View.VISIBLE
                    }
                }
            } else {
                // For a failed status the raw error body text is shown as the toast.
                Constants.showShortToast(this, responseOne.errorBody()!!.string())
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Sends mDevice's fields to the update endpoint. The Next handler must set the name and
     * deviceData first, because those are the values sent here.
     */
    suspend fun updateTvDevice() {
        var response = Response.success<JsonObject>(JsonObject())
        val result = kotlin.runCatching {
            response = mViewModel.updateAndroidTvDevice(
                Constants.getAuthTokenString(),
                mUser.id,
                mDevice.id,
                mDevice.deviceToken,
                mDevice.deviceName,
                mDevice.devType,
                mDevice.devSubType,
                mDevice.deviceData
            )
        }
        result.onSuccess {
            if (response.isSuccessful) {
                response.body()?.let {
                    if (!it.isJsonNull) {
                        // The server's "message" text is shown before going back to the edit
                        // screen.
                        Constants.showShortToast(this, it.get("message").asString)
                        val intent = Intent(this, EditTVDeviceActivity::class.java)
                        // With CLEAR_TOP, an EditTVDeviceActivity already in the back stack is
                        // brought forward and the activities above it are closed; the updated
                        // mDevice is passed along.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.putExtra("device", mDevice)
                        Constants.launchActivity(intent, this)
                        finish()
                    }
                }
            } else {
                // An empty or unreadable error body becomes an empty JSONObject, which leads to
                // the generic message. For example, {"data":{"error":["Name taken"]}} shows "Name
                // taken".
                val jsonObject = kotlin.runCatching { JSONObject(response.errorBody()?.string() ?: "") }.getOrDefault(JSONObject())
                if (jsonObject.has("data")) {
                    val errorArray = jsonObject.getJSONObject("data").getJSONArray("error")
                    Constants.showShortToast(this, errorArray.get(0).toString())
                } else {
                    Constants.showShortToast(this, getString(R.string.something_went_wrong))
                }
            }
        }.onFailure {
            Constants.showShortToast(this, getString(R.string.could_not_update_tv_device))
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Builds the theme payload: id, devices with serial numbers and sensor ids, one location
     * entry, client_logo, thumbnails, deviceNameOne, deviceNameTwo and locationName.
     */
    private fun prepareJsonData(): JSONObject {
        val mainJson = JSONObject()

        mThemesList?.let {
            // Ids are matched without regard to case, and the first match gives the thumbnail. If
            // the list has not loaded, thumbnailUrl keeps its earlier value, which at first is
            // empty.
            if (it.any { item -> item.id.equals(mCurrentTheme!!.id, true) }) {
                val getData = mThemesList?.filter { item -> item.id.equals(mCurrentTheme!!.id, true) }
                thumbnailUrl = getData?.map { it.thumbnailUrl }?.get(0).toString()
            }
        }

        // Single setup: deviceNameOne comes from the first device, and each device entry repeats
        // the same parameter list.
        if (mCurrentSetupType == 1 && mCurrentTheme != null) { // SINGLE

            val devices = JSONArray()

            for ((deviceIndex, device) in mArrayOfSelectedDevices.withIndex()) {
                val jsonMain = JSONObject()
                if (deviceIndex == 0) {
                    mainJson.put("deviceNameOne", device.devicename)
                }
                jsonMain.put("serialNo", device.serialNo)
                val parametersArray = JSONArray()
                for (parameter in mArrayOfSelectedParameters) {
                    parametersArray.put(parameter.sensorid)
                }
                jsonMain.put("parameters", parametersArray)
                devices.put(jsonMain)
            }

            // The single setup has no location, but one location entry with empty fields is still
            // sent.
            val locations = JSONArray()
            val locationObject = JSONObject()
            locationObject.put("locationId", "")
            locationObject.put("searchType", "")
            val parametersArrayLocation = JSONArray()
            locationObject.put("parameters", parametersArrayLocation)
            locations.put(locationObject)

            mainJson.put("id", mCurrentTheme!!.id)
            mainJson.put("devices", devices)
            mainJson.put("locations", locations)
            mainJson.put("client_logo", imageUploadUrl)
            mainJson.put("thumbnails", thumbnailUrl)

            // These keys are written as empty so the payload has the same keys as in the
            // comparison setup.
            mainJson.put("deviceNameTwo", "")
            mainJson.put("locationName", "")
            Constants.logErrorWithTag("JSON", mainJson.toString())
        } else if (mCurrentSetupType == 2 && mCurrentTheme != null) { // COMPARISON

            val devices = JSONArray()

            // Only indexes 0 and 1 get a parameter list and a name, so a third device would be
            // sent with serialNo alone.
            for ((deviceIndex, device) in mArrayOfSelectedDevices.withIndex()) {
                val jsonMain = JSONObject()

                jsonMain.put("serialNo", device.serialNo)

                when (deviceIndex) {
                    0 -> { // DEVICE ONE
                        mainJson.put("deviceNameOne", device.devicename)
                        val parametersArrayComparison1 = JSONArray()
                        for (parameter in mArrayOfSelectedDeviceParametersComparison1) {
                            parametersArrayComparison1.put(parameter.sensorid)
                        }
                        jsonMain.put("parameters", parametersArrayComparison1)
                    }
                    1 -> { // DEVICE TWO
                        mainJson.put("deviceNameTwo", device.devicename)
                        val parametersArrayComparison2 = JSONArray()
                        for (parameter in mArrayOfSelectedDeviceParametersComparison2) {
                            parametersArrayComparison2.put(parameter.sensorid)
                        }
                        jsonMain.put("parameters", parametersArrayComparison2)
                    }
                }
                devices.put(jsonMain)
            }

            val locations = JSONArray()
            val locationObject = JSONObject()
            // With a selected location, its id, search type and parameters go into the one
            // location entry; without one, the entry has empty fields.
            if (mSelectedLocation != null) {
                mainJson.put("locationName", mSelectedLocation!!.location)
                locationObject.put("locationId", mSelectedLocation!!.locationId)
                locationObject.put("searchType", mSelectedLocation!!.searchType)
                val parametersArrayComparison = JSONArray()
                for (parameter in mArrayOfSelectedLocationParametersComparison) {
                    parametersArrayComparison.put(parameter.senDevId)
                }
                locationObject.put("parameters", parametersArrayComparison)
            } else {
                mainJson.put("locationName", "")
                locationObject.put("locationId", "")
                locationObject.put("searchType", "")
                val parametersArrayLocation = JSONArray()
                locationObject.put("parameters", parametersArrayLocation)
            }
            locations.put(locationObject)

            mainJson.put("id", mCurrentTheme!!.id)
            mainJson.put("devices", devices)
            mainJson.put("locations", locations)
            mainJson.put("client_logo", imageUploadUrl)
            mainJson.put("thumbnails", thumbnailUrl)

            // With fewer than two devices deviceNameTwo is never set, so it is filled with an
            // empty string here.
            if (!mainJson.has("deviceNameTwo")) {
                mainJson.put("deviceNameTwo", "")
            }
            if (!mainJson.has("locationName")) {
                mainJson.put("locationName", "")
            }
            Constants.logErrorWithTag("JSON", mainJson.toString())
        }

        // If the theme is null or the setup type is not 1 or 2, the object returned is empty.
        return mainJson
    }

    /**
     * Fetches the theme list from the server and appends each entry's ThemeName and ThemeImage to
     * mThemesList, creating the list first if needed.
     */
    private suspend fun setThumbnailUrlList() {
        var response = Response.success(JsonObject())
        val result = kotlin.runCatching {
            response = mViewModel.getAndroidTVThemesList(Constants.getAuthTokenString())
        }
        result.onSuccess {
            if (response.isSuccessful) {
                response.body()?.let { jsonBody ->
                    if (!jsonBody.isJsonNull) {
                        if (jsonBody.has("data")) {
                            val array = jsonBody.get("data").asJsonArray
                            if (array != null && !array.isJsonNull) {
                                // The list is created only once; later entries are appended, so a
                                // second call would add duplicates.
                                if (mThemesList == null) {
                                    mThemesList = ArrayList<TVTheme>()
                                }
                                for (item in array) {
                                    val jsonObject = JSONObject(item.toString())
                                    val themeName = jsonObject.getString("ThemeName")
                                    val themeImage = jsonObject.getString("ThemeImage")
                                    val theme = TVTheme(themeName, themeImage)
                                    mThemesList?.add(theme)
                                }
                            }

                        }
                    }
                }
            }
        }.onFailure {
            // Exceptions from the request are only logged, which leaves mThemesList null, so
            // thumbnails stays empty.
            Constants.logError(it.stackTraceToString())
        }
    }
}
