/*
 * Checks three device photos (front, left and right) with a Gemini chat, shows each result in the
 * verification dialog, and then decides whether to upload the photos. On the first call it opens a
 * chat, sends the user prompt and keeps the chat in ImageVerificationState. Each image not yet
 * marked verified is then sent to that same chat, and the model's reply is read as JSON with a
 * boolean is_valid field. Because passing flags stay in the state, a later call re-sends only the
 * images that failed. The run passes when the front image passes and at least one side image
 * passes; the verify button is reset at the end.
 */
package com.app.devices_screen.activities

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import com.app.R
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.ai.client.generativeai.Chat
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.content
import com.google.gson.JsonParser
import java.io.File

// Kept across verification attempts so that already verified images are not sent again
class ImageVerificationState {
    /**
     * Stays null until the first verifyImages call; after that the same chat is reused, so later
     * image checks share the conversation that began with the user prompt.
     */
    var chat: Chat? = null
    /**
     * Each flag is set straight from the latest is_valid reply, so a false reply leaves it false
     * and that image is checked again on the next call.
     */
    var isFrontVerified = false
    var isLeftVerified = false
    var isRightVerified = false
}

/**
 * Suspends on each model call and changes views directly, so it must run in a coroutine where view
 * updates are allowed. A reply that is not a JSON object holding a boolean is_valid makes the
 * parse throw, and then the button reset at the end is skipped.
 */
