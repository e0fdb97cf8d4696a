/*
 * Wraps a marker layout whose root is a ConstraintLayout and exposes its icon image and value
 * text. Both inflate overloads inflate the layout without attaching it and pass the root to bind.
 * bind finds each required child by id and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class MapMarkerIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMarkerIcon;

  @NonNull
  public final AppCompatTextView txtMarkerValue;

  private MapMarkerIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMarkerIcon, @NonNull AppCompatTextView txtMarkerValue) {
    this.rootView = rootView;
    this.imgMarkerIcon = imgMarkerIcon;
    this.txtMarkerValue = txtMarkerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from it
    // without adding the view; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.map_marker_icon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_marker_icon;
      ImageView imgMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMarkerIcon == null) {
        break missingId;
      }

      id = R.id.txt_marker_value;
      AppCompatTextView txtMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkerValue == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or this throws ClassCastException
      // even after both lookups pass.
      return new MapMarkerIconBinding((ConstraintLayout) rootView, imgMarkerIcon, txtMarkerValue);
    }
    // Only reached by a break, so id holds the first missing id in check order; with both children
    // absent, the message names img_marker_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
