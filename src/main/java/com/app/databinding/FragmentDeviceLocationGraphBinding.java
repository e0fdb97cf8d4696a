/*
 * Binds the fragment_device_location_graph layout, whose children include a LineChart and several
 * text views, to typed final fields. inflate builds the tree and delegates to bind, which finds
 * each child by ID in a fixed order. It then either constructs the binding or throws naming the
 * first absent view. The root is stored separately and returned by getRoot.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentDeviceLocationGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Looked up like any other child; the layout must declare this view as a LineChart or a
   * subclass, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout rlChartTime;

  @NonNull
  public final TextView txtChartTime;

  @NonNull
  public final TextView txtChartTimeEndDate;

  @NonNull
  public final TextView txtChartTimeStartDate;

  @NonNull
  public final TextView txtDeviceVsNearestMonitor;

  private FragmentDeviceLocationGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LineChart lineChart,
      @NonNull RelativeLayout rlChartTime, @NonNull TextView txtChartTime,
      @NonNull TextView txtChartTimeEndDate, @NonNull TextView txtChartTimeStartDate,
      @NonNull TextView txtDeviceVsNearestMonitor) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.lineChart = lineChart;
    this.rlChartTime = rlChartTime;
    this.txtChartTime = txtChartTime;
    this.txtChartTimeEndDate = txtChartTimeEndDate;
    this.txtChartTimeStartDate = txtChartTimeStartDate;
    this.txtDeviceVsNearestMonitor = txtDeviceVsNearestMonitor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceLocationGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceLocationGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below with addView, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_device_location_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceLocationGraphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed; with
    // two views absent, only the earlier in this sequence is reported, for example cl_top before
    // line_chart.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rl_chart_time;
      RelativeLayout rlChartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChartTime == null) {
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

      id = R.id.txt_device_vs_nearest_monitor;
      TextView txtDeviceVsNearestMonitor = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceVsNearestMonitor == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no field of the new binding is null.
      return new FragmentDeviceLocationGraphBinding((ConstraintLayout) rootView, clTop, lineChart,
          rlChartTime, txtChartTime, txtChartTimeEndDate, txtChartTimeStartDate,
          txtDeviceVsNearestMonitor);
    }
    // Converts the failing numeric ID into its resource name, so the message names the view, such
    // as line_chart, instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
