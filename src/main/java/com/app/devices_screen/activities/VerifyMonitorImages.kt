/*
 * Checks up to three monitor photos (front, left and right) with a generative model, shows a pass
 * or fail mark on each one, and then either uploads the photos or reports the failure. A single
 * chat session is stored on the activity and reused, so every photo request is sent in the same
 * conversation as the opening prompt and the earlier replies. A side is sent only while its flag
 * on the activity is false, so a later run re-checks only the photos that failed before. Each
 * reply must be a JSON object with a boolean "is_valid"; that value sets the side's flag and its
 * styling, and the three flags then decide the outcome.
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
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.content
import com.google.gson.JsonParser

import java.io.File

/**
 * A suspend function that updates the activity's views directly, so the coroutine must resume on
 * the thread that owns those views. It reads the photo URIs, files and flags that the activity
 * holds.
 */
suspend fun verifyMonitorImages(activity: UploadImageCommunityMonitorActivity, generativeModel: GenerativeModel, userPrompt: Content) {
    // mGenerativeModelChat is lateinit; reading it before it has been set throws
    val isChatStarted = try {
        activity.mGenerativeModelChat != null
    } catch (e: UninitializedPropertyAccessException) {
        false
    }
    // On the first run the chat is started and primed with userPrompt. That reply is only logged,
    // but the priming turn stays in the chat history that the photo checks below are sent into.
    if (!isChatStarted) {
        activity.mGenerativeModelChat = generativeModel.startChat()
        val userPromptResponse = activity.mGenerativeModelChat!!.sendMessage(userPrompt)
        Constants.logErrorWithTag("User Prompt Response", userPromptResponse.text.toString())
    }

    // Skipped once the front photo has passed, so a passed photo is not sent again and keeps its
    // check mark.
    if (!activity.isFrontVerified) {
        val frontImageBitmap = MediaStore.Images.Media.getBitmap(
            activity.contentResolver,
            activity.frontPhotoUri
        )
        val frontContent = content {
            activity.mGenerativeModelChat?.history
            text("Analyze the [FRONT_IMAGE] and verify the device is the *exact same model as the one in the reference image*, \n" +
                    "checking for the specific label, logo, and cartoon graphic. The device must be vertically mounted—affixed \n" +
                    "to or hanging from a surface like a wall or pole. Critically, the verification must fail if the device is \n" +
                    "resting on or supported from below by any horizontal surface (e.g., a ledge, shelf, or the ground). \n" +
                    "Finally, confirm the image is a direct photo and not from a screen. Additionally, verify that the entire\n" +
                    "bottom edge of the device is exposed to open air for proper intake. The verification must fail if the bottom\n" +
                    " of the device is resting on, touching, or is flush against any other surface or object, \n " +
                    "thereby blocking airflow."
            )
            text("Front Image")
            image(frontImageBitmap)
        }
        // The reply text is parsed as JSON. If it is not an object with a boolean "is_valid",
        // parsing or asBoolean throws, and the function leaves before the UI reset at the end.
        val frontVerificationResponse = activity.mGenerativeModelChat!!.sendMessage(frontContent)
        val frontJson = JsonParser.parseString(frontVerificationResponse.text)
        val isValid = frontJson.asJsonObject.get("is_valid").asBoolean
        // On a pass, the red border and the overlay from an earlier failure are cleared and the
        // check icon is shown.
        if (isValid) {

            activity.binding.frameMonitorFront.background = null
            activity.binding.imgMonitorFront.foreground = null
            activity.binding.imgCheckFront.visibility = View.VISIBLE
        } else {
            // On a fail, the check icon is hidden, and the frame gets a red border and the image a
            // colour overlay.
            activity.binding.imgCheckFront.visibility = View.GONE
            activity.binding.frameMonitorFront.background = null
            activity.binding.frameMonitorFront.background = ContextCompat.getDrawable(
                activity,
                R.drawable.bg_red_border_line
            )
            activity.binding.imgMonitorFront.foreground = null
            activity.binding.imgMonitorFront.foreground = ColorDrawable(
                Color.parseColor("#4FF96D6D")
            )
        }
        // The stored flag decides whether this side is skipped on the next run and feeds the final
        // decision below.
        activity.isFrontVerified = isValid
        Constants.logErrorWithTag("Front Response", frontVerificationResponse.text.toString())
    }

    // Left view, checked the same way. Its prompt also asks the model to confirm the monitor is
    // mounted outdoors.
    if (!activity.isLeftVerified) {
        val leftImageBitmap = MediaStore.Images.Media.getBitmap(
            activity.contentResolver,
            activity.leftPhotoUri
        )
        val leftContent = content {
            activity.mGenerativeModelChat?.history
            text("Analyze the [LEFT_IMAGE], which shows an air quality monitor from a left-angle view. \n" +
                    "First, confirm if this is the exact same model as the monitor in the provided reference image. \n" +
                    "Second, strictly verify that the device is mounted in an outdoor environment, if it is a window mount then window should be opened. \n" +
                    "The analysis must conclude it is not indoors."
            )
            text("Left Image")
            image(leftImageBitmap)
        }
        val leftVerificationResponse = activity.mGenerativeModelChat!!.sendMessage(leftContent)
        val leftJson = JsonParser.parseString(leftVerificationResponse.text)
        val isValid = leftJson.asJsonObject.get("is_valid").asBoolean
        if (isValid) {
            activity.binding.frameMonitorLeft.background = null
            activity.binding.imgMonitorLeft.foreground = null
            activity.binding.imgCheckLeft.visibility = View.VISIBLE
        } else {
            activity.binding.imgCheckLeft.visibility = View.GONE
            activity.binding.frameMonitorLeft.background = null
            activity.binding.frameMonitorLeft.background = ContextCompat.getDrawable(
                activity,
                R.drawable.bg_red_border_line
            )
            activity.binding.imgMonitorLeft.foreground = null
            activity.binding.imgMonitorLeft.foreground = ColorDrawable(
                Color.parseColor("#4FF96D6D")
            )
        }
        activity.isLeftVerified = isValid
        Constants.logErrorWithTag("Left Response", leftVerificationResponse.text.toString())
    }

    // Right view, handled like the left one with a matching prompt.
    if (!activity.isRightVerified) {
        val rightImageBitmap = MediaStore.Images.Media.getBitmap(
            activity.contentResolver,
            activity.rightPhotoUri
        )
        val rightContent = content {
            activity.mGenerativeModelChat?.history
            text("Analyze the [RIGHT_IMAGE], which shows an air quality monitor from a right-angle view. \n" +
                    "First, confirm if this is the exact same model as the monitor in the provided reference image.\n" +
                    "Second, strictly verify that the device is mounted in an outdoor environment, if it is a window mount then window should be opened.\n" +
                    "The analysis must conclude it is not indoors."
            )
            text("Right Image")
            image(rightImageBitmap)
        }
        val rightVerificationResponse = activity.mGenerativeModelChat!!.sendMessage(rightContent)
        val rightJson = JsonParser.parseString(rightVerificationResponse.text)
        val isValid = rightJson.asJsonObject.get("is_valid").asBoolean
        if (isValid) {
            activity.binding.frameMonitorRight.background = null
            activity.binding.imgMonitorRight.foreground = null
            activity.binding.imgCheckRight.visibility = View.VISIBLE
        } else {
            activity.binding.imgCheckRight.visibility = View.GONE
            activity.binding.frameMonitorRight.background = null
            activity.binding.frameMonitorRight.background = ContextCompat.getDrawable(
                activity,
                R.drawable.bg_red_border_line
            )
            activity.binding.imgMonitorRight.foreground = null
            activity.binding.imgMonitorRight.foreground = ColorDrawable(
                Color.parseColor("#4FF96D6D")
            )
        }
        activity.isRightVerified = isValid
        Constants.logErrorWithTag("Right Response", rightVerificationResponse.text.toString())
    }

    // The check fails if the front fails or if both side views fail, so one passing side view is
    // enough. Example: front true, left false, right true goes to the upload branch; front true,
    // left false, right false shows the failure text.
    if (!activity.isFrontVerified || (!activity.isLeftVerified && !activity.isRightVerified)) {
        activity.binding.txtRedLineText.text =
            activity.getString(R.string.some_images_failed_to_verify)
        // Passing nulls removes any compound drawables from the failure text.
        activity.binding.txtRedLineText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // After a failed check, photos are still uploaded only when the stored retry preference
        // equals exactly 3. Any other value shows only the failure text. The count is read here
        // but not changed.
        if(PreferenceManager.getIntegerPref(activity, "max_retries_community_monitor") == 3)
        {
            // Collects the photo files that are set, in the order front, left, right, other1,
            // other2. Null entries are left out, so the list can hold zero to five files.
            val listOfFiles = ArrayList<File>()

            if (activity.frontPhotoFile != null)
                listOfFiles.add(activity.frontPhotoFile!!)

            if (activity.leftPhotoFile != null)
                listOfFiles.add(activity.leftPhotoFile!!)

            if (activity.rightPhotoFile != null)
                listOfFiles.add(activity.rightPhotoFile!!)

            if (activity.otherPhoto1File != null)
                listOfFiles.add(activity.otherPhoto1File!!)

            if (activity.otherPhoto2File != null)
                listOfFiles.add(activity.otherPhoto2File!!)

            activity.uploadImagesToServer(listOfFiles)
        }

    } else {
        // All required checks passed, so the same file list is built and uploaded, and then the
        // success dialog is shown.
        val listOfFiles = ArrayList<File>()

        if (activity.frontPhotoFile != null)
            listOfFiles.add(activity.frontPhotoFile!!)

        if (activity.leftPhotoFile != null)
            listOfFiles.add(activity.leftPhotoFile!!)

        if (activity.rightPhotoFile != null)
            listOfFiles.add(activity.rightPhotoFile!!)

        if (activity.otherPhoto1File != null)
            listOfFiles.add(activity.otherPhoto1File!!)

        if (activity.otherPhoto2File != null)
            listOfFiles.add(activity.otherPhoto2File!!)

        activity.uploadImagesToServer(listOfFiles)
        activity.showImageVerifiedDialog()
    }

    // Runs after either branch, but only if every check above finished without throwing. It hides
    // the progress view, restores the verify label and shows the skip option again.
    activity.binding.progressVerify.visibility = View.GONE
    activity.binding.txtVerify.text = activity.getString(R.string.verify)
    activity.binding.txtSkipThisForNow.visibility = View.VISIBLE
    activity.binding.txtDynamicText.visibility = View.GONE
    // Removes any pending posts of the rotating-text runnable, so the hidden dynamic text is not
    // updated again.
    activity.handler.removeCallbacks(activity.dynamicTextRunnable)
    // Restores the verify button's normal blue tint.
    activity.binding.llVerify.backgroundTintList =
        ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.app_blue))
}
