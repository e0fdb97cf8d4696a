/*
 * Builds a full-height bottom sheet that rates how risky the current air quality is for one of six
 * conditions and lists matching advice. The two-argument constructor packs an AQI range, as Gson
 * JSON, and a location into the fragment arguments, and the two getters unpack them again on every
 * read. onCreateDialog inflates the binding, fills a horizontal strip of six Disease entries and
 * draws the first one by calling setDisease, which must run only after the binding exists.
 * setDisease picks one of three tiers from the range id and one of six branches from the disease
 * name, then writes texts, colors and icons into the shared binding and rebuilds both advice
 * lists. onResume stretches the root to the display height, and the show listener expands the
 * sheet so that height is used.
 */
package com.app.home_screen.utils

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.CheckHealthConditionDialogBinding
import com.app.home_screen.adapters.CheckHealthConditionDosAdapter
import com.app.home_screen.adapters.DiseaseNamesAdapter
import com.app.home_screen.model.Disease
import com.app.home_screen.model.Location
import com.app.model.ParameterRange
import com.app.utils.FilterHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

/**
 * Bottom sheet that shows, for the selected disease, a risk level, symptoms, and do and don't
 * lists. The level comes from the AQI range passed in. The range and location are kept in the
 * arguments, so a sheet that the framework recreates shows them again.
 */
class CheckHealthConditionDialog() : BottomSheetDialogFragment() {

    /**
     * Secondary constructor for callers. It keeps nothing in fields and writes everything into
     * arguments, so a copy the framework rebuilds through the no-argument primary constructor
     * still finds both values. The range is stored as a Gson JSON string under "range". The
     * location goes in directly under "location" and is later read back with getSerializable.
     */
    constructor(aqiParameterRange: ParameterRange, currentLocation: Location) : this() {
        // The keys "range" and "location" must stay identical to the ones the two getters below
        // read. Renaming one side only makes those getters fail.
        arguments = bundleOf("range" to Gson().toJson(aqiParameterRange), "location" to currentLocation)
    }

    /**
     * Parses the stored JSON with a new Gson on every access, so each read returns a fresh
     * ParameterRange and nothing is cached. setDisease reads it up to twice per call, once for
     * each tier test. requireArguments throws IllegalStateException when the fragment was created
     * through the no-argument constructor and never given arguments.
     */
    val aqiParameterRange: ParameterRange get() = Gson().fromJson(requireArguments().getString("range"), ParameterRange::class.java)
    /**
     * Read from the arguments on each access, like the range. With no "location" entry,
     * getSerializable gives null, and casting null to the non-null Location throws.
     */
    val currentLocation get() = requireArguments().getSerializable("location") as Location

    companion object {
        /**
         * Fixed tag string equal to the class name.
         */
        const val TAG = "CheckHealthConditionDialog"
    }

