/*
 * Binds the fragment_weather_daily layout, a FrameLayout root holding a RecyclerView and an
 * AppCompatTextView, to two final fields. Both inflate overloads build the tree and pass it to
 * bind. bind finds the RecyclerView first and then the text view, and fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class FragmentWeatherDailyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerDailyForecast;

  @NonNull
  public final AppCompatTextView txtNoData;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private FragmentWeatherDailyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerDailyForecast, @NonNull AppCompatTextView txtNoData) {
    this.rootView = rootView;
    this.recyclerDailyForecast = recyclerDailyForecast;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can derive the root's layout params. Attaching
    // happens below, if requested.
    View root = inflater.inflate(R.layout.fragment_weather_daily, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherDailyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // If both children are missing, recycler_daily_forecast is reported, since its break runs
      // first and txt_no_data is never looked up.
      id = R.id.recycler_daily_forecast;
      RecyclerView recyclerDailyForecast = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDailyForecast == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      // The generic result is cast to AppCompatTextView. A view under txt_no_data that is not that
      // class or a subclass of it throws ClassCastException.
      AppCompatTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after both lookups succeed. A root of another type
      // throws ClassCastException here.
      return new FragmentWeatherDailyBinding((FrameLayout) rootView, recyclerDailyForecast,
          txtNoData);
    }
    // getResourceName converts the saved int id into a readable name for the message. It throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
