/*
 * Hosts the settings layout and returns results to the screen that started it for a result. Each
 * public finishing method sets RESULT_OK with its own extras and then finishes. The extras are
 * either an "isBackPressed" flag, or the chosen location's ID and search type with optional
 * coordinates.
 */
package com.app.settings_screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.app.databinding.ActivitySettingsBinding
import com.app.devices_screen.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation argument names BaseActivity as the superclass of the generated
 * Hilt_SettingsActivity, which this class extends.
 */
@AndroidEntryPoint(BaseActivity::class)
class SettingsActivity : Hilt_SettingsActivity() {
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListeners()
    }

    private fun setListeners() {

    }

    /**
     * The result is RESULT_OK rather than RESULT_CANCELED, so the caller must check the
     * isBackPressed extra to tell a plain back press apart.
     */
    fun finishByBackPress() {
        val resultIntent = Intent()
        resultIntent.putExtra("isBackPressed", true)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    fun setLocationInHomeFragment(locationId: String, searchType: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("locationId", locationId)
        resultIntent.putExtra("searchType", searchType)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * This overload returns the same extras as the two-argument version plus latitude and
     * longitude as Double extras, which callers read with getDoubleExtra.
     */
    fun setLocationInHomeFragment(
        latitude: Double,
        longitude: Double,
        locationId: String,
        searchType: String
    ) {
        val resultIntent = Intent()
        resultIntent.putExtra("latitude", latitude)
        resultIntent.putExtra("longitude", longitude)
        resultIntent.putExtra("searchType", searchType)
        resultIntent.putExtra("locationId", locationId)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

}
