/*
 * Looks up and holds typed references to the views of the layout
 * R.layout.activity_device_history_chart_expanded, so callers can use fields instead of repeated
 * findViewById calls. Callers get an instance through inflate, which inflates that layout and
 * hands its root to bind, or they call bind directly on a view tree they already have. bind looks
 * up each id under the root in a fixed order. It builds the instance through the private
 * constructor only when every lookup succeeds; otherwise it throws, naming the first id it could
 * not find. The instance holds nothing but final view references, and getRoot returns the root
 * ConstraintLayout, which is also the object stored in clContainer.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.app.utils.VerticalTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and set once in the constructor, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityDeviceHistoryChartExpandedBinding implements ViewBinding {
  /**
   * The layout's root; it is the same object as clContainer because bind casts rootView for both,
   * so changes made through either reference affect one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An MPAndroidChart bar chart; bind looks up its id first, so when it is absent the exception
   * names bar_chart even if later views are missing too.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * Typed as the Material Components card view; if the view under card_search_dropdown is of an
   * unrelated class, the assignment in bind fails with a ClassCastException rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public final MaterialCardView cardSearchDropdown;

  @NonNull
  public final ConstraintLayout clChart;

  /**
   * Not looked up by id: bind fills it by casting rootView itself, so it aliases the root instead
   * of being a child view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * clLegend1 to clLegend3 are three separate required views, mapped to cl_legend_1 to
   * cl_legend_3; bind checks them in numeric order.
   */
  @NonNull
  public final ConstraintLayout clLegend1;

  @NonNull
  public final ConstraintLayout clLegend2;

  @NonNull
  public final ConstraintLayout clLegend3;

  @NonNull
  public final ConstraintLayout clSelection;

  @NonNull
  public final View dividerAverageSection;

  /**
   * The guideline fields are ConstraintLayout Guideline helpers, which draw nothing and only give
   * other views an anchor line; code needs them only to move that line at run time, for example
   * with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guidelineChart1;

  @NonNull
  public final Guideline guidelineMax;

  @NonNull
  public final Guideline guidelineMiddleAverageSection;

  @NonNull
  public final Guideline guidelineMin;

  @NonNull
  public final ImageView imgBarChart;

  @NonNull
  public final AppCompatImageView imgCalendarPremium;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDeleteLocation;

  @NonNull
  public final ImageView imgDeleteLocation2;

  @NonNull
  public final ImageView imgDeleteLocation3;

  @NonNull
  public final ImageView imgLegend1;

  @NonNull
  public final ImageView imgLegend2;

  @NonNull
  public final ImageView imgLegend3;

  @NonNull
  public final ImageView imgLineChart;

  @NonNull
  public final ImageView imgShare;

  /**
   * The MPAndroidChart line chart; it and barChart are both required, so both exist in every bound
   * instance whichever one a caller shows.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayoutCompat llAqiAverage;

  @NonNull
  public final LinearLayoutCompat llAqiLogo;

  @NonNull
  public final LinearLayoutCompat llCities;

  @NonNull
  public final LinearLayoutCompat llCountries;

  /**
   * Declared as a FrameLayout although its name has the same prefix as the LinearLayoutCompat
   * fields; the field type must match the class the layout uses for ll_custom_date, or bind throws
   * a ClassCastException.
   */
  @NonNull
  public final FrameLayout llCustomDate;

  @NonNull
  public final LinearLayoutCompat llCustomDateOuter;

  @NonNull
  public final LinearLayoutCompat llLegend;

  @NonNull
  public final LinearLayoutCompat llLoading;

  @NonNull
  public final LinearLayout llParamDropdown;

  @NonNull
  public final LinearLayoutCompat llStates;

  @NonNull
  public final LinearLayoutCompat llStations;

  @NonNull
  public final LinearLayout llTimeDropdown;

  /**
   * The recycler fields are bare RecyclerView references; bind sets no adapter or layout manager,
   * so any that the layout does not supply must come from the caller.
   */
  @NonNull
  public final RecyclerView recyclerCities;

  @NonNull
  public final RecyclerView recyclerCountries;

  @NonNull
  public final RecyclerView recyclerStates;

  @NonNull
  public final RecyclerView recyclerStations;

  @NonNull
  public final RelativeLayout rlChartTime;

  @NonNull
  public final TextView txtAverageParamName;

  @NonNull
  public final TextView txtAverageParamValue;

  @NonNull
  public final TextView txtChartTimeEndDate;

  @NonNull
  public final TextView txtChartTimeStartDate;

  @NonNull
  public final TextView txtCustomDate;

  /**
   * Held as AppCompatTextView, a TextView subclass, so callers get the AppCompat type without
   * casting.
   */
  @NonNull
  public final AppCompatTextView txtDatesRange;

  /**
   * txtLocation1 to txtLocation3 map to ids txt_location_1 to txt_location_3; field names drop the
   * underscore before the digit, as the legend, guideline and delete-location fields do.
   */
  @NonNull
  public final TextView txtLocation1;

  @NonNull
  public final TextView txtLocation2;

  @NonNull
  public final TextView txtLocation3;

  @NonNull
  public final TextView txtMaxTime;

  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMinTime;

  @NonNull
  public final TextView txtMinValue;

  /**
   * Typed as VerticalTextView from com.app.utils; the lookup succeeds only if the layout uses that
   * class or a subclass for txt_param.
   */
  @NonNull
  public final VerticalTextView txtParam;

  @NonNull
  public final TextView txtParamDropdown;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeDropdown;

  private ActivityDeviceHistoryChartExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull MaterialCardView cardSearchDropdown,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clLegend1,
      @NonNull ConstraintLayout clLegend2, @NonNull ConstraintLayout clLegend3,
      @NonNull ConstraintLayout clSelection, @NonNull View dividerAverageSection,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guidelineChart1,
      @NonNull Guideline guidelineMax, @NonNull Guideline guidelineMiddleAverageSection,
      @NonNull Guideline guidelineMin, @NonNull ImageView imgBarChart,
      @NonNull AppCompatImageView imgCalendarPremium, @NonNull ImageView imgClose,
      @NonNull ImageView imgDeleteLocation, @NonNull ImageView imgDeleteLocation2,
      @NonNull ImageView imgDeleteLocation3, @NonNull ImageView imgLegend1,
      @NonNull ImageView imgLegend2, @NonNull ImageView imgLegend3,
      @NonNull ImageView imgLineChart, @NonNull ImageView imgShare, @NonNull LineChart lineChart,
      @NonNull LinearLayoutCompat llAqiAverage, @NonNull LinearLayoutCompat llAqiLogo,
      @NonNull LinearLayoutCompat llCities, @NonNull LinearLayoutCompat llCountries,
      @NonNull FrameLayout llCustomDate, @NonNull LinearLayoutCompat llCustomDateOuter,
      @NonNull LinearLayoutCompat llLegend, @NonNull LinearLayoutCompat llLoading,
      @NonNull LinearLayout llParamDropdown, @NonNull LinearLayoutCompat llStates,
      @NonNull LinearLayoutCompat llStations, @NonNull LinearLayout llTimeDropdown,
      @NonNull RecyclerView recyclerCities, @NonNull RecyclerView recyclerCountries,
      @NonNull RecyclerView recyclerStates, @NonNull RecyclerView recyclerStations,
      @NonNull RelativeLayout rlChartTime, @NonNull TextView txtAverageParamName,
      @NonNull TextView txtAverageParamValue, @NonNull TextView txtChartTimeEndDate,
      @NonNull TextView txtChartTimeStartDate, @NonNull TextView txtCustomDate,
      @NonNull AppCompatTextView txtDatesRange, @NonNull TextView txtLocation1,
      @NonNull TextView txtLocation2, @NonNull TextView txtLocation3, @NonNull TextView txtMaxTime,
      @NonNull TextView txtMaxValue, @NonNull TextView txtMinTime, @NonNull TextView txtMinValue,
      @NonNull VerticalTextView txtParam, @NonNull TextView txtParamDropdown,
      @NonNull TextView txtTime, @NonNull TextView txtTimeDropdown) {
    // Plain assignments in parameter order; the argument list in bind must name the views in
    // exactly this order, because many parameters share a type and a swap would compile and
    // quietly bind the wrong view.
    this.rootView = rootView;
    this.barChart = barChart;
    this.cardSearchDropdown = cardSearchDropdown;
    this.clChart = clChart;
    this.clContainer = clContainer;
    this.clHeader = clHeader;
    this.clLegend1 = clLegend1;
    this.clLegend2 = clLegend2;
    this.clLegend3 = clLegend3;
    this.clSelection = clSelection;
    this.dividerAverageSection = dividerAverageSection;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guidelineChart1 = guidelineChart1;
    this.guidelineMax = guidelineMax;
    this.guidelineMiddleAverageSection = guidelineMiddleAverageSection;
    this.guidelineMin = guidelineMin;
    this.imgBarChart = imgBarChart;
    this.imgCalendarPremium = imgCalendarPremium;
    this.imgClose = imgClose;
    this.imgDeleteLocation = imgDeleteLocation;
    this.imgDeleteLocation2 = imgDeleteLocation2;
    this.imgDeleteLocation3 = imgDeleteLocation3;
    this.imgLegend1 = imgLegend1;
    this.imgLegend2 = imgLegend2;
    this.imgLegend3 = imgLegend3;
    this.imgLineChart = imgLineChart;
    this.imgShare = imgShare;
    this.lineChart = lineChart;
    this.llAqiAverage = llAqiAverage;
    this.llAqiLogo = llAqiLogo;
    this.llCities = llCities;
    this.llCountries = llCountries;
    this.llCustomDate = llCustomDate;
    this.llCustomDateOuter = llCustomDateOuter;
    this.llLegend = llLegend;
    this.llLoading = llLoading;
    this.llParamDropdown = llParamDropdown;
    this.llStates = llStates;
    this.llStations = llStations;
    this.llTimeDropdown = llTimeDropdown;
    this.recyclerCities = recyclerCities;
    this.recyclerCountries = recyclerCountries;
    this.recyclerStates = recyclerStates;
    this.recyclerStations = recyclerStations;
    this.rlChartTime = rlChartTime;
    this.txtAverageParamName = txtAverageParamName;
    this.txtAverageParamValue = txtAverageParamValue;
    this.txtChartTimeEndDate = txtChartTimeEndDate;
    this.txtChartTimeStartDate = txtChartTimeStartDate;
    this.txtCustomDate = txtCustomDate;
    this.txtDatesRange = txtDatesRange;
    this.txtLocation1 = txtLocation1;
    this.txtLocation2 = txtLocation2;
    this.txtLocation3 = txtLocation3;
    this.txtMaxTime = txtMaxTime;
    this.txtMaxValue = txtMaxValue;
    this.txtMinTime = txtMinTime;
    this.txtMinValue = txtMinValue;
    this.txtParam = txtParam;
    this.txtParamDropdown = txtParamDropdown;
    this.txtTime = txtTime;
    this.txtTimeDropdown = txtTimeDropdown;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers need no cast;
   * the result is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params built from a parent and is left
   * unattached; the caller must place it, for example with setContentView or addView.
   */
  @NonNull
  public static ActivityDeviceHistoryChartExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called
   * directly; with a null parent and false this behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityDeviceHistoryChartExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params of the
    // parent's type for the root without adding it. Adding happens in the next step instead, so
    // bind always receives the layout's own root and not the parent, which inflate would return if
    // attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_device_history_chart_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs every lookup on the fresh root; a layout whose ids or view classes do not match the
    // fields fails here, before the caller can use any field.
    return bind(root);
  }

  /**
   * Checks the required views one by one; the first null result jumps past the constructor call to
   * the exception at the end, so a partly filled binding is never returned. Works on any view
   * tree, not only one made by inflate, as long as its root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityDeviceHistoryChartExpandedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block used as a forward jump: break missingId skips the return statement, and
    // control reaches the code after the block with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup so that on failure it names the view just searched; for
      // example, a missing bar chart leaves id equal to R.id.bar_chart.
      id = R.id.bar_chart;
      // findChildViewById searches below rootView and returns null when no view has that id; its
      // generic result is checked against the declared local type on assignment.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.card_search_dropdown;
      MaterialCardView cardSearchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchDropdown == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      // This cast runs after the first three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when bar_chart, card_search_dropdown and cl_chart were all
      // found; otherwise the missing-view exception comes first.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_legend_1;
      ConstraintLayout clLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (clLegend1 == null) {
        break missingId;
      }

      id = R.id.cl_legend_2;
      ConstraintLayout clLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (clLegend2 == null) {
        break missingId;
      }

      id = R.id.cl_legend_3;
      ConstraintLayout clLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (clLegend3 == null) {
        break missingId;
      }

      id = R.id.cl_selection;
      ConstraintLayout clSelection = ViewBindings.findChildViewById(rootView, id);
      if (clSelection == null) {
        break missingId;
      }

      id = R.id.divider_average_section;
      View dividerAverageSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerAverageSection == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline_chart_1;
      Guideline guidelineChart1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart1 == null) {
        break missingId;
      }

      id = R.id.guideline_max;
      Guideline guidelineMax = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMax == null) {
        break missingId;
      }

      id = R.id.guideline_middle_average_section;
      Guideline guidelineMiddleAverageSection = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleAverageSection == null) {
        break missingId;
      }

      id = R.id.guideline_min;
      Guideline guidelineMin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMin == null) {
        break missingId;
      }

      // Each remaining block repeats the same pattern, and their order fixes which id is reported
      // when several are missing; with both img_close and txt_time absent, the message names
      // img_close because it is checked first.
      id = R.id.img_bar_chart;
      ImageView imgBarChart = ViewBindings.findChildViewById(rootView, id);
      if (imgBarChart == null) {
        break missingId;
      }

      id = R.id.img_calendar_premium;
      AppCompatImageView imgCalendarPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarPremium == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_delete_location;
      ImageView imgDeleteLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteLocation == null) {
        break missingId;
      }

      id = R.id.img_delete_location_2;
      ImageView imgDeleteLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteLocation2 == null) {
        break missingId;
      }

      id = R.id.img_delete_location_3;
      ImageView imgDeleteLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteLocation3 == null) {
        break missingId;
      }

      id = R.id.img_legend_1;
      ImageView imgLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend1 == null) {
        break missingId;
      }

      id = R.id.img_legend_2;
      ImageView imgLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend2 == null) {
        break missingId;
      }

      id = R.id.img_legend_3;
      ImageView imgLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend3 == null) {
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

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_aqi_average;
      LinearLayoutCompat llAqiAverage = ViewBindings.findChildViewById(rootView, id);
      if (llAqiAverage == null) {
        break missingId;
      }

      id = R.id.ll_aqi_logo;
      LinearLayoutCompat llAqiLogo = ViewBindings.findChildViewById(rootView, id);
      if (llAqiLogo == null) {
        break missingId;
      }

      id = R.id.ll_cities;
      LinearLayoutCompat llCities = ViewBindings.findChildViewById(rootView, id);
      if (llCities == null) {
        break missingId;
      }

      id = R.id.ll_countries;
      LinearLayoutCompat llCountries = ViewBindings.findChildViewById(rootView, id);
      if (llCountries == null) {
        break missingId;
      }

      id = R.id.ll_custom_date;
      FrameLayout llCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDate == null) {
        break missingId;
      }

      id = R.id.ll_custom_date_outer;
      LinearLayoutCompat llCustomDateOuter = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDateOuter == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayoutCompat llLegend = ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayoutCompat llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_param_dropdown;
      LinearLayout llParamDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llParamDropdown == null) {
        break missingId;
      }

      id = R.id.ll_states;
      LinearLayoutCompat llStates = ViewBindings.findChildViewById(rootView, id);
      if (llStates == null) {
        break missingId;
      }

      id = R.id.ll_stations;
      LinearLayoutCompat llStations = ViewBindings.findChildViewById(rootView, id);
      if (llStations == null) {
        break missingId;
      }

      id = R.id.ll_time_dropdown;
      LinearLayout llTimeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llTimeDropdown == null) {
        break missingId;
      }

      // The four recycler lookups follow the same pattern; a layout that drops one of these lists
      // must also drop its field, parameter and argument here, or bind throws at run time.
      id = R.id.recycler_cities;
      RecyclerView recyclerCities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCities == null) {
        break missingId;
      }

      id = R.id.recycler_countries;
      RecyclerView recyclerCountries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCountries == null) {
        break missingId;
      }

      id = R.id.recycler_states;
      RecyclerView recyclerStates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStates == null) {
        break missingId;
      }

      id = R.id.recycler_stations;
      RecyclerView recyclerStations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStations == null) {
        break missingId;
      }

      id = R.id.rl_chart_time;
      RelativeLayout rlChartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChartTime == null) {
        break missingId;
      }

      id = R.id.txt_average_param_name;
      TextView txtAverageParamName = ViewBindings.findChildViewById(rootView, id);
      if (txtAverageParamName == null) {
        break missingId;
      }

      id = R.id.txt_average_param_value;
      TextView txtAverageParamValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAverageParamValue == null) {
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

      id = R.id.txt_custom_date;
      TextView txtCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomDate == null) {
        break missingId;
      }

      id = R.id.txt_dates_range;
      AppCompatTextView txtDatesRange = ViewBindings.findChildViewById(rootView, id);
      if (txtDatesRange == null) {
        break missingId;
      }

      id = R.id.txt_location_1;
      TextView txtLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation1 == null) {
        break missingId;
      }

      id = R.id.txt_location_2;
      TextView txtLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation2 == null) {
        break missingId;
      }

      id = R.id.txt_location_3;
      TextView txtLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation3 == null) {
        break missingId;
      }

      id = R.id.txt_max_time;
      TextView txtMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxTime == null) {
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

      id = R.id.txt_min_value;
      TextView txtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValue == null) {
        break missingId;
      }

      id = R.id.txt_param;
      VerticalTextView txtParam = ViewBindings.findChildViewById(rootView, id);
      if (txtParam == null) {
        break missingId;
      }

      id = R.id.txt_param_dropdown;
      TextView txtParamDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtParamDropdown == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_time_dropdown;
      TextView txtTimeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeDropdown == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again here, which cannot fail
      // because the earlier cast for clContainer already passed.
      return new ActivityDeviceHistoryChartExpandedBinding((ConstraintLayout) rootView, barChart,
          cardSearchDropdown, clChart, clContainer, clHeader, clLegend1, clLegend2, clLegend3,
          clSelection, dividerAverageSection, guideline, guideline1, guideline2, guideline3,
          guidelineChart1, guidelineMax, guidelineMiddleAverageSection, guidelineMin, imgBarChart,
          imgCalendarPremium, imgClose, imgDeleteLocation, imgDeleteLocation2, imgDeleteLocation3,
          imgLegend1, imgLegend2, imgLegend3, imgLineChart, imgShare, lineChart, llAqiAverage,
          llAqiLogo, llCities, llCountries, llCustomDate, llCustomDateOuter, llLegend, llLoading,
          llParamDropdown, llStates, llStations, llTimeDropdown, recyclerCities, recyclerCountries,
          recyclerStates, recyclerStations, rlChartTime, txtAverageParamName, txtAverageParamValue,
          txtChartTimeEndDate, txtChartTimeStartDate, txtCustomDate, txtDatesRange, txtLocation1,
          txtLocation2, txtLocation3, txtMaxTime, txtMaxValue, txtMinTime, txtMinValue, txtParam,
          txtParamDropdown, txtTime, txtTimeDropdown);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException at binding time instead of later, when
    // code would first touch a field that could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