suspend fun DeviceDetailsActivity.verifyImages(
    model: GenerativeModel,
    userPrompt: Content,
    state: ImageVerificationState
) {

    // ---------- Verification Checks ----------

    // 1. PROMPT SYSTEM
    if (state.chat == null) {
        // The chat is stored only after the prompt reply arrives, so if sendMessage throws, the
        // next call starts a fresh chat.
        val newChat = model.startChat()
        val response = newChat.sendMessage(userPrompt)
        state.chat = newChat
        Constants.logErrorWithTag("User Prompt Response",response.text.toString())
    }

    // 2. FRONT IMAGE VERIFICATION
    if (!state.isFrontVerified) {
        // The full bitmap is decoded from frontPhotoUri again on every attempt until the front
        // image passes.
        val frontBitmap = MediaStore.Images.Media.getBitmap(contentResolver, frontPhotoUri)
        // This is non-null here because step 1 either ran on this call or ran on an earlier one.
        val verificationChat = state.chat!!
        val frontVerificationContent = content {
            state.chat!!.history
            // No reference image is attached here, so the model can compare only against what
            // earlier turns of this chat supplied.
            addText("Analyze the [FRONT_IMAGE] and verify the device is the *exact same model as the one in the reference image*, \n" +
                    "checking for the specific label, logo, and cartoon graphic. The device must be vertically mounted—affixed \n" +
                    "to or hanging from a surface like a wall or pole. Critically, the verification must fail if the device is \n" +
                    "resting on or supported from below by any horizontal surface (e.g., a ledge, shelf, or the ground). \n" +
                    "Finally, confirm the image is a direct photo and not from a screen. Additionally, verify that the entire\n" +
                    "bottom edge of the device is exposed to open air for proper intake. The verification must fail if the bottom\n" +
                    " of the device is resting on, touching, or is flush against any other surface or object, \n" +
                    " thereby blocking airflow.")
            addText("Front Image")
            addImage(frontBitmap)
        }

        // Chat.sendMessage adds both this message and the reply to the chat history, so the left
        // and right checks that follow also see the front image.
        val frontResponse = verificationChat.sendMessage(frontVerificationContent)
        val responseJsonString = frontResponse.text
        val json = JsonParser.parseString(responseJsonString)
        // Example: the reply {"is_valid": false} gives isEqual = false, which takes the failure
        // branch below.
        val isEqual = json.asJsonObject.get("is_valid").asBoolean

        // A pass clears the red border and overlay and shows the check mark. A failure hides the
        // check mark, adds a red border and lays a coloured foreground over the thumbnail.
        if (isEqual) {
            dialogImageVerificationBinding.frameMonitorFront.background = null
            dialogImageVerificationBinding.imgMonitorFront.foreground = null
            dialogImageVerificationBinding.imgCheckFront.visibility = View.VISIBLE
        } else {
            dialogImageVerificationBinding.imgCheckFront.visibility = View.GONE
            dialogImageVerificationBinding.frameMonitorFront.background = null
            dialogImageVerificationBinding.frameMonitorFront.background = ContextCompat.getDrawable(this, R.drawable.bg_red_border_line)
            dialogImageVerificationBinding.imgMonitorFront.foreground = null
            dialogImageVerificationBinding.imgMonitorFront.foreground = ColorDrawable(Color.parseColor("#4FF96D6D"))
        }

        state.isFrontVerified = isEqual
        Constants.logErrorWithTag("Front Response",frontResponse.text.toString())
    }

    // 3. LEFT IMAGE VERIFICATION
    if (!state.isLeftVerified) {
        // The left photo uses the same steps as the front photo, but its prompt checks for an
        // outdoor mounting instead of the airflow rules.
        val leftBitmap = MediaStore.Images.Media.getBitmap(contentResolver, leftPhotoUri)
        val verificationChat = state.chat!!
        val leftVerificationContent = content {
            state.chat!!.history
            addText("Analyze the [LEFT_IMAGE], which shows an air quality monitor from a left-angle view. \n" +
                    "First, confirm if this is the exact same model as the monitor in the provided reference image. \n" +
                    "Second, strictly verify that the device is mounted in an outdoor environment, if it is a window mount then window should be opened. \n" +
                    "The analysis must conclude it is not indoors.")

            addText("Left Image")
            addImage(leftBitmap)
        }

        // This runs after the front check in the same chat, so the model's context already holds
        // the front image and its verdict.
        val leftResponse = verificationChat.sendMessage(leftVerificationContent)
        val responseJsonString = leftResponse.text
        val json = JsonParser.parseString(responseJsonString)
        val isEqual = json.asJsonObject.get("is_valid").asBoolean

        if (isEqual) {
            dialogImageVerificationBinding.frameMonitorLeft.background = null
            dialogImageVerificationBinding.imgMonitorLeft.foreground = null
            dialogImageVerificationBinding.imgCheckLeft.visibility = View.VISIBLE
        } else {
            dialogImageVerificationBinding.imgCheckLeft.visibility = View.GONE
            dialogImageVerificationBinding.frameMonitorLeft.background = null
            dialogImageVerificationBinding.frameMonitorLeft.background = ContextCompat.getDrawable(this, R.drawable.bg_red_border_line)
            dialogImageVerificationBinding.imgMonitorLeft.foreground = null
            dialogImageVerificationBinding.imgMonitorLeft.foreground = ColorDrawable(Color.parseColor("#4FF96D6D"))
        }

        state.isLeftVerified = isEqual
        Constants.logErrorWithTag("Left Response",leftResponse.text.toString())
    }
    // 4. RIGHT IMAGE VERIFICATION
    if (!state.isRightVerified) {
        // The right photo mirrors the left check and uses its own URI, views and flag.
        val rightBitmap = MediaStore.Images.Media.getBitmap(contentResolver, rightPhotoUri)
        val verificationChat = state.chat!!
        val rightVerificationContent = content {
            state.chat!!.history
            addText("Analyze the [RIGHT_IMAGE], which shows an air quality monitor from a right-angle view. \n" +
                    "First, confirm if this is the exact same model as the monitor in the provided reference image.\n" +
                    "Second, strictly verify that the device is mounted in an outdoor environment, if it is a window mount then window should be opened.\n" +
                    "The analysis must conclude it is not indoors.")

            addText("Right Image")
            addImage(rightBitmap)
        }

        val rightResponse = verificationChat.sendMessage(rightVerificationContent)
        val responseJsonString = rightResponse.text
        val json = JsonParser.parseString(responseJsonString)
        val isEqual = json.asJsonObject.get("is_valid").asBoolean

        if (isEqual) {
            dialogImageVerificationBinding.frameMonitorRight.background = null
            dialogImageVerificationBinding.imgMonitorRight.foreground = null
            dialogImageVerificationBinding.imgCheckRight.visibility = View.VISIBLE
        } else {
            dialogImageVerificationBinding.imgCheckRight.visibility = View.GONE
            dialogImageVerificationBinding.frameMonitorRight.background = null
            dialogImageVerificationBinding.frameMonitorRight.background = ContextCompat.getDrawable(this, R.drawable.bg_red_border_line)
            dialogImageVerificationBinding.imgMonitorRight.foreground = null
            dialogImageVerificationBinding.imgMonitorRight.foreground = ColorDrawable(Color.parseColor("#4FF96D6D"))
        }

        state.isRightVerified = isEqual
        Constants.logErrorWithTag("Right Response",rightResponse.text.toString())
    }

    // Example: front passes, left fails and right passes, so the condition is false and the
    // success path runs. Front passes and both sides fail, so the condition is true. A front
    // failure always lands here.
    if (!state.isFrontVerified || (!state.isLeftVerified && !state.isRightVerified)) {
            dialogImageVerificationBinding.txtRedLineText.text = getString(R.string.some_images_failed_to_verify)
            dialogImageVerificationBinding.txtRedLineText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            // Only when the stored retry count equals exactly 3 are the photos uploaded even
            // though the check failed. This method reads the counter but never changes it.
            if (PreferenceManager.getIntegerPref(this, "max_retries_community_monitor") == 3) {
                // Gathers up to five photo files in a fixed order and skips any that are null, so
                // the list may be shorter or even empty.
                val listOfFiles = mutableListOf<File>()
                frontPhotoFile?.let { listOfFiles.add(it) }
                leftPhotoFile?.let { listOfFiles.add(it) }
                rightPhotoFile?.let { listOfFiles.add(it) }
                otherPhoto1File?.let { listOfFiles.add(it) }
                otherPhoto2File?.let { listOfFiles.add(it) }

                uploadImagesToServer(listOfFiles)

            }
    } else {
        // The success path builds the same file list as the retry branch above before it shows the
        // success dialog.
        val listOfFiles = mutableListOf<File>()
        frontPhotoFile?.let { listOfFiles.add(it) }
        leftPhotoFile?.let { listOfFiles.add(it) }
        rightPhotoFile?.let { listOfFiles.add(it) }
        otherPhoto1File?.let { listOfFiles.add(it) }
        otherPhoto2File?.let { listOfFiles.add(it) }

        uploadImagesToServer(listOfFiles)

        // Now show the success dialog
        showImageVerifiedDialog()
    }

    // Reset button state
    dialogImageVerificationBinding.progressVerify.visibility = View.GONE
    // These resets run on both the success and failure paths, but only if no parse or network step
    // above has thrown.
    dialogImageVerificationBinding.txtVerify.text = getString(R.string.verify)
    dialogImageVerificationBinding.txtDynamicText.visibility = View.GONE
    // Removes pending posts of dynamicTextRunnable so the progress text stops changing once it is
    // hidden.
    handler.removeCallbacks(dynamicTextRunnable)

    // Restores the button tint that was presumably changed while verification was in progress.
    dialogImageVerificationBinding.llVerify.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.app_blue))
}
