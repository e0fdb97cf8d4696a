/*
 * Binds a city card whose MaterialCardView root is also stored as cardContainer. Below it sit a
 * city image, the ConstraintLayout llAqi, the texts txtAqi and txtAqiValue, and a location-name
 * text. Both inflate overloads create the card from item_big_cities and pass it to bind. bind
 * casts the root first, then resolves five children in order, each one required. The first child
 * not found ends the lookup, and its resource name goes into a NullPointerException. Callers keep
 * the returned binding and use its final fields instead of searching the tree again.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBigCitiesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView imgBigCity;

  @NonNull
  public final ConstraintLayout llAqi;

  @NonNull
  public final TextView txtAqi;

  @NonNull
  public final TextView txtAqiValue;

  @NonNull
  public final TextView txtLocationName;

  private ItemBigCitiesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ImageView imgBigCity,
      @NonNull ConstraintLayout llAqi, @NonNull TextView txtAqi, @NonNull TextView txtAqiValue,
      @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imgBigCity = imgBigCity;
    this.llAqi = llAqi;
    this.txtAqi = txtAqi;
    this.txtAqiValue = txtAqiValue;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout attributes are not resolved against a container and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView attaches on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_big_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigCitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting before any lookup means a wrong root type throws ClassCastException before a
      // missing child could be reported.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.img_big_city;
      ImageView imgBigCity = ViewBindings.findChildViewById(rootView, id);
      if (imgBigCity == null) {
        break missingId;
      }

      id = R.id.ll_aqi;
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // that is not a ConstraintLayout throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout llAqi = ViewBindings.findChildViewById(rootView, id);
      if (llAqi == null) {
        break missingId;
      }

      id = R.id.txt_aqi;
      TextView txtAqi = ViewBindings.findChildViewById(rootView, id);
      if (txtAqi == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value;
      TextView txtAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValue == null) {
        break missingId;
      }

      // Last lookup: a layout missing only the location name fails after four successful lookups,
      // with id left at R.id.txt_location_name.
      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      return new ItemBigCitiesBinding((MaterialCardView) rootView, cardContainer, imgBigCity, llAqi,
          txtAqi, txtAqiValue, txtLocationName);
    }
    // The name comes from the last id assigned before leaving the block, which is the first absent
    // child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