    /**
     * Assigned in onCreateDialog and read by setDisease and onResume. Touching it before
     * onCreateDialog has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CheckHealthConditionDialogBinding
    /**
     * Kept in a field so the show listener can look up the sheet container inside this same
     * dialog.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Runs on every resume, after onCreateDialog has already assigned binding. The root height is
     * therefore applied again each time the sheet returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // Takes the height from the system Resources, not from the fragment's context. For
        // example, a display reporting 2400 here makes the root 2400 px tall.
        val height = Resources.getSystem().displayMetrics.heightPixels
        // Writes into the root's existing layout params, which exist once setContentView has
        // placed the root into the sheet. Together with STATE_EXPANDED in the show listener, this
        // lets the content reach the full display height.
        binding.root.layoutParams.height = height
    }

    /**
     * The dialog and its content are built here. The binding is inflated and handed to the
     * BottomSheetDialog directly, and the initial disease is drawn before the dialog is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        // Inflated with the fragment's layoutInflater and no parent view, so the root gets its
        // layout params only when setContentView places it.
        binding = CheckHealthConditionDialogBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)

        // First read of the arguments during creation. A fragment without a stored location fails
        // here, before any disease is drawn.
        binding.txtExposureLocation.text = currentLocation.location

        // Horizontal orientation puts the six diseases in one row that scrolls sideways.
        binding.recyclerDiseases.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        // Names come from string resources, and setDisease chooses its branch by comparing against
        // those same resources. That keeps the two consistent in every locale. An entry whose name
        // matches none of the six branches still gets its name and picture shown, but none of the
        // risk texts change.
        val listOfDiseases = arrayListOf<Disease>()
        // Only this first entry gets true as its last argument, and it is also the entry drawn by
        // setDisease below. Keep the two aligned if the order of the list changes.
        listOfDiseases.add(Disease(getString(R.string.asthma), R.drawable.ic_asthma, R.drawable.img_asthma, true))
        listOfDiseases.add(Disease(getString(R.string.heart), R.drawable.ic_heart, R.drawable.img_heart, false))
        listOfDiseases.add(Disease(getString(R.string.allergies), R.drawable.ic_allergies, R.drawable.img_allergies, false))
        listOfDiseases.add(Disease(getString(R.string.sinus), R.drawable.ic_sinus, R.drawable.img_sinus, false))
        listOfDiseases.add(Disease(getString(R.string.cold_flu), R.drawable.ic_cold_flu, R.drawable.img_cold_flu, false))
        listOfDiseases.add(Disease(getString(R.string.chronic_copd), R.drawable.ic_copd, R.drawable.img_chronic_copd, false))
        // The adapter receives the list and this fragment. setDisease is public, so anything
        // holding the fragment can redraw the sheet for another Disease.
        binding.recyclerDiseases.adapter = DiseaseNamesAdapter(listOfDiseases,this)
        // Runs after binding is assigned and before the dialog is shown, so the sheet opens with
        // the first disease already filled in. Moving this call above the inflate line would throw
        // on the uninitialized binding.
        setDisease(listOfDiseases[0])

        // Show the sheet fully expanded on a transparent container
        bottomSheetDialog.setOnShowListener {
            // Looked up inside the show listener, so the dialog's view tree is in place. A null
            // result here would make the FrameLayout cast throw.
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            // Clearing the container background means only what the inflated root draws is visible
            // behind the content.
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Forces the expanded state on every show, so the sheet does not stop at a partial
            // height. With the root sized to the display height in onResume, the sheet fills the
            // screen.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    /**
     * Redraws every disease-specific view for the given Disease and the current range. The tier
     * comes from aqiParameterRange.id: the range1 text gives low, the range2 text gives moderate,
     * and any other id gives high. Within the tier, the disease name picks one of six branches.
     * Each branch fills the dos and don'ts lists and sets the same five views: risk, symptoms,
     * condition, image panel and chances badge. The method needs binding assigned and the fragment
     * attached, because getString and requireContext throw otherwise.
     */
    fun setDisease(disease: Disease) {
        // New lists on every call, so nothing from the previously selected disease carries over
        // into the adapters built at the end.
        val listOfDos = arrayListOf<String>()
        val listOfDonts = arrayListOf<String>()
        // Name and picture are set before any tier or name test, so they update even when no
        // branch matches. In that case the other views keep the previous disease's content.
        binding.txtDiseaseName.text = disease.name
        binding.imgDisease.setImageResource(disease.diseaseImageResource)

        // Compares the id with the localized text of R.string.range1. The getter reparses the
        // arguments here, and again for the range2 test when this one fails. Example: an id equal
        // to the range1 text takes this low branch, one equal to the range2 text takes the
        // moderate branch, and any other value falls through to the high else branch.
        if (aqiParameterRange.id == resources.getString(R.string.range1)) {
            // Branch order only matters if two of these name resources held the same text. In that
            // case the earlier branch would always win.
            if (disease.name == getString(R.string.asthma)) {
                // Both string arrays are appended into the empty lists. Their lengths decide how
                // many rows each recycler shows at the end.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.low_asthma_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.low_asthma_donts))
                // The level word is wrapped in a font tag with a literal hex color and parsed by
                // HtmlCompat in legacy mode. The resource texts are inserted unescaped, so any
                // markup characters in them are parsed as well.
                binding.txtDiseaseRisk.text = HtmlCompat.fromHtml(
                    "${getString(R.string.risk_of_asthma_symptoms_is)} <font color='#59B61F'>${getString(R.string.low)}</font> ",
                    FROM_HTML_MODE_LEGACY
                )
                // Symptoms text depends on both tier and disease, while the condition text below
                // depends on the tier alone.
                binding.txtDiseaseSymptoms.text = getString(R.string.low_asthma_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_low)
                // The panel behind the disease image takes its tier color from R.color, separate
                // from the hex literal used for the level word.
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.low_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.low_chances_of_asthma)
                // The rounded shape is loaded on every call and tinted with the tier color through
                // FilterHelper with SRC_IN before it becomes the badge background.
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_good),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                // Only the left icon is set. Passing null for the other three sides clears any
                // icon a previous call may have left there.
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_low),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.allergies)) {
                // Same steps as the asthma branch, using the allergy arrays, symptoms and risk
                // prefix. The badge text names allergies.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.low_allergies_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.low_allergies_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_allergy_symptoms_is)} <font color='#59B61F'>${getString(R.string.low)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.low_allergy_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_low)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.low_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.low_chances_of_allergies)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_good),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_low),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.chronic_copd)) {
                // The chronic_copd name maps to arrays and strings named low_chronic_*, while the
                // badge text uses low_chances_of_chronic_copd.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.low_chronic_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.low_chronic_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_chronic_symptoms_is)} <font color='#59B61F'>${getString(R.string.low)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.low_chronic_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_low)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.low_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.low_chances_of_chronic_copd)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_good),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_low),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.sinus)) {
                // Sinus uses its own dos, don'ts, symptoms and badge text, with the same low-tier
                // colors and icon as the other low branches.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.low_sinus_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.low_sinus_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_sinus_symptoms_is)} <font color='#59B61F'>${getString(R.string.low)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.low_sinus_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_low)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.low_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.low_chances_of_sinus)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_good),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_low),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.cold_flu)) {
                // One entry and one set of cold_flu resources cover cold and flu together.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.low_cold_flu_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.low_cold_flu_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_cold_flu_symptoms_is)} <font color='#59B61F'>${getString(R.string.low)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.low_cold_flu_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_low)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.low_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.low_chances_of_cold_flu)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_good),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_low),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.heart)) {
                // Heart is second in the strip but checked last here. Each name matches at most
                // one branch, so the order in which the checks run does not change the result.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.low_heart_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.low_heart_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_heart_symptoms_is)} <font color='#59B61F'>${getString(R.string.low)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.low_heart_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_low)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.low_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.low_chances_of_heart)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_good),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_low),
                    null,
                    null,
                    null
                )
            }
        } else if (aqiParameterRange.id == resources.getString(R.string.range2)) {
            // Moderate tier, reached when the id equals the range2 text. Compared with low, every
            // branch uses moderate_* resources, another hex literal for the level word,
            // moderate_disease_chances for the panel and aqi_moderate for the badge tint.
            if (disease.name == getString(R.string.asthma)) {
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.moderate_asthma_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.moderate_asthma_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_asthma_symptoms_is)} <font color='#EEC732'>${getString(R.string.moderate)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.moderate_asthma_symptoms)
                // Condition text is shared by all six moderate branches and differs only between
                // tiers.
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_moderate)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.moderate_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.moderate_chances_of_asthma)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_moderate),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                // Moderate icon here. Icon, tint, panel color and texts are set separately in each
                // branch, so editing a tier means changing all six of its branches.
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_disease_chances_moderate
                    ),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.allergies)) {
                // Allergies at the moderate tier follow the same order of steps as moderate
                // asthma.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.moderate_allergies_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.moderate_allergies_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_allergy_symptoms_is)} <font color='#EEC732'>${getString(R.string.moderate)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.moderate_allergy_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_moderate)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.moderate_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.moderate_chances_of_allergies)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_moderate),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_disease_chances_moderate
                    ),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.chronic_copd)) {
                // The moderate chronic arrays and symptoms again drop the copd suffix that the
                // badge string keeps.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.moderate_chronic_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.moderate_chronic_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_chronic_symptoms_is)} <font color='#EEC732'>${getString(R.string.moderate)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.moderate_chronic_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_moderate)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.moderate_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.moderate_chances_of_chronic_copd)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_moderate),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_disease_chances_moderate
                    ),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.sinus)) {
                // Sinus at the moderate tier differs from low only in resource names, level color,
                // panel color, tint and icon.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.moderate_sinus_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.moderate_sinus_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_sinus_symptoms_is)} <font color='#EEC732'>${getString(R.string.moderate)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.moderate_sinus_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_moderate)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.moderate_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.moderate_chances_of_sinus)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_moderate),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_disease_chances_moderate
                    ),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.cold_flu)) {
                // Cold and flu at the moderate tier load the moderate_cold_flu arrays into the two
                // lists.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.moderate_cold_flu_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.moderate_cold_flu_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_cold_flu_symptoms_is)} <font color='#EEC732'>${getString(R.string.moderate)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.moderate_cold_flu_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_moderate)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.moderate_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.moderate_chances_of_cold_flu)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_moderate),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_disease_chances_moderate
                    ),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.heart)) {
                // Last moderate branch. A disease name matching none of these six leaves the lists
                // empty and the five views unchanged.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.moderate_heart_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.moderate_heart_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_heart_symptoms_is)} <font color='#EEC732'>${getString(R.string.moderate)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.moderate_heart_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_moderate)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.moderate_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.moderate_chances_of_heart)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_moderate),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_disease_chances_moderate
                    ),
                    null,
                    null,
                    null
                )
            }
        } else {
            // High tier, the fallback for any id that matched neither range1 nor range2, so an
            // unknown range id is shown as high risk. Branches use high_* resources, a third hex
            // literal for the level word, high_disease_chances for the panel and aqi_hazardous for
            // the badge tint.
            if (disease.name == getString(R.string.asthma)) {
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.high_asthma_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.high_asthma_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_asthma_symptoms_is)} <font color='#C92033'>${getString(R.string.high)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.high_asthma_symptoms)
                // Condition text is shared by all six high branches.
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_high)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.high_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.high_chances_of_asthma)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_hazardous),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                // High icon on the left. The same call in the other tiers swaps it, so switching
                // ranges never leaves an icon from the wrong tier.
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_high),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.allergies)) {
                // Allergies at the high tier load high_allergies_dos and high_allergies_donts.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.high_allergies_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.high_allergies_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_allergy_symptoms_is)} <font color='#C92033'>${getString(R.string.high)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.high_allergy_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_high)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.high_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.high_chances_of_allergies)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_hazardous),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_high),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.chronic_copd)) {
                // Chronic entry at the high tier, with high_chronic_* arrays and symptoms and the
                // high_chances_of_chronic_copd badge text.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.high_chronic_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.high_chronic_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_chronic_symptoms_is)} <font color='#C92033'>${getString(R.string.high)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.high_chronic_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_high)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.high_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.high_chances_of_chronic_copd)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_hazardous),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_high),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.sinus)) {
                // Sinus at the high tier shares colors and icon with every other high branch.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.high_sinus_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.high_sinus_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_sinus_symptoms_is)} <font color='#C92033'>${getString(R.string.high)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.high_sinus_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_high)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.high_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.high_chances_of_sinus)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_hazardous),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_high),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.cold_flu)) {
                // Cold and flu at the high tier load the high_cold_flu arrays.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.high_cold_flu_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.high_cold_flu_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_cold_flu_symptoms_is)} <font color='#C92033'>${getString(R.string.high)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.high_cold_flu_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_high)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.high_disease_chances
                    )
                )
                binding.txtDiseaseChances.text = getString(R.string.high_chances_of_cold_flu)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_hazardous),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_high),
                    null,
                    null,
                    null
                )
            } else if (disease.name == getString(R.string.heart)) {
                // Heart at the high tier is the last branch. Its assignments finish before the
                // lists are handed to the recyclers below.
                listOfDos.addAll(requireActivity().resources.getStringArray(R.array.high_heart_dos))
                listOfDonts.addAll(requireActivity().resources.getStringArray(R.array.high_heart_donts))
                binding.txtDiseaseRisk.text =
                    HtmlCompat.fromHtml(
                        "${getString(R.string.risk_of_heart_symptoms_is)} <font color='#C92033'>${getString(R.string.high)}</font> ",
                        FROM_HTML_MODE_LEGACY
                    )
                binding.txtDiseaseSymptoms.text = getString(R.string.high_heart_symptoms)
                binding.txtDiseaseCondition.text = getString(R.string.disease_condition_high)
                binding.llDiseaseImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.high_disease_chances
                    )
                )
                // Badge text, tinted background and icon together make up the chances badge, and
                // all three change with the tier.
                binding.txtDiseaseChances.text = getString(R.string.high_chances_of_heart)
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
                FilterHelper.setColorFilter(
                    background,
                    ContextCompat.getColor(requireContext(), R.color.aqi_hazardous),
                    FilterHelper.Mode.SRC_IN
                )
                binding.txtDiseaseChances.background = background
                binding.txtDiseaseChances.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_disease_chances_high),
                    null,
                    null,
                    null
                )
            }
        }

        // Layout managers and adapters are replaced on every call rather than updated, so both
        // lists always show exactly the arrays just loaded. When no branch matched, both lists are
        // empty and the recyclers show no rows.
        binding.recyclerDos.layoutManager = LinearLayoutManager(requireActivity())
        // The same adapter class serves both lists. The second argument is true for the dos list
        // and false for the don'ts list.
        binding.recyclerDos.adapter = CheckHealthConditionDosAdapter(listOfDos,true)
        binding.recyclerDonts.layoutManager = LinearLayoutManager(requireActivity())
        // Built last, after the branch has filled listOfDonts. Creating this adapter earlier would
        // hand it the list before the branch adds the rows.
        binding.recyclerDonts.adapter = CheckHealthConditionDosAdapter(listOfDonts,false)
    }
}
