/*
 * Holds typed references to the views of the sliding_panel_home layout so callers reach them
 * without repeated lookups. Callers get an instance through inflate, which inflates the layout and
 * hands the root to bind, or by calling bind directly on an already inflated root. bind finds
 * every required view by id in a fixed sequence. It then either passes them all to the private
 * constructor or throws a NullPointerException naming the first id it could not find. The instance
 * keeps no state beyond these final references, which are set once and never reassigned.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.R;
import com.app.utils.VerticalTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for sliding_panel_home: its LinearLayout root and the 104 views the code reads.
 */
public final class SlidingPanelHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind stores the same View it searched, cast to
   * LinearLayout, so the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and non-null once the constructor returns, because bind
   * reaches the constructor only after each lookup produced a view. Callers never need a null
   * check on these fields.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * Field types come from the lookups in bind. findChildViewById is generic, so a view found under
   * R.id.card_health_advisory that is not a MaterialCardView fails with ClassCastException at the
   * assignment, not with the NullPointerException used for absent ids.
   */
  @NonNull
  public final MaterialCardView cardHealthAdvisory;

  @NonNull
  public final MaterialCardView cardHealthRecommendations;

  /**
   * The four ConstraintLayout fields are looked up by separate ids. bind checks only that each id
   * exists somewhere below the root, not how these containers nest inside one another.
   */
  @NonNull
  public final ConstraintLayout clCompareData;

  @NonNull
  public final ConstraintLayout clHistoryData;

  @NonNull
  public final ConstraintLayout clWhoGuidelineCompareData;

  @NonNull
  public final ConstraintLayout clWhoGuidelineHistoryData;

  /**
   * faqAnswer1 to faqAnswer4, faqQuestion1 to faqQuestion4, their ExpandCollapse images and
   * rlQuestion1 to rlQuestion4 are all independent fields. Nothing in this class links a question
   * to an answer, so any pairing or toggling is left to calling code.
   */
  @NonNull
  public final TextView faqAnswer1;

  @NonNull
  public final TextView faqAnswer2;

  @NonNull
  public final TextView faqAnswer3;

  @NonNull
  public final TextView faqAnswer4;

  @NonNull
  public final TextView faqQuestion1;

  /**
   * Typed ImageView, unlike the neighbouring faqQuestion TextViews. Any ImageView subclass found
   * under this id also satisfies the assignment in bind.
   */
  @NonNull
  public final ImageView faqQuestion1ExpandCollapse;

  @NonNull
  public final TextView faqQuestion2;

  @NonNull
  public final ImageView faqQuestion2ExpandCollapse;

  @NonNull
  public final TextView faqQuestion3;

  @NonNull
  public final ImageView faqQuestion3ExpandCollapse;

  @NonNull
  public final TextView faqQuestion4;

  @NonNull
  public final ImageView faqQuestion4ExpandCollapse;

  /**
   * The only FrameLayout field; a view inside it that has no field of its own cannot be reached
   * through this binding and must be found by the caller.
   */
  @NonNull
  public final FrameLayout frameRingCompare;

  /**
   * The img fields are plain ImageView references. Neither bind nor the constructor sets a
   * drawable, tint or listener on them, so all such configuration belongs to callers.
   */
  @NonNull
  public final ImageView imgArrowIndoor;

  @NonNull
  public final ImageView imgArrowMask;

  @NonNull
  public final ImageView imgArrowPurifier;

  @NonNull
  public final ImageView imgArrowWindow;

  @NonNull
  public final ImageView imgBarChart;

  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final ImageView imgCarFilter;

  @NonNull
  public final ImageView imgLineChart;

  @NonNull
  public final ImageView imgMask;

  @NonNull
  public final ImageView imgMonitor;

  @NonNull
  public final ImageView imgParamIcon;

  @NonNull
  public final ImageView imgScrolledName;

  @NonNull
  public final ImageView imgSensor;

  /**
   * lineChart and lineChartHomeCompare share the LineChart type, so swapping their arguments in
   * the constructor call would still compile. Only the distinct ids R.id.line_chart and
   * R.id.line_chart_home_compare keep them apart.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LineChart lineChartHomeCompare;

  /**
   * The six ll fields named 24Hrs, 30Days and 7Days, each with a Compare twin, run parallel to the
   * six viewUnderline fields at the end. All twelve are LinearLayout or View, so only the id used
   * in bind distinguishes one from another.
   */
  @NonNull
  public final LinearLayout ll24Hrs;

  @NonNull
  public final LinearLayout ll24HrsCompare;

  @NonNull
  public final LinearLayout ll30Days;

  @NonNull
  public final LinearLayout ll30DaysCompare;

  @NonNull
  public final LinearLayout ll7Days;

  @NonNull
  public final LinearLayout ll7DaysCompare;

  @NonNull
  public final LinearLayout llGetAPurifier;

  @NonNull
  public final LinearLayout llIndoorInner;

  /**
   * Held like the other ll fields. The binding sets no visibility on it or on
   * llLoadingHistoryDataChart, so any show or hide logic is owned by callers.
   */
  @NonNull
  public final LinearLayout llLoadingCompareDataChart;

  @NonNull
  public final LinearLayout llLoadingHistoryDataChart;

  @NonNull
  public final LinearLayout llMaskInner;

  @NonNull
  public final LinearLayout llScrolledName;

  @NonNull
  public final LinearLayout llStayIndoor;

  @NonNull
  public final LinearLayout llUsePurifier;

  @NonNull
  public final LinearLayout llUsePurifierInner;

  @NonNull
  public final LinearLayout llWearMask;

  @NonNull
  public final LinearLayout llWhoGuidelines;

  @NonNull
  public final LinearLayout llWindows;

  @NonNull
  public final LinearLayout llWindowsInner;

  /**
   * Typed as the Lottie library's LottieAnimationView. The binding neither loads nor starts an
   * animation, so playback depends entirely on callers.
   */
  @NonNull
  public final LottieAnimationView lottieWhatIsIllustration;

  /**
   * Held without an adapter or layout manager; a RecyclerView shows no items until callers set
   * both.
   */
  @NonNull
  public final RecyclerView recyclerRanges;

  @NonNull
  public final RelativeLayout rlQuestion1;

  @NonNull
  public final RelativeLayout rlQuestion2;

  @NonNull
  public final RelativeLayout rlQuestion3;

  @NonNull
  public final RelativeLayout rlQuestion4;

  /**
   * Like every field, this is a descendant of rootView and never the root itself, since bind only
   * searches the views below the root.
   */
  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView txtAboveBelow;

  @NonNull
  public final TextView txtAqiCondition;

  @NonNull
  public final TextView txtAqiHigherThanCity;

  @NonNull
  public final TextView txtAqiUnit;

  @NonNull
  public final TextView txtAqiValue;

  @NonNull
  public final TextView txtChartTimeEndDate;

  @NonNull
  public final TextView txtChartTimeStartDate;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCityStateCountryNameCompare;

  @NonNull
  public final TextView txtCompare;

  /**
   * One of four fields typed as the app's VerticalTextView. bind requires the views under these
   * ids to be that class or a subclass; otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final VerticalTextView txtCompareDataName;

  @NonNull
  public final VerticalTextView txtCompareDataUnit;

  @NonNull
  public final TextView txtFact;

  @NonNull
  public final TextView txtGetAPurifier;

  @NonNull
  public final TextView txtHealthAdvisory1;

  @NonNull
  public final TextView txtHealthAdvisory2;

  @NonNull
  public final TextView txtHealthAdvisory3;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final VerticalTextView txtHistoryDataName;

  @NonNull
  public final VerticalTextView txtHistoryDataUnit;

  @NonNull
  public final TextView txtHoursAboveWhoGuideline;

  @NonNull
  public final TextView txtHoursDays;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtLocationChartUnit;

  @NonNull
  public final TextView txtLocationLegend;

  @NonNull
  public final TextView txtMaxUnit;

  /**
   * Values and their units sit in separate TextViews, here and for the min, aqi and chart fields.
   * Callers set each text themselves; the binding writes none.
   */
  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMinUnit;

  @NonNull
  public final TextView txtMinValue;

  @NonNull
  public final TextView txtLocationNameCompare;

  @NonNull
  public final TextView txtParamLevelIs;

  @NonNull
  public final TextView txtParamName;

  @NonNull
  public final TextView txtPurifierHeader;

  @NonNull
  public final TextView txtRecommendationSummary;

  @NonNull
  public final TextView txtScrolledName;

  @NonNull
  public final TextView txtTextWhoGuideline;

  @NonNull
  public final TextView txtTimesAboveCity;

  @NonNull
  public final TextView txtTotalHoursWhoGuideline;

  @NonNull
  public final TextView txtWhatIs;

  @NonNull
  public final TextView txtWhatIsDesc;

  @NonNull
  public final TextView txtWindowHeader;

  /**
   * Typed plain View, so any view class placed under this id satisfies bind. The six viewUnderline
   * fields are the only ones with no type requirement beyond View.
   */
  @NonNull
  public final View viewUnderline24Hrs;

  @NonNull
  public final View viewUnderline24HrsCompare;

  @NonNull
  public final View viewUnderline30Days;

  @NonNull
  public final View viewUnderline30DaysCompare;

  @NonNull
  public final View viewUnderline7Days;

  @NonNull
  public final View viewUnderline7DaysCompare;

  /**
   * Private, so instances come only from bind. The parameter list must stay in exactly the order
   * of the arguments in bind's constructor call. Dozens of parameters share types such as TextView
   * and LinearLayout, so a reordering would still compile yet assign views to the wrong fields.
   */
  private SlidingPanelHomeBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull MaterialCardView cardHealthAdvisory,
      @NonNull MaterialCardView cardHealthRecommendations, @NonNull ConstraintLayout clCompareData,
      @NonNull ConstraintLayout clHistoryData, @NonNull ConstraintLayout clWhoGuidelineCompareData,
      @NonNull ConstraintLayout clWhoGuidelineHistoryData, @NonNull TextView faqAnswer1,
      @NonNull TextView faqAnswer2, @NonNull TextView faqAnswer3, @NonNull TextView faqAnswer4,
      @NonNull TextView faqQuestion1, @NonNull ImageView faqQuestion1ExpandCollapse,
      @NonNull TextView faqQuestion2, @NonNull ImageView faqQuestion2ExpandCollapse,
      @NonNull TextView faqQuestion3, @NonNull ImageView faqQuestion3ExpandCollapse,
      @NonNull TextView faqQuestion4, @NonNull ImageView faqQuestion4ExpandCollapse,
      @NonNull FrameLayout frameRingCompare, @NonNull ImageView imgArrowIndoor,
      @NonNull ImageView imgArrowMask, @NonNull ImageView imgArrowPurifier,
      @NonNull ImageView imgArrowWindow, @NonNull ImageView imgBarChart, @NonNull ImageView imgBoy,
      @NonNull ImageView imgCarFilter, @NonNull ImageView imgLineChart, @NonNull ImageView imgMask,
      @NonNull ImageView imgMonitor, @NonNull ImageView imgParamIcon,
      @NonNull ImageView imgScrolledName, @NonNull ImageView imgSensor,
      @NonNull LineChart lineChart, @NonNull LineChart lineChartHomeCompare,
      @NonNull LinearLayout ll24Hrs, @NonNull LinearLayout ll24HrsCompare,
      @NonNull LinearLayout ll30Days, @NonNull LinearLayout ll30DaysCompare,
      @NonNull LinearLayout ll7Days, @NonNull LinearLayout ll7DaysCompare,
      @NonNull LinearLayout llGetAPurifier, @NonNull LinearLayout llIndoorInner,
      @NonNull LinearLayout llLoadingCompareDataChart,
      @NonNull LinearLayout llLoadingHistoryDataChart, @NonNull LinearLayout llMaskInner,
      @NonNull LinearLayout llScrolledName, @NonNull LinearLayout llStayIndoor,
      @NonNull LinearLayout llUsePurifier, @NonNull LinearLayout llUsePurifierInner,
      @NonNull LinearLayout llWearMask, @NonNull LinearLayout llWhoGuidelines,
      @NonNull LinearLayout llWindows, @NonNull LinearLayout llWindowsInner,
      @NonNull LottieAnimationView lottieWhatIsIllustration, @NonNull RecyclerView recyclerRanges,
      @NonNull RelativeLayout rlQuestion1, @NonNull RelativeLayout rlQuestion2,
      @NonNull RelativeLayout rlQuestion3, @NonNull RelativeLayout rlQuestion4,
      @NonNull NestedScrollView scrollView2, @NonNull TextView txtAboveBelow,
      @NonNull TextView txtAqiCondition, @NonNull TextView txtAqiHigherThanCity,
      @NonNull TextView txtAqiUnit, @NonNull TextView txtAqiValue,
      @NonNull TextView txtChartTimeEndDate, @NonNull TextView txtChartTimeStartDate,
      @NonNull TextView txtCity, @NonNull TextView txtCityStateCountryNameCompare,
      @NonNull TextView txtCompare, @NonNull VerticalTextView txtCompareDataName,
      @NonNull VerticalTextView txtCompareDataUnit, @NonNull TextView txtFact,
      @NonNull TextView txtGetAPurifier, @NonNull TextView txtHealthAdvisory1,
      @NonNull TextView txtHealthAdvisory2, @NonNull TextView txtHealthAdvisory3,
      @NonNull TextView txtHistory, @NonNull VerticalTextView txtHistoryDataName,
      @NonNull VerticalTextView txtHistoryDataUnit, @NonNull TextView txtHoursAboveWhoGuideline,
      @NonNull TextView txtHoursDays, @NonNull TextView txtLocation,
      @NonNull TextView txtLocationChartUnit, @NonNull TextView txtLocationLegend,
      @NonNull TextView txtMaxUnit, @NonNull TextView txtMaxValue, @NonNull TextView txtMinUnit,
      @NonNull TextView txtMinValue,
      @NonNull TextView txtLocationNameCompare, @NonNull TextView txtParamLevelIs,
      @NonNull TextView txtParamName, @NonNull TextView txtPurifierHeader,
      @NonNull TextView txtRecommendationSummary, @NonNull TextView txtScrolledName,
      @NonNull TextView txtTextWhoGuideline, @NonNull TextView txtTimesAboveCity,
      @NonNull TextView txtTotalHoursWhoGuideline, @NonNull TextView txtWhatIs,
      @NonNull TextView txtWhatIsDesc, @NonNull TextView txtWindowHeader,
      @NonNull View viewUnderline24Hrs, @NonNull View viewUnderline24HrsCompare,
      @NonNull View viewUnderline30Days, @NonNull View viewUnderline30DaysCompare,
      @NonNull View viewUnderline7Days, @NonNull View viewUnderline7DaysCompare) {
    // Only stores references. No view is inspected or changed here, so construction has no effect
    // on the view tree. Holding the binding keeps every one of these views reachable for as long
    // as it lives.
    this.rootView = rootView;
    this.barChart = barChart;
    this.cardHealthAdvisory = cardHealthAdvisory;
    this.cardHealthRecommendations = cardHealthRecommendations;
    this.clCompareData = clCompareData;
    this.clHistoryData = clHistoryData;
    this.clWhoGuidelineCompareData = clWhoGuidelineCompareData;
    this.clWhoGuidelineHistoryData = clWhoGuidelineHistoryData;
    this.faqAnswer1 = faqAnswer1;
    this.faqAnswer2 = faqAnswer2;
    this.faqAnswer3 = faqAnswer3;
    this.faqAnswer4 = faqAnswer4;
    this.faqQuestion1 = faqQuestion1;
    this.faqQuestion1ExpandCollapse = faqQuestion1ExpandCollapse;
    this.faqQuestion2 = faqQuestion2;
    this.faqQuestion2ExpandCollapse = faqQuestion2ExpandCollapse;
    this.faqQuestion3 = faqQuestion3;
    this.faqQuestion3ExpandCollapse = faqQuestion3ExpandCollapse;
    this.faqQuestion4 = faqQuestion4;
    this.faqQuestion4ExpandCollapse = faqQuestion4ExpandCollapse;
    this.frameRingCompare = frameRingCompare;
    this.imgArrowIndoor = imgArrowIndoor;
    this.imgArrowMask = imgArrowMask;
    this.imgArrowPurifier = imgArrowPurifier;
    this.imgArrowWindow = imgArrowWindow;
    this.imgBarChart = imgBarChart;
    this.imgBoy = imgBoy;
    this.imgCarFilter = imgCarFilter;
    this.imgLineChart = imgLineChart;
    this.imgMask = imgMask;
    this.imgMonitor = imgMonitor;
    this.imgParamIcon = imgParamIcon;
    this.imgScrolledName = imgScrolledName;
    this.imgSensor = imgSensor;
    this.lineChart = lineChart;
    this.lineChartHomeCompare = lineChartHomeCompare;
    this.ll24Hrs = ll24Hrs;
    this.ll24HrsCompare = ll24HrsCompare;
    this.ll30Days = ll30Days;
    this.ll30DaysCompare = ll30DaysCompare;
    this.ll7Days = ll7Days;
    this.ll7DaysCompare = ll7DaysCompare;
    this.llGetAPurifier = llGetAPurifier;
    this.llIndoorInner = llIndoorInner;
    this.llLoadingCompareDataChart = llLoadingCompareDataChart;
    this.llLoadingHistoryDataChart = llLoadingHistoryDataChart;
    this.llMaskInner = llMaskInner;
    this.llScrolledName = llScrolledName;
    this.llStayIndoor = llStayIndoor;
    this.llUsePurifier = llUsePurifier;
    this.llUsePurifierInner = llUsePurifierInner;
    this.llWearMask = llWearMask;
    this.llWhoGuidelines = llWhoGuidelines;
    this.llWindows = llWindows;
    this.llWindowsInner = llWindowsInner;
    this.lottieWhatIsIllustration = lottieWhatIsIllustration;
    this.recyclerRanges = recyclerRanges;
    this.rlQuestion1 = rlQuestion1;
    this.rlQuestion2 = rlQuestion2;
    this.rlQuestion3 = rlQuestion3;
    this.rlQuestion4 = rlQuestion4;
    this.scrollView2 = scrollView2;
    this.txtAboveBelow = txtAboveBelow;
    this.txtAqiCondition = txtAqiCondition;
    this.txtAqiHigherThanCity = txtAqiHigherThanCity;
    this.txtAqiUnit = txtAqiUnit;
    this.txtAqiValue = txtAqiValue;
    this.txtChartTimeEndDate = txtChartTimeEndDate;
    this.txtChartTimeStartDate = txtChartTimeStartDate;
    this.txtCity = txtCity;
    this.txtCityStateCountryNameCompare = txtCityStateCountryNameCompare;
    this.txtCompare = txtCompare;
    this.txtCompareDataName = txtCompareDataName;
    this.txtCompareDataUnit = txtCompareDataUnit;
    this.txtFact = txtFact;
    this.txtGetAPurifier = txtGetAPurifier;
    this.txtHealthAdvisory1 = txtHealthAdvisory1;
    this.txtHealthAdvisory2 = txtHealthAdvisory2;
    this.txtHealthAdvisory3 = txtHealthAdvisory3;
    this.txtHistory = txtHistory;
    this.txtHistoryDataName = txtHistoryDataName;
    this.txtHistoryDataUnit = txtHistoryDataUnit;
    this.txtHoursAboveWhoGuideline = txtHoursAboveWhoGuideline;
    this.txtHoursDays = txtHoursDays;
    this.txtLocation = txtLocation;
    this.txtLocationChartUnit = txtLocationChartUnit;
    this.txtLocationLegend = txtLocationLegend;
    this.txtMaxUnit = txtMaxUnit;
    this.txtMaxValue = txtMaxValue;
    this.txtMinUnit = txtMinUnit;
    this.txtMinValue = txtMinValue;
    this.txtLocationNameCompare = txtLocationNameCompare;
    this.txtParamLevelIs = txtParamLevelIs;
    this.txtParamName = txtParamName;
    this.txtPurifierHeader = txtPurifierHeader;
    this.txtRecommendationSummary = txtRecommendationSummary;
    this.txtScrolledName = txtScrolledName;
    this.txtTextWhoGuideline = txtTextWhoGuideline;
    this.txtTimesAboveCity = txtTimesAboveCity;
    this.txtTotalHoursWhoGuideline = txtTotalHoursWhoGuideline;
    this.txtWhatIs = txtWhatIs;
    this.txtWhatIsDesc = txtWhatIsDesc;
    this.txtWindowHeader = txtWindowHeader;
    this.viewUnderline24Hrs = viewUnderline24Hrs;
    this.viewUnderline24HrsCompare = viewUnderline24HrsCompare;
    this.viewUnderline30Days = viewUnderline30Days;
    this.viewUnderline30DaysCompare = viewUnderline30DaysCompare;
    this.viewUnderline7Days = viewUnderline7Days;
    this.viewUnderline7DaysCompare = viewUnderline7DaysCompare;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower LinearLayout return type, returning the same
   * root bind searched. For a binding built by inflate, this is the freshly inflated view,
   * attached to parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingPanelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root element's layout
    // attributes. The container the caller later adds the view to supplies its own defaults
    // instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingPanelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned View is the layout root rather than parent, while a
    // non-null parent still lets the inflater build matching LayoutParams for that root. Example:
    // inflate(inflater, container, false) yields a detached root sized by the layout's own
    // layout_width and layout_height.
    View root = inflater.inflate(R.layout.sliding_panel_home, parent, false);
    // Attaching happens here, after inflation. If attachToParent is true while parent is null,
    // parent.addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached. A missing id therefore throws even
    // after the root has already been added to parent, leaving it there.
    return bind(root);
  }

  @NonNull
  public static SlidingPanelHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw after it can read the id of whichever
    // lookup failed, since the view locals inside the block are out of scope there.
    int id;
    // Labelled block used as a structured jump: every failed lookup does break missingId, skipping
    // the constructor call and landing on the throw. The success path returns from inside the
    // block, so the code after it runs only on failure. The label shares its name with the String
    // declared after the block, which Java allows because labels and variables use separate
    // namespaces.
    missingId: {
      // id is set before each lookup, never after, so at a break it still names the view that was
      // null. Example: if bar_chart is present but card_health_advisory is absent, id equals
      // R.id.card_health_advisory when the break runs, and the message names that id.
      id = R.id.bar_chart;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. It returns null both when the id is absent and when rootView is not a ViewGroup;
      // in that second case this first lookup already fails and reports bar_chart.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.card_health_advisory;
      // When an id appears more than once below the root, findChildViewById returns the first
      // match in child order. A duplicate id therefore binds silently to one view instead of
      // failing.
      MaterialCardView cardHealthAdvisory = ViewBindings.findChildViewById(rootView, id);
      if (cardHealthAdvisory == null) {
        break missingId;
      }

      id = R.id.card_health_recommendations;
      MaterialCardView cardHealthRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (cardHealthRecommendations == null) {
        break missingId;
      }

      id = R.id.cl_compare_data;
      ConstraintLayout clCompareData = ViewBindings.findChildViewById(rootView, id);
      if (clCompareData == null) {
        break missingId;
      }

      id = R.id.cl_history_data;
      ConstraintLayout clHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryData == null) {
        break missingId;
      }

      id = R.id.cl_who_guideline_compare_data;
      ConstraintLayout clWhoGuidelineCompareData = ViewBindings.findChildViewById(rootView, id);
      if (clWhoGuidelineCompareData == null) {
        break missingId;
      }

      id = R.id.cl_who_guideline_history_data;
      ConstraintLayout clWhoGuidelineHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (clWhoGuidelineHistoryData == null) {
        break missingId;
      }

      // Each lookup stops the whole bind at the first null. A layout missing several ids reports
      // only the earliest one in this sequence, and the rest go unchecked until that one is
      // restored.
      id = R.id.faq_answer_1;
      TextView faqAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer1 == null) {
        break missingId;
      }

      id = R.id.faq_answer_2;
      TextView faqAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer2 == null) {
        break missingId;
      }

      id = R.id.faq_answer_3;
      TextView faqAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer3 == null) {
        break missingId;
      }

      id = R.id.faq_answer_4;
      TextView faqAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer4 == null) {
        break missingId;
      }

      id = R.id.faq_question_1;
      TextView faqQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion1 == null) {
        break missingId;
      }

      // The generic result of findChildViewById adapts to the declared ImageView here. The same id
      // found on a TextView would throw ClassCastException on this line rather than reach the
      // missing-view message.
      id = R.id.faq_question_1_expand_collapse;
      ImageView faqQuestion1ExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion1ExpandCollapse == null) {
        break missingId;
      }

      id = R.id.faq_question_2;
      TextView faqQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion2 == null) {
        break missingId;
      }

      id = R.id.faq_question_2_expand_collapse;
      ImageView faqQuestion2ExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion2ExpandCollapse == null) {
        break missingId;
      }

      id = R.id.faq_question_3;
      TextView faqQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion3 == null) {
        break missingId;
      }

      id = R.id.faq_question_3_expand_collapse;
      ImageView faqQuestion3ExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion3ExpandCollapse == null) {
        break missingId;
      }

      id = R.id.faq_question_4;
      TextView faqQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion4 == null) {
        break missingId;
      }

      id = R.id.faq_question_4_expand_collapse;
      ImageView faqQuestion4ExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion4ExpandCollapse == null) {
        break missingId;
      }

      // Found wherever it sits below the root. Moving this view or any other into a different
      // container in the layout does not affect bind, as long as the id stays below rootView.
      id = R.id.frame_ring_compare;
      FrameLayout frameRingCompare = ViewBindings.findChildViewById(rootView, id);
      if (frameRingCompare == null) {
        break missingId;
      }

      id = R.id.img_arrow_indoor;
      ImageView imgArrowIndoor = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowIndoor == null) {
        break missingId;
      }

      id = R.id.img_arrow_mask;
      ImageView imgArrowMask = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowMask == null) {
        break missingId;
      }

      id = R.id.img_arrow_purifier;
      ImageView imgArrowPurifier = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPurifier == null) {
        break missingId;
      }

      id = R.id.img_arrow_window;
      ImageView imgArrowWindow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowWindow == null) {
        break missingId;
      }

      id = R.id.img_bar_chart;
      ImageView imgBarChart = ViewBindings.findChildViewById(rootView, id);
      if (imgBarChart == null) {
        break missingId;
      }

      id = R.id.img_boy;
      ImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.img_car_filter;
      ImageView imgCarFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgCarFilter == null) {
        break missingId;
      }

      id = R.id.img_line_chart;
      ImageView imgLineChart = ViewBindings.findChildViewById(rootView, id);
      if (imgLineChart == null) {
        break missingId;
      }

      id = R.id.img_mask;
      ImageView imgMask = ViewBindings.findChildViewById(rootView, id);
      if (imgMask == null) {
        break missingId;
      }

      id = R.id.img_monitor;
      ImageView imgMonitor = ViewBindings.findChildViewById(rootView, id);
      if (imgMonitor == null) {
        break missingId;
      }

      id = R.id.img_param_icon;
      ImageView imgParamIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgParamIcon == null) {
        break missingId;
      }

      id = R.id.img_scrolled_name;
      ImageView imgScrolledName = ViewBindings.findChildViewById(rootView, id);
      if (imgScrolledName == null) {
        break missingId;
      }

      id = R.id.img_sensor;
      ImageView imgSensor = ViewBindings.findChildViewById(rootView, id);
      if (imgSensor == null) {
        break missingId;
      }

      // Both charts are required. A layout variant that drops either chart makes bind throw, since
      // no lookup here has an optional path.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_chart_home_compare;
      LineChart lineChartHomeCompare = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHomeCompare == null) {
        break missingId;
      }

      // Adding a view to this binding touches five places that must agree: the field, the
      // constructor parameter, the assignment, a lookup here, and the argument in the final
      // constructor call. Missing any one either fails to compile or leaves a field bound to the
      // wrong view.
      id = R.id.ll_24_hrs;
      LinearLayout ll24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (ll24Hrs == null) {
        break missingId;
      }

      id = R.id.ll_24_hrs_compare;
      LinearLayout ll24HrsCompare = ViewBindings.findChildViewById(rootView, id);
      if (ll24HrsCompare == null) {
        break missingId;
      }

      id = R.id.ll_30_days;
      LinearLayout ll30Days = ViewBindings.findChildViewById(rootView, id);
      if (ll30Days == null) {
        break missingId;
      }

      id = R.id.ll_30_days_compare;
      LinearLayout ll30DaysCompare = ViewBindings.findChildViewById(rootView, id);
      if (ll30DaysCompare == null) {
        break missingId;
      }

      id = R.id.ll_7_days;
      LinearLayout ll7Days = ViewBindings.findChildViewById(rootView, id);
      if (ll7Days == null) {
        break missingId;
      }

      id = R.id.ll_7_days_compare;
      LinearLayout ll7DaysCompare = ViewBindings.findChildViewById(rootView, id);
      if (ll7DaysCompare == null) {
        break missingId;
      }

      id = R.id.ll_get_a_purifier;
      LinearLayout llGetAPurifier = ViewBindings.findChildViewById(rootView, id);
      if (llGetAPurifier == null) {
        break missingId;
      }

      id = R.id.ll_indoor_inner;
      LinearLayout llIndoorInner = ViewBindings.findChildViewById(rootView, id);
      if (llIndoorInner == null) {
        break missingId;
      }

      // Every id in this method is required; there is no branch that tolerates a null. A view that
      // exists only in some configurations of the layout cannot be held here without making bind
      // throw on the others.
      id = R.id.ll_loading_compare_data_chart;
      LinearLayout llLoadingCompareDataChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingCompareDataChart == null) {
        break missingId;
      }

      id = R.id.ll_loading_history_data_chart;
      LinearLayout llLoadingHistoryDataChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingHistoryDataChart == null) {
        break missingId;
      }

      id = R.id.ll_mask_inner;
      LinearLayout llMaskInner = ViewBindings.findChildViewById(rootView, id);
      if (llMaskInner == null) {
        break missingId;
      }

      id = R.id.ll_scrolled_name;
      LinearLayout llScrolledName = ViewBindings.findChildViewById(rootView, id);
      if (llScrolledName == null) {
        break missingId;
      }

      id = R.id.ll_stay_indoor;
      LinearLayout llStayIndoor = ViewBindings.findChildViewById(rootView, id);
      if (llStayIndoor == null) {
        break missingId;
      }

      id = R.id.ll_use_purifier;
      LinearLayout llUsePurifier = ViewBindings.findChildViewById(rootView, id);
      if (llUsePurifier == null) {
        break missingId;
      }

      id = R.id.ll_use_purifier_inner;
      LinearLayout llUsePurifierInner = ViewBindings.findChildViewById(rootView, id);
      if (llUsePurifierInner == null) {
        break missingId;
      }

      id = R.id.ll_wear_mask;
      LinearLayout llWearMask = ViewBindings.findChildViewById(rootView, id);
      if (llWearMask == null) {
        break missingId;
      }

      id = R.id.ll_who_guidelines;
      LinearLayout llWhoGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llWhoGuidelines == null) {
        break missingId;
      }

      id = R.id.ll_windows;
      LinearLayout llWindows = ViewBindings.findChildViewById(rootView, id);
      if (llWindows == null) {
        break missingId;
      }

      id = R.id.ll_windows_inner;
      LinearLayout llWindowsInner = ViewBindings.findChildViewById(rootView, id);
      if (llWindowsInner == null) {
        break missingId;
      }

      // Each lookup walks the tree below the root again, so bind costs roughly one subtree search
      // per field, over a hundred in all. Call it once per inflated root and reuse the instance.
      id = R.id.lottie_what_is_illustration;
      LottieAnimationView lottieWhatIsIllustration = ViewBindings.findChildViewById(rootView, id);
      if (lottieWhatIsIllustration == null) {
        break missingId;
      }

      id = R.id.recycler_ranges;
      RecyclerView recyclerRanges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRanges == null) {
        break missingId;
      }

      id = R.id.rl_question_1;
      RelativeLayout rlQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion1 == null) {
        break missingId;
      }

      id = R.id.rl_question_2;
      RelativeLayout rlQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion2 == null) {
        break missingId;
      }

      id = R.id.rl_question_3;
      RelativeLayout rlQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion3 == null) {
        break missingId;
      }

      id = R.id.rl_question_4;
      RelativeLayout rlQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion4 == null) {
        break missingId;
      }

      // Views nested inside this NestedScrollView are still found by the later lookups, because
      // each search descends through every level below the root.
      id = R.id.scroll_view_2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txt_above_below;
      TextView txtAboveBelow = ViewBindings.findChildViewById(rootView, id);
      if (txtAboveBelow == null) {
        break missingId;
      }

      id = R.id.txt_aqi_condition;
      TextView txtAqiCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiCondition == null) {
        break missingId;
      }

      id = R.id.txt_aqi_higher_than_city;
      TextView txtAqiHigherThanCity = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiHigherThanCity == null) {
        break missingId;
      }

      id = R.id.txt_aqi_unit;
      TextView txtAqiUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiUnit == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value;
      TextView txtAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValue == null) {
        break missingId;
      }

      // The start and end date TextViews are bound like any other. The binding formats no dates,
      // so whatever text they show comes from callers.
      id = R.id.txt_chart_time_end_date;
      TextView txtChartTimeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeEndDate == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_start_date;
      TextView txtChartTimeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeStartDate == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_city_state_country_name_compare;
      TextView txtCityStateCountryNameCompare = ViewBindings.findChildViewById(rootView, id);
      if (txtCityStateCountryNameCompare == null) {
        break missingId;
      }

      id = R.id.txt_compare;
      TextView txtCompare = ViewBindings.findChildViewById(rootView, id);
      if (txtCompare == null) {
        break missingId;
      }

      // This lookup and the three other VerticalTextView lookups depend on the app's own class. A
      // layout that uses a plain TextView under these ids fails here with ClassCastException, not
      // with the missing-view NullPointerException.
      id = R.id.txt_compare_data_name;
      VerticalTextView txtCompareDataName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompareDataName == null) {
        break missingId;
      }

      id = R.id.txt_compare_data_unit;
      VerticalTextView txtCompareDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCompareDataUnit == null) {
        break missingId;
      }

      id = R.id.txt_fact;
      TextView txtFact = ViewBindings.findChildViewById(rootView, id);
      if (txtFact == null) {
        break missingId;
      }

      id = R.id.txt_get_a_purifier;
      TextView txtGetAPurifier = ViewBindings.findChildViewById(rootView, id);
      if (txtGetAPurifier == null) {
        break missingId;
      }

      id = R.id.txt_health_advisory_1;
      TextView txtHealthAdvisory1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHealthAdvisory1 == null) {
        break missingId;
      }

      id = R.id.txt_health_advisory_2;
      TextView txtHealthAdvisory2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHealthAdvisory2 == null) {
        break missingId;
      }

      id = R.id.txt_health_advisory_3;
      TextView txtHealthAdvisory3 = ViewBindings.findChildViewById(rootView, id);
      if (txtHealthAdvisory3 == null) {
        break missingId;
      }

      id = R.id.txt_history;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.txt_history_data_name;
      VerticalTextView txtHistoryDataName = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDataName == null) {
        break missingId;
      }

      id = R.id.txt_history_data_unit;
      VerticalTextView txtHistoryDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDataUnit == null) {
        break missingId;
      }

      // Each view local is declared inside the block and lives only until the constructor call.
      // None of them is visible to the throw, which is why failure reporting relies solely on id.
      id = R.id.txt_hours_above_who_guideline;
      TextView txtHoursAboveWhoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursAboveWhoGuideline == null) {
        break missingId;
      }

      id = R.id.txt_hours_days;
      TextView txtHoursDays = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursDays == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_location_chart_unit;
      TextView txtLocationChartUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationChartUnit == null) {
        break missingId;
      }

      id = R.id.txt_location_legend;
      TextView txtLocationLegend = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationLegend == null) {
        break missingId;
      }

      id = R.id.txt_max_unit;
      TextView txtMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxUnit == null) {
        break missingId;
      }

      id = R.id.txt_max_value;
      TextView txtMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxValue == null) {
        break missingId;
      }

      id = R.id.txt_min_unit;
      TextView txtMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtMinUnit == null) {
        break missingId;
      }

      id = R.id.txt_min_value;
      TextView txtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValue == null) {
        break missingId;
      }

      // The sequence of lookups decides which missing id is reported. Example: if both
      // txt_min_value and txt_location_name_compare are absent, the message names txt_min_value,
      // because it is checked first.
      id = R.id.txt_location_name_compare;
      TextView txtLocationNameCompare = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationNameCompare == null) {
        break missingId;
      }

      id = R.id.txt_param_level_is;
      TextView txtParamLevelIs = ViewBindings.findChildViewById(rootView, id);
      if (txtParamLevelIs == null) {
        break missingId;
      }

      id = R.id.txt_param_name;
      TextView txtParamName = ViewBindings.findChildViewById(rootView, id);
      if (txtParamName == null) {
        break missingId;
      }

      id = R.id.txt_purifier_header;
      TextView txtPurifierHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPurifierHeader == null) {
        break missingId;
      }

      id = R.id.txt_recommendation_summary;
      TextView txtRecommendationSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommendationSummary == null) {
        break missingId;
      }

      id = R.id.txt_scrolled_name;
      TextView txtScrolledName = ViewBindings.findChildViewById(rootView, id);
      if (txtScrolledName == null) {
        break missingId;
      }

      id = R.id.txt_text_who_guideline;
      TextView txtTextWhoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (txtTextWhoGuideline == null) {
        break missingId;
      }

      id = R.id.txt_times_above_city;
      TextView txtTimesAboveCity = ViewBindings.findChildViewById(rootView, id);
      if (txtTimesAboveCity == null) {
        break missingId;
      }

      id = R.id.txt_total_hours_who_guideline;
      TextView txtTotalHoursWhoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalHoursWhoGuideline == null) {
        break missingId;
      }

      id = R.id.txt_what_is;
      TextView txtWhatIs = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatIs == null) {
        break missingId;
      }

      id = R.id.txt_what_is_desc;
      TextView txtWhatIsDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatIsDesc == null) {
        break missingId;
      }

      id = R.id.txt_window_header;
      TextView txtWindowHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtWindowHeader == null) {
        break missingId;
      }

      // Typed plain View, so this lookup and the five after it can only fail for a missing id,
      // never for a class mismatch.
      id = R.id.view_underline_24_hrs;
      View viewUnderline24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline24Hrs == null) {
        break missingId;
      }

      id = R.id.view_underline_24_hrs_compare;
      View viewUnderline24HrsCompare = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline24HrsCompare == null) {
        break missingId;
      }

      id = R.id.view_underline_30_days;
      View viewUnderline30Days = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline30Days == null) {
        break missingId;
      }

      id = R.id.view_underline_30_days_compare;
      View viewUnderline30DaysCompare = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline30DaysCompare == null) {
        break missingId;
      }

      id = R.id.view_underline_7_days;
      View viewUnderline7Days = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline7Days == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all required ids were found, so the
      // constructor receives no null argument.
      id = R.id.view_underline_7_days_compare;
      View viewUnderline7DaysCompare = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline7DaysCompare == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeded; a root of another
      // class throws ClassCastException here rather than the missing-view error. The arguments
      // must follow the constructor's parameter order one for one.
      return new SlidingPanelHomeBinding((LinearLayout) rootView, barChart, cardHealthAdvisory,
          cardHealthRecommendations, clCompareData, clHistoryData, clWhoGuidelineCompareData,
          clWhoGuidelineHistoryData, faqAnswer1, faqAnswer2, faqAnswer3, faqAnswer4, faqQuestion1,
          faqQuestion1ExpandCollapse, faqQuestion2, faqQuestion2ExpandCollapse, faqQuestion3,
          faqQuestion3ExpandCollapse, faqQuestion4, faqQuestion4ExpandCollapse, frameRingCompare,
          imgArrowIndoor, imgArrowMask, imgArrowPurifier, imgArrowWindow, imgBarChart, imgBoy,
          imgCarFilter, imgLineChart, imgMask, imgMonitor, imgParamIcon, imgScrolledName, imgSensor,
          lineChart, lineChartHomeCompare, ll24Hrs, ll24HrsCompare, ll30Days, ll30DaysCompare,
          ll7Days, ll7DaysCompare, llGetAPurifier, llIndoorInner, llLoadingCompareDataChart,
          llLoadingHistoryDataChart, llMaskInner, llScrolledName, llStayIndoor, llUsePurifier,
          llUsePurifierInner, llWearMask, llWhoGuidelines, llWindows, llWindowsInner,
          lottieWhatIsIllustration, recyclerRanges, rlQuestion1, rlQuestion2, rlQuestion3,
          rlQuestion4, scrollView2, txtAboveBelow, txtAqiCondition, txtAqiHigherThanCity,
          txtAqiUnit, txtAqiValue, txtChartTimeEndDate, txtChartTimeStartDate, txtCity,
          txtCityStateCountryNameCompare, txtCompare, txtCompareDataName, txtCompareDataUnit,
          txtFact, txtGetAPurifier, txtHealthAdvisory1, txtHealthAdvisory2, txtHealthAdvisory3,
          txtHistory, txtHistoryDataName, txtHistoryDataUnit, txtHoursAboveWhoGuideline,
          txtHoursDays, txtLocation, txtLocationChartUnit, txtLocationLegend,
          txtMaxUnit, txtMaxValue, txtMinUnit, txtMinValue,
          txtLocationNameCompare, txtParamLevelIs, txtParamName, txtPurifierHeader,
          txtRecommendationSummary, txtScrolledName, txtTextWhoGuideline, txtTimesAboveCity,
          txtTotalHoursWhoGuideline, txtWhatIs, txtWhatIsDesc, txtWindowHeader, viewUnderline24Hrs,
          viewUnderline24HrsCompare, viewUnderline30Days, viewUnderline30DaysCompare,
          viewUnderline7Days, viewUnderline7DaysCompare);
    }
    // getResourceName turns the failing numeric id into a readable package:type/entry string, for
    // example one ending in id/txt_window_header. This makes the message point at the layout id
    // rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended. Example: a missing
    // img_sensor produces "Missing required view with ID: " followed by the name getResourceName
    // returned for R.id.img_sensor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
