/*
 * Shows a plan comparison screen: five vertical lists of feature rows, each filled from its own
 * constant array through a PlanComparisonAdapter, under a header padded below the status bar.
 * onCreate inflates the view binding before setup runs, because setup, the layout listener and
 * both click handlers all read it. Each adapter receives the activity itself, and the public
 * showInfoDialog shows a feature's title and summary in a closable dialog. One button finishes the
 * screen; the other opens ChoosePlanActivity through Constants.launchActivity.
 */
package com.app.devices_screen.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.RootActivity
import com.app.databinding.ActivityPlanComparisonBinding
import com.app.databinding.DialogWhoGuidelineBinding
import com.app.devices_screen.adapters.PlanComparisonAdapter
import com.app.devices_screen.model.PlanComparisonData
import com.app.utils.Constants

class PlanComparisonActivity : RootActivity() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPlanComparisonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlanComparisonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }



    private fun setup() {
        // Pad the header below the status bar once laid out, then stop listening
        binding.clHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clHeader.setPadding(0, Constants.getStatusBarHeight(this@PlanComparisonActivity), 0, 0)
                // Removal waits 100 ms instead of happening at once, so layout passes in that
                // window can call this again; each pass sets the same top padding, so repeats
                // change nothing.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }, 100)
            }
        })
        setRecyclerViews()
        setListeners()
    }



    private fun setListeners() {
        // Only closes this screen and returns to whichever activity launched it.
        binding.txtGetPremium.setOnClickListener {
            finish()
        }
        binding.txtChooseDuration.setOnClickListener {
            Constants.launchActivity(Intent(this, ChoosePlanActivity::class.java), this)
        }

    }


    fun showInfoDialog(feature: PlanComparisonData) {
        // This local binding shadows the activity's field, so inside this method binding means the
        // dialog layout only.
        val binding = DialogWhoGuidelineBinding.inflate(layoutInflater) // Use dialog_who_guideline layout
        val dialog = AlertDialog.Builder(this)
            .setView(binding.root) // Set the custom layout
            .create()

        binding.imgClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.txtHeader.text=feature.featureText
        binding.txtSummary.text=feature.featureTextSummary

        // The transparent window background lets only the inflated layout's own background show,
        // not the default dialog one.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }


    /**
     * Each RecyclerView gets its own LinearLayoutManager, since one manager cannot serve two
     * RecyclerViews.
     */
    private fun setRecyclerViews() {
        binding.recyclerDataInsights.layoutManager = LinearLayoutManager(this)
        binding.recyclerDataExport.layoutManager = LinearLayoutManager(this)
        binding.recyclerDeviceSettings.layoutManager = LinearLayoutManager(this)
        binding.recyclerAdditionalFeatures.layoutManager=LinearLayoutManager(this)
        binding.recyclerAqiTvApp.layoutManager=LinearLayoutManager(this)

        // toMutableList builds a new ArrayList, so the cast holds and each adapter works on its
        // own copy, leaving the constant array unchanged.
        val adapterInsights = PlanComparisonAdapter(Constants.ARRAY_OF_DATA_INSIGHT_FEATURE_PLAN_COMPARISON.toMutableList() as ArrayList<PlanComparisonData>, this)
        binding.recyclerDataInsights.adapter = adapterInsights

        val adapterExport = PlanComparisonAdapter(Constants.ARRAY_OF_DATA_EXPORT_FEATURE_PLAN_COMPARISON.toMutableList() as ArrayList<PlanComparisonData>, this)
        binding.recyclerDataExport.adapter = adapterExport

        val adapterDeviceSettings = PlanComparisonAdapter(Constants.ARRAY_OF_DEVICE_SETTINGS_FEATURE_PLAN_COMPARISON.toMutableList() as ArrayList<PlanComparisonData>, this)
        binding.recyclerDeviceSettings.adapter = adapterDeviceSettings

        val adapterAdditionalFeature = PlanComparisonAdapter(Constants.ARRAY_OF_ADDITONAL_FEATURES_FEATURE_PLAN_COMPARISON.toMutableList() as ArrayList<PlanComparisonData>, this)
        binding.recyclerAdditionalFeatures.adapter = adapterAdditionalFeature

        val adapterAqiTvApp = PlanComparisonAdapter(Constants.ARRAY_OF_AQI_TV_APP_FEATURE_PLAN_COMPARISON.toMutableList() as ArrayList<PlanComparisonData>, this)
        binding.recyclerAqiTvApp.adapter = adapterAqiTvApp
    }

}
