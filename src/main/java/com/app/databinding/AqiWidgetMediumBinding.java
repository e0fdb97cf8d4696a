/*
 * Keeps direct references to the views of the aqi_widget_medium layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind. bind finds seven
 * children by id in order, takes the root itself as rlContainer, and builds the instance only when
 * all seven exist. A missing child makes bind throw a NullPointerException naming the first id it
 * could not find.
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

public final class AqiWidgetMediumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final ImageView imgCondition;

  @NonNull
  public final ImageView imgLastUpdated;

  @NonNull
  public final ImageView imgParams;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgSeekbar;

  /**
   * Same object as rootView, typed as LinearLayout because the root is cast to that type for it.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView txtLocationName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private AqiWidgetMediumBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBoy,
      @NonNull ImageView imgCondition, @NonNull ImageView imgLastUpdated,
      @NonNull ImageView imgParams, @NonNull ImageView imgRefresh, @NonNull ImageView imgSeekbar,
      @NonNull LinearLayout rlContainer, @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.imgBoy = imgBoy;
    this.imgCondition = imgCondition;
    this.imgLastUpdated = imgLastUpdated;
    this.imgParams = imgParams;
    this.imgRefresh = imgRefresh;
    this.imgSeekbar = imgSeekbar;
    this.rlContainer = rlContainer;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiWidgetMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiWidgetMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own root, which bind needs. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.aqi_widget_medium, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiWidgetMediumBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.img_boy;
      // Each lookup searches below rootView. A null result jumps past the return with id naming
      // that child.
      ImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.img_condition;
      ImageView imgCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgCondition == null) {
        break missingId;
      }

      id = R.id.img_last_updated;
      ImageView imgLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (imgLastUpdated == null) {
        break missingId;
      }

      id = R.id.img_params;
      ImageView imgParams = ViewBindings.findChildViewById(rootView, id);
      if (imgParams == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.img_seekbar;
      ImageView imgSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (imgSeekbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException once the six
      // image lookups above have succeeded.
      LinearLayout rlContainer = (LinearLayout) rootView;

      // Example: if this lookup fails, id stays R.id.txt_location_name and the thrown message
      // names it.
      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      // Reached only with all seven views found; the root is cast again for the private field.
      return new AqiWidgetMediumBinding((LinearLayout) rootView, imgBoy, imgCondition,
          imgLastUpdated, imgParams, imgRefresh, imgSeekbar, rlContainer, txtLocationName);
    }
    // Builds the readable resource name for the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
