/*
 * Scans a QR code with the camera and sends its text, with the device name, location types and
 * theme JSON from the launching intent, to DevicesViewModel to add a new Android TV or update an
 * existing one. onCreate runs setup, which loads the stored user and the intent extras. onResume
 * checks the camera permission and starts the scanner once it is granted, and onPause stops the
 * camera. Each decoded code reaches handleResult, which starts the network call in lifecycleScope.
 * On success it opens the next screen, and on failure it shows a toast built from the error body.
 */
package com.app.devices_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.MainActivity
import com.app.R
import com.app.databinding.ActivityAddTvScanQrActivityBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.TVDevice
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.Result
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class AddTVScanQRActivity : Hilt_AddTVScanQRActivity(), ZXingScannerView.ResultHandler {


    private lateinit var binding : ActivityAddTvScanQrActivityBinding
    private lateinit var mViewModel : DevicesViewModel
    private lateinit var mPreferenceManager : PreferenceManager
    /**
     * Read from preferences in setup. If it stays null, handleResult sends no request.
     */
    private var mUser: User?= null
    private var mDevice: TVDevice?= null
    /**
     * Chooses between updateAndroidTvDevice, which needs mDevice, and addAndroidTV in
     * handleResult.
     */
    private var isFromEdit: Boolean = false

    private var mDeviceName: String?= null
    private var mDeviceLocationType: String?= null
    private var mDeviceSubLocationType: String?= null
    /**
     * If this is null, handleResult shows the no_data toast and sends no request.
     */
    private var currentThemeJsonString: String?= null
    private var mDeviceLocation: String?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddTvScanQrActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
    }

    private fun setup(){
        // Uses an activity-scoped provider, so the same DevicesViewModel instance is returned
        // after a configuration change.
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        mPreferenceManager = PreferenceManager(this)

        val userDetailsString = mPreferenceManager.getStringPref("user_details")
        val type = object : TypeToken<User?>(){}.type
        // Gson returns null for a null JSON string, so mUser stays null when no user_details
        // preference is stored.
        mUser = Gson().fromJson(userDetailsString, type)

        if (intent != null){
            isFromEdit = if (intent.hasExtra("isFromEdit"))
                intent.getBooleanExtra("isFromEdit", false)
            else
                false
            if (intent.hasExtra("device"))
                // The extra must hold a TVDevice. Any other serialized type makes this cast throw.
                mDevice = intent.getSerializableExtra("device") as TVDevice

            currentThemeJsonString = intent.getStringExtra("currentTheme")
            mDeviceName = intent.getStringExtra("deviceName")
            mDeviceLocationType = intent.getStringExtra("deviceLocationType")
            mDeviceSubLocationType = intent.getStringExtra("deviceSubLocationType")
            mDeviceLocation = intent.getStringExtra("deviceLocation")
        }

        setListeners()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    /**
     * This code is never compared in onRequestPermissionsResult, which re-checks the permission
     * after every result.
     */
    private val REQUEST_CAMERA = 0
    private fun checkCameraPermission() {
        try {
            val requiredPermissions = arrayOf(Manifest.permission.CAMERA)
            ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_CAMERA)
        } catch (e: IllegalArgumentException) {
            // If the request call throws, the permission is checked directly. That check shows the
            // dialog again if the permission is still missing.
            checkIfCameraPermissionIsGranted()
        }
    }

    /**
     * The camera starts only once the permission is granted. Otherwise a dialog appears that
     * cannot be cancelled, and its only button asks for the permission again, so scanning waits
     * until the user grants it.
     */
    private fun checkIfCameraPermissionIsGranted() {
        // check if the permissions is granted or not
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startZXing()
        } else {
            val alert = MaterialAlertDialogBuilder(this)
                .setTitle("Permission required")
                .setMessage("This application needs to access the camera to process barcodes")
                .setPositiveButton(
                    "Ok"
                ) { dialog, which -> checkCameraPermission() }
                .setCancelable(false)
                .create()
            alert.setCanceledOnTouchOutside(false)
            alert.show()
        }
    }

    private fun startZXing() {
        // The handler is set before startCamera, so the first decoded frame goes to handleResult.
        binding.zxingScannerView.setResultHandler(this)
        binding.zxingScannerView.setAspectTolerance(0.2f)
        binding.zxingScannerView.startCamera()
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the camera restarts after each onPause stop. It also
        // picks up a permission the user granted outside the app.
        checkIfCameraPermissionIsGranted()
    }

    override fun onPause() {
        super.onPause()
        binding.zxingScannerView.stopCamera()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Denial and grant both go back through the check. A denial therefore brings the dialog
        // back.
        checkIfCameraPermissionIsGranted()
    }

    override fun handleResult(rawResult: Result?) {
        // The scanned text is logged here and then sent as the device token below.
        Constants.logErrorWithTag("Random token", rawResult?.text.toString())

        // The no_data branch runs when the theme is null. It also runs when mUser is null, because
        // the inner let then returns null.
        currentThemeJsonString?.let { themeJson ->
            mUser?.let { mUser ->
                if (isFromEdit){
                    mDevice?.let { mDevice ->
                        lifecycleScope.launch {
                            // runCatching only wraps the network call. An error body that is not
                            // JSON is read as an empty object, so the generic message is shown.
                            runCatching {
                                // A null scan result is sent as an empty string. The other
                                // optional extras are sent the same way.
                                mViewModel.updateAndroidTvDevice(
                                    Constants.getAuthTokenString(),
                                    mUser.id,
                                    mDevice.id,
                                    rawResult?.text?:"",
                                    mDeviceName?:"",
                                    mDeviceLocationType?:"",
                                    mDeviceSubLocationType?:"",
                                    currentThemeJsonString?:""
                                )
                            }.onSuccess {
                                if (it.isSuccessful){
                                    val res = it.body()
                                    // Success
                                    if (res != null && !res.isJsonNull){
                                        val message = res.get("message").asString
                                        Constants.showShortToast(this@AddTVScanQRActivity, message)
                                    }
                                    val intent = Intent(this@AddTVScanQRActivity, MyTVActivity::class.java)
                                    // With CLEAR_TOP, if MyTVActivity is already in the back
                                    // stack, the activities above it are cleared. The finish call
                                    // below then closes this screen as well.
                                    intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    Constants.launchActivity(intent, this@AddTVScanQRActivity)
                                    finish()
                                }else{
                                    val errorBody = it.errorBody()?.string().let { error->
                                        runCatching { JSONObject(error?:"") }.getOrElse { JSONObject() }
                                    }
                                    // The expected error shape is {"data":{"error":[...]}}. For
                                    // example, {"data":{"error":["Invalid token"]}} shows the
                                    // toast "Invalid token". Only the first entry is shown.
                                    if (errorBody.has("data") && !errorBody.isNull("data")){
                                        val error = errorBody.getJSONObject("data")
                                            .getJSONArray("error")
                                        Constants.showShortToast(this@AddTVScanQRActivity, error.get(0).toString())
                                    }else{
                                        val error = getString(R.string.something_went_wrong)
                                        Constants.showShortToast(this@AddTVScanQRActivity, error)
                                    }
                                }
                            }.onFailure {
                                // This branch covers exceptions thrown by the view model call
                                // itself, such as a network failure. A response with an error
                                // status goes to the else branch above instead.
                                val error = getString(R.string.could_not_update_tv_device)
                                Constants.showShortToast(this@AddTVScanQRActivity, error)
                                Constants.logError(it.stackTraceToString())
                            }
                        }
                    }?:run {
                        // Edit mode was opened without a device extra, so there is no id to
                        // update.
                        val error = getString(R.string.device_data_not_found)
                        Constants.showShortToast(this@AddTVScanQRActivity, error)
                    }
                }else{
                    lifecycleScope.launch {
                        runCatching {
                            // Add mode sends no device id. The server identifies the TV by the
                            // scanned token and the user id.
                            mViewModel.addAndroidTV(
                                Constants.getAuthTokenString(),
                                mUser.id,
                                rawResult?.text?:"",
                                mDeviceName?:"",
                                mDeviceLocationType?:"",
                                mDeviceSubLocationType?:"",
                                currentThemeJsonString?:""
                            )
                        }.onSuccess {
                            if (it.isSuccessful){
                                // If the body is null or JSON null, no toast is shown and no
                                // navigation happens. The scanner screen stays open.
                                it.body()?.let { res ->
                                    // Success
                                    if (!res.isJsonNull){
                                        // The message key is checked first, so a success body
                                        // without it still leads to MainActivity.
                                        if (res.has("message")){
                                            val message = res.get("message").asString
                                            Constants.showShortToast(this@AddTVScanQRActivity, message)
                                        }
                                        // After an add, the flow returns to MainActivity. After an
                                        // update, it goes to MyTVActivity instead.
                                        val intent = Intent(this@AddTVScanQRActivity, MainActivity::class.java)
                                        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        Constants.launchActivity(intent, this@AddTVScanQRActivity)
                                        finish()
                                    }
                                }
                            }else{
                                // The error body is parsed here the same way as in the update
                                // branch. A missing or non-JSON body leads to the generic
                                // something_went_wrong toast.
                                val errorBody = it.errorBody()?.string().let { error->
                                    runCatching { JSONObject(error?:"") }.getOrElse { JSONObject() }
                                }
                                if (errorBody.has("data") && !errorBody.isNull("data")){
                                    val error = errorBody.getJSONObject("data")
                                        .getJSONArray("error")
                                    Constants.showShortToast(this@AddTVScanQRActivity, error.get(0).toString())
                                }else{
                                    val error = getString(R.string.something_went_wrong)
                                    Constants.showShortToast(this@AddTVScanQRActivity, error)
                                }
                            }
                        }.onFailure {
                            // This shows the add-specific message. The full stack trace is written
                            // to the log for diagnosis.
                            val error = getString(R.string.could_not_add_tv_device)
                            Constants.showShortToast(this@AddTVScanQRActivity, error)
                            Constants.logError(it.stackTraceToString())
                        }
                    }
                }
            }
        }?:run {
            val error = getString(R.string.no_data)
            Constants.showShortToast(this@AddTVScanQRActivity, error)
        }
    }
}
