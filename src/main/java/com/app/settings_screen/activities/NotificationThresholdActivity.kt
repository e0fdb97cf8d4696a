/*
 * Shows an editor for one notification alert tied to a station: two seek bars set the improving
 * and deteriorating thresholds, and the alert can be saved to or deleted from the server through
 * SettingsViewModel. onCreate inflates the layout and calls setup, which reads the intent extra,
 * fills the screen with setData, installs default thumbs and then attaches listeners. That order
 * matters because setData runs before any listener is attached. Each seek bar listener recolours
 * its bar and thumb by value band and echoes the value in a text view. Save and delete run as
 * coroutines in lifecycleScope, wrap the view model call in runCatching and report the outcome
 * with a short toast.
 */
package com.app.settings_screen.activities

import androidx.appcompat.app.AppCompatActivity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.R
import com.app.databinding.ActivityNotificationThresholdBinding
import com.app.devices_screen.utils.CustomRGBSeekbarThumb
import com.app.home_screen.model.Location
import com.app.settings_screen.SettingsViewModel
import com.app.settings_screen.model.NotificationThresholdLocation
import com.app.utils.Constants
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Activity annotated as a Hilt entry point; it extends Hilt_NotificationThresholdActivity, and the
 * annotation names AppCompatActivity as the base for that class.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class NotificationThresholdActivity : Hilt_NotificationThresholdActivity() {

    /**
     * View binding for the layout; it is assigned in onCreate before setup runs, and every other
     * method reaches its views through it.
     */
    private lateinit var binding: ActivityNotificationThresholdBinding
    /**
     * Obtained in setup from a ViewModelProvider scoped to this activity, so the same instance
     * survives configuration changes; save and delete call it.
     */
    private lateinit var mViewModel: SettingsViewModel
    /**
     * Set only when the intent carries a "location" extra; in that case the screen shows only the
     * station name.
     */
    private lateinit var mLocation: Location
    /**
     * Set only when the intent has a "thresholdLocation" extra and no "location" extra; save and
     * delete read its id, userId and other fields, and like any lateinit property it throws if
     * read before assignment.
     */
    private lateinit var mThresholdLocation: NotificationThresholdLocation
    /**
     * Inflating and setting the content view must come before setup, since setup and everything it
     * calls reach views through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationThresholdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        // The view model is created before any listener that can trigger save or delete is
        // attached.
        mViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        // "location" wins when both extras are present; with neither, no data is set and the bars
        // keep their layout values, but thumbs and listeners are still installed.
        if (intent != null) {
            if (intent.hasExtra("location")) {
                // The cast throws if the stored extra is not a Location.
                mLocation = intent.getSerializableExtra("location") as Location
                setData(mLocation)
            } else if (intent.hasExtra("thresholdLocation")) {
                mThresholdLocation =
                    intent.getSerializableExtra("thresholdLocation") as NotificationThresholdLocation
                setData(mThresholdLocation)
            }
        }
        // Runs after setData, so these default thumbs replace the thumbs set there at once; the
        // band-coloured thumbs that setData's listener calls posted to the views are applied
        // later, when the queued posts run, and win in the end.
        setSeekbarThumbs()
        // Listeners go on last, so the progress values set in setData do not fire them; setData
        // calls them by hand instead.
        setListeners()
    }

    /**
     * Picks the branch by the runtime type of the argument but then reads the matching field, not
     * the argument, so that field must be assigned before the call, as setup does. Any value that
     * is not a Location, null included, takes the threshold branch.
     */
    private fun setData(locationObject: Any?) {
        when (locationObject) {
            is Location -> binding.txtLocationName.text = mLocation.stationName
            else -> {
                binding.txtLocationName.text = mThresholdLocation.stationName
                // sensorValue is paired with the improving bar and, below, conditionText with the
                // deteriorating bar; the same value goes to the bar and to its listener call so
                // colour, label and bar agree.
                binding.seekbarImproving.progress = mThresholdLocation.sensorValue.toInt()
                // Listeners are not attached yet, so apply the colours manually
                onImprovingSeekBarChangeListener.onProgressChanged(
                    binding.seekbarImproving,
                    mThresholdLocation.sensorValue.toInt(),
                    false
                )
                binding.seekbarDeteriorating.progress = mThresholdLocation.conditionText
                // The false passed as fromUser changes nothing, since neither listener reads that
                // flag.
                onDeterioratingSeekbarChangeListener.onProgressChanged(
                    binding.seekbarDeteriorating,
                    mThresholdLocation.conditionText,
                    false
                )
            }
        }
    }

    /**
     * Gives both bars a starting thumb in the aqi_good colour; each bar gets its own instance,
     * since a Drawable holds one callback and should not be shared by two views.
     */
    private fun setSeekbarThumbs() {
        val thumbGreen =
            CustomRGBSeekbarThumb(
                this,
                "",
                ContextCompat.getColor(this, R.color.aqi_good),
                Color.WHITE,
                2f
            )
        binding.seekbarImproving.thumb = thumbGreen

        val thumbGreen2 =
            CustomRGBSeekbarThumb(
                this,
                "",
                ContextCompat.getColor(this, R.color.aqi_good),
                Color.WHITE,
                2f
            )
        binding.seekbarDeteriorating.thumb = thumbGreen2
    }

    /**
     * Save and delete both read mThresholdLocation, so they depend on the screen having been
     * opened with a threshold location.
     */
    private fun setListeners() {
        binding.llImgBack.setOnClickListener {
            finish()
        }
        // isPressed is true only while the user touches the switch, so programmatic setChecked
        // calls leave the panel's visibility as it is.
        binding.switchDisplayOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    binding.clImproving.visibility = View.VISIBLE
                } else {
                    binding.clImproving.visibility = View.GONE
                }
            }
        }

        // Same guard for the deteriorating panel; GONE also frees the panel's layout space, unlike
        // INVISIBLE.
        binding.switchDisplayOnOffDeteriorating.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    binding.clDeteriorating.visibility = View.VISIBLE
                } else {
                    binding.clDeteriorating.visibility = View.GONE
                }
            }
        }

        binding.seekbarImproving.setOnSeekBarChangeListener(onImprovingSeekBarChangeListener)

        binding.seekbarDeteriorating.setOnSeekBarChangeListener(
            onDeterioratingSeekbarChangeListener
        )

        // The coroutine is tied to the activity lifecycle, so leaving the screen cancels a request
        // still running.
        binding.txtSave.setOnClickListener {
            lifecycleScope.launch {
                updateNotificationAlert()
            }
        }

        // Deletion goes through a confirmation dialog before any request is sent.
        binding.imgDelete.setOnClickListener {
            showDeleteAlertDialog()
        }
    }

    private fun showDeleteAlertDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(getString(R.string.are_you_sure_remove_alert))
        // Only the Yes button starts the request; AlertDialog closes itself after a button click,
        // so no dismiss call is needed here.
        alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            lifecycleScope.launch {
                deleteNotificationAlert()
            }
        }
        alertDialogBuilder.setNegativeButton(
            getString(R.string.no)
        ) { dialog, which -> dialog.dismiss() }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Sends the delete for mThresholdLocation.id. runCatching catches everything thrown, including
     * the CancellationException raised when lifecycleScope is cancelled. onSuccess runs only when
     * the call returned and the assignment completed, so it always sees the server's response,
     * never the initial value.
     */
    private suspend fun deleteNotificationAlert() {
        var response: Response<*> = Response.success(JsonObject())
        kotlin.runCatching {
            response = mViewModel.deletePublicLocationAlert(
                Constants.getAuthTokenString(),
                mThresholdLocation.id
            )
        }.onSuccess {
            // Only a successful delete finishes the activity; a non-2xx response keeps the screen
            // open so the user can try again.
            if (response.isSuccessful) {
                Constants.showShortToast(this@NotificationThresholdActivity, getString(R.string.alert_deleted_successfully))
                finish()
            } else {
                Constants.showShortToast(this@NotificationThresholdActivity, getString(R.string.could_not_delete_the_alert))
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            // Every failure is logged, but cancellation, which happens when the activity is going
            // away, shows no toast.
            if (it !is CancellationException) Constants.showShortToast(this@NotificationThresholdActivity, getString(R.string.could_not_delete_the_alert))
        }
    }

    /**
     * Sends the whole alert back, with the other fields copied from mThresholdLocation and the
     * current bar positions as doubles: improving bar first, then deteriorating bar, the same
     * pairing setData used when loading.
     */
    private suspend fun updateNotificationAlert() {
        var response: Response<*> = Response.success(JsonObject())
        kotlin.runCatching {
            response = mViewModel.updatePublicLocationAlert(
                Constants.getAuthTokenString(),
                mThresholdLocation.id,
                mThresholdLocation.userId,
                mThresholdLocation.locationId,
                mThresholdLocation.searchType,
                mThresholdLocation.stationName,
                mThresholdLocation.sensorName,
                binding.seekbarImproving.progress.toDouble(),
                binding.seekbarDeteriorating.progress.toDouble()
            )
        }.onSuccess {
            // Unlike delete, a successful update leaves the activity open.
            if (response.isSuccessful) {
                Constants.showShortToast(this@NotificationThresholdActivity, getString(R.string.alert_updated_successfully))
            } else {
                Constants.showShortToast(this@NotificationThresholdActivity, getString(R.string.could_not_update_the_alert))
            }
        }.onFailure {
            Constants.logError(it.stackTraceToString())
            // Same error handling as delete: always log, toast unless cancelled.
            if (it !is CancellationException) Constants.showShortToast(this@NotificationThresholdActivity, getString(R.string.could_not_update_the_alert))
        }
    }

    /**
     * Maps progress to a colour band and applies it to the improving bar's track and thumb: 0–50
     * aqi_good, 51–100 aqi_moderate, 101–200 aqi_poor, 201–300 aqi_unhealthy, 301–400 aqi_severe,
     * anything else (above 400 or below 0) aqi_hazardous. For example, 150 falls in 101..200 and
     * gives aqi_poor. It always writes to seekbarImproving, whatever seekBar is passed in.
     */
    private val onImprovingSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Ranges are inclusive and contiguous, so each integer from 0 to 400 matches exactly
            // one branch; 50 is good and 51 moderate.
            if (progress in 0..50) {
                binding.seekbarImproving.progressTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@NotificationThresholdActivity,
                            R.color.aqi_good
                        )
                    )
                // A new thumb drawable is built on every progress change, even when the band stays
                // the same.
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_good),
                        Color.WHITE,
                        2f
                    )
                // The thumb swap is posted to the view's queue, so it happens after this callback
                // returns, while the tint and label change at once.
                binding.seekbarImproving.post {
                    binding.seekbarImproving.thumb = thumbGreen
                }
            } else if (progress in 51..100) {
                binding.seekbarImproving.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@NotificationThresholdActivity,
                        R.color.aqi_moderate
                    )
                )
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_moderate),
                        Color.WHITE,
                        2f
                    )
                binding.seekbarImproving.post {
                    binding.seekbarImproving.thumb = thumbGreen
                }
            } else if (progress in 101..200) {
                binding.seekbarImproving.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@NotificationThresholdActivity,
                        R.color.aqi_poor
                    )
                )
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_poor),
                        Color.WHITE,
                        2f
                    )
                binding.seekbarImproving.post {
                    binding.seekbarImproving.thumb = thumbGreen
                }
            } else if (progress in 201..300) {
                binding.seekbarImproving.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@NotificationThresholdActivity,
                        R.color.aqi_unhealthy
                    )
                )
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_unhealthy),
                        Color.WHITE,
                        2f
                    )
                binding.seekbarImproving.post {
                    binding.seekbarImproving.thumb = thumbGreen
                }
            } else if (progress in 301..400) {
                binding.seekbarImproving.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@NotificationThresholdActivity,
                        R.color.aqi_severe
                    )
                )
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_severe),
                        Color.WHITE,
                        2f
                    )
                binding.seekbarImproving.post {
                    binding.seekbarImproving.thumb = thumbGreen
                }
            } else {
                binding.seekbarImproving.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@NotificationThresholdActivity,
                        R.color.aqi_hazardous
                    )
                )
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_hazardous),
                        Color.WHITE,
                        2f
                    )
                binding.seekbarImproving.post {
                    binding.seekbarImproving.thumb = thumbGreen
                }
            }

            // The label shows the raw progress on every call, whichever band matched.
            binding.txtImprovingThreshold.text = progress.toString()
        }

        // Only progress changes matter here; touch start and stop need no action.
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            //Not required
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            //Not required
        }
    }

    /**
     * Same bands and colours as the improving listener, applied to seekbarDeteriorating and
     * txtDeterioratingThreshold; for example, 350 falls in 301..400 and gives aqi_severe. A change
     * to the band limits must be made in both listeners to keep the bars in step.
     */
    private val onDeterioratingSeekbarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (progress in 0..50) {
                binding.seekbarDeteriorating.progressTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@NotificationThresholdActivity,
                            R.color.aqi_good
                        )
                    )
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_good),
                        Color.WHITE,
                        2f
                    )
                // Posted like the improving thumb, so posts run in queue order and the one from
                // the newest progress value is applied last.
                binding.seekbarDeteriorating.post {
                    binding.seekbarDeteriorating.thumb = thumbGreen
                }
            } else if (progress in 51..100) {
                binding.seekbarDeteriorating.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@NotificationThresholdActivity,
                        R.color.aqi_moderate
                    )
                )
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_moderate),
                        Color.WHITE,
                        2f
                    )
                binding.seekbarDeteriorating.post {
                    binding.seekbarDeteriorating.thumb = thumbGreen
                }
            } else if (progress in 101..200) {
                binding.seekbarDeteriorating.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@NotificationThresholdActivity,
                        R.color.aqi_poor
                    )
                )
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_poor),
                        Color.WHITE,
                        2f
                    )
                binding.seekbarDeteriorating.post {
                    binding.seekbarDeteriorating.thumb = thumbGreen
                }
            } else if (progress in 201..300) {
                binding.seekbarDeteriorating.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@NotificationThresholdActivity,
                        R.color.aqi_unhealthy
                    )
                )
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_unhealthy),
                        Color.WHITE,
                        2f
                    )
                binding.seekbarDeteriorating.post {
                    binding.seekbarDeteriorating.thumb = thumbGreen
                }
            } else if (progress in 301..400) {
                binding.seekbarDeteriorating.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@NotificationThresholdActivity,
                        R.color.aqi_severe
                    )
                )
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_severe),
                        Color.WHITE,
                        2f
                    )
                binding.seekbarDeteriorating.post {
                    binding.seekbarDeteriorating.thumb = thumbGreen
                }
            } else {
                binding.seekbarDeteriorating.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@NotificationThresholdActivity,
                        R.color.aqi_hazardous
                    )
                )
                val thumbGreen =
                    CustomRGBSeekbarThumb(
                        this@NotificationThresholdActivity,
                        "",
                        ContextCompat.getColor(this@NotificationThresholdActivity, R.color.aqi_hazardous),
                        Color.WHITE,
                        2f
                    )
                binding.seekbarDeteriorating.post {
                    binding.seekbarDeteriorating.thumb = thumbGreen
                }
            }
            // Written after the colours on every call, including the manual calls from setData.
            binding.txtDeterioratingThreshold.text = progress.toString()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            //Not required
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            //Not required
        }
    }
}
