/*
 * Wraps an inflated layout_forecast_view_pager view tree in an object that holds its
 * ConstraintLayout root, a nested ConstraintLayout and a ViewPager2 as final fields. Either
 * inflate overload inflates the layout and calls bind, which finds both children by id and throws,
 * naming the first that is absent, instead of returning a partly filled object.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.R;

public final class LayoutForecastViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ViewPager2 viewPagerWeatherForecast;

  private LayoutForecastViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull ViewPager2 viewPagerWeatherForecast) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.viewPagerWeatherForecast = viewPagerWeatherForecast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForecastViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForecastViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_forecast_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForecastViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a child is missing the break leaves id naming it for
    // the message below. The two lookups run in field order.
    missingId: {
      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.view_pager_weather_forecast;
      ViewPager2 viewPagerWeatherForecast = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWeatherForecast == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new LayoutForecastViewPagerBinding((ConstraintLayout) rootView, clLoading,
          viewPagerWeatherForecast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
