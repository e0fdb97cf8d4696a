package com.app.home_screen.utils

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.app.databinding.SlidingPanelHomeBinding
import com.app.home_screen.HomeViewModel
import com.app.home_screen.model.Location
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ParameterDetailsDialogFragment(
    parameter: Parameter,
    currentLocation: Location,
    parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections?>
) : Hilt_ParameterDetailsDialogFragment() {
    lateinit var viewModel: HomeViewModel
    private lateinit var binding: SlidingPanelHomeBinding
    var mCurrentLocation: Location
    private val mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections?>
    var parameter: Parameter
    var isLoadBarChartParameter = true
    var maxXAxisListSizeComparison: Int = 0
    var healthAdvisorySelection: Int = 0
    var paramCompareChartTime: Int = 0
    var parameterChartTime: Int = 0
    private var cityAvgCompare: Double = 0.0
    private var nearestLocationAvgCompare: Double = 0.0
    private var cityStateCountryName = ""
    var maxTimeArrayComparison: JsonArray = JsonArray()
    /**
     * Only the first FAQ entry starts expanded.
     */
    private var isFaq1Expanded = true
    private var isFaq2Expanded = false
    private var isFaq3Expanded = false
    private var isFaq4Expanded = false
    private var currentRangeParameterSlidingPanel: ParameterRange? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Both charts start on the AQI-IN parameter with a zero value until a selection replaces it.
     */
    private var paramChartParameter: Parameter? = Parameter(
        "AQI-IN",
        0.0,
        "AQI-IN",
        "IN-AQI"
    )
    private var paramCompareChartParameter: Parameter? = Parameter(
        "AQI-IN",
        0.0,
        "AQI-IN",
        "IN-AQI"
    )

    init {
        this.parameter = parameter
        mCurrentLocation = currentLocation
        mParameterRangesAndSectionsArray = parameterRangesAndSectionsArray
    }

    /**
     * Replaces the parameter and location without rebuilding the dialog; the new values are used
     * the next time setSlidingPanelData runs.
     */
    fun setParameterAndLocation(parameter: Parameter, location: Location) {
        this.parameter = parameter
        mCurrentLocation = location
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog and binding are created only on the first call and reused afterwards, so
        // repeated onCreateDialog calls keep one content view and the same binding.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            binding = SlidingPanelHomeBinding.inflate(layoutInflater)
            bottomSheetDialog!!.setContentView(binding.root)
        }
        // The view model is scoped to this fragment, not the activity, so its state is separate
        // from the home screen's.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        // Listeners are attached before the data is filled in, and both run before the dialog is
        // shown.
        setListenersForSlidingPanel()
        setSlidingPanelData()
        bottomSheetDialog!!.apply {
            // Once shown, make the sheet background transparent and expand it fully
            setOnShowListener {
                // The sheet container only exists once the dialog is shown, which is why this
                // lookup happens in the show listener.
                val d = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                d.setBackgroundResource(android.R.color.transparent)
                BottomSheetBehavior.from<FrameLayout>(d).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog as BottomSheetDialog
    }

    companion object {
        const val TAG: String = "ParameterDetailsDialogFragment"
    }
}
