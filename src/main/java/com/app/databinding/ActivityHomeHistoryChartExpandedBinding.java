/*
 * Gives typed access to the views of the activity_home_history_chart_expanded layout, so callers
 * reach them as fields instead of looking them up by id. A caller either inflates the layout
 * through one of the two inflate methods or passes an already inflated root to bind. Both paths
 * end in bind, which finds each view by its id under the root and hands the whole set to the
 * private constructor. The object is only built when every lookup succeeds; if any view is absent,
 * bind throws instead of returning a partly filled binding. The root ConstraintLayout is exposed
 * twice, through getRoot() and through the clContainer field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.app.utils.VerticalTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Implements ViewBinding, whose contract is getRoot(). Instances come only from bind, because the
 * constructor is private, so any instance a caller holds has every public field set to a view that
 * was found in the inflated hierarchy.
 */
public final class ActivityHomeHistoryChartExpandedBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot(). It is the same object as clContainer, since
   * bind casts the root for both values instead of searching for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChartHome;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clChart;

  /**
   * Not found by id lookup: bind casts rootView itself into this field.
   * ViewBindings.findChildViewById searches only the root's children, so a lookup could not return
   * the root.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSelection;

  @NonNull
  public final ConstraintLayout clWhoGuidelineHistoryData;

  /**
   * Declared as plain View, so the XML element for this id may be of any view class without
   * changing this type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerAverageSection;

  @NonNull
  public final FrameLayout frameRing;

  @NonNull
  public final FrameLayout frameTimeSelect;

  /**
   * Guideline is a ConstraintLayout helper that does not draw. Like every other id in this class,
   * it must still be present in the layout, or bind fails.
   */
  @NonNull
  public final Guideline guideline1Bottom;

  @NonNull
  public final Guideline guideline1Selection;

  @NonNull
  public final Guideline guideline2Bottom;

  @NonNull
  public final Guideline guideline2Selection;

  @NonNull
  public final Guideline guidelineChart;

  @NonNull
  public final Guideline guidelineMax;

  @NonNull
  public final Guideline guidelineMin;

  @NonNull
  public final Guideline guidelineMinMax;

  @NonNull
  public final ImageView imgBarChart;

  /**
   * Typed as AppCompatImageView while the other images are plain ImageView. Each field type must
   * match or be a superclass of the element class used in the XML, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ImageView imgDatePickerHistoryData;

  @NonNull
  public final ImageView imgLineChart;

  @NonNull
  public final ImageView imgShare;

  /**
   * Both lineChartHome and barChartHome are charting-library views. bind requires both to exist
   * under the root, whichever one the screen shows at a given moment.
   */
  @NonNull
  public final LineChart lineChartHome;

  @NonNull
  public final LinearLayoutCompat llClose;

  @NonNull
  public final LinearLayoutCompat llLoadingHistoryDataChart;

  @NonNull
  public final LinearLayoutCompat llMinMax;

  /**
   * A plain LinearLayout, unlike the LinearLayoutCompat containers around it. Switching the XML
   * element between the two requires changing this type and the matching local variable in bind.
   */
  @NonNull
  public final LinearLayout llParamDropdownHistoryData;

  @NonNull
  public final LinearLayoutCompat llWhoGuidelines;

  @NonNull
  public final RelativeLayout rlChartSelections;

  @NonNull
  public final RelativeLayout rlChartTime;

  @NonNull
  public final TextView txt24Hrs;

  @NonNull
  public final TextView txt30Days;

  @NonNull
  public final TextView txt7Days;

  @NonNull
  public final TextView txtChartTime;

  @NonNull
  public final TextView txtChartTimeEndDate;

  @NonNull
  public final TextView txtChartTimeStartDate;

  @NonNull
  public final AppCompatTextView txtHistory;

  /**
   * Typed as the app's own VerticalTextView, so the layout must use that class, or a subclass of
   * it, for this id.
   */
  @NonNull
  public final VerticalTextView txtHistoryDataUnit;

  @NonNull
  public final TextView txtHoursAboveWhoGuideline;

  @NonNull
  public final TextView txtHoursDays;

  @NonNull
  public final TextView txtMaxTime;

  @NonNull
  public final TextView txtMaxUnit;

  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMinTime;

  @NonNull
  public final TextView txtMinUnit;

  @NonNull
  public final TextView txtMinValue;

  @NonNull
  public final TextView txtParamHistoryData;

  @NonNull
  public final TextView txtTextWhoGuideline;

  @NonNull
  public final TextView txtTotalHoursWhoGuideline;

  /**
   * The three underline views are plain View, so any element class for these ids satisfies the
   * binding.
   */
  @NonNull
  public final View viewUnderline24Hrs;

  @NonNull
  public final View viewUnderline30Days;

  @NonNull
  public final View viewUnderline7Days;

  private ActivityHomeHistoryChartExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChartHome, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSelection,
      @NonNull ConstraintLayout clWhoGuidelineHistoryData, @NonNull View divider,
      @NonNull View dividerAverageSection, @NonNull FrameLayout frameRing,
      @NonNull FrameLayout frameTimeSelect, @NonNull Guideline guideline1Bottom,
      @NonNull Guideline guideline1Selection, @NonNull Guideline guideline2Bottom,
      @NonNull Guideline guideline2Selection, @NonNull Guideline guidelineChart,
      @NonNull Guideline guidelineMax, @NonNull Guideline guidelineMin,
      @NonNull Guideline guidelineMinMax, @NonNull ImageView imgBarChart,
      @NonNull AppCompatImageView imgClose, @NonNull ImageView imgDatePickerHistoryData,
      @NonNull ImageView imgLineChart, @NonNull ImageView imgShare,
      @NonNull LineChart lineChartHome, @NonNull LinearLayoutCompat llClose,
      @NonNull LinearLayoutCompat llLoadingHistoryDataChart,
      @NonNull LinearLayoutCompat llMinMax, @NonNull LinearLayout llParamDropdownHistoryData,
      @NonNull LinearLayoutCompat llWhoGuidelines, @NonNull RelativeLayout rlChartSelections,
      @NonNull RelativeLayout rlChartTime, @NonNull TextView txt24Hrs, @NonNull TextView txt30Days,
      @NonNull TextView txt7Days, @NonNull TextView txtChartTime,
      @NonNull TextView txtChartTimeEndDate, @NonNull TextView txtChartTimeStartDate,
      @NonNull AppCompatTextView txtHistory, @NonNull VerticalTextView txtHistoryDataUnit,
      @NonNull TextView txtHoursAboveWhoGuideline, @NonNull TextView txtHoursDays,
      @NonNull TextView txtMaxTime, @NonNull TextView txtMaxUnit, @NonNull TextView txtMaxValue,
      @NonNull TextView txtMinTime, @NonNull TextView txtMinUnit, @NonNull TextView txtMinValue,
      @NonNull TextView txtParamHistoryData, @NonNull TextView txtTextWhoGuideline,
      @NonNull TextView txtTotalHoursWhoGuideline, @NonNull View viewUnderline24Hrs,
      @NonNull View viewUnderline30Days, @NonNull View viewUnderline7Days) {
    this.rootView = rootView;
    this.barChartHome = barChartHome;
    this.clBottom = clBottom;
    this.clChart = clChart;
    this.clContainer = clContainer;
    this.clHeader = clHeader;
    this.clSelection = clSelection;
    this.clWhoGuidelineHistoryData = clWhoGuidelineHistoryData;
    this.divider = divider;
    this.dividerAverageSection = dividerAverageSection;
    this.frameRing = frameRing;
    this.frameTimeSelect = frameTimeSelect;
    this.guideline1Bottom = guideline1Bottom;
    this.guideline1Selection = guideline1Selection;
    this.guideline2Bottom = guideline2Bottom;
    this.guideline2Selection = guideline2Selection;
    this.guidelineChart = guidelineChart;
    this.guidelineMax = guidelineMax;
    this.guidelineMin = guidelineMin;
    this.guidelineMinMax = guidelineMinMax;
    this.imgBarChart = imgBarChart;
    this.imgClose = imgClose;
    this.imgDatePickerHistoryData = imgDatePickerHistoryData;
    this.imgLineChart = imgLineChart;
    this.imgShare = imgShare;
    this.lineChartHome = lineChartHome;
    this.llClose = llClose;
    this.llLoadingHistoryDataChart = llLoadingHistoryDataChart;
    this.llMinMax = llMinMax;
    this.llParamDropdownHistoryData = llParamDropdownHistoryData;
    this.llWhoGuidelines = llWhoGuidelines;
    this.rlChartSelections = rlChartSelections;
    this.rlChartTime = rlChartTime;
    this.txt24Hrs = txt24Hrs;
    this.txt30Days = txt30Days;
    this.txt7Days = txt7Days;
    this.txtChartTime = txtChartTime;
    this.txtChartTimeEndDate = txtChartTimeEndDate;
    this.txtChartTimeStartDate = txtChartTimeStartDate;
    this.txtHistory = txtHistory;
    this.txtHistoryDataUnit = txtHistoryDataUnit;
    this.txtHoursAboveWhoGuideline = txtHoursAboveWhoGuideline;
    this.txtHoursDays = txtHoursDays;
    this.txtMaxTime = txtMaxTime;
    this.txtMaxUnit = txtMaxUnit;
    this.txtMaxValue = txtMaxValue;
    this.txtMinTime = txtMinTime;
    this.txtMinUnit = txtMinUnit;
    this.txtMinValue = txtMinValue;
    this.txtParamHistoryData = txtParamHistoryData;
    this.txtTextWhoGuideline = txtTextWhoGuideline;
    this.txtTotalHoursWhoGuideline = txtTotalHoursWhoGuideline;
    this.viewUnderline24Hrs = viewUnderline24Hrs;
    this.viewUnderline30Days = viewUnderline30Days;
    this.viewUnderline7Days = viewUnderline7Days;
  }

  /**
   * Returns the view that bind received, which is the same reference stored in clContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeHistoryChartExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. With no parent, LayoutInflater does not turn the root's layout_
    // attributes into LayoutParams, so the returned root has none until the code that adds it to a
    // hierarchy supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeHistoryChartExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false. The parent only lets LayoutInflater
    // build matching LayoutParams for the root. With attachToRoot true, inflate would return the
    // parent instead of the layout root, and bind would then be searching the wrong view.
    View root = inflater.inflate(R.layout.activity_home_history_chart_expanded, parent, false);
    // Attaching is done here, after inflation. A true attachToParent therefore needs a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind gets the inflated layout root itself, so both
    // inflate overloads yield the same kind of binding.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or an equivalent hierarchy. It has to be a
   * ConstraintLayout, because it is cast both for clContainer and for the constructor. Each id is
   * searched among its descendants, and the first id with no matching view ends the method with an
   * exception.
   */
  @NonNull
  public static ActivityHomeHistoryChartExpandedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block stands in for an early return on failure. Any break lands after the block,
    // where id still holds the identifier whose lookup failed. Reaching the end of the block
    // normally always returns a binding.
    missingId: {
      // The id is stored before each lookup, not after, so that on a null result the failing
      // identifier is what the error message reports.
      id = R.id.bar_chart_home;
      // findChildViewById returns a generic type that is inferred from the variable here. A view
      // of an unrelated class under this id throws ClassCastException at this assignment instead
      // of returning null.
      BarChart barChartHome = ViewBindings.findChildViewById(rootView, id);
      if (barChartHome == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so no null check is made here. A root that is not a
      // ConstraintLayout fails with ClassCastException at this line, before the remaining lookups
      // run.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_selection;
      ConstraintLayout clSelection = ViewBindings.findChildViewById(rootView, id);
      if (clSelection == null) {
        break missingId;
      }

      id = R.id.cl_who_guideline_history_data;
      ConstraintLayout clWhoGuidelineHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (clWhoGuidelineHistoryData == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_average_section;
      View dividerAverageSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerAverageSection == null) {
        break missingId;
      }

      id = R.id.frame_ring;
      FrameLayout frameRing = ViewBindings.findChildViewById(rootView, id);
      if (frameRing == null) {
        break missingId;
      }

      id = R.id.frame_time_select;
      FrameLayout frameTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameTimeSelect == null) {
        break missingId;
      }

      id = R.id.guideline_1_bottom;
      Guideline guideline1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (guideline1Bottom == null) {
        break missingId;
      }

      id = R.id.guideline_1_selection;
      Guideline guideline1Selection = ViewBindings.findChildViewById(rootView, id);
      if (guideline1Selection == null) {
        break missingId;
      }

      id = R.id.guideline_2_bottom;
      Guideline guideline2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (guideline2Bottom == null) {
        break missingId;
      }

      id = R.id.guideline_2_selection;
      Guideline guideline2Selection = ViewBindings.findChildViewById(rootView, id);
      if (guideline2Selection == null) {
        break missingId;
      }

      id = R.id.guideline_chart;
      Guideline guidelineChart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart == null) {
        break missingId;
      }

      id = R.id.guideline_max;
      Guideline guidelineMax = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMax == null) {
        break missingId;
      }

      id = R.id.guideline_min;
      Guideline guidelineMin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMin == null) {
        break missingId;
      }

      id = R.id.guideline_min_max;
      Guideline guidelineMinMax = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMinMax == null) {
        break missingId;
      }

      id = R.id.img_bar_chart;
      ImageView imgBarChart = ViewBindings.findChildViewById(rootView, id);
      if (imgBarChart == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_date_picker_history_data;
      ImageView imgDatePickerHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (imgDatePickerHistoryData == null) {
        break missingId;
      }

      id = R.id.img_line_chart;
      ImageView imgLineChart = ViewBindings.findChildViewById(rootView, id);
      if (imgLineChart == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.line_chart_home;
      LineChart lineChartHome = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHome == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayoutCompat llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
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

      id = R.id.ll_param_dropdown_history_data;
      LinearLayout llParamDropdownHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (llParamDropdownHistoryData == null) {
        break missingId;
      }

      id = R.id.ll_who_guidelines;
      LinearLayoutCompat llWhoGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llWhoGuidelines == null) {
        break missingId;
      }

      id = R.id.rl_chart_selections;
      RelativeLayout rlChartSelections = ViewBindings.findChildViewById(rootView, id);
      if (rlChartSelections == null) {
        break missingId;
      }

      id = R.id.rl_chart_time;
      RelativeLayout rlChartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChartTime == null) {
        break missingId;
      }

      id = R.id.txt_24_hrs;
      TextView txt24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (txt24Hrs == null) {
        break missingId;
      }

      id = R.id.txt_30_days;
      TextView txt30Days = ViewBindings.findChildViewById(rootView, id);
      if (txt30Days == null) {
        break missingId;
      }

      id = R.id.txt_7_days;
      TextView txt7Days = ViewBindings.findChildViewById(rootView, id);
      if (txt7Days == null) {
        break missingId;
      }

      id = R.id.txt_chart_time;
      TextView txtChartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTime == null) {
        break missingId;
      }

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

      id = R.id.txt_history;
      AppCompatTextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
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

      id = R.id.txt_hours_days;
      TextView txtHoursDays = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursDays == null) {
        break missingId;
      }

      id = R.id.txt_max_time;
      TextView txtMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxTime == null) {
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

      id = R.id.txt_min_time;
      TextView txtMinTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMinTime == null) {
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
      View viewUnderline24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline24Hrs == null) {
        break missingId;
      }

      id = R.id.view_underline_30_days;
      View viewUnderline30Days = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline30Days == null) {
        break missingId;
      }

      id = R.id.view_underline_7_days;
      View viewUnderline7Days = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline7Days == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments follow the
      // constructor's parameter order exactly, so adding or removing a view means changing both
      // lists in step.
      return new ActivityHomeHistoryChartExpandedBinding((ConstraintLayout) rootView, barChartHome,
          clBottom, clChart, clContainer, clHeader, clSelection, clWhoGuidelineHistoryData, divider,
          dividerAverageSection, frameRing, frameTimeSelect, guideline1Bottom, guideline1Selection,
          guideline2Bottom, guideline2Selection, guidelineChart, guidelineMax, guidelineMin,
          guidelineMinMax, imgBarChart, imgClose, imgDatePickerHistoryData, imgLineChart, imgShare,
          lineChartHome, llClose, llLoadingHistoryDataChart, llMinMax, llParamDropdownHistoryData,
          llWhoGuidelines, rlChartSelections, rlChartTime, txt24Hrs, txt30Days, txt7Days,
          txtChartTime, txtChartTimeEndDate, txtChartTimeStartDate, txtHistory, txtHistoryDataUnit,
          txtHoursAboveWhoGuideline, txtHoursDays, txtMaxTime, txtMaxUnit, txtMaxValue, txtMinTime,
          txtMinUnit, txtMinValue, txtParamHistoryData, txtTextWhoGuideline,
          txtTotalHoursWhoGuideline, viewUnderline24Hrs, viewUnderline30Days, viewUnderline7Days);
    }
    // Only the first missing view, in the order of the lookups above, is reported. For example, if
    // every view up to dividerAverageSection exists but that one does not, id holds
    // R.id.divider_average_section. getResourceName then gives its full package:type/entry name,
    // ending in id/divider_average_section.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown whatever the cause of the missing view. The message is the
    // fixed prefix followed by the resource name, for example "Missing required view with ID: "
    // plus a name ending in id/divider_average_section.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
