/*
 * Shows and edits the user's profile. On start it fetches the profile through DevicesViewModel,
 * fills the form and keeps a completion percentage current as fields change. Country, state and
 * city are picked from popup lists that the view model loads; the chosen ids are held in
 * mCountryId, mStateId and mCityId, and changeDropdownText updates the labels. Saving sends the
 * form as multipart text parts, plus the picked image file when there is one, then refetches the
 * profile into preferences and finishes with RESULT_OK. Deleting gathers reasons and a message in
 * a dialog before calling the delete endpoint.
 */
package com.app.home_screen.activities

import android.app.Dialog
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.MimeTypeMap
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.decode.SvgDecoder
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.app.R
import com.app.databinding.ActivityManageAccountBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.activities.SetNewPasswordActivity
import com.app.devices_screen.model.AddDeviceCountry
import com.app.home_screen.adapters.ManageAccountCountryAdapter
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
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The annotation's argument names AppCompatActivity as the real superclass, and
 * Hilt_ManageAccountActivity is the base Hilt provides for it, so the annotation and the extends
 * clause must change together.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ManageAccountActivity : Hilt_ManageAccountActivity() {

    /**
     * Assigned first in setup(). Every network call on this screen goes through it, so it must be
     * set before setProfile or any listener runs.
     */
    private lateinit var mViewModel: DevicesViewModel
    private lateinit var binding: ActivityManageAccountBinding

    /**
     * Content URI returned by the image chooser. updateProfile reads it again to find or copy the
     * file to upload.
     */
    private var mImageUri: Uri? = null
    private var mImagePath: String? = null
    /**
     * Set once a picture is picked and not reset anywhere in this class. It decides whether
     * updateProfile builds the image part and calls the setUserProfile overload that carries it.
     */
    private var isImageSelectedByUser = false
    /**
     * Parsed from the profile response with Gson. Its id is sent as the user id on save and on
     * delete.
     */
    private var mUser: User? = null
    /**
     * Passed to the chooser in launchImageSelection and matched in onActivityResult.
     */
    private val REQUEST_IMAGES_CODE = 1
    /**
     * Starting ids, used until setProfileData replaces them with the loaded profile's ids. The
     * state and city dropdowns request their lists by these ids.
     */
    var mCountryId: Int? = 101
    var mCityId: Int? = 4035
    var mStateId: Int? = 131517
    /**
     * 1 means the built-in icon is shown and 0 means a user picture. The image click and the
     * progress score both branch on it, and it is sent as text when saving with an image.
     */
    private var isDefaultUserAvatar = 1
    private var profileProgress = 0
    /**
     * 1 is individual, 2 is business and 3 is other, matching the three radio buttons.
     * setProfileData maps any account type other than 1 or 2 to 3.
     */
    private var mAccountType = 1
    /**
     * Only compared in onRequestPermissionsResult.
     */
    private val READ_IMAGE_REQUEST_CODE: Int = 2
    /**
     * Number of slots the completion score is split into. Each slot adds (1 / 10 * 100).toInt() =
     * 10 points.
     */
    private var totalProgressElements: Float = 10f

    /**
     * Holds the server picture URL after loading, or the picked URI's path after a pick. Being
     * non-empty together with a non-default avatar earns the picture's share of progress.
     */
    private var mProfileImage: String? = ""

    /**
     * The binding must be inflated and set as content before setup(), because setup() uses its
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    /**
     * Order matters here. The view model is fetched first because the profile coroutine and the
     * listeners both use it. The profile loads asynchronously, so the listeners are attached
     * before the form is filled, and the text watchers fire again as setProfileData writes each
     * field.
     */
    private fun setup() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        // Global layout fires on every layout pass, so the status-bar padding is reapplied each
        // time until the listener removes itself.
        binding.clContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Apply padding that leaves room for the status bar
                binding.clContainer.setPadding(resources.getDimension(R.dimen.dp_10).toInt(), Constants.getStatusBarHeight(this@ManageAccountActivity), resources.getDimension(R.dimen.dp_10).toInt(), resources.getDimension(R.dimen.dp_10).toInt())

                // Removal is delayed by 100 ms rather than done at once, so layout passes within
                // that window reapply the padding, and each pass posts its own removal.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // Stop listening once the padding has been applied
                    binding.clContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100)
            }
        })
        // Runs in lifecycleScope, so the request is cancelled together with the activity.
        lifecycleScope.launch {
            setProfile()
        }
        setListeners()
    }

    /**
     * The response starts as an empty success only so the var is initialised before runCatching.
     * onSuccess means the call did not throw, and only an HTTP success leads to parsing. A null or
     * JSON-null body leaves mUser as it was, and setProfileData then does nothing while it is
     * still null. A thrown call is only logged, so the form stays empty.
     */
    private suspend fun setProfile() {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getUserProfile(Constants.getAuthTokenString())
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body()
                if (responseJson != null && !responseJson.isJsonNull) {
                    mUser = Gson().fromJson(responseJson, User::class.java)
                }
                setProfileData()
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Recomputes the score from zero on every call, so any watcher can call it. The ten slots of
     * 10 points are: first name, last name, mobile number, pincode and location when non-empty;
     * account type with no check; country, state and city ids when non-null; and the picture when
     * mProfileImage is non-empty and the avatar is not the default. Example: names and mobile
     * filled, ids set, pincode and location empty, default avatar gives 30 + 10 + 30 = 70.
     */
    fun setProfileProgress(){
        profileProgress = 0
        if (binding.firstNameInputText.text != null) {
            if (binding.firstNameInputText.text.toString().isNotEmpty()) {
                profileProgress += ((1/totalProgressElements * 100f).toInt())
            }
        }
        if (binding.lastNameInputText.text != null) {
            if (binding.lastNameInputText.text.toString().isNotEmpty()) {
                profileProgress += ((1/totalProgressElements * 100f).toInt())
            }
        }
        if (binding.mobileNumberInputText.text != null) {
            if (binding.mobileNumberInputText.text.toString().isNotEmpty()) {
                profileProgress += ((1/totalProgressElements * 100f).toInt())
            }
        }

        // The account-type slot is added without a check because mAccountType only ever holds 1, 2
        // or 3.
        profileProgress += ((1/totalProgressElements * 100f).toInt())
        if (mCountryId != null) {
            profileProgress += ((1/totalProgressElements * 100f).toInt())
        }

        if (mStateId != null) {
            profileProgress += ((1/totalProgressElements * 100f).toInt())
        }

        if (mCityId != null) {
            profileProgress += ((1/totalProgressElements * 100f).toInt())
        }

        if (binding.pincodeInputText.text != null) {
            if (binding.pincodeInputText.text.toString().isNotEmpty()) {
                profileProgress += ((1/totalProgressElements * 100f).toInt())
            }
        }

        if (binding.locationInputText.text != null) {
            if (binding.locationInputText.text.toString().isNotEmpty()) {
                profileProgress += ((1/totalProgressElements * 100f).toInt())
            }
        }

        if (!mProfileImage.isNullOrEmpty() && isDefaultUserAvatar != 1) {
            profileProgress += ((1/totalProgressElements * 100f).toInt())
        }

        binding.progressProfile.setProgress(profileProgress)
        binding.txtProfileProgress.text = "$profileProgress%"

        // Reaching exactly 100 needs all ten slots, since each adds exactly 10. At 100 both views
        // turn green; any other score uses the chart color.
        if (profileProgress == 100){
            binding.progressProfile.setIndicatorColor(ContextCompat.getColor(this, R.color.app_green))
            binding.txtProfileProgress.setTextColor(ContextCompat.getColor(this, R.color.app_green))
        }else{
            binding.progressProfile.setIndicatorColor(ContextCompat.getColor(this, R.color.home_chart_color))
            binding.txtProfileProgress.setTextColor(ContextCompat.getColor(this, R.color.home_chart_color))
        }
    }

    /**
     * Copies the loaded user into the form and the id fields. Until it has run, the save, delete
     * and change password actions have no user to act on.
     */
    private fun setProfileData() {
        if (mUser != null) {
            mUser?.let {
                isDefaultUserAvatar = it.isDefaultUserAvatar
                // A non-default avatar is loaded from profilePic. If the normal decoders fail, the
                // listener retries the same URL with SvgDecoder so SVG pictures still display.
                if (it.isDefaultUserAvatar == 1) {
                    binding.imgProfile.setImageResource(R.drawable.ic_user)
                } else {
                    binding.imgProfile.load(it.profilePic) {
                        listener(object : ImageRequest.Listener {
                            override fun onStart(request: ImageRequest) {}

                            override fun onCancel(request: ImageRequest) {}

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                binding.imgProfile.load(mUser!!.profilePic) {
                                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                                }
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
                        })
                    }
                }
                // The header shows the first and last names joined by one space.
                binding.txtUserName.text = StringBuilder().append(it.firstName).append(" ").append(it.lastName).toString()
                binding.txtUserEmail.text = it.email
                binding.firstNameInputText.setText(it.firstName)
                binding.lastNameInputText.setText(it.lastName)
                binding.emailInputText.setText(it.email)
                binding.mobileNumberInputText.setText(it.phoneNumber)
                // Sets both the radio button and mAccountType, because saving reads mAccountType
                // rather than the buttons.
                when (it.accountType) {
                    1 -> {
                        binding.radioBtnIndividual.isChecked = true
                        mAccountType = 1
                    }

                    2 -> {
                        binding.radioBtnBusiness.isChecked = true
                        mAccountType = 2
                    }

                    else -> {
                        binding.radioBtnOther.isChecked = true
                        mAccountType = 3
                    }
                }
                binding.txtCountryDropdown.text = it.country
                // The ids are converted with toInt() and replace the starting ids. Later state and
                // city dropdowns then query under the user's own country and state.
                mCountryId = it.countryId.toInt()
                binding.txtStateDropdown.text = it.state
                mStateId = it.stateId.toInt()
                binding.txtCityDropdown.text = it.city
                mCityId = it.cityId.toInt()
                binding.pincodeInputText.setText(it.pincode)
                binding.locationInputText.setText(it.location)
                // Set just before the progress update so the score counts the loaded picture. The
                // earlier setText calls have already run the watchers against partly filled data.
                mProfileImage = it.profilePic
                setProfileProgress()
            }
        }
    }

    /**
     * Text watchers on the five counted text fields, and clicks on the account type buttons,
     * recompute progress on every change. The dropdown clicks pass the current ids, so the state
     * list follows mCountryId and the city list follows mStateId.
     */
    private fun setListeners() {
        binding.llImgBack.setOnClickListener {
            finish()
        }
        binding.firstNameInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setProfileProgress()
            }
        })
        binding.lastNameInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setProfileProgress()
            }
        })
        binding.mobileNumberInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setProfileProgress()
            }
        })
        binding.pincodeInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setProfileProgress()
            }
        })
        binding.locationInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setProfileProgress()
            }
        })

        binding.txtCountryDropdown.setOnClickListener {
            showCountriesDropdown()
        }

        binding.txtStateDropdown.setOnClickListener {
            // Uses whatever mCountryId holds at click time. changeDropdownText only updates the
            // label, not the id.
            showStatesDropdown(mCountryId!!)
        }

        binding.txtCityDropdown.setOnClickListener {
            showCitiesDropdown(mStateId!!)
        }

        // Saving runs in a coroutine. updateProfile checks the first name and the loaded user
        // before sending any request.
        binding.txtSave.setOnClickListener {
            lifecycleScope.launch {
                updateProfile()
            }
        }

        binding.llDeleteAccount.setOnClickListener {
            // Ignored until a profile has loaded, since the delete call needs the user id.
            mUser?.let { showDeleteDialog(it.id) }
        }

        // Each of the three type buttons stores its type and recomputes progress, although the
        // account-type slot counts whatever the type is.
        binding.radioBtnIndividual.setOnClickListener {
            mAccountType = 1
            setProfileProgress()
        }

        binding.radioBtnBusiness.setOnClickListener {
            mAccountType = 2
            setProfileProgress()
        }

        binding.radioBtnOther.setOnClickListener {
            mAccountType = 3
            setProfileProgress()
        }

        // With a user picture (0), the user chooses between replacing and removing it. With the
        // default icon, a click goes straight to the chooser.
        binding.clImage.setOnClickListener {
            if (isDefaultUserAvatar == 0) {
                showSelectRemoveImage()
            } else {
                launchImageSelection()
            }
        }
        binding.txtChangePassword.setOnClickListener {
            // Does nothing until a profile has loaded. The email and this class's simple name are
            // passed as extras to SetNewPasswordActivity.
            val user = mUser ?: return@setOnClickListener
            val changePasswordIntent = Intent(this, SetNewPasswordActivity::class.java)
            changePasswordIntent.putExtra("email", user.email)
            changePasswordIntent.putExtra("isFrom", javaClass.simpleName)
            Constants.launchActivity(changePasswordIntent, this)
        }
    }

    private fun showSelectRemoveImage() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(getString(R.string.do_you_want_to_select_another_or_remove_image))
        alertDialogBuilder.setPositiveButton(getString(R.string.select_another)) { dialog, which ->
            launchImageSelection()
            dialog.dismiss()
        }

        // Choosing remove opens a second confirmation dialog rather than removing the picture at
        // once.
        alertDialogBuilder.setNegativeButton(getString(R.string.remove)) { dialog, which ->
            showRemoveImageDialog()
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show() // Show the alert dialog
    }

    /**
     * Confirming only swaps the shown icon and sets isDefaultUserAvatar to 1. Nothing is sent to
     * the server here, and progress is not recomputed.
     */
    private fun showRemoveImageDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(getString(R.string.are_you_sure_remove_image))
        alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            binding.imgProfile.setImageResource(R.drawable.ic_user)
            isDefaultUserAvatar = 1

            dialog.dismiss()
        }

        alertDialogBuilder.setNegativeButton(getString(R.string.no)) { dialog, which ->
            dialog.dismiss()
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show() // Show the alert dialog
    }

    private fun launchImageSelection() {
        val intent = Intent()
        intent.type = "image/*"
        val mimeTypes = arrayOf("image/jpg", "image/jpeg", "image/png", "image/webp")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select Picture"), REQUEST_IMAGES_CODE
        )
    }

    /**
     * Builds the delete dialog from a layout. The reasons list lives only in this call's closures,
     * so it starts empty each time the dialog opens.
     */
    private fun showDeleteDialog(id: Long) {
        val dialog = Dialog(this)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_delete_account_with_feedback)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val reasonCheckbox1 = dialog.findViewById<AppCompatCheckBox>(R.id.checkbox_reason_1)
        val reasonCheckbox2 = dialog.findViewById<AppCompatCheckBox>(R.id.checkbox_reason_2)
        val reasonCheckbox3 = dialog.findViewById<AppCompatCheckBox>(R.id.checkbox_reason_3)
        val edtMessage = dialog.findViewById<AppCompatEditText>(R.id.edt_message)
        val txtWordCount = dialog.findViewById<AppCompatTextView>(R.id.txt_word_count)
        val cancel = dialog.findViewById<TextView>(R.id.txt_cancel)
        val delete = dialog.findViewById<TextView>(R.id.txt_delete)
        val llProgress = dialog.findViewById<LinearLayoutCompat>(R.id.ll_progress)
        // Trimming first keeps leading and trailing spaces from making empty words. Example: "
        // hello   world " gives 2, and empty text splits to one empty string, which is filtered
        // out to give 0.
        edtMessage.addTextChangedListener(afterTextChanged = {
            // Show how many words the feedback message has
            val wordCount = edtMessage.text.toString().trim().split("\\s+".toRegex()).count { word -> word.isNotEmpty() }
            txtWordCount.text = wordCount.toString()
        })
        // Each checkbox adds its trimmed label when checked and removes the first equal entry when
        // unchecked. The list therefore holds the checked reasons in the order they were ticked.
        val reasonArrayList: ArrayList<String> = ArrayList()
        reasonCheckbox1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                reasonArrayList.add(reasonCheckbox1.text.toString().trim())
            } else {
                reasonArrayList.remove(reasonCheckbox1.text.toString().trim())
            }
            Constants.logErrorWithTag("ReasonList", reasonArrayList.toString())
        }
        reasonCheckbox2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                reasonArrayList.add(reasonCheckbox2.text.toString().trim())
            } else {
                reasonArrayList.remove(reasonCheckbox2.text.toString().trim())
            }
            Constants.logErrorWithTag("ReasonList", reasonArrayList.toString())
        }
        reasonCheckbox3.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                reasonArrayList.add(reasonCheckbox3.text.toString().trim())
            } else {
                reasonArrayList.remove(reasonCheckbox3.text.toString().trim())
            }
            Constants.logErrorWithTag("ReasonList", reasonArrayList.toString())
        }
        // The progress view is shown while deleteAccount runs and hidden after it returns. The
        // dialog is dismissed in every outcome, even when deleteAccount has already finished the
        // activity.
        delete.setOnClickListener {
            lifecycleScope.launch {
                llProgress.visibility = View.VISIBLE
                // Reasons are joined with commas and no spaces, so ticked labels A and B become
                // A,B. An empty list sends an empty string.
                deleteAccount(id, reasonArrayList.joinToString(","), edtMessage.text.toString().trim())
                llProgress.visibility = View.GONE
                dialog.dismiss()
            }
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * On HTTP success with a body, it shows the server's message if there is one, then returns
     * RESULT_OK with an empty intent and finishes. On HTTP failure, it shows the first entry of
     * data.error from the error body. A missing body, a non-JSON body or a different shape throws
     * inside the try and is only logged. A thrown call is only logged, and the screen stays open.
     */
    internal suspend fun deleteAccount(
        id: Long, reason: String, additionalMessage: String
    ) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.deleteAccount(Constants.getAuthTokenString(), id, reason, additionalMessage)
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body()
                if (responseJson != null && !responseJson.isJsonNull) {
                    if (responseJson.has("message")) {
                        Constants.showShortToast(this, responseJson.get("message").asString)
                    }
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            } else {
                try {
                    // A missing error body becomes an empty string, which JSONObject rejects, so
                    // that case ends in the catch.
                    val errorJson = JSONObject(response.errorBody()?.string() ?: "")
                    Constants.showShortToast(
                        this, errorJson.getJSONObject("data").getJSONArray("error")[0].toString()
                    )
                } catch (e: Exception) {
                    Constants.logError(e.stackTraceToString())
                }
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
        }
    }

    /**
     * Only successful results for the chooser request are handled. Cancelling leaves the current
     * picture and all state untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGES_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                val uri = data.data
                var path = ""
                if (uri != null) {
                    // Marking a user picture here means the next image click offers the choice to
                    // select another or remove it.
                    isDefaultUserAvatar = 0
                    val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    try {
                        // Not every provider allows a persistable grant. When it is refused, the
                        // SecurityException is logged and the pick goes ahead.
                        contentResolver.takePersistableUriPermission(uri, takeFlags)
                    } catch (e: SecurityException) {
                        Constants.logError(e.stackTraceToString())
                    }
                    // Shows the picked image at once. On a decode error, the listener falls back
                    // to the server picture with SvgDecoder.
                    binding.imgProfile.load(uri) {
                        listener(object : ImageRequest.Listener {
                            override fun onStart(request: ImageRequest) {}

                            override fun onCancel(request: ImageRequest) {}

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                binding.imgProfile.load(mUser!!.profilePic) {
                                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                                }
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
                        })
                    }
                    isImageSelectedByUser = true
                    mImageUri = uri
                    // For a content URI, path is the URI's path segment, not a file location. For
                    // that reason updateProfile resolves or copies the actual file separately.
                    mImagePath = uri.path
                    path = uri.path ?: ""

                }
                // When the result has no URI, path stays empty, so the picture slot is not counted
                // in progress.
                mProfileImage = path
                setProfileProgress()
            }
        }
    }

    /**
     * Reacts only to READ_IMAGE_REQUEST_CODE, showing a toast when the first permission was
     * granted. A denied or empty result does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == READ_IMAGE_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Constants.showShortToast(this, "Got the permission")
            }
        }
    }

    /**
     * Reads the form once at the start, so edits made while the request runs are not sent. Each
     * value becomes a form-encoded text part, with ids and flags converted through toString(); for
     * example, mAccountType 2 becomes the text 2.
     */
    internal suspend fun updateProfile() {
        val firstName = binding.firstNameInputText.text.toString().trim()
        val lastName = binding.lastNameInputText.text.toString().trim()
        val phoneNumber = binding.mobileNumberInputText.text.toString().trim()
        val pincode = binding.pincodeInputText.text.toString().trim()
        val location = binding.locationInputText.text.toString().trim()
        val accountType = mAccountType
        // A first name made only of spaces trims to empty and gets the field error. Otherwise, a
        // missing user shows user not found.
        if (binding.firstNameInputText.text != null && firstName.isNotEmpty()) {
            if (mUser != null) {
                val firstNameBody =
                    firstName.toRequestBody(MultipartBody.FORM)
                val lastNameBody =
                    lastName.toRequestBody(MultipartBody.FORM)
                val phoneNumberBody =
                    phoneNumber.toRequestBody(MultipartBody.FORM)
                val accountTypeBody =
                    accountType.toString().toRequestBody(MultipartBody.FORM)
                val countryIdBody = mCountryId.toString().toRequestBody(MultipartBody.FORM)
                val stateIdBody = mStateId.toString().toRequestBody(MultipartBody.FORM)
                val cityIdBody = mCityId.toString().toRequestBody(MultipartBody.FORM)
                val pincodeBody =
                    pincode.toRequestBody(MultipartBody.FORM)
                val locationBody =
                    location.toRequestBody(MultipartBody.FORM)
                val userIdBody =
                    mUser!!.id.toString().toRequestBody(MultipartBody.FORM)
                val isDefaultAvatarBody =
                    isDefaultUserAvatar.toString().toRequestBody(MultipartBody.FORM)
                var imageMultiPartBody: MultipartBody.Part? = null
                // The picked content URI is turned into a file path through the MediaStore DATA
                // column, or copied to a cache file when that path is unusable, and that file is
                // uploaded under the part name profile_pic.
                if (isImageSelectedByUser) {
                    // Resolve the file path of the picked image
                    val filePath = arrayOf(MediaStore.Images.Media.DATA)
                    val contentResolver: ContentResolver = this.contentResolver
                    // A missing URI is replaced by Uri.EMPTY so the query gets a non-null
                    // argument.
                    val imageCursor: Cursor? = contentResolver.query(mImageUri ?: Uri.EMPTY, filePath, null, null, null)
                    var fileToUpload = ""
                    if (imageCursor != null) {
                        if (imageCursor.moveToFirst()) {
                            val columnIndex = imageCursor.getColumnIndex(filePath[0])
                            // getColumnIndex returns -1 when the provider has no DATA column, and
                            // the stored value may itself be null. Both cases leave fileToUpload
                            // empty.
                            if (columnIndex >= 0) fileToUpload = imageCursor.getString(columnIndex) ?: ""
                        }
                        // The cursor is closed before any file work, whether or not a row was
                        // found.
                        imageCursor.close()
                    }
                    // An empty or unreadable path falls back to copying the content stream into
                    // the cache directory.
                    if (fileToUpload.isEmpty() || !File(fileToUpload).canRead()) {
                        fileToUpload = copyImageToCache(mImageUri)
                    }
                    Constants.logErrorWithTag("File Path", fileToUpload)
                    val file = File(fileToUpload)
                    // Sends the file under the part name profile_pic, with the file's own name.
                    // asRequestBody is called without a media type.
                    imageMultiPartBody = MultipartBody.Part.createFormData(
                        "profile_pic",
                        file.name,
                        file.asRequestBody()
                    )
                }
                var response: Response<JsonObject> = Response.success(JsonObject())
                runCatching {
                    // The image-carrying overload is used only when a picture was picked, and it
                    // is the only one that also sends isDefaultAvatarBody. The !! relies on
                    // imageMultiPartBody having been set in the same isImageSelectedByUser branch
                    // above.
                    response = if (isImageSelectedByUser) {
                        mViewModel.setUserProfile(
                            Constants.getAuthTokenString(),
                            firstNameBody,
                            lastNameBody,
                            phoneNumberBody,
                            accountTypeBody,
                            locationBody,
                            cityIdBody,
                            stateIdBody,
                            countryIdBody,
                            pincodeBody,
                            imageMultiPartBody!!,
                            isDefaultAvatarBody,
                            userIdBody
                        )
                    } else {
                        mViewModel.setUserProfile(
                            Constants.getAuthTokenString(),
                            firstNameBody,
                            lastNameBody,
                            phoneNumberBody,
                            accountTypeBody,
                            locationBody,
                            cityIdBody,
                            stateIdBody,
                            countryIdBody,
                            pincodeBody,
                            userIdBody
                        )
                    }
                }.onSuccess {
                    // Only an HTTP success goes on to refresh preferences, which also finishes the
                    // activity. A failed status or a thrown call keeps the screen open and shows a
                    // toast.
                    if (response.isSuccessful) {
                        Constants.showShortToast(this, getString(R.string.profile_updated_successfully))
                        setProfileDataInPreferences()
                    } else {
                        Constants.showShortToast(this, getString(R.string.could_not_update_profile))
                    }
                }.onFailure {
                    Constants.logError(it.stackTraceToString())
                    Constants.showShortToast(this, getString(R.string.could_not_update_profile))
                }
            } else {
                Constants.showShortToast(this, getString(R.string.user_not_found))
            }
        } else {
            binding.firstNameInputText.error = getString(R.string.please_provide_first_name)
        }
    }

    /**
     * Copies the picked content into the cache under one fixed name, with an extension taken from
     * the MIME type, or jpg when the type is unknown; for example, image/png gives
     * profile_pic_upload.png. Each call overwrites the earlier copy that has the same extension.
     * Returns the absolute path, or an empty string when the URI is null, the stream cannot be
     * opened or any step throws.
     */
    private fun copyImageToCache(uri: Uri?): String = runCatching {
        if (uri == null) return ""
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)) ?: "jpg"
        val file = File(cacheDir, "profile_pic_upload.$ext")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return ""
        file.absolutePath
    }.getOrDefault("")

    /**
     * Refetches the profile after a successful save and stores its JSON text under user_details.
     * Whatever the fetch does, the screen finishes with RESULT_OK and isUpdateProfile true, so the
     * caller learns a save happened even when the stored copy was not refreshed. An unsuccessful
     * status skips only the store.
     */
    private suspend fun setProfileDataInPreferences() {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = mViewModel.getUserProfile(Constants.getAuthTokenString())
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body()
                if (responseJson != null && !responseJson.isJsonNull) {
                    PreferenceManager.setStringPref(
                        this, "user_details", response.body().toString()
                    )
                }
            }
            val resultIntent = Intent()
            resultIntent.putExtra("isUpdateProfile",true)
            setResult(RESULT_OK, resultIntent)
            finish()
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            val resultIntent = Intent()
            resultIntent.putExtra("isUpdateProfile",true)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Shows the popup at once with an empty list and attaches the adapter when the countries
     * arrive, so a slow or failed request leaves an empty popup open. The adapter receives the
     * popup and the COUNTRY ordinal, which changeDropdownText later matches.
     */
    fun showCountriesDropdown() {
        // Inflate the layout for the PopupWindow
        val countriesLayout = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries = countriesLayout.findViewById<View>(R.id.recycler_years) as RecyclerView
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        recyclerCountries.layoutManager = layoutManager

        // measure(0, 0) measures with unspecified constraints, giving the label's natural size
        // rather than its laid-out size. Example: a 120 by 48 px label gives a 360 by 240 px
        // popup.
        binding.txtCountryDropdown.measure(0, 0)
        val popupWidth = 3 * binding.txtCountryDropdown.measuredWidth // Adjust width as needed
        val popupHeight = 5 * binding.txtCountryDropdown.measuredHeight // Adjust height as needed

        // Create the PopupWindow
        val popupWindow = PopupWindow(countriesLayout, popupWidth, popupHeight)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))

        // Show the PopupWindow anchored to the country dropdown
        popupWindow.showAsDropDown(binding.txtCountryDropdown)
        // Any exception, including a failed parse or cast, is caught and logged, and the popup
        // stays empty.
        lifecycleScope.launch {
            try {
                val response = mViewModel.getCountries()
                if (response.isSuccessful) {
                    val responseJson = response.body()
                    if (responseJson != null && !responseJson.isJsonNull) {
                        // The TypeToken keeps the element type for Gson. Because the requested
                        // type is ArrayList, the parsed result can be cast to ArrayList.
                        val type = object : TypeToken<ArrayList<AddDeviceCountry?>?>() {}.type
                        val countries =
                            Gson().fromJson<List<AddDeviceCountry>>(responseJson, type) as ArrayList<AddDeviceCountry>
                        val adapter = ManageAccountCountryAdapter(
                            countries, this@ManageAccountActivity,
                            IsFrom.COUNTRY.ordinal, popupWindow
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@ManageAccountActivity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Follows the same popup flow as the country dropdown, listing the states of the given country
     * id under the STATE ordinal. A failed status shows the could_not_get_countries string.
     */
    fun showStatesDropdown(countryId: Int) {
        // Inflate the layout for the PopupWindow
        val countriesLayout = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries = countriesLayout.findViewById<View>(R.id.recycler_years) as RecyclerView
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        recyclerCountries.layoutManager = layoutManager

        binding.txtStateDropdown.measure(0, 0)
        val popupWidth = 3 * binding.txtStateDropdown.measuredWidth // Adjust width as needed
        val popupHeight = 5 * binding.txtStateDropdown.measuredHeight // Adjust height as needed

        // Create the PopupWindow
        val popupWindow = PopupWindow(countriesLayout, popupWidth, popupHeight)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))

        // Show the PopupWindow anchored to the state dropdown
        popupWindow.showAsDropDown(binding.txtStateDropdown)
        lifecycleScope.launch {
            try {
                val response = mViewModel.getStates(countryId)
                if (response.isSuccessful) {
                    val responseJson = response.body()
                    if (responseJson != null && !responseJson.isJsonNull) {
                        val type = object : TypeToken<ArrayList<AddDeviceCountry?>?>() {}.type
                        val states =
                            Gson().fromJson<List<AddDeviceCountry>>(responseJson, type) as ArrayList<AddDeviceCountry>
                        val adapter = ManageAccountCountryAdapter(
                            states, this@ManageAccountActivity,
                            IsFrom.STATE.ordinal, popupWindow
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@ManageAccountActivity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Follows the same popup flow, listing the cities of the given state id under the CITY
     * ordinal. A failed status also shows the could_not_get_countries string.
     */
    fun showCitiesDropdown(stateId: Int) {
        // Inflate the layout for the PopupWindow
        val countriesLayout = layoutInflater.inflate(R.layout.dropdown_year_home, null)
        val recyclerCountries = countriesLayout.findViewById<View>(R.id.recycler_years) as RecyclerView
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        recyclerCountries.layoutManager = layoutManager

        binding.txtCityDropdown.measure(0, 0)
        val popupWidth = 3 * binding.txtCityDropdown.measuredWidth // Adjust width as needed
        val popupHeight = 5 * binding.txtCityDropdown.measuredHeight // Adjust height as needed

        // Create the PopupWindow
        val popupWindow = PopupWindow(countriesLayout, popupWidth, popupHeight)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners))

        // Show the PopupWindow anchored to the city dropdown
        popupWindow.showAsDropDown(binding.txtCityDropdown)
        lifecycleScope.launch {
            try {
                val response = mViewModel.getCities(stateId)
                if (response.isSuccessful) {
                    val responseJson = response.body()
                    if (responseJson != null && !responseJson.isJsonNull) {
                        val type = object : TypeToken<ArrayList<AddDeviceCountry?>?>() {}.type
                        val cities =
                            Gson().fromJson<List<AddDeviceCountry>>(responseJson, type) as ArrayList<AddDeviceCountry>
                        val adapter = ManageAccountCountryAdapter(
                            cities, this@ManageAccountActivity,
                            IsFrom.CITY.ordinal, popupWindow
                        )
                        recyclerCountries.adapter = adapter
                    }
                } else {
                    Constants.showShortToast(
                        this@ManageAccountActivity,
                        getString(R.string.could_not_get_countries)
                    )
                }
            } catch (e: Exception) {
                Constants.logError(e.stackTraceToString())
            }
        }
    }

    /**
     * Receives one of the IsFrom ordinals. Only the label text changes, not mCountryId, mStateId
     * or mCityId, and a value that matches no ordinal changes nothing.
     */
    fun changeDropdownText(text: String, isFrom: Int) {
        if (isFrom == IsFrom.COUNTRY.ordinal) {
            binding.txtCountryDropdown.text = text
        } else if (isFrom == IsFrom.STATE.ordinal) {
            binding.txtStateDropdown.text = text
        } else if (isFrom == IsFrom.CITY.ordinal) {
            binding.txtCityDropdown.text = text
        }
    }

    /**
     * Passed around as ordinals, so COUNTRY, STATE and CITY are 0, 1 and 2. Reordering the
     * constants changes those numbers everywhere they are passed.
     */
    enum class IsFrom() {
        COUNTRY, STATE, CITY
    }
}
