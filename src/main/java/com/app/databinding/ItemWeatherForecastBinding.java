/*
 * Inflates item_weather_forecast and binds its MaterialCardView root, one image view and four
 * TextView fields, each found by id. inflate passes the new tree to bind, which checks the five
 * ids in a set order. It then either returns a holder from the private constructor or throws
 * naming the first id absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The fields are typed as plain ImageView and TextView, so any subclass of those under the
 * matching ids binds without a cast failure.
 */
public final class ItemWeatherForecastBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtMaxTemp;

  @NonNull
  public final TextView txtMinTemp;

  @NonNull
  public final TextView txtPrecipitation;

  private ItemWeatherForecastBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgWeatherIcon, @NonNull TextView txtDay, @NonNull TextView txtMaxTemp,
      @NonNull TextView txtMinTemp, @NonNull TextView txtPrecipitation) {
    this.rootView = rootView;
    this.imgWeatherIcon = imgWeatherIcon;
    this.txtDay = txtDay;
    this.txtMaxTemp = txtMaxTemp;
    this.txtMinTemp = txtMinTemp;
    this.txtPrecipitation = txtPrecipitation;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view whose root layout attributes get no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weather_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherForecastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed check breaks out with id still set to the id just tried, so later ids are
      // never looked up.
      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_max_temp;
      TextView txtMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxTemp == null) {
        break missingId;
      }

      id = R.id.txt_min_temp;
      TextView txtMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtMinTemp == null) {
        break missingId;
      }

      id = R.id.txt_precipitation;
      TextView txtPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (txtPrecipitation == null) {
        break missingId;
      }

      // The MaterialCardView cast happens only after all five lookups, so a root of another type
      // fails here with ClassCastException.
      return new ItemWeatherForecastBinding((MaterialCardView) rootView, imgWeatherIcon, txtDay,
          txtMaxTemp, txtMinTemp, txtPrecipitation);
    }
    // getResourceName maps the failed id to its package:type/entry name, such as ...:id/txt_day
    // when txt_day is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
