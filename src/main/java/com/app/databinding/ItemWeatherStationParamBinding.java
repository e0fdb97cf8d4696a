/*
 * Binds the views of the item_weather_station_param layout to typed fields, so callers can reach
 * the card, icon, texts, divider, value row and progress indicator without repeated lookups. Both
 * inflate overloads end in bind, which checks that each required child exists below the root
 * before calling the private constructor. The root card is held twice, as the private root
 * returned by getRoot and as the public cardContainer, because bind casts the same root view for
 * both. A missing child stops binding with an exception naming that child's resource, so a partly
 * filled instance is never returned.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemWeatherStationParamBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgParam;

  @NonNull
  public final LinearLayout llParamValues;

  @NonNull
  public final LinearProgressIndicator progressIndicatorParam;

  @NonNull
  public final TextView txtParamName;

  @NonNull
  public final TextView txtParamUnit;

  @NonNull
  public final TextView txtParamValue;

  private ItemWeatherStationParamBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull View divider,
      @NonNull ImageView imgParam, @NonNull LinearLayout llParamValues,
      @NonNull LinearProgressIndicator progressIndicatorParam, @NonNull TextView txtParamName,
      @NonNull TextView txtParamUnit, @NonNull TextView txtParamValue) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.imgParam = imgParam;
    this.llParamValues = llParamValues;
    this.progressIndicatorParam = progressIndicatorParam;
    this.txtParamName = txtParamName;
    this.txtParamUnit = txtParamUnit;
    this.txtParamValue = txtParamValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherStationParamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherStationParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching the view; the next lines attach it only when asked.
    View root = inflater.inflate(R.layout.item_weather_station_param, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherStationParamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself becomes cardContainer; if the layout's root is not a MaterialCardView,
      // this cast throws ClassCastException before any child is checked.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      // Each lookup sets id first so that a break reports exactly the view that failed: with
      // divider present but img_param absent, the break after the second lookup leaves id at
      // R.id.img_param.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_param;
      ImageView imgParam = ViewBindings.findChildViewById(rootView, id);
      if (imgParam == null) {
        break missingId;
      }

      id = R.id.ll_param_values;
      LinearLayout llParamValues = ViewBindings.findChildViewById(rootView, id);
      if (llParamValues == null) {
        break missingId;
      }

      id = R.id.progress_indicator_param;
      LinearProgressIndicator progressIndicatorParam = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorParam == null) {
        break missingId;
      }

      id = R.id.txt_param_name;
      TextView txtParamName = ViewBindings.findChildViewById(rootView, id);
      if (txtParamName == null) {
        break missingId;
      }

      id = R.id.txt_param_unit;
      TextView txtParamUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtParamUnit == null) {
        break missingId;
      }

      id = R.id.txt_param_value;
      TextView txtParamValue = ViewBindings.findChildViewById(rootView, id);
      if (txtParamValue == null) {
        break missingId;
      }

      return new ItemWeatherStationParamBinding((MaterialCardView) rootView, cardContainer,
          divider, imgParam, llParamValues, progressIndicatorParam, txtParamName, txtParamUnit,
          txtParamValue);
    }
    // getResourceName returns the full package:type/entry form, so in the case above the message
    // reads "Missing required view with ID: <package>:id/img_param".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
