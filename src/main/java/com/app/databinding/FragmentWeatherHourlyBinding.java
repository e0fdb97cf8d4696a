/*
 * Binds fragment_weather_hourly, a FrameLayout root with a charting LineChart and a ProgressBar,
 * to two final fields. Both inflate overloads end in bind. bind resolves line_chart and then
 * loading, throws a NullPointerException naming the first absent id, and otherwise wraps the root.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentWeatherHourlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The type comes from a charting library rather than the Android widgets, so the layout must
   * declare that class under line_chart.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ProgressBar loading;

  private FragmentWeatherHourlyBinding(@NonNull FrameLayout rootView, @NonNull LineChart lineChart,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately.
    View root = inflater.inflate(R.layout.fragment_weather_hourly, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherHourlyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.line_chart;
      // The lookup is generic, so a view of another class under line_chart throws
      // ClassCastException instead of reaching the missing-view message.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found. Any other root type
      // throws ClassCastException here.
      return new FragmentWeatherHourlyBinding((FrameLayout) rootView, lineChart, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying the resource name of the first id
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
