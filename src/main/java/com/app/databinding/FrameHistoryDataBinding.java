/*
 * Holds typed references to the views of the frame_history_data layout, so callers reach them
 * without their own findViewById calls. An instance comes from one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or from bind called directly on a tree
 * already inflated from that layout. bind looks up every required child by id and stops at the
 * first absent one, throwing a NullPointerException that names it. Otherwise it hands all
 * references to the private constructor. After that the object never changes: each field is final
 * and set once, and getRoot returns the FrameLayout at the top of the tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.app.utils.VerticalTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

/**
 * Each reference is captured once, when bind runs. If other code later removes or replaces one of
 * these views in the hierarchy, the matching field still points at the old object, so a fresh bind
 * is needed to see the new one.
 */
public final class FrameHistoryDataBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and exposed only through getRoot. bind fills it by casting
   * its argument, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Many charts, containers and labels come in a plain form and a Compare form, as here with
   * barChartHome and barChartHomeCompare. The two are looked up by distinct ids, so they are
   * different objects and each one must be updated on its own.
   */
  @NonNull
  public final BarChart barChartHome;

  @NonNull
  public final BarChart barChartHomeCompare;

  @NonNull
  public final MaterialCardView cardHistoryData;

  /**
   * Both chart containers, clChart and clChartCompare, are required. Dropping either id from the
   * layout makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clChartCompare;

  @NonNull
  public final ConstraintLayout clCompareData;

  @NonNull
  public final ConstraintLayout clHistoryData;

  /**
   * The who_guideline containers exist once per side. The text views tied to that name
   * (txtHoursAboveWhoGuideline, txtTextWhoGuideline, txtTotalHoursWhoGuideline) have no Compare
   * twins, so the compare container holds none of them through this binding.
   */
  @NonNull
  public final ConstraintLayout clWhoGuidelineCompareData;

  @NonNull
  public final ConstraintLayout clWhoGuidelineHistoryData;

  /**
   * frameRing is stored as a plain FrameLayout, while its Compare twin below is stored as a nested
   * binding. Code written against one side cannot be reused unchanged on the other.
   */
  @NonNull
  public final FrameLayout frameRing;

  /**
   * Holds the binding built from the frame_ring_compare view, not the view itself. Views inside
   * that nested layout are reached through this object's own fields.
   */
  @NonNull
  public final FrameRingBinding frameRingCompare;

  @NonNull
  public final FrameLayout frameTimeSelect;

  @NonNull
  public final FrameLayout frameTimeSelectCompare;

  /**
   * Guideline is a ConstraintLayout helper. It takes part in layout but draws nothing, so these
   * fields matter mainly for moving constraint positions at runtime.
   */
  @NonNull
  public final Guideline guidelineChart;

  @NonNull
  public final Guideline guidelineChartCompare;

  @NonNull
  public final Guideline guidelineCompareData;

  @NonNull
  public final Guideline guidelineHistoryData;

  /**
   * One of several history-side views with no Compare counterpart, along with
   * imgDatePickerHistoryData, llDownloadReport, llReport and rlHistoryTopLayout.
   */
  @NonNull
  public final Guideline guidelineHistoryDataOuter;

  /**
   * imgBarChart and imgLineChart have no Compare versions. Any state they control on the compare
   * side has to be applied through the compare chart fields directly.
   */
  @NonNull
  public final ImageView imgBarChart;

  @NonNull
  public final ImageView imgDatePickerHistoryData;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgExpandCompare;

  @NonNull
  public final ImageView imgLineChart;

  /**
   * Each side holds both a LineChart and a BarChart as separate objects. Data set on one chart
   * does not appear in the other.
   */
  @NonNull
  public final LineChart lineChartHome;

  @NonNull
  public final LineChart lineChartHomeCompare;

  /**
   * The 24-hour, 7-day and 30-day options each use three views: a LinearLayout, a TextView and an
   * underline View. With two sides, that makes eighteen fields that must stay consistent when one
   * option is selected.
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

  /**
   * Declared as LinearLayoutCompat rather than LinearLayout. Each field type must match the class
   * the layout declares for that id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llDownloadReport;

  /**
   * One loading container per side, so the history and compare charts can show loading separately.
   */
  @NonNull
  public final LinearLayoutCompat llLoadingCompareDataChart;

  @NonNull
  public final LinearLayoutCompat llLoadingHistoryDataChart;

  @NonNull
  public final LinearLayoutCompat llMinMax;

  @NonNull
  public final LinearLayout llParamDropdownCompareData;

  @NonNull
  public final LinearLayout llParamDropdownHistoryData;

  @NonNull
  public final LinearLayoutCompat llReport;

  @NonNull
  public final LinearLayout llWhoGuidelines;

  @NonNull
  public final RelativeLayout rlChartSelections;

  @NonNull
  public final RelativeLayout rlChartSelectionsCompare;

  @NonNull
  public final RelativeLayout rlChartTime;

  @NonNull
  public final RelativeLayout rlChartTimeCompare;

  @NonNull
  public final RelativeLayout rlHistoryTopLayout;

  @NonNull
  public final TextView txt24Hrs;

  @NonNull
  public final TextView txt24HrsCompare;

  @NonNull
  public final TextView txt30Days;

  @NonNull
  public final TextView txt30DaysCompare;

  @NonNull
  public final TextView txt7Days;

  @NonNull
  public final TextView txt7DaysCompare;

  /**
   * Has no Compare twin and sits beside the other history-only labels.
   */
  @NonNull
  public final TextView txtAqiHigherThanCity;

  /**
   * Each side has a txtChartTime plus separate start-date and end-date TextViews. A caller that
   * shows a date range must fill all three on the matching side.
   */
  @NonNull
  public final TextView txtChartTime;

  @NonNull
  public final TextView txtChartTimeCompare;

  @NonNull
  public final TextView txtChartTimeEndDate;

  @NonNull
  public final TextView txtChartTimeEndDateCompare;

  @NonNull
  public final TextView txtChartTimeStartDate;

  @NonNull
  public final TextView txtChartTimeStartDateCompare;

  @NonNull
  public final TextView txtCityStateCountryNameCompare;

  @NonNull
  public final TextView txtCompare;

  /**
   * Typed as the app's VerticalTextView rather than TextView, so the layout must use that class
   * for txt_compare_data_name. The same holds for the other three VerticalTextView fields.
   */
  @NonNull
  public final VerticalTextView txtCompareDataName;

  @NonNull
  public final VerticalTextView txtCompareDataUnit;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final VerticalTextView txtHistoryDataName;

  @NonNull
  public final VerticalTextView txtHistoryDataUnit;

  @NonNull
  public final TextView txtHoursAboveWhoGuideline;

  @NonNull
  public final TextView txtLocationNameCompare;

  /**
   * The min and max views exist only once. Unlike most labels here, they have no Compare versions.
   */
  @NonNull
  public final TextView txtMaxUnit;

  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMinUnit;

  @NonNull
  public final TextView txtMinValue;

  @NonNull
  public final TextView txtParamCompareData;

  @NonNull
  public final TextView txtParamHistoryData;

  @NonNull
  public final TextView txtTextWhoGuideline;

  @NonNull
  public final TextView txtTotalHoursWhoGuideline;

  /**
   * Typed as plain View, so only View methods are available on the underline views without a cast.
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

  private FrameHistoryDataBinding(@NonNull FrameLayout rootView, @NonNull BarChart barChartHome,
      @NonNull BarChart barChartHomeCompare, @NonNull MaterialCardView cardHistoryData,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clChartCompare,
      @NonNull ConstraintLayout clCompareData, @NonNull ConstraintLayout clHistoryData,
      @NonNull ConstraintLayout clWhoGuidelineCompareData,
      @NonNull ConstraintLayout clWhoGuidelineHistoryData, @NonNull FrameLayout frameRing,
      @NonNull FrameRingBinding frameRingCompare, @NonNull FrameLayout frameTimeSelect,
      @NonNull FrameLayout frameTimeSelectCompare, @NonNull Guideline guidelineChart,
      @NonNull Guideline guidelineChartCompare, @NonNull Guideline guidelineCompareData,
      @NonNull Guideline guidelineHistoryData, @NonNull Guideline guidelineHistoryDataOuter,
      @NonNull ImageView imgBarChart, @NonNull ImageView imgDatePickerHistoryData,
      @NonNull ImageView imgExpand, @NonNull ImageView imgExpandCompare,
      @NonNull ImageView imgLineChart, @NonNull LineChart lineChartHome,
      @NonNull LineChart lineChartHomeCompare, @NonNull LinearLayout ll24Hrs,
      @NonNull LinearLayout ll24HrsCompare, @NonNull LinearLayout ll30Days,
      @NonNull LinearLayout ll30DaysCompare, @NonNull LinearLayout ll7Days,
      @NonNull LinearLayout ll7DaysCompare, @NonNull LinearLayoutCompat llDownloadReport,
      @NonNull LinearLayoutCompat llLoadingCompareDataChart,
      @NonNull LinearLayoutCompat llLoadingHistoryDataChart, @NonNull LinearLayoutCompat llMinMax,
      @NonNull LinearLayout llParamDropdownCompareData,
      @NonNull LinearLayout llParamDropdownHistoryData, @NonNull LinearLayoutCompat llReport,
      @NonNull LinearLayout llWhoGuidelines, @NonNull RelativeLayout rlChartSelections,
      @NonNull RelativeLayout rlChartSelectionsCompare, @NonNull RelativeLayout rlChartTime,
      @NonNull RelativeLayout rlChartTimeCompare, @NonNull RelativeLayout rlHistoryTopLayout,
      @NonNull TextView txt24Hrs, @NonNull TextView txt24HrsCompare, @NonNull TextView txt30Days,
      @NonNull TextView txt30DaysCompare, @NonNull TextView txt7Days,
      @NonNull TextView txt7DaysCompare, @NonNull TextView txtAqiHigherThanCity,
      @NonNull TextView txtChartTime, @NonNull TextView txtChartTimeCompare,
      @NonNull TextView txtChartTimeEndDate, @NonNull TextView txtChartTimeEndDateCompare,
      @NonNull TextView txtChartTimeStartDate, @NonNull TextView txtChartTimeStartDateCompare,
      @NonNull TextView txtCityStateCountryNameCompare, @NonNull TextView txtCompare,
      @NonNull VerticalTextView txtCompareDataName, @NonNull VerticalTextView txtCompareDataUnit,
      @NonNull TextView txtHistory, @NonNull VerticalTextView txtHistoryDataName,
      @NonNull VerticalTextView txtHistoryDataUnit,
      @NonNull TextView txtHoursAboveWhoGuideline, @NonNull TextView txtLocationNameCompare,
      @NonNull TextView txtMaxUnit, @NonNull TextView txtMaxValue, @NonNull TextView txtMinUnit,
      @NonNull TextView txtMinValue, @NonNull TextView txtParamCompareData,
      @NonNull TextView txtParamHistoryData, @NonNull TextView txtTextWhoGuideline,
      @NonNull TextView txtTotalHoursWhoGuideline, @NonNull View viewUnderline24Hrs,
      @NonNull View viewUnderline24HrsCompare, @NonNull View viewUnderline30Days,
      @NonNull View viewUnderline30DaysCompare, @NonNull View viewUnderline7Days,
      @NonNull View viewUnderline7DaysCompare) {
    this.rootView = rootView;
    this.barChartHome = barChartHome;
    this.barChartHomeCompare = barChartHomeCompare;
    this.cardHistoryData = cardHistoryData;
    this.clChart = clChart;
    this.clChartCompare = clChartCompare;
    this.clCompareData = clCompareData;
    this.clHistoryData = clHistoryData;
    this.clWhoGuidelineCompareData = clWhoGuidelineCompareData;
    this.clWhoGuidelineHistoryData = clWhoGuidelineHistoryData;
    this.frameRing = frameRing;
    // Receives the nested binding that bind created, not a raw View.
    this.frameRingCompare = frameRingCompare;
    this.frameTimeSelect = frameTimeSelect;
    this.frameTimeSelectCompare = frameTimeSelectCompare;
    this.guidelineChart = guidelineChart;
    this.guidelineChartCompare = guidelineChartCompare;
    this.guidelineCompareData = guidelineCompareData;
    this.guidelineHistoryData = guidelineHistoryData;
    this.guidelineHistoryDataOuter = guidelineHistoryDataOuter;
    this.imgBarChart = imgBarChart;
    this.imgDatePickerHistoryData = imgDatePickerHistoryData;
    this.imgExpand = imgExpand;
    this.imgExpandCompare = imgExpandCompare;
    this.imgLineChart = imgLineChart;
    this.lineChartHome = lineChartHome;
    this.lineChartHomeCompare = lineChartHomeCompare;
    this.ll24Hrs = ll24Hrs;
    this.ll24HrsCompare = ll24HrsCompare;
    this.ll30Days = ll30Days;
    this.ll30DaysCompare = ll30DaysCompare;
    this.ll7Days = ll7Days;
    this.ll7DaysCompare = ll7DaysCompare;
    this.llDownloadReport = llDownloadReport;
    this.llLoadingCompareDataChart = llLoadingCompareDataChart;
    this.llLoadingHistoryDataChart = llLoadingHistoryDataChart;
    this.llMinMax = llMinMax;
    this.llParamDropdownCompareData = llParamDropdownCompareData;
    this.llParamDropdownHistoryData = llParamDropdownHistoryData;
    this.llReport = llReport;
    this.llWhoGuidelines = llWhoGuidelines;
    this.rlChartSelections = rlChartSelections;
    this.rlChartSelectionsCompare = rlChartSelectionsCompare;
    this.rlChartTime = rlChartTime;
    this.rlChartTimeCompare = rlChartTimeCompare;
    this.rlHistoryTopLayout = rlHistoryTopLayout;
    this.txt24Hrs = txt24Hrs;
    this.txt24HrsCompare = txt24HrsCompare;
    this.txt30Days = txt30Days;
    this.txt30DaysCompare = txt30DaysCompare;
    this.txt7Days = txt7Days;
    this.txt7DaysCompare = txt7DaysCompare;
    this.txtAqiHigherThanCity = txtAqiHigherThanCity;
    this.txtChartTime = txtChartTime;
    this.txtChartTimeCompare = txtChartTimeCompare;
    this.txtChartTimeEndDate = txtChartTimeEndDate;
    this.txtChartTimeEndDateCompare = txtChartTimeEndDateCompare;
    this.txtChartTimeStartDate = txtChartTimeStartDate;
    this.txtChartTimeStartDateCompare = txtChartTimeStartDateCompare;
    this.txtCityStateCountryNameCompare = txtCityStateCountryNameCompare;
    this.txtCompare = txtCompare;
    this.txtCompareDataName = txtCompareDataName;
    this.txtCompareDataUnit = txtCompareDataUnit;
    this.txtHistory = txtHistory;
    this.txtHistoryDataName = txtHistoryDataName;
    this.txtHistoryDataUnit = txtHistoryDataUnit;
    this.txtHoursAboveWhoGuideline = txtHoursAboveWhoGuideline;
    this.txtLocationNameCompare = txtLocationNameCompare;
    this.txtMaxUnit = txtMaxUnit;
    this.txtMaxValue = txtMaxValue;
    this.txtMinUnit = txtMinUnit;
    this.txtMinValue = txtMinValue;
    this.txtParamCompareData = txtParamCompareData;
    this.txtParamHistoryData = txtParamHistoryData;
    this.txtTextWhoGuideline = txtTextWhoGuideline;
    this.txtTotalHoursWhoGuideline = txtTotalHoursWhoGuideline;
    this.viewUnderline24Hrs = viewUnderline24Hrs;
    this.viewUnderline24HrsCompare = viewUnderline24HrsCompare;
    this.viewUnderline30Days = viewUnderline30Days;
    this.viewUnderline30DaysCompare = viewUnderline30DaysCompare;
    this.viewUnderline7Days = viewUnderline7Days;
    this.viewUnderline7DaysCompare = viewUnderline7DaysCompare;
  }

  /**
   * Returns the same view that was passed to bind. The ViewBinding interface declares View as the
   * return type, and narrowing it to FrameLayout is a covariant override.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent to build
   * layout parameters from, so the layout_ attributes on the root element are ignored until the
   * caller adds the root to a container.
   */
  @NonNull
  public static FrameHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on parent
   * directly when attaching.
   */
  @NonNull
  public static FrameHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so LayoutInflater returns the layout's own root rather than
    // parent. With true it would return parent, and bind would then search and cast the wrong
    // view. Passing parent still lets the root's layout_ attributes become layout parameters that
    // suit that parent's type.
    View root = inflater.inflate(R.layout.frame_history_data, parent, false);
    // Attaching happens before bind. If a required id is missing, bind throws after root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all lookups and validation. The inflate methods only create the view tree and
    // optionally attach it.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from frame_history_data, not only one made by inflate. The
   * argument must be that layout's root, because it is cast to FrameLayout at the end and its
   * descendants are searched for every id.
   */
  @NonNull
  public static FrameHistoryDataBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is set before each lookup. When a null check breaks out of this labelled block, id still
    // holds the id that failed, and the code after the block uses it for the message. Lookups run
    // in field order, only the first missing id is reported, and the ids after it are not checked.
    missingId: {
      id = R.id.bar_chart_home;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Its generic return type means the result is cast to the declared local type at this
      // assignment, so a view of the wrong class fails here rather than returning null.
      BarChart barChartHome = ViewBindings.findChildViewById(rootView, id);
      if (barChartHome == null) {
        break missingId;
      }

      id = R.id.bar_chart_home_compare;
      BarChart barChartHomeCompare = ViewBindings.findChildViewById(rootView, id);
      if (barChartHomeCompare == null) {
        break missingId;
      }

      id = R.id.card_history_data;
      MaterialCardView cardHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (cardHistoryData == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_chart_compare;
      ConstraintLayout clChartCompare = ViewBindings.findChildViewById(rootView, id);
      if (clChartCompare == null) {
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

      id = R.id.frame_ring;
      FrameLayout frameRing = ViewBindings.findChildViewById(rootView, id);
      if (frameRing == null) {
        break missingId;
      }

      id = R.id.frame_ring_compare;
      // Looked up as a plain View because it is the root of a nested layout. Only its null check
      // guards it at this point.
      View frameRingCompare = ViewBindings.findChildViewById(rootView, id);
      if (frameRingCompare == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups. Whatever that call
      // does happens before later missing ids are detected.
      FrameRingBinding bindingFrameRingCompare = FrameRingBinding.bind(frameRingCompare);

      id = R.id.frame_time_select;
      FrameLayout frameTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameTimeSelect == null) {
        break missingId;
      }

      id = R.id.frame_time_select_compare;
      FrameLayout frameTimeSelectCompare = ViewBindings.findChildViewById(rootView, id);
      if (frameTimeSelectCompare == null) {
        break missingId;
      }

      id = R.id.guideline_chart;
      Guideline guidelineChart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart == null) {
        break missingId;
      }

      id = R.id.guideline_chart_compare;
      Guideline guidelineChartCompare = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChartCompare == null) {
        break missingId;
      }

      id = R.id.guideline_compare_data;
      Guideline guidelineCompareData = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCompareData == null) {
        break missingId;
      }

      id = R.id.guideline_history_data;
      Guideline guidelineHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHistoryData == null) {
        break missingId;
      }

      id = R.id.guideline_history_data_outer;
      Guideline guidelineHistoryDataOuter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHistoryDataOuter == null) {
        break missingId;
      }

      id = R.id.img_bar_chart;
      ImageView imgBarChart = ViewBindings.findChildViewById(rootView, id);
      if (imgBarChart == null) {
        break missingId;
      }

      id = R.id.img_date_picker_history_data;
      ImageView imgDatePickerHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (imgDatePickerHistoryData == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_expand_compare;
      ImageView imgExpandCompare = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCompare == null) {
        break missingId;
      }

      id = R.id.img_line_chart;
      ImageView imgLineChart = ViewBindings.findChildViewById(rootView, id);
      if (imgLineChart == null) {
        break missingId;
      }

      // A lookup that succeeds does not prove the chart is configured. It only proves a view with
      // this id and type exists under rootView.
      id = R.id.line_chart_home;
      LineChart lineChartHome = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHome == null) {
        break missingId;
      }

      id = R.id.line_chart_home_compare;
      LineChart lineChartHomeCompare = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHomeCompare == null) {
        break missingId;
      }

      // The period-option lookups come in plain/Compare pairs. Removing either id of a pair from
      // the layout fails the whole bind, not just one side.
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

      id = R.id.ll_download_report;
      LinearLayoutCompat llDownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadReport == null) {
        break missingId;
      }

      id = R.id.ll_loading_compare_data_chart;
      LinearLayoutCompat llLoadingCompareDataChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingCompareDataChart == null) {
        break missingId;
      }

      id = R.id.ll_loading_history_data_chart;
      LinearLayoutCompat llLoadingHistoryDataChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingHistoryDataChart == null) {
        break missingId;
      }

      id = R.id.ll_min_max;
      LinearLayoutCompat llMinMax = ViewBindings.findChildViewById(rootView, id);
      if (llMinMax == null) {
        break missingId;
      }

      id = R.id.ll_param_dropdown_compare_data;
      LinearLayout llParamDropdownCompareData = ViewBindings.findChildViewById(rootView, id);
      if (llParamDropdownCompareData == null) {
        break missingId;
      }

      id = R.id.ll_param_dropdown_history_data;
      LinearLayout llParamDropdownHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (llParamDropdownHistoryData == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayoutCompat llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_who_guidelines;
      LinearLayout llWhoGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llWhoGuidelines == null) {
        break missingId;
      }

      id = R.id.rl_chart_selections;
      RelativeLayout rlChartSelections = ViewBindings.findChildViewById(rootView, id);
      if (rlChartSelections == null) {
        break missingId;
      }

      id = R.id.rl_chart_selections_compare;
      RelativeLayout rlChartSelectionsCompare = ViewBindings.findChildViewById(rootView, id);
      if (rlChartSelectionsCompare == null) {
        break missingId;
      }

      id = R.id.rl_chart_time;
      RelativeLayout rlChartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChartTime == null) {
        break missingId;
      }

      id = R.id.rl_chart_time_compare;
      RelativeLayout rlChartTimeCompare = ViewBindings.findChildViewById(rootView, id);
      if (rlChartTimeCompare == null) {
        break missingId;
      }

      id = R.id.rl_history_top_layout;
      RelativeLayout rlHistoryTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryTopLayout == null) {
        break missingId;
      }

      id = R.id.txt_24_hrs;
      TextView txt24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (txt24Hrs == null) {
        break missingId;
      }

      id = R.id.txt_24_hrs_compare;
      TextView txt24HrsCompare = ViewBindings.findChildViewById(rootView, id);
      if (txt24HrsCompare == null) {
        break missingId;
      }

      id = R.id.txt_30_days;
      TextView txt30Days = ViewBindings.findChildViewById(rootView, id);
      if (txt30Days == null) {
        break missingId;
      }

      id = R.id.txt_30_days_compare;
      TextView txt30DaysCompare = ViewBindings.findChildViewById(rootView, id);
      if (txt30DaysCompare == null) {
        break missingId;
      }

      id = R.id.txt_7_days;
      TextView txt7Days = ViewBindings.findChildViewById(rootView, id);
      if (txt7Days == null) {
        break missingId;
      }

      id = R.id.txt_7_days_compare;
      TextView txt7DaysCompare = ViewBindings.findChildViewById(rootView, id);
      if (txt7DaysCompare == null) {
        break missingId;
      }

      id = R.id.txt_aqi_higher_than_city;
      TextView txtAqiHigherThanCity = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiHigherThanCity == null) {
        break missingId;
      }

      id = R.id.txt_chart_time;
      TextView txtChartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTime == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_compare;
      TextView txtChartTimeCompare = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeCompare == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_end_date;
      TextView txtChartTimeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeEndDate == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_end_date_compare;
      TextView txtChartTimeEndDateCompare = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeEndDateCompare == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_start_date;
      TextView txtChartTimeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeStartDate == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_start_date_compare;
      TextView txtChartTimeStartDateCompare = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeStartDateCompare == null) {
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

      id = R.id.txt_compare_data_name;
      // The result is cast to VerticalTextView at this assignment. A layout that declares a plain
      // TextView for this id fails with ClassCastException rather than a missing-id error.
      VerticalTextView txtCompareDataName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompareDataName == null) {
        break missingId;
      }

      id = R.id.txt_compare_data_unit;
      VerticalTextView txtCompareDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCompareDataUnit == null) {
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

      id = R.id.txt_hours_above_who_guideline;
      TextView txtHoursAboveWhoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursAboveWhoGuideline == null) {
        break missingId;
      }

      id = R.id.txt_location_name_compare;
      TextView txtLocationNameCompare = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationNameCompare == null) {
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

      id = R.id.txt_param_compare_data;
      TextView txtParamCompareData = ViewBindings.findChildViewById(rootView, id);
      if (txtParamCompareData == null) {
        break missingId;
      }

      id = R.id.txt_param_history_data;
      TextView txtParamHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (txtParamHistoryData == null) {
        break missingId;
      }

      id = R.id.txt_text_who_guideline;
      TextView txtTextWhoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (txtTextWhoGuideline == null) {
        break missingId;
      }

      id = R.id.txt_total_hours_who_guideline;
      TextView txtTotalHoursWhoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalHoursWhoGuideline == null) {
        break missingId;
      }

      id = R.id.view_underline_24_hrs;
      // The underline views are looked up as plain View, so any view class in the layout satisfies
      // these six checks.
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

      id = R.id.view_underline_7_days_compare;
      // This is the last check. Past it, every local is non-null, and control reaches the return
      // below.
      View viewUnderline7DaysCompare = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline7DaysCompare == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView to FrameLayout happens
      // here, after all lookups, so a root of the wrong class surfaces as ClassCastException only
      // when no id was missing.
      return new FrameHistoryDataBinding((FrameLayout) rootView, barChartHome, barChartHomeCompare,
          cardHistoryData, clChart, clChartCompare, clCompareData, clHistoryData,
          clWhoGuidelineCompareData, clWhoGuidelineHistoryData, frameRing, bindingFrameRingCompare,
          frameTimeSelect, frameTimeSelectCompare, guidelineChart, guidelineChartCompare,
          guidelineCompareData, guidelineHistoryData, guidelineHistoryDataOuter, imgBarChart,
          imgDatePickerHistoryData, imgExpand, imgExpandCompare, imgLineChart, lineChartHome,
          lineChartHomeCompare, ll24Hrs, ll24HrsCompare, ll30Days, ll30DaysCompare, ll7Days,
          ll7DaysCompare, llDownloadReport, llLoadingCompareDataChart, llLoadingHistoryDataChart,
          llMinMax, llParamDropdownCompareData, llParamDropdownHistoryData, llReport, llWhoGuidelines,
          rlChartSelections, rlChartSelectionsCompare, rlChartTime, rlChartTimeCompare,
          rlHistoryTopLayout, txt24Hrs, txt24HrsCompare, txt30Days, txt30DaysCompare, txt7Days,
          txt7DaysCompare, txtAqiHigherThanCity, txtChartTime, txtChartTimeCompare,
          txtChartTimeEndDate, txtChartTimeEndDateCompare, txtChartTimeStartDate,
          txtChartTimeStartDateCompare, txtCityStateCountryNameCompare, txtCompare,
          txtCompareDataName, txtCompareDataUnit, txtHistory, txtHistoryDataName,
          txtHistoryDataUnit, txtHoursAboveWhoGuideline, txtLocationNameCompare, txtMaxUnit,
          txtMaxValue, txtMinUnit, txtMinValue, txtParamCompareData, txtParamHistoryData,
          txtTextWhoGuideline, txtTotalHoursWhoGuideline, viewUnderline24Hrs,
          viewUnderline24HrsCompare, viewUnderline30Days, viewUnderline30DaysCompare,
          viewUnderline7Days, viewUnderline7DaysCompare);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName turns it into
    // the full resource name in package:type/entry form; for example, a missing cl_chart gives a
    // name ending in id/cl_chart. It throws Resources.NotFoundException if rootView's resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never one with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
