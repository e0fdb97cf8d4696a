/*
 * Holds typed references to the views of a popup layout rooted at a MaterialCardView, including a
 * bar chart, a line chart, guidelines, layout containers and text views. Both inflate overloads
 * end in bind, which looks up each required child by resource id in a fixed order and builds the
 * holder only when all are found. A missing child stops the scan and raises a NullPointerException
 * carrying that id's resource name. Callers either inflate the layout here or pass an already
 * inflated root to bind, then reach each view through the public final fields.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.android.material.card.MaterialCardView;

public final class SolarBatteryChartPopupBinding implements ViewBinding {
  /**
   * Root card of the layout, kept private so callers reach it only through getRoot, which returns
   * it as a MaterialCardView rather than a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The bar chart and the line chart are both bound at once; this class only stores references, so
   * which one is visible is left to the caller.
   */
  @NonNull
  public final BarChart barChartHistoryData;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clChartContainer;

  @NonNull
  public final ConstraintLayout clChartSelections;

  /**
   * Guidelines are ConstraintLayout positioning helpers, but bind still requires them like any
   * other child, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guidelineChart;

  @NonNull
  public final ImageView imgBarChart;

  @NonNull
  public final ImageView imgLineChart;

  @NonNull
  public final LineChart lineChartHistoryData;

  /**
   * Bound together with the charts; nothing here changes its visibility, so any loading state is
   * managed by the caller.
   */
  @NonNull
  public final LinearLayoutCompat llBatteryBackup;

  @NonNull
  public final LinearLayoutCompat llLoadingHistoryDataChart;

  @NonNull
  public final LinearLayoutCompat llSolarIntensity;

  /**
   * Both this container and the time text inside the layout are bound, so callers can change
   * either one independently.
   */
  @NonNull
  public final RelativeLayout rlChartTime;

  @NonNull
  public final TextView txtBattery;

  @NonNull
  public final AppCompatTextView txtBatterySolarGraph;

  @NonNull
  public final TextView txtChartTime;

  @NonNull
  public final TextView txtSolar;

  /**
   * Typed as the app's VerticalTextView, so the layout must declare that class for the typed
   * lookup in bind to succeed; any other view type fails with ClassCastException on assignment.
   */
  @NonNull
  public final VerticalTextView txtYAxisHistoryData;

  /**
   * Private so instances come only from bind, which passes a non-null view for every argument.
   */
  private SolarBatteryChartPopupBinding(@NonNull MaterialCardView rootView,
      @NonNull BarChart barChartHistoryData, @NonNull ConstraintLayout clChart,
      @NonNull ConstraintLayout clChartContainer, @NonNull ConstraintLayout clChartSelections,
      @NonNull Guideline guideline1, @NonNull Guideline guidelineChart,
      @NonNull ImageView imgBarChart, @NonNull ImageView imgLineChart,
      @NonNull LineChart lineChartHistoryData, @NonNull LinearLayoutCompat llBatteryBackup,
      @NonNull LinearLayoutCompat llLoadingHistoryDataChart,
      @NonNull LinearLayoutCompat llSolarIntensity, @NonNull RelativeLayout rlChartTime,
      @NonNull TextView txtBattery, @NonNull AppCompatTextView txtBatterySolarGraph,
      @NonNull TextView txtChartTime, @NonNull TextView txtSolar,
      @NonNull VerticalTextView txtYAxisHistoryData) {
    this.rootView = rootView;
    this.barChartHistoryData = barChartHistoryData;
    this.clChart = clChart;
    this.clChartContainer = clChartContainer;
    this.clChartSelections = clChartSelections;
    this.guideline1 = guideline1;
    this.guidelineChart = guidelineChart;
    this.imgBarChart = imgBarChart;
    this.imgLineChart = imgLineChart;
    this.lineChartHistoryData = lineChartHistoryData;
    this.llBatteryBackup = llBatteryBackup;
    this.llLoadingHistoryDataChart = llLoadingHistoryDataChart;
    this.llSolarIntensity = llSolarIntensity;
    this.rlChartTime = rlChartTime;
    this.txtBattery = txtBattery;
    this.txtBatterySolarGraph = txtBatterySolarGraph;
    this.txtChartTime = txtChartTime;
    this.txtSolar = txtSolar;
    this.txtYAxisHistoryData = txtYAxisHistoryData;
  }

  /**
   * Narrows the ViewBinding return type from View to MaterialCardView, so callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SolarBatteryChartPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolarBatteryChartPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can build matching layout params, but attach is always
    // false here; attaching is done by hand below, so the returned binding always wraps the
    // popup's own root.
    View root = inflater.inflate(R.layout.solar_battery_chart_popup, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolarBatteryChartPopupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before every lookup, so after a break it
    // still holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view; for example, if cl_chart is
      // absent, bar_chart_history_data has already been found, the error names cl_chart, and no
      // later id is checked.
      id = R.id.bar_chart_history_data;
      BarChart barChartHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (barChartHistoryData == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_chart_container;
      ConstraintLayout clChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (clChartContainer == null) {
        break missingId;
      }

      id = R.id.cl_chart_selections;
      ConstraintLayout clChartSelections = ViewBindings.findChildViewById(rootView, id);
      if (clChartSelections == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_chart;
      Guideline guidelineChart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart == null) {
        break missingId;
      }

      id = R.id.img_bar_chart;
      ImageView imgBarChart = ViewBindings.findChildViewById(rootView, id);
      if (imgBarChart == null) {
        break missingId;
      }

      id = R.id.img_line_chart;
      ImageView imgLineChart = ViewBindings.findChildViewById(rootView, id);
      if (imgLineChart == null) {
        break missingId;
      }

      id = R.id.line_chart_history_data;
      LineChart lineChartHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHistoryData == null) {
        break missingId;
      }

      id = R.id.ll_battery_backup;
      LinearLayoutCompat llBatteryBackup = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryBackup == null) {
        break missingId;
      }

      id = R.id.ll_loading_history_data_chart;
      LinearLayoutCompat llLoadingHistoryDataChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingHistoryDataChart == null) {
        break missingId;
      }

      id = R.id.ll_solar_intensity;
      LinearLayoutCompat llSolarIntensity = ViewBindings.findChildViewById(rootView, id);
      if (llSolarIntensity == null) {
        break missingId;
      }

      id = R.id.rl_chart_time;
      RelativeLayout rlChartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChartTime == null) {
        break missingId;
      }

      id = R.id.txt_battery;
      TextView txtBattery = ViewBindings.findChildViewById(rootView, id);
      if (txtBattery == null) {
        break missingId;
      }

      id = R.id.txt_battery_solar_graph;
      AppCompatTextView txtBatterySolarGraph = ViewBindings.findChildViewById(rootView, id);
      if (txtBatterySolarGraph == null) {
        break missingId;
      }

      id = R.id.txt_chart_time;
      TextView txtChartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTime == null) {
        break missingId;
      }

      id = R.id.txt_solar;
      TextView txtSolar = ViewBindings.findChildViewById(rootView, id);
      if (txtSolar == null) {
        break missingId;
      }

      id = R.id.txt_y_axis_history_data;
      VerticalTextView txtYAxisHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (txtYAxisHistoryData == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast comes last and throws
      // ClassCastException if the bound view is not a MaterialCardView.
      return new SolarBatteryChartPopupBinding((MaterialCardView) rootView, barChartHistoryData,
          clChart, clChartContainer, clChartSelections, guideline1, guidelineChart, imgBarChart,
          imgLineChart, lineChartHistoryData, llBatteryBackup, llLoadingHistoryDataChart,
          llSolarIntensity, rlChartTime, txtBattery, txtBatterySolarGraph, txtChartTime, txtSolar,
          txtYAxisHistoryData);
    }
    // Converts the numeric id into its resource name for a readable message; getResourceName
    // throws Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as a plain NullPointerException rather than a dedicated type, so any code
    // that handles binding errors has to catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
