/*
 * setup reads the extras, prefills the form from the User parsed out of "userDetails", and loads
 * dial codes from a raw JSON resource. submit checks each field in order, disables Submit and
 * starts a coroutine. oauthLogin signs in with the email, uploads any photos and posts the ticket
 * JSON, with the upload's "data" entries as attachments. Every failure path goes through
 * onTicketFailed, which re-enables Submit; success shows a dialog with the ticket number that
 * leads back to MainActivity. mImages is shared by the picker, the image adapter and the upload.
 * mIssue is set by the intent or the dropdown, then checked and sent.
 */
package com.app.devices_screen.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.MainActivity
import com.app.R
import com.app.databinding.ActivityContactUsBinding
import com.app.databinding.DialogTicketGeneratedBinding
import com.app.databinding.DropdownCountryDialCodesBinding
import com.app.databinding.DropdownIssueCommunityMonitorBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.adapters.ContactUsUploadImagesAdapter
import com.app.devices_screen.adapters.DialCodesAdapter
import com.app.model.DialCode
import com.app.model.User
import com.app.utils.Constants
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Raises a support ticket for a community monitor (the location was not found, or its photos
 * failed the check): the user's details, the issue, a message, the position and optional photos.
 * The support desk is signed in to first (oauthLogin); its token sends the photos and the ticket.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ContactUsActivity : Hilt_ContactUsActivity() {

    lateinit var binding: ActivityContactUsBinding
    private lateinit var mViewModel: DevicesViewModel

    /**
     * Taken from the "device_id" extra and sent as "serialNo", or "" when absent.
     */
    private var mSerialNo: String? = null
    /**
     * Preset from the intent or chosen in the dropdown; submit requires it to be non-empty.
     */
    private var mIssue: String? = null
    private var userDetailsJson: String? = null
    private var isFromImageUpload = false
    private var mUser: User? = null

    /**
     * The same list object is given to ContactUsUploadImagesAdapter, so notifyDataSetChanged shows
     * new picks.
     */
    private val mImages = ArrayList<Uri>()
    private var mDialCodes = ArrayList<DialCode>()

    var mCurrentDialCode: DialCode? = null

    /** The code the adapter picked; shown beside the phone number. */
    var currentDialCode: DialCode? = null
        set(value) {
            field = value
            if (value != null) {
                binding.txtFlag.text = value.flag
                binding.txtDialCode.text = value.dial_code
            }
        }

    private val pickImagesLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            // At most five files go with one ticket.
            for (uri in uris) {
                // With 3 photos already held and 4 picked, the first 2 are added and the other 2
                // are dropped without notice.
                if (mImages.size < MAX_IMAGES) mImages.add(uri)
            }
            binding.recyclerImages.adapter?.notifyDataSetChanged()
            binding.recyclerImages.visibility = if (mImages.isEmpty()) View.GONE else View.VISIBLE
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]
        if (intent != null) {
            mSerialNo = intent.getStringExtra("device_id")
            mIssue = intent.getStringExtra("issue")
            userDetailsJson = intent.getStringExtra("userDetails")
            isFromImageUpload = intent.getBooleanExtra("is_from_image_upload", false)
        }
        // When mUser is null, the fields stay empty, the first dial code is used and no "userId"
        // is sent.
        mUser = Gson().fromJson(userDetailsJson, ContactUsActivitySetupType().type)
        mUser?.let {
            binding.firstNameInputText.setText(it.firstName)
            binding.lastNameInputText.setText(it.lastName)
            binding.emailInputText.setText(it.email)
            binding.mobileNumberInputText.setText(it.phoneNumber)
        }
        mIssue?.let { binding.txtSelectIssue.text = it }
        // Photos of the monitor were already sent by the upload screen.
        binding.clUploadImage.visibility = if (isFromImageUpload) View.GONE else View.VISIBLE

        setDialCodes()

        binding.recyclerImages.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerImages.adapter = ContactUsUploadImagesAdapter(mImages)
        // Kept hidden until the picker returns at least one photo.
        binding.recyclerImages.visibility = View.GONE

        setListeners()
    }

    private fun setDialCodes() {
        // use closes the reader after the whole file is read.
        val json = resources.openRawResource(R.raw.dial_codes).bufferedReader().use { it.readText() }
        val dialCodes: List<DialCode> = Gson().fromJson(json, ContactUsActivitySetDialCodesType().type)
        mDialCodes = ArrayList(dialCodes)
        // The user's country is preselected where the list has it.
        val userCountry = mUser?.country
        // Matching ignores case, e.g. country "india" matches name "India". Without a match the
        // first entry is used; an empty list gives null.
        val initial = mDialCodes.firstOrNull { it.name.equals(userCountry, ignoreCase = true) }
            ?: mDialCodes.firstOrNull()
        mCurrentDialCode = initial
        currentDialCode = initial
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }
        binding.llCountry.setOnClickListener { showDialCodesDropdown() }
        binding.clSelectIssue.setOnClickListener { showIssuesDropdown() }
        binding.clUploadImage.setOnClickListener { pickImagesLauncher.launch("image/*") }
        binding.llLocateMe.setOnClickListener { getLastKnownLocation() }
        binding.llSubmit.setOnClickListener { submit() }
    }

    private fun showDialCodesDropdown() {
        val dropdownBinding = DropdownCountryDialCodesBinding.inflate(layoutInflater)
        // The popup is a third of the screen tall, so a long list scrolls.
        val popupWindow = PopupWindow(
            dropdownBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            resources.displayMetrics.heightPixels / 3,
            true
        )
        dropdownBinding.recyclerDialCodes.layoutManager = LinearLayoutManager(this)
        // DialCodesAdapter gets the popup and this activity.
        dropdownBinding.recyclerDialCodes.adapter = DialCodesAdapter(mDialCodes, popupWindow, this)
        popupWindow.showAsDropDown(binding.llCountry)
    }

    private fun showIssuesDropdown() {
        val dropdownBinding = DropdownIssueCommunityMonitorBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(
            dropdownBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val issues = resources.getStringArray(R.array.community_monitor_issues)
        dropdownBinding.recyclerIssues.adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, issues)
        // A choice here replaces any issue passed in through the intent.
        dropdownBinding.recyclerIssues.setOnItemClickListener { _, _, position, _ ->
            mIssue = issues[position]
            binding.txtSelectIssue.text = mIssue
            popupWindow.dismiss()
        }
        popupWindow.showAsDropDown(binding.clSelectIssue)
    }

    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation() {
        // Either location permission is enough. None is requested here; the user only gets a
        // toast.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            Constants.showShortToast(this, getString(R.string.please_allow_location_permission))
            return
        }
        // lastLocation can be null when no fix is cached, and the fields then stay as they are.
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener { location ->
                location?.let {
                    binding.latitudeInputText.setText(it.latitude.toString())
                    binding.longitudeInputText.setText(it.longitude.toString())
                }
            }
    }

    /**
     * Checks the form in screen order and stops at the first gap, as the other forms do.
     */
    private fun submit() {
        // Trimming makes a whitespace-only entry count as empty.
        if (binding.firstNameInputText.text.toString().trim().isEmpty()) {
            binding.firstNameInputText.error = getString(R.string.please_provide_first_name)
            return
        }
        if (binding.lastNameInputText.text.toString().trim().isEmpty()) {
            binding.lastNameInputText.error = getString(R.string.please_provide_last_name)
            return
        }
        val email = binding.emailInputText.text.toString().trim()
        if (email.isEmpty()) {
            binding.emailInputText.error = getString(R.string.please_provide_email)
            return
        }
        // Patterns.EMAIL_ADDRESS is Android's built-in address pattern.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailInputText.error = getString(R.string.please_enter_a_valid_email)
            return
        }
        if (binding.mobileNumberInputText.text.toString().trim().isEmpty()) {
            binding.mobileNumberInputText.error = getString(R.string.please_provide_mobile_number)
            return
        }
        // The issue is a label, not an input field, so the gap is reported by toast.
        if (mIssue.isNullOrEmpty()) {
            Constants.showShortToast(this, getString(R.string.select_issue))
            return
        }
        if (binding.writeMessageInputText.text.toString().trim().isEmpty()) {
            binding.writeMessageInputText.error = getString(R.string.please_enter_a_value)
            return
        }
        // Disabled to stop a second submission; resetSubmitButton enables it again.
        binding.llSubmit.isEnabled = false
        lifecycleScope.launch { showLoadingAndLogin() }
    }

    /**
     * Signs in to the support desk, then sends the photos and the ticket with its token.
     */
    suspend fun oauthLogin() {
        try {
            val loginBody = JsonObject().apply {
                addProperty("email", binding.emailInputText.text.toString().trim())
            }.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val loginResponse = mViewModel.oauthLogin(loginBody)
            val token = loginResponse.body()?.get("access_token")?.asString
            if (!loginResponse.isSuccessful || token == null) {
                onTicketFailed()
                return
            }
            // The token goes in as "bearer " followed by the value, on both the upload and the
            // ticket request.
            val auth = "bearer $token"

            val attachments = JsonArray()
            if (mImages.isNotEmpty()) {
                // Each photo is read whole into memory and sent as an "images[]" part named
                // image_0.jpg, image_1.jpg and so on, always typed image/jpeg.
                val parts = mImages.mapIndexed { index, uri ->
                    val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                    MultipartBody.Part.createFormData(
                        "images[]", "image_$index.jpg",
                        bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())
                    )
                }
                // A failed upload stops here, before any ticket is created.
                val uploadResponse = mViewModel.uploadMultipleImages(auth, parts)
                if (!uploadResponse.isSuccessful) {
                    onTicketFailed()
                    return
                }
                // Each element of the reply's "data" array is copied as is; without that array the
                // ticket goes out with no attachments.
                uploadResponse.body()?.getAsJsonArray("data")?.forEach { attachments.add(it) }
            }

            val ticket = JsonObject().apply {
                addProperty("firstName", binding.firstNameInputText.text.toString().trim())
                addProperty("lastName", binding.lastNameInputText.text.toString().trim())
                addProperty("email", binding.emailInputText.text.toString().trim())
                // The dial code is prefixed with no separator, e.g. "+1" and "5550100" give
                // "+15550100"; with no code only the number is sent.
                addProperty("phoneNumber",
                    (currentDialCode?.dial_code ?: "") + binding.mobileNumberInputText.text.toString().trim())
                addProperty("serialNo", mSerialNo ?: "")
                addProperty("issue", mIssue)
                addProperty("message", binding.writeMessageInputText.text.toString().trim())
                addProperty("address", binding.addressInputText.text.toString().trim())
                // Latitude and longitude go as the typed strings, possibly empty.
                addProperty("lat", binding.latitudeInputText.text.toString().trim())
                addProperty("lon", binding.longitudeInputText.text.toString().trim())
                mUser?.let { addProperty("userId", it.id) }
                add("attachments", attachments)
            }
            val ticketResponse = mViewModel.createSupportTicket(
                auth, ticket.toString().toRequestBody("application/json".toMediaTypeOrNull())
            )
            if (ticketResponse.isSuccessful) {
                resetSubmitButton()
                // The dialog shows "#" with no number when the reply has no ticketId.
                showTicketGeneratedDialog(ticketResponse.body()?.get("ticketId")?.asString ?: "")
            } else {
                onTicketFailed()
            }
        } catch (e: Exception) {
            // A failure anywhere here (reading a photo, the network, the reply's JSON) ends in
            // onTicketFailed.
            Constants.logError(e.stackTraceToString())
            onTicketFailed()
        }
    }

    private fun onTicketFailed() {
        resetSubmitButton()
        Constants.showShortToast(this, getString(R.string.something_went_wrong))
    }

    private fun resetSubmitButton() {
        binding.progressSubmit.visibility = View.GONE
        binding.llSubmit.isEnabled = true
        // The tint is set back to app_blue along with re-enabling.
        binding.llSubmit.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.app_blue))
    }

    private fun showTicketGeneratedDialog(ticketId: String) {
        val dialog = Dialog(this)
        val dialogBinding = DialogTicketGeneratedBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // The dialog can't be cancelled; the track-status button is its only exit.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogBinding.txtTicketGenerated.text = "${getString(R.string.ticket_generated)} #$ticketId"
        dialogBinding.txtTrackStatus.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP removes any screens above an existing MainActivity in the task, so Back
            // doesn't return to this form.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            Constants.launchActivity(intent, this)
            finish()
        }
        dialog.show()
    }

    companion object {
        /**
         * The cap the picker callback enforces on mImages.
         */
        const val MAX_IMAGES = 5
    }
}
