/*
 * Binds the nearby-locations panel layout: two LinearLayout sections, a RecyclerView list, and
 * three text views for the change-location label, city name and location name. inflate builds the
 * view tree and hands its root to bind, which resolves each required child once and stores it in a
 * final field. The root ConstraintLayout is also exposed as sliderViewExpanded, so that field and
 * getRoot return the same object.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * Generated class from view nearby_locations.xml. Do not modify!
 */
public final class NearbyLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSwipeToClose;

  @NonNull
  public final LinearLayout nearbyLocationSection;

  @NonNull
  public final RecyclerView recyclerNearbyLocations;

  @NonNull
  public final ConstraintLayout sliderViewExpanded;

  @NonNull
  public final TextView txtChangeLocation;

  @NonNull
  public final TextView txtCityName;

  @NonNull
  public final TextView txtLocationName;

  /**
   * Only bind calls this, after it has checked that every child was found.
   */
  private NearbyLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSwipeToClose, @NonNull LinearLayout nearbyLocationSection,
      @NonNull RecyclerView recyclerNearbyLocations, @NonNull ConstraintLayout sliderViewExpanded,
      @NonNull TextView txtChangeLocation, @NonNull TextView txtCityName,
      @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.llSwipeToClose = llSwipeToClose;
    this.nearbyLocationSection = nearbyLocationSection;
    this.recyclerNearbyLocations = recyclerNearbyLocations;
    this.sliderViewExpanded = sliderViewExpanded;
    this.txtChangeLocation = txtChangeLocation;
    this.txtCityName = txtCityName;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches afterwards, so root is always the layout's
    // own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.nearby_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyLocationsBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding its resource id. The
    // constructor call is skipped and control reaches the throw.
    missingId: {
      id = R.id.ll_swipe_to_close;
      // Lookups run in field order. When several children are missing, the error names only the
      // first of them, starting with ll_swipe_to_close.
      LinearLayout llSwipeToClose = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeToClose == null) {
        break missingId;
      }

      id = R.id.nearby_location_section;
      LinearLayout nearbyLocationSection = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLocationSection == null) {
        break missingId;
      }

      id = R.id.recycler_nearby_locations;
      RecyclerView recyclerNearbyLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNearbyLocations == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is this view. A root of another type
      // throws ClassCastException at this cast.
      ConstraintLayout sliderViewExpanded = (ConstraintLayout) rootView;

      id = R.id.txt_change_location;
      TextView txtChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeLocation == null) {
        break missingId;
      }

      id = R.id.txt_city_name;
      TextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      // Reached only after all six lookups return views, so every field of the new binding is
      // non-null.
      return new NearbyLocationsBinding((ConstraintLayout) rootView, llSwipeToClose,
          nearbyLocationSection, recyclerNearbyLocations, sliderViewExpanded, txtChangeLocation,
          txtCityName, txtLocationName);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/txt_city_name,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
