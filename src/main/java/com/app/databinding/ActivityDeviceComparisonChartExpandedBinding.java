/*
 * Gives typed access to every view in the layout
 * R.layout.activity_device_comparison_chart_expanded, so callers can use fields instead of
 * repeated findViewById calls. The single-argument inflate delegates to the three-argument
 * inflate, which inflates the layout and passes the root to bind. bind looks up each required view
 * by id and only then calls the private constructor, which stores every reference in a final
 * field. If any view is missing, no binding is built and an exception naming that id is thrown
 * instead. The layout root must be a ConstraintLayout, and it serves both as the value returned by
 * getRoot and as the clContainer field.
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * Instances come only from bind, so every public field is non-null and points into the one view
 * tree under rootView, and no field is reassigned after construction.
 */
public final class ActivityDeviceComparisonChartExpandedBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind passes the same object here and as
   * clContainer, so the two always agree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChart;

  /**
   * Not found by an id lookup: bind assigns the root view itself, so this field and getRoot()
   * return the identical ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clLegend1;

  @NonNull
  public final ConstraintLayout clLegend2;

  @NonNull
  public final ConstraintLayout clLegend3;

  @NonNull
  public final ConstraintLayout clSelectDevice;

  @NonNull
  public final ConstraintLayout clSelectDevice2;

  @NonNull
  public final ConstraintLayout clSelectLocation;

  @NonNull
  public final ConstraintLayout clSelection;

  /**
   * Declared as a plain View, so bind accepts any view class under this id, and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View dividerValueComparison;

  /**
   * These Guideline fields are ConstraintLayout anchors that are laid out but not drawn; moving
   * one through its layout params moves whatever views are constrained to it.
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

  /**
   * Declared with the AppCompat subclass, so the view under this id in the layout must be an
   * AppCompatImageView or a subclass of it, or bind fails with a cast error.
   */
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
  public final ImageView imgDeleteSelectedLocation;

  @NonNull
  public final ImageView imgLegend1;

  @NonNull
  public final ImageView imgLegend2;

  @NonNull
  public final ImageView imgLegend3;

  @NonNull
  public final ImageView imgSelectorLegend1;

  @NonNull
  public final ImageView imgSelectorLegend2;

  @NonNull
  public final ImageView imgSelectorLegend3;

  @NonNull
  public final ImageView imgShare;

  /**
   * The two charts are separate LineChart instances from the charting library, each with its own
   * id, so data or settings applied to one do not affect the other.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LineChart lineChart2;

  @NonNull
  public final LinearLayoutCompat llAqiLogo;

  /**
   * Declared as FrameLayout despite the ll prefix, so only FrameLayout and ViewGroup methods are
   * available; LinearLayout-only calls such as setOrientation cannot be made through this field.
   */
  @NonNull
  public final FrameLayout llCustomDate;

  /**
   * This field and the five numbered date legend containers after it are looked up independently
   * in bind; none is derived from another.
   */
  @NonNull
  public final LinearLayoutCompat llDateLegend;

  @NonNull
  public final LinearLayoutCompat llDateLegend1;

  @NonNull
  public final LinearLayoutCompat llDateLegend2;

  @NonNull
  public final LinearLayoutCompat llDateLegend3;

  @NonNull
  public final LinearLayoutCompat llDateLegend4;

  @NonNull
  public final LinearLayoutCompat llDateLegend5;

  @NonNull
  public final LinearLayoutCompat llLegend;

  @NonNull
  public final LinearLayout llParamDropdown;

  @NonNull
  public final LinearLayout llTimeDropdown;

  @NonNull
  public final RelativeLayout rlChartTime;

  @NonNull
  public final TextView txtChartTimeEndDate;

  @NonNull
  public final TextView txtChartTimeStartDate;

  @NonNull
  public final TextView txtCurrentDevice;

  @NonNull
  public final TextView txtCustomDate;

  /**
   * The five numbered date text fields use AppCompatTextView, unlike most text fields here, so the
   * matching layout entries must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView txtDate1;

  @NonNull
  public final AppCompatTextView txtDate2;

  @NonNull
  public final AppCompatTextView txtDate3;

  @NonNull
  public final AppCompatTextView txtDate4;

  @NonNull
  public final AppCompatTextView txtDate5;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtLocation1;

  @NonNull
  public final TextView txtLocation2;

  @NonNull
  public final TextView txtLocation3;

  /**
   * Typed as the app's VerticalTextView, so the view with this id must be that class or a
   * subclass; a plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final VerticalTextView txtParam;

  @NonNull
  public final TextView txtParamDropdown;

  @NonNull
  public final TextView txtSelectDevice;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeDropdown;

  @NonNull
  public final TextView txtValueComparison;

  /**
   * Only bind calls this, after every lookup has succeeded, and it does no checks of its own. Many
   * parameters share a type, such as ConstraintLayout, ImageView and TextView, so a swapped
   * argument would still compile and silently bind the wrong view.
   */
  private ActivityDeviceComparisonChartExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clLegend1,
      @NonNull ConstraintLayout clLegend2, @NonNull ConstraintLayout clLegend3,
      @NonNull ConstraintLayout clSelectDevice, @NonNull ConstraintLayout clSelectDevice2,
      @NonNull ConstraintLayout clSelectLocation, @NonNull ConstraintLayout clSelection,
      @NonNull View dividerValueComparison, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guidelineChart1, @NonNull AppCompatImageView imgCalendarPremium,
      @NonNull ImageView imgClose, @NonNull ImageView imgDeleteLocation,
      @NonNull ImageView imgDeleteLocation2, @NonNull ImageView imgDeleteLocation3,
      @NonNull ImageView imgDeleteSelectedLocation, @NonNull ImageView imgLegend1,
      @NonNull ImageView imgLegend2, @NonNull ImageView imgLegend3,
      @NonNull ImageView imgSelectorLegend1, @NonNull ImageView imgSelectorLegend2,
      @NonNull ImageView imgSelectorLegend3, @NonNull ImageView imgShare,
      @NonNull LineChart lineChart, @NonNull LineChart lineChart2,
      @NonNull LinearLayoutCompat llAqiLogo, @NonNull FrameLayout llCustomDate,
      @NonNull LinearLayoutCompat llDateLegend, @NonNull LinearLayoutCompat llDateLegend1,
      @NonNull LinearLayoutCompat llDateLegend2, @NonNull LinearLayoutCompat llDateLegend3,
      @NonNull LinearLayoutCompat llDateLegend4, @NonNull LinearLayoutCompat llDateLegend5,
      @NonNull LinearLayoutCompat llLegend, @NonNull LinearLayout llParamDropdown,
      @NonNull LinearLayout llTimeDropdown, @NonNull RelativeLayout rlChartTime,
      @NonNull TextView txtChartTimeEndDate, @NonNull TextView txtChartTimeStartDate,
      @NonNull TextView txtCurrentDevice, @NonNull TextView txtCustomDate,
      @NonNull AppCompatTextView txtDate1, @NonNull AppCompatTextView txtDate2,
      @NonNull AppCompatTextView txtDate3, @NonNull AppCompatTextView txtDate4,
      @NonNull AppCompatTextView txtDate5, @NonNull TextView txtLocation,
      @NonNull TextView txtLocation1, @NonNull TextView txtLocation2,
      @NonNull TextView txtLocation3, @NonNull VerticalTextView txtParam,
      @NonNull TextView txtParamDropdown, @NonNull TextView txtSelectDevice,
      @NonNull TextView txtTime, @NonNull TextView txtTimeDropdown,
      @NonNull TextView txtValueComparison) {
    // Plain reference assignments: the binding keeps every view reachable for as long as the
    // binding itself is reachable, including after the view tree is no longer shown.
    this.rootView = rootView;
    this.clChart = clChart;
    this.clContainer = clContainer;
    this.clHeader = clHeader;
    this.clLegend1 = clLegend1;
    this.clLegend2 = clLegend2;
    this.clLegend3 = clLegend3;
    this.clSelectDevice = clSelectDevice;
    this.clSelectDevice2 = clSelectDevice2;
    this.clSelectLocation = clSelectLocation;
    this.clSelection = clSelection;
    this.dividerValueComparison = dividerValueComparison;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guidelineChart1 = guidelineChart1;
    this.imgCalendarPremium = imgCalendarPremium;
    this.imgClose = imgClose;
    this.imgDeleteLocation = imgDeleteLocation;
    this.imgDeleteLocation2 = imgDeleteLocation2;
    this.imgDeleteLocation3 = imgDeleteLocation3;
    this.imgDeleteSelectedLocation = imgDeleteSelectedLocation;
    this.imgLegend1 = imgLegend1;
    this.imgLegend2 = imgLegend2;
    this.imgLegend3 = imgLegend3;
    this.imgSelectorLegend1 = imgSelectorLegend1;
    this.imgSelectorLegend2 = imgSelectorLegend2;
    this.imgSelectorLegend3 = imgSelectorLegend3;
    this.imgShare = imgShare;
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.llAqiLogo = llAqiLogo;
    this.llCustomDate = llCustomDate;
    this.llDateLegend = llDateLegend;
    this.llDateLegend1 = llDateLegend1;
    this.llDateLegend2 = llDateLegend2;
    this.llDateLegend3 = llDateLegend3;
    this.llDateLegend4 = llDateLegend4;
    this.llDateLegend5 = llDateLegend5;
    this.llLegend = llLegend;
    this.llParamDropdown = llParamDropdown;
    this.llTimeDropdown = llTimeDropdown;
    this.rlChartTime = rlChartTime;
    this.txtChartTimeEndDate = txtChartTimeEndDate;
    this.txtChartTimeStartDate = txtChartTimeStartDate;
    this.txtCurrentDevice = txtCurrentDevice;
    this.txtCustomDate = txtCustomDate;
    this.txtDate1 = txtDate1;
    this.txtDate2 = txtDate2;
    this.txtDate3 = txtDate3;
    this.txtDate4 = txtDate4;
    this.txtDate5 = txtDate5;
    this.txtLocation = txtLocation;
    this.txtLocation1 = txtLocation1;
    this.txtLocation2 = txtLocation2;
    this.txtLocation3 = txtLocation3;
    this.txtParam = txtParam;
    this.txtParamDropdown = txtParamDropdown;
    this.txtSelectDevice = txtSelectDevice;
    this.txtTime = txtTime;
    this.txtTimeDropdown = txtTimeDropdown;
    this.txtValueComparison = txtValueComparison;
  }

  /**
   * Returns exactly the view bind received, so the tree handed to the host, for example through
   * setContentView, is the one these fields refer into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches. Layout attributes on the root therefore have no
   * parent to produce LayoutParams, and the caller must supply them when adding the view
   * somewhere.
   */
  @NonNull
  public static ActivityDeviceComparisonChartExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceComparisonChartExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching is requested. The parent still
    // supplies LayoutParams for the root, and inflate returns the layout's root rather than the
    // parent. bind depends on receiving that root, since it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_device_comparison_chart_expanded, parent, false);
    // Asking to attach with a null parent throws NullPointerException here, after inflation has
    // already run; a caller that wants attachment must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment, if any, happens before binding, so a lookup failure in bind leaves the inflated
    // view already added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in a fixed order and builds the binding, or throws
   * for the first one absent. For example, if the layout lacked img_share, every earlier lookup
   * would succeed, id would hold R.id.img_share at the break, and the exception message would
   * carry that resource's name.
   */
  @NonNull
  public static ActivityDeviceComparisonChartExpandedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block used as a single failure exit: any break skips the constructor call and drops
    // to the throw below, so a binding with a null field is never returned. The label and the
    // String local of the same name do not clash, because Java keeps labels in a separate
    // namespace.
    missingId: {
      // id is set before each lookup, not after it, so that at a break it still holds the id whose
      // lookup just failed.
      id = R.id.cl_chart;
      // findChildViewById searches the root's descendants for this id and returns null when none
      // matches. The result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      // Uses the root itself for clContainer with no lookup. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout, and it runs only after cl_chart has been found,
      // so a missing cl_chart is reported first.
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

      id = R.id.cl_select_device;
      ConstraintLayout clSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (clSelectDevice == null) {
        break missingId;
      }

      id = R.id.cl_select_device_2;
      ConstraintLayout clSelectDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (clSelectDevice2 == null) {
        break missingId;
      }

      id = R.id.cl_select_location;
      ConstraintLayout clSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLocation == null) {
        break missingId;
      }

      id = R.id.cl_selection;
      ConstraintLayout clSelection = ViewBindings.findChildViewById(rootView, id);
      if (clSelection == null) {
        break missingId;
      }

      // The local is typed View, so any view class found under this id passes; only its presence
      // is checked.
      id = R.id.divider_value_comparison;
      View dividerValueComparison = ViewBindings.findChildViewById(rootView, id);
      if (dividerValueComparison == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guidelines count as required views too; removing one from the layout makes bind throw even
      // though it draws nothing.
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

      id = R.id.img_delete_selected_location;
      ImageView imgDeleteSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteSelectedLocation == null) {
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

      id = R.id.img_selector_legend_1;
      ImageView imgSelectorLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectorLegend1 == null) {
        break missingId;
      }

      id = R.id.img_selector_legend_2;
      ImageView imgSelectorLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectorLegend2 == null) {
        break missingId;
      }

      id = R.id.img_selector_legend_3;
      ImageView imgSelectorLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectorLegend3 == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // Each chart is checked the same way as every other view; a layout without either chart id
      // cannot produce a binding.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_chart_2;
      LineChart lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = R.id.ll_aqi_logo;
      LinearLayoutCompat llAqiLogo = ViewBindings.findChildViewById(rootView, id);
      if (llAqiLogo == null) {
        break missingId;
      }

      id = R.id.ll_custom_date;
      // Assigning to a FrameLayout local means a LinearLayout under this id would fail the cast,
      // whatever the field's prefix suggests.
      FrameLayout llCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDate == null) {
        break missingId;
      }

      id = R.id.ll_date_legend;
      LinearLayoutCompat llDateLegend = ViewBindings.findChildViewById(rootView, id);
      if (llDateLegend == null) {
        break missingId;
      }

      id = R.id.ll_date_legend_1;
      LinearLayoutCompat llDateLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (llDateLegend1 == null) {
        break missingId;
      }

      id = R.id.ll_date_legend_2;
      LinearLayoutCompat llDateLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (llDateLegend2 == null) {
        break missingId;
      }

      id = R.id.ll_date_legend_3;
      LinearLayoutCompat llDateLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (llDateLegend3 == null) {
        break missingId;
      }

      id = R.id.ll_date_legend_4;
      LinearLayoutCompat llDateLegend4 = ViewBindings.findChildViewById(rootView, id);
      if (llDateLegend4 == null) {
        break missingId;
      }

      id = R.id.ll_date_legend_5;
      LinearLayoutCompat llDateLegend5 = ViewBindings.findChildViewById(rootView, id);
      if (llDateLegend5 == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayoutCompat llLegend = ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.ll_param_dropdown;
      LinearLayout llParamDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llParamDropdown == null) {
        break missingId;
      }

      id = R.id.ll_time_dropdown;
      LinearLayout llTimeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llTimeDropdown == null) {
        break missingId;
      }

      id = R.id.rl_chart_time;
      RelativeLayout rlChartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChartTime == null) {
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

      id = R.id.txt_current_device;
      TextView txtCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentDevice == null) {
        break missingId;
      }

      id = R.id.txt_custom_date;
      TextView txtCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomDate == null) {
        break missingId;
      }

      id = R.id.txt_date_1;
      AppCompatTextView txtDate1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate1 == null) {
        break missingId;
      }

      id = R.id.txt_date_2;
      AppCompatTextView txtDate2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate2 == null) {
        break missingId;
      }

      id = R.id.txt_date_3;
      AppCompatTextView txtDate3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate3 == null) {
        break missingId;
      }

      id = R.id.txt_date_4;
      AppCompatTextView txtDate4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate4 == null) {
        break missingId;
      }

      id = R.id.txt_date_5;
      AppCompatTextView txtDate5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate5 == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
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

      id = R.id.txt_param;
      // Same cast rule as every lookup: the found view must be a VerticalTextView or a subclass of
      // it.
      VerticalTextView txtParam = ViewBindings.findChildViewById(rootView, id);
      if (txtParam == null) {
        break missingId;
      }

      id = R.id.txt_param_dropdown;
      TextView txtParamDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtParamDropdown == null) {
        break missingId;
      }

      id = R.id.txt_select_device;
      TextView txtSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectDevice == null) {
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

      id = R.id.txt_value_comparison;
      // Last lookup in the chain; once it passes, every local below is known to be non-null.
      TextView txtValueComparison = ViewBindings.findChildViewById(rootView, id);
      if (txtValueComparison == null) {
        break missingId;
      }

      // The root is cast again, but the earlier cast for clContainer has already succeeded on the
      // same object, so this one cannot fail. The argument order mirrors the constructor's
      // parameter list exactly.
      return new ActivityDeviceComparisonChartExpandedBinding((ConstraintLayout) rootView, clChart,
          clContainer, clHeader, clLegend1, clLegend2, clLegend3, clSelectDevice, clSelectDevice2,
          clSelectLocation, clSelection, dividerValueComparison, guideline, guideline1, guideline2,
          guideline3, guidelineChart1, imgCalendarPremium, imgClose, imgDeleteLocation,
          imgDeleteLocation2, imgDeleteLocation3, imgDeleteSelectedLocation, imgLegend1, imgLegend2,
          imgLegend3, imgSelectorLegend1, imgSelectorLegend2, imgSelectorLegend3, imgShare,
          lineChart, lineChart2, llAqiLogo, llCustomDate, llDateLegend, llDateLegend1,
          llDateLegend2, llDateLegend3, llDateLegend4, llDateLegend5, llLegend, llParamDropdown,
          llTimeDropdown, rlChartTime, txtChartTimeEndDate, txtChartTimeStartDate, txtCurrentDevice,
          txtCustomDate, txtDate1, txtDate2, txtDate3, txtDate4, txtDate5, txtLocation, txtLocation1,
          txtLocation2, txtLocation3, txtParam, txtParamDropdown, txtSelectDevice, txtTime,
          txtTimeDropdown, txtValueComparison);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and it would itself throw
    // Resources.NotFoundException if the id were not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so any @NonNull caller of inflate or bind receives either
    // a complete binding or this exception, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
