/*
 * Runs the monitor photo screen. Each main tile launches the camera into a fixed cache file for
 * its side, and setPhoto or clearPhoto updates that side's file, URI, preview and verified flag
 * together. verify requires the three main photos, counts the attempt in preferences, puts the
 * button into a busy state with texts rotated by UploadImageDynamicTextRunnable on the main
 * handler, and hands the photos to verifyMonitorImages in a lifecycle coroutine.
 * uploadImagesToServer later reads the verified flags to report the result, and the pending camera
 * target survives recreation through the saved instance state.
 */
package com.app.devices_screen.activities

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.MainActivity
import com.app.R
import com.app.databinding.ActivityUploadImageCommunityMonitorBinding
import com.app.databinding.DialogCommunityMonitorImageVerifiedBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.child_fragments.ImageUploadGuidelinesDialog
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.ai.client.generativeai.Chat
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.content
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The community monitor's photos: front, left and right (plus up to two others) are taken, checked
 * by the generative model (verifyMonitorImages) and uploaded for the device. After three failed
 * checks the photos are uploaded anyway and the user is sent to support.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class UploadImageCommunityMonitorActivity : Hilt_UploadImageCommunityMonitorActivity() {

    /**
     * Public so UploadImageDynamicTextRunnable can write the rotating text; assigned in onCreate
     * before setup or any listener runs.
     */
    lateinit var binding: ActivityUploadImageCommunityMonitorBinding
    private lateinit var mViewModel: DevicesViewModel

    /**
     * From the "device_id" extra; when null, uploadImagesToServer returns without sending
     * anything.
     */
    private var mSerialNo: String? = null
    private var userDetailsJson: String? = null

    /**
     * A non-null URI is what marks a main side as taken; verify checks these, not the files.
     */
    var frontPhotoUri: Uri? = null
    var leftPhotoUri: Uri? = null
    var rightPhotoUri: Uri? = null
    var frontPhotoFile: File? = null
    var leftPhotoFile: File? = null
    var rightPhotoFile: File? = null
    /**
     * The shared extra-photo button fills OTHER_1 first, then OTHER_2, so later taps retake
     * OTHER_2; these files get no preview.
     */
    var otherPhoto1File: File? = null
    var otherPhoto2File: File? = null

    /**
     * Reset to false whenever that side's photo is replaced or cleared; uploadImagesToServer
     * combines them into the flag it sends.
     */
    var isFrontVerified = false
    var isLeftVerified = false
    var isRightVerified = false

    var mGenerativeModelChat: Chat? = null

    val handler = Handler(Looper.getMainLooper())
    var dynamicTextArray: Array<String> = arrayOf()
    /**
     * The runnable wraps it back to 0 at the array size, e.g. with three texts it shows 0, 1, 2,
     * then 0 again.
     */
    var dynamicArrayIndex = 0
    val dynamicTextRunnable: Runnable = UploadImageDynamicTextRunnable(this)

    /** Which photo the camera is taking: PhotoSide ordinal. */
    private var mCurrentSide = PhotoSide.FRONT
    /**
     * Held until the result arrives, since the TakePicture contract only reports whether a picture
     * was taken.
     */
    private var mPendingFile: File? = null
    private var mPendingUri: Uri? = null

    /**
     * Registered in a property initializer because launchers must be registered before the
     * activity is started; a cancelled capture leaves every photo as it was.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isTaken ->
            if (isTaken) setPhoto(mCurrentSide, mPendingFile!!, mPendingUri!!)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored first so a capture result delivered to a recreated activity still finds its
        // side, file and URI; with no saved side FRONT is used.
        savedInstanceState?.let {
            mCurrentSide = PhotoSide.valueOf(it.getString("pending_side") ?: PhotoSide.FRONT.name)
            mPendingFile = it.getString("pending_file")?.let { path -> File(path) }
            mPendingUri = it.getParcelable("pending_uri")
        }
        binding = ActivityUploadImageCommunityMonitorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("pending_side", mCurrentSide.name)
        outState.putString("pending_file", mPendingFile?.path)
        outState.putParcelable("pending_uri", mPendingUri)
    }

    private fun setup() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        if (intent != null) {
            mSerialNo = intent.getStringExtra("device_id")
            userDetailsJson = intent.getStringExtra("userDetails")
        }
        dynamicTextArray = resources.getStringArray(R.array.dynamic_text_array)
        setListeners()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }
        binding.llReadGuidelines.setOnClickListener {
            ImageUploadGuidelinesDialog().show(supportFragmentManager, ImageUploadGuidelinesDialog.TAG)
        }
        binding.llMonitorFront.setOnClickListener { takePicture(PhotoSide.FRONT) }
        binding.llMonitorLeft.setOnClickListener { takePicture(PhotoSide.LEFT) }
        binding.llMonitorRight.setOnClickListener { takePicture(PhotoSide.RIGHT) }
        binding.clUploadOtherImages.setOnClickListener {
            takePicture(if (otherPhoto1File == null) PhotoSide.OTHER_1 else PhotoSide.OTHER_2)
        }
        binding.imgDeleteFront.setOnClickListener { clearPhoto(PhotoSide.FRONT) }
        binding.imgDeleteLeft.setOnClickListener { clearPhoto(PhotoSide.LEFT) }
        binding.imgDeleteRight.setOnClickListener { clearPhoto(PhotoSide.RIGHT) }
        binding.llVerify.setOnClickListener { verify() }
        binding.txtSkipThisForNow.setOnClickListener { goToHome() }
    }

    private fun takePicture(side: PhotoSide) {
        // The name is fixed per side, e.g. LEFT gives community_monitor_left.jpg, so a retake
        // overwrites the earlier picture; the internal cache is used when external storage is
        // unavailable.
        val file = File(externalCacheDir ?: cacheDir, "community_monitor_${side.name.lowercase()}.jpg")
        // getUriForFile throws unless the authority and the file's directory match a FileProvider
        // declared in the manifest; the content URI is what lets the camera app write the file.
        val uri = FileProvider.getUriForFile(this, "com.aqi.data.fileprovider", file)
        mCurrentSide = side
        mPendingFile = file
        mPendingUri = uri
        takePictureLauncher.launch(uri)
    }

    /**
     * Keeps the photo of that side and shows it; a new photo of a side must be checked again.
     */
    fun setPhoto(side: PhotoSide, file: File, uri: Uri) {
        when (side) {
            PhotoSide.FRONT -> {
                frontPhotoFile = file; frontPhotoUri = uri; isFrontVerified = false
                // ImageView ignores a URI equal to the one it already shows, and a retake reuses
                // the same URI, so clearing first forces the new picture to load.
                binding.imgMonitorFront.setImageURI(null)
                binding.imgMonitorFront.setImageURI(uri)
                binding.imgDeleteFront.visibility = View.VISIBLE
            }
            PhotoSide.LEFT -> {
                leftPhotoFile = file; leftPhotoUri = uri; isLeftVerified = false
                binding.imgMonitorLeft.setImageURI(null)
                binding.imgMonitorLeft.setImageURI(uri)
                binding.imgDeleteLeft.visibility = View.VISIBLE
            }
            PhotoSide.RIGHT -> {
                rightPhotoFile = file; rightPhotoUri = uri; isRightVerified = false
                binding.imgMonitorRight.setImageURI(null)
                binding.imgMonitorRight.setImageURI(uri)
                binding.imgDeleteRight.visibility = View.VISIBLE
            }
            PhotoSide.OTHER_1 -> otherPhoto1File = file
            PhotoSide.OTHER_2 -> otherPhoto2File = file
        }
    }

    private fun clearPhoto(side: PhotoSide) {
        // Extra photos have no delete control and are never cleared here.
        when (side) {
            PhotoSide.FRONT -> {
                frontPhotoFile = null; frontPhotoUri = null; isFrontVerified = false
                binding.imgMonitorFront.setImageDrawable(null)
                binding.imgDeleteFront.visibility = View.GONE
                binding.imgCheckFront.visibility = View.GONE
            }
            PhotoSide.LEFT -> {
                leftPhotoFile = null; leftPhotoUri = null; isLeftVerified = false
                binding.imgMonitorLeft.setImageDrawable(null)
                binding.imgDeleteLeft.visibility = View.GONE
                binding.imgCheckLeft.visibility = View.GONE
            }
            PhotoSide.RIGHT -> {
                rightPhotoFile = null; rightPhotoUri = null; isRightVerified = false
                binding.imgMonitorRight.setImageDrawable(null)
                binding.imgDeleteRight.visibility = View.GONE
                binding.imgCheckRight.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * The three main photos are required. Each tap counts as one attempt, up to three; at the
     * third, verifyMonitorImages uploads the photos even if they fail.
     */
    private fun verify() {
        if (frontPhotoUri == null || leftPhotoUri == null || rightPhotoUri == null) {
            Constants.showShortToast(this, getString(R.string.upload_images_of_monitor))
            return
        }
        // Kept in preferences, so the count carries over when the screen is closed and reopened;
        // it stops at 3: a stored 2 becomes 3, a stored 3 stays 3.
        val retries = PreferenceManager.getIntegerPref(this, PreferenceManager.MAX_RETRIES_COMMUNITY_MONITOR)
        if (retries < 3) {
            PreferenceManager.setIntegerPref(this, PreferenceManager.MAX_RETRIES_COMMUNITY_MONITOR, retries + 1)
        }

        // With resolveRefs true, data holds the colour the theme gives this attribute, used to
        // grey the button out while busy.
        val bgDrawableValue = TypedValue()
        theme.resolveAttribute(R.attr.bgLoadingGray, bgDrawableValue, true)
        binding.llVerify.backgroundTintList = ColorStateList.valueOf(bgDrawableValue.data)
        binding.progressVerify.visibility = View.VISIBLE
        binding.txtVerify.text = getString(R.string.verifying)
        binding.txtSkipThisForNow.visibility = View.GONE
        binding.txtDynamicText.visibility = View.VISIBLE
        // Runs the runnable at once so the first text appears immediately; it then keeps reposting
        // itself.
        handler.post(dynamicTextRunnable)

        // A new model client is built on every attempt; the prompt and this activity are handed to
        // verifyMonitorImages.
        val generativeModel = GenerativeModel("gemini-1.5-flash", Constants.API_KEY)
        val userPrompt = content {
            text(
                "You verify photos of an outdoor air quality monitor. For each photo answer only " +
                    "with a JSON object {\"is_valid\": true or false, \"reason\": \"...\"}."
            )
        }
        // lifecycleScope cancels the work when the activity is destroyed. An exception returns the
        // texts and skip link to their idle state and shows a toast, but the attempt stays
        // counted.
        lifecycleScope.launch {
            try {
                verifyMonitorImages(this@UploadImageCommunityMonitorActivity, generativeModel, userPrompt)
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
                handler.removeCallbacks(dynamicTextRunnable)
                binding.progressVerify.visibility = View.GONE
                binding.txtVerify.text = getString(R.string.verify)
                binding.txtSkipThisForNow.visibility = View.VISIBLE
                binding.txtDynamicText.visibility = View.GONE
                Constants.showShortToast(this@UploadImageCommunityMonitorActivity, getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Uploads the photos for this device with whether they passed the check. Photos that failed
     * (sent after the last attempt) lead the user to support, with this device and issue filled in.
     */
    suspend fun uploadImagesToServer(listOfFiles: ArrayList<File>) {
        // Gson returns null for a null string, so a missing "userDetails" extra ends the upload
        // here without any message.
        val user: User? = Gson().fromJson(userDetailsJson, UploadUserTypeToken().type)
        if (user == null || mSerialNo == null) return
        // Front must pass plus left or right: front and right passing with left failing sends "1",
        // while a failed front always sends "0" whatever the other sides did.
        val isImageVerified =
            isFrontVerified && (isLeftVerified || isRightVerified)
        // Each text field goes as a text/plain part and every file as an image/jpeg part under the
        // repeated key "images[]".
        val textType = "text/plain".toMediaTypeOrNull()
        val parts = listOfFiles.map {
            MultipartBody.Part.createFormData(
                "images[]", it.name, it.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
        }
        try {
            val response = mViewModel.uploadImagesForCommunityDevice(
                Constants.getAuthTokenString(),
                user.id.toString().toRequestBody(textType),
                mSerialNo!!.toRequestBody(textType),
                (if (isImageVerified) "1" else "0").toRequestBody(textType),
                parts
            )
            // A non-success HTTP status shows a toast and keeps the user on this screen.
            if (!response.isSuccessful) {
                Constants.showShortToast(this, getString(R.string.something_went_wrong))
                return
            }
            // A verified upload ends here with nothing more done; an unverified one opens
            // ContactUsActivity with the device, issue text and user JSON and closes this screen.
            if (!isImageVerified) {
                val intent = Intent(this, ContactUsActivity::class.java)
                intent.putExtra("device_id", mSerialNo)
                intent.putExtra("issue", "Image Verification Failed")
                intent.putExtra("userDetails", userDetailsJson)
                intent.putExtra("is_from_image_upload", true)
                Constants.launchActivity(intent, this)
                finish()
            }
        } catch (e: Exception) {
            // Network and request errors are logged and shown as a toast; the screen stays open.
            Constants.logError(e.stackTraceToString())
            Constants.showShortToast(this, getString(R.string.something_went_wrong))
        }
    }

    /**
     * Not cancelable, so back presses and outside taps cannot close it and OK, which goes home, is
     * the only way on; the transparent window lets the layout's own background show at full width.
     */
    fun showImageVerifiedDialog() {
        val dialog = Dialog(this)
        val dialogBinding = DialogCommunityMonitorImageVerifiedBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogBinding.txtOk.setOnClickListener {
            dialog.dismiss()
            goToHome()
        }
        dialog.show()
    }

    private fun goToHome() {
        val intent = Intent(this, MainActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in the
        // task, and finish removes this screen too.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        Constants.launchActivity(intent, this)
        finish()
    }

    override fun onDestroy() {
        // Stops the runnable reposting itself and keeping this activity referenced after it is
        // destroyed.
        handler.removeCallbacks(dynamicTextRunnable)
        super.onDestroy()
    }

    /**
     * Constant names appear in the cache file names and in the saved state, where valueOf throws
     * on an unknown name, so renaming one changes both.
     */
    enum class PhotoSide { FRONT, LEFT, RIGHT, OTHER_1, OTHER_2 }
}
