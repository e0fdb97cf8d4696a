/*
 * Holds typed references to the icon and two text views of the weather_hourly_chart_marker_view
 * layout. inflate builds the tree and passes it to bind, which looks up the three children by ID
 * in order. It throws a NullPointerException naming the first one absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class WeatherHourlyChartMarkerViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayoutCompat; bind casts the given root to that class, so binding
   * a root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final AppCompatTextView txtPrecipitation;

  @NonNull
  public final AppCompatTextView txtTemp;

  private WeatherHourlyChartMarkerViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgWeatherIcon, @NonNull AppCompatTextView txtPrecipitation,
      @NonNull AppCompatTextView txtTemp) {
    this.rootView = rootView;
    this.imgWeatherIcon = imgWeatherIcon;
    this.txtPrecipitation = txtPrecipitation;
    this.txtTemp = txtTemp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHourlyChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHourlyChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; the root is added to it separately and only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.weather_hourly_chart_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHourlyChartMarkerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Order of lookup decides which ID is reported: if both txt_precipitation and txt_temp are
    // absent, id still holds R.id.txt_precipitation when the block is left.
    missingId: {
      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.txt_precipitation;
      AppCompatTextView txtPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (txtPrecipitation == null) {
        break missingId;
      }

      id = R.id.txt_temp;
      AppCompatTextView txtTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtTemp == null) {
        break missingId;
      }

      // Built only after all three lookups succeeded.
      return new WeatherHourlyChartMarkerViewBinding((LinearLayoutCompat) rootView, imgWeatherIcon,
          txtPrecipitation, txtTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
