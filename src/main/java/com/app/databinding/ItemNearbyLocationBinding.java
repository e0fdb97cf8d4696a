/*
 * Binds a RelativeLayout list item containing a LinearLayout and four TextViews, each found by id,
 * and exposes the root both through getRoot() and as rlContainer. Both inflate overloads end in
 * bind. bind builds the binding only when all five children exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemNearbyLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAqiValue;

  /**
   * Same object as rootView, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView txtAqiValue;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtLocation;

  private ItemNearbyLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAqiValue, @NonNull RelativeLayout rlContainer,
      @NonNull TextView txtAqiValue, @NonNull TextView txtCity, @NonNull TextView txtDistance,
      @NonNull TextView txtLocation) {
    this.rootView = rootView;
    this.llAqiValue = llAqiValue;
    this.rlContainer = rlContainer;
    this.txtAqiValue = txtAqiValue;
    this.txtCity = txtCity;
    this.txtDistance = txtDistance;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_nearby_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_aqi_value is looked up first, before the root is cast, so a missing ll_aqi_value is
      // reported without the root's type being checked.
      id = R.id.ll_aqi_value;
      LinearLayout llAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (llAqiValue == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout fails here with
      // ClassCastException, after ll_aqi_value was found but before any TextView is checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // The four TextViews are checked in the order aqi value, city, distance, location. The first
      // null one ends the search and is the one named in the error.
      id = R.id.txt_aqi_value;
      TextView txtAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValue == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      return new ItemNearbyLocationBinding((RelativeLayout) rootView, llAqiValue, rlContainer,
          txtAqiValue, txtCity, txtDistance, txtLocation);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
