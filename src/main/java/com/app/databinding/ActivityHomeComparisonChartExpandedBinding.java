/*
 * Connects the views of the expanded comparison-chart screen layout to typed, non-null fields, so
 * screen code can reach them without looking up IDs itself. Callers get an instance from inflate,
 * which builds the layout and then calls bind, or straight from bind when the view tree already
 * exists. bind looks up each required view under the root and passes them all to the private
 * constructor, which stores them as final fields. If any required view is missing, bind throws
 * instead of returning a partly filled binding, so every field of an instance it returns is
 * non-null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * One instance covers one inflated layout tree. Its fields never change after construction, so an
 * instance belongs to one view tree for that tree's whole life.
 */
public final class ActivityHomeComparisonChartExpandedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChartContent;

  /**
   * Points to the same object as rootView: bind casts the root itself rather than searching for a
   * child with this ID.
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
  public final ConstraintLayout clSelection;

  @NonNull
  public final View dividerAverageSection;

  @NonNull
  public final FrameLayout frameRing;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineChart1;

  @NonNull
  public final Guideline guidelineMiddleAverageSection;

  @NonNull
  public final ImageView imgBarChart;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLegend1;

  @NonNull
  public final ImageView imgLegend2;

  @NonNull
  public final ImageView imgLineChart;

  @NonNull
  public final ImageView imgShare;

  /**
   * Chart view from the MPAndroidChart library. bind hands back the instance found in the layout,
   * so the chart's data and styling must be set through this field after binding.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayoutCompat llAqiAverage;

  @NonNull
  public final LinearLayoutCompat llAqiLogo;

  @NonNull
  public final LinearLayoutCompat llDownloadReport;

  @NonNull
  public final LinearLayoutCompat llLegend;

  @NonNull
  public final LinearLayoutCompat llLoadingCompareDataChart;

  @NonNull
  public final LinearLayout llParamDropdown;

  @NonNull
  public final LinearLayout llTimeDropdown;

  @NonNull
  public final TextView txtHoursAboveWhoGuideline;

  @NonNull
  public final TextView txtLocation1;

  @NonNull
  public final TextView txtLocation2;

  @NonNull
  public final TextView txtLocationVsCity;

  /**
   * Declared as the app's own VerticalTextView type. The lookup in bind assigns the found view to
   * this type, so the layout must declare this ID with that class or binding fails with a
   * ClassCastException.
   */
  @NonNull
  public final VerticalTextView txtParam;

  @NonNull
  public final TextView txtParamDropdown;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeDropdown;

  @NonNull
  public final TextView txtWorserBetter;

  @NonNull
  public final TextView txtWorserBetterSummary;

  /**
   * Private, so bind is the only way to build an instance. It is also the place where every view
   * lookup has already succeeded.
   */
  private ActivityHomeComparisonChartExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChartContent, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clLegend1,
      @NonNull ConstraintLayout clLegend2, @NonNull ConstraintLayout clSelection,
      @NonNull View dividerAverageSection, @NonNull FrameLayout frameRing,
      @NonNull Guideline guideline, @NonNull Guideline guidelineChart1,
      @NonNull Guideline guidelineMiddleAverageSection, @NonNull ImageView imgBarChart,
      @NonNull ImageView imgClose, @NonNull ImageView imgLegend1, @NonNull ImageView imgLegend2,
      @NonNull ImageView imgLineChart, @NonNull ImageView imgShare, @NonNull LineChart lineChart,
      @NonNull LinearLayoutCompat llAqiAverage, @NonNull LinearLayoutCompat llAqiLogo,
      @NonNull LinearLayoutCompat llDownloadReport, @NonNull LinearLayoutCompat llLegend,
      @NonNull LinearLayoutCompat llLoadingCompareDataChart, @NonNull LinearLayout llParamDropdown,
      @NonNull LinearLayout llTimeDropdown, @NonNull TextView txtHoursAboveWhoGuideline,
      @NonNull TextView txtLocation1, @NonNull TextView txtLocation2,
      @NonNull TextView txtLocationVsCity, @NonNull VerticalTextView txtParam,
      @NonNull TextView txtParamDropdown, @NonNull TextView txtTime,
      @NonNull TextView txtTimeDropdown, @NonNull TextView txtWorserBetter,
      @NonNull TextView txtWorserBetterSummary) {
    // Plain assignments, with no checks. Non-null fields rely on bind having rejected any missing
    // view first.
    this.rootView = rootView;
    this.clChartContent = clChartContent;
    this.clContainer = clContainer;
    this.clHeader = clHeader;
    this.clLegend1 = clLegend1;
    this.clLegend2 = clLegend2;
    this.clSelection = clSelection;
    this.dividerAverageSection = dividerAverageSection;
    this.frameRing = frameRing;
    this.guideline = guideline;
    this.guidelineChart1 = guidelineChart1;
    this.guidelineMiddleAverageSection = guidelineMiddleAverageSection;
    this.imgBarChart = imgBarChart;
    this.imgClose = imgClose;
    this.imgLegend1 = imgLegend1;
    this.imgLegend2 = imgLegend2;
    this.imgLineChart = imgLineChart;
    this.imgShare = imgShare;
    this.lineChart = lineChart;
    this.llAqiAverage = llAqiAverage;
    this.llAqiLogo = llAqiLogo;
    this.llDownloadReport = llDownloadReport;
    this.llLegend = llLegend;
    this.llLoadingCompareDataChart = llLoadingCompareDataChart;
    this.llParamDropdown = llParamDropdown;
    this.llTimeDropdown = llTimeDropdown;
    this.txtHoursAboveWhoGuideline = txtHoursAboveWhoGuideline;
    this.txtLocation1 = txtLocation1;
    this.txtLocation2 = txtLocation2;
    this.txtLocationVsCity = txtLocationVsCity;
    this.txtParam = txtParam;
    this.txtParamDropdown = txtParamDropdown;
    this.txtTime = txtTime;
    this.txtTimeDropdown = txtTimeDropdown;
    this.txtWorserBetter = txtWorserBetter;
    this.txtWorserBetterSummary = txtWorserBetterSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view of the inflated layout, which callers pass to setContentView or add to
    // a container.
    return rootView;
  }

  @NonNull
  public static ActivityHomeComparisonChartExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters declared on the root
    // element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeComparisonChartExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. Inflating with attach
    // set would return the parent, not the layout root, and bind needs the layout root. A parent
    // given here still lets the root's layout parameters be built for that container type.
    View root = inflater.inflate(R.layout.activity_home_comparison_chart_expanded, parent, false);
    // Attaching is done by hand after inflation. A caller passing true must also pass a non-null
    // parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up every child view of the new root. A layout file without one of the required IDs
    // fails here, at inflate time.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeComparisonChartExpandedBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so when a lookup fails, the code after the
    // labeled block can name the view that was missing.
    int id;
    // Labeled block used as an early exit. Any break jumps past the return to the exception at the
    // end, so the method either returns a complete binding or throws.
    missingId: {
      // findChildViewById searches the views below rootView for this ID and returns null when
      // nothing matches. That null is what each following check tests.
      id = R.id.cl_chart_content;
      ConstraintLayout clChartContent = ViewBindings.findChildViewById(rootView, id);
      if (clChartContent == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself serves as this container. If the root is not a
      // ConstraintLayout, this cast throws a ClassCastException before any later lookup runs.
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

      id = R.id.frame_ring;
      FrameLayout frameRing = ViewBindings.findChildViewById(rootView, id);
      if (frameRing == null) {
        break missingId;
      }

      // Guideline views take part in the lookup like any other view, so removing a guideline from
      // the layout also makes binding fail.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_chart_1;
      Guideline guidelineChart1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart1 == null) {
        break missingId;
      }

      id = R.id.guideline_middle_average_section;
      Guideline guidelineMiddleAverageSection = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleAverageSection == null) {
        break missingId;
      }

      id = R.id.img_bar_chart;
      ImageView imgBarChart = ViewBindings.findChildViewById(rootView, id);
      if (imgBarChart == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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
      // The assignment casts the found view to LineChart. A different view class under this ID
      // throws a ClassCastException rather than taking the missing-ID path.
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

      id = R.id.ll_download_report;
      LinearLayoutCompat llDownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadReport == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayoutCompat llLegend = ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.ll_loading_compare_data_chart;
      LinearLayoutCompat llLoadingCompareDataChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingCompareDataChart == null) {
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

      id = R.id.txt_hours_above_who_guideline;
      TextView txtHoursAboveWhoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursAboveWhoGuideline == null) {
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

      id = R.id.txt_location_vs_city;
      TextView txtLocationVsCity = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationVsCity == null) {
        break missingId;
      }

      id = R.id.txt_param;
      // Same checked lookup, but the result is typed as VerticalTextView, matching the field
      // declared above.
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

      id = R.id.txt_worser_better;
      TextView txtWorserBetter = ViewBindings.findChildViewById(rootView, id);
      if (txtWorserBetter == null) {
        break missingId;
      }

      id = R.id.txt_worser_better_summary;
      // Last lookup. Reaching the return below means every check before it found its view.
      TextView txtWorserBetterSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtWorserBetterSummary == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field. The earlier cast in this block
      // already proved it is a ConstraintLayout, so this cast cannot fail.
      return new ActivityHomeComparisonChartExpandedBinding((ConstraintLayout) rootView,
          clChartContent, clContainer, clHeader, clLegend1, clLegend2, clSelection,
          dividerAverageSection, frameRing, guideline, guidelineChart1, guidelineMiddleAverageSection,
          imgBarChart, imgClose, imgLegend1, imgLegend2, imgLineChart, imgShare, lineChart,
          llAqiAverage, llAqiLogo, llDownloadReport, llLegend, llLoadingCompareDataChart,
          llParamDropdown, llTimeDropdown, txtHoursAboveWhoGuideline, txtLocation1, txtLocation2,
          txtLocationVsCity, txtParam, txtParamDropdown, txtTime, txtTimeDropdown, txtWorserBetter,
          txtWorserBetterSummary);
    }
    // Turns the numeric ID kept in id into its resource name. For example, a missing close icon
    // yields a name such as com.app:id/img_close, which is more useful in a crash log than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException whose message names the first ID that
    // failed, in lookup order. Views after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
