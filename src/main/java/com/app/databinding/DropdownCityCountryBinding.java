/*
 * Binds the dropdown_city_country layout, a MaterialCardView with two TextViews for a city and a
 * country, and returns them as fields of one immutable holder. The inflate overloads inflate the
 * card and pass it to bind. bind checks txt_city before txt_country and reports only the first one
 * that is missing, as a NullPointerException carrying its resource name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class DropdownCityCountryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCountry;

  private DropdownCityCountryBinding(@NonNull MaterialCardView rootView, @NonNull TextView txtCity,
      @NonNull TextView txtCountry) {
    this.rootView = rootView;
    this.txtCity = txtCity;
    this.txtCountry = txtCountry;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownCityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownCityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the optional addView below does that, so
    // bind receives the card rather than the parent.
    View root = inflater.inflate(R.layout.dropdown_city_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownCityCountryBinding bind(@NonNull View rootView) {
    int id;
    // A lookup returns null when no descendant of the root has the id, and that null is turned
    // into the exception after the block.
    missingId: {
      TextView txtCity = ViewBindings.findChildViewById(rootView, R.id.txt_city);
      if (txtCity == null) {
        id = R.id.txt_city;
        break missingId;
      }

      TextView txtCountry = ViewBindings.findChildViewById(rootView, R.id.txt_country);
      if (txtCountry == null) {
        id = R.id.txt_country;
        break missingId;
      }

      // Reached only when both TextViews were found; a root of another type fails here with
      // ClassCastException.
      return new DropdownCityCountryBinding((MaterialCardView) rootView, txtCity, txtCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
