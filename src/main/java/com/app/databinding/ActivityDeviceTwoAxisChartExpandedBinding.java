/*
 * Holds typed references to the views of the expanded two-axis chart layout, so callers use fields
 * instead of repeated id lookups. Control runs through inflate, which builds the view tree from
 * R.layout.activity_device_two_axis_chart_expanded and can add it to a parent, and then through
 * bind. Bind looks up each required child by id in a fixed order and passes them all to the
 * private constructor. If any lookup returns null, binding stops and throws, so an instance exists
 * only when every looked-up child was found. The root is stored twice, as rootView and as
 * clContainer, and getRoot returns it to the caller.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.app.utils.VerticalTextView;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityDeviceTwoAxisChartExpandedBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind casts the same object into both this field and
   * clContainer, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clChartSelections;

  /**
   * Not found by an id lookup: bind casts the root view itself into this field, because a search
   * of the root's children cannot match the root.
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
  public final AppCompatImageView imgCalendarPremium;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as a FrameLayout despite its name, so ImageView methods such as setImageResource cannot
   * be called on it directly.
   */
  @NonNull
  public final FrameLayout imgCustomDate;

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
  public final ImageView imgShare;

  /**
   * The MPAndroidChart line chart that the rest of the screen's controls surround; it is bound
   * like the other children and fails binding the same way if absent.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llDropdown2AxisParam1;

  @NonNull
  public final LinearLayout llDropdown2AxisParam2;

  @NonNull
  public final LinearLayoutCompat llLegend;

  @NonNull
  public final LinearLayout llTimeDropdown;

  @NonNull
  public final RelativeLayout rlChartTime;

  @NonNull
  public final TextView txtChartTimeEndDate;

  @NonNull
  public final TextView txtChartTimeStartDate;

  @NonNull
  public final TextView txtLocation1;

  @NonNull
  public final TextView txtLocation2;

  @NonNull
  public final TextView txtLocation3;

  /**
   * The only field typed as the app's own VerticalTextView; if the layout declares a different
   * class under txt_param, the typed assignment in bind fails with a ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final VerticalTextView txtParam;

  @NonNull
  public final TextView txtParam1;

  @NonNull
  public final TextView txtParam2;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeDropdown;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after every lookup
   * has succeeded; each field is therefore non-null for the object's whole life.
   */
  private ActivityDeviceTwoAxisChartExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clChartSelections,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clLegend1, @NonNull ConstraintLayout clLegend2,
      @NonNull ConstraintLayout clLegend3, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guidelineChart1, @NonNull AppCompatImageView imgCalendarPremium,
      @NonNull ImageView imgClose, @NonNull FrameLayout imgCustomDate,
      @NonNull ImageView imgDeleteLocation, @NonNull ImageView imgDeleteLocation2,
      @NonNull ImageView imgDeleteLocation3, @NonNull ImageView imgLegend1,
      @NonNull ImageView imgLegend2, @NonNull ImageView imgLegend3, @NonNull ImageView imgShare,
      @NonNull LineChart lineChart, @NonNull LinearLayout llDropdown2AxisParam1,
      @NonNull LinearLayout llDropdown2AxisParam2, @NonNull LinearLayoutCompat llLegend,
      @NonNull LinearLayout llTimeDropdown, @NonNull RelativeLayout rlChartTime,
      @NonNull TextView txtChartTimeEndDate, @NonNull TextView txtChartTimeStartDate,
      @NonNull TextView txtLocation1, @NonNull TextView txtLocation2, @NonNull TextView txtLocation3,
      @NonNull VerticalTextView txtParam, @NonNull TextView txtParam1, @NonNull TextView txtParam2,
      @NonNull TextView txtTime, @NonNull TextView txtTimeDropdown) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.clChartSelections = clChartSelections;
    this.clContainer = clContainer;
    this.clHeader = clHeader;
    this.clLegend1 = clLegend1;
    this.clLegend2 = clLegend2;
    this.clLegend3 = clLegend3;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guidelineChart1 = guidelineChart1;
    this.imgCalendarPremium = imgCalendarPremium;
    this.imgClose = imgClose;
    this.imgCustomDate = imgCustomDate;
    this.imgDeleteLocation = imgDeleteLocation;
    this.imgDeleteLocation2 = imgDeleteLocation2;
    this.imgDeleteLocation3 = imgDeleteLocation3;
    this.imgLegend1 = imgLegend1;
    this.imgLegend2 = imgLegend2;
    this.imgLegend3 = imgLegend3;
    this.imgShare = imgShare;
    this.lineChart = lineChart;
    this.llDropdown2AxisParam1 = llDropdown2AxisParam1;
    this.llDropdown2AxisParam2 = llDropdown2AxisParam2;
    this.llLegend = llLegend;
    this.llTimeDropdown = llTimeDropdown;
    this.rlChartTime = rlChartTime;
    this.txtChartTimeEndDate = txtChartTimeEndDate;
    this.txtChartTimeStartDate = txtChartTimeStartDate;
    this.txtLocation1 = txtLocation1;
    this.txtLocation2 = txtLocation2;
    this.txtLocation3 = txtLocation3;
    this.txtParam = txtParam;
    this.txtParam1 = txtParam1;
    this.txtParam2 = txtParam2;
    this.txtTime = txtTime;
    this.txtTimeDropdown = txtTimeDropdown;
  }

  /**
   * Returns the same object as clContainer, not a wrapper, so changes made through either
   * reference affect one view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater cannot resolve the root's layout_ attributes
   * against a container, so the root gets default layout params until it is added somewhere.
   */
  @NonNull
  public static ActivityDeviceTwoAxisChartExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityDeviceTwoAxisChartExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent instead of the new root when it attaches. Adding the view by hand keeps root pointing
    // at the layout's own top view, which bind requires.
    View root = inflater.inflate(R.layout.activity_device_two_axis_chart_expanded, parent, false);
    if (attachToParent) {
      // The root is added only after inflation with the parent's layout params, so the child is
      // measured under that parent's rules.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown with the root
    // already inside the parent.
    return bind(root);
  }

  /**
   * Looks up each view with ViewBindings.findChildViewById, which searches the root's descendants
   * but not the root itself. The order of the lookups fixes which id is reported: for example, if
   * both cl_legend_2 and img_share are absent, cl_legend_2 is reported because it is checked
   * first. The only normal exit is the constructor call at the end of the labeled block.
   */
  @NonNull
  public static ActivityDeviceTwoAxisChartExpandedBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out and is reported by its id.
    int id;
    // A labeled block lets every failed check jump straight to the error code after the block with
    // one break, without nested ifs; reaching the end of the block means all lookups passed.
    missingId: {
      // The id variable is assigned before each lookup and not after, so when a break fires it
      // still holds the id that failed.
      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_chart_selections;
      ConstraintLayout clChartSelections = ViewBindings.findChildViewById(rootView, id);
      if (clChartSelections == null) {
        break missingId;
      }

      // Cast without a lookup; if the inflated root is not a ConstraintLayout, this throws a
      // ClassCastException instead of the missing-view exception, after the first two children
      // have already been found.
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

      id = R.id.img_custom_date;
      FrameLayout imgCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomDate == null) {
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

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The lookup's generic return type is inferred from the variable, so a view of another class
      // under line_chart fails with a ClassCastException here instead of returning null.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_dropdown_2_axis_param_1;
      LinearLayout llDropdown2AxisParam1 = ViewBindings.findChildViewById(rootView, id);
      if (llDropdown2AxisParam1 == null) {
        break missingId;
      }

      id = R.id.ll_dropdown_2_axis_param_2;
      LinearLayout llDropdown2AxisParam2 = ViewBindings.findChildViewById(rootView, id);
      if (llDropdown2AxisParam2 == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayoutCompat llLegend = ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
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
      VerticalTextView txtParam = ViewBindings.findChildViewById(rootView, id);
      if (txtParam == null) {
        break missingId;
      }

      id = R.id.txt_param_1;
      TextView txtParam1 = ViewBindings.findChildViewById(rootView, id);
      if (txtParam1 == null) {
        break missingId;
      }

      id = R.id.txt_param_2;
      TextView txtParam2 = ViewBindings.findChildViewById(rootView, id);
      if (txtParam2 == null) {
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

      // The root is cast again for the rootView parameter; it is the same object already stored as
      // clContainer.
      return new ActivityDeviceTwoAxisChartExpandedBinding((ConstraintLayout) rootView, clChart,
          clChartSelections, clContainer, clHeader, clLegend1, clLegend2, clLegend3, guideline,
          guideline1, guideline2, guideline3, guidelineChart1, imgCalendarPremium, imgClose,
          imgCustomDate, imgDeleteLocation, imgDeleteLocation2, imgDeleteLocation3, imgLegend1,
          imgLegend2, imgLegend3, imgShare, lineChart, llDropdown2AxisParam1, llDropdown2AxisParam2,
          llLegend, llTimeDropdown, rlChartTime, txtChartTimeEndDate, txtChartTimeStartDate,
          txtLocation1, txtLocation2, txtLocation3, txtParam, txtParam1, txtParam2, txtTime,
          txtTimeDropdown);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, for example a name ending in id/img_share, so the message names the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null return, so callers of inflate and bind
    // never receive a partly bound object and need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
