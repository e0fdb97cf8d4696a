/*
 * Holds typed references to the views of the widget_enable_location layout: a divider container, a
 * header, and three text views. inflate builds the tree from that layout, optionally adds it to a
 * parent, and passes it to bind. bind finds each of the five children by ID in order and throws a
 * NullPointerException naming the first one missing.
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

/**
 * Instances exist only through bind, since the constructor is private; every public field is final
 * and non-null.
 */
public final class WidgetEnableLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtEnableLocation;

  @NonNull
  public final TextView txtEnableLocationSummary;

  @NonNull
  public final TextView txtLocationName;

  private WidgetEnableLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDivider, @NonNull RelativeLayout rlHeader,
      @NonNull TextView txtEnableLocation, @NonNull TextView txtEnableLocationSummary,
      @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.llDivider = llDivider;
    this.rlHeader = rlHeader;
    this.txtEnableLocation = txtEnableLocation;
    this.txtEnableLocationSummary = txtEnableLocationSummary;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams but not attached by the inflater, so the returned
    // view is this layout's root.
    View root = inflater.inflate(R.layout.widget_enable_location, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEnableLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Children are searched below rootView only; with rl_header absent, ll_divider is found first
    // and the error then names rl_header.
    missingId: {
      id = R.id.ll_divider;
      LinearLayout llDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txt_enable_location;
      TextView txtEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtEnableLocation == null) {
        break missingId;
      }

      id = R.id.txt_enable_location_summary;
      TextView txtEnableLocationSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtEnableLocationSummary == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; another root class throws ClassCastException here,
      // after all lookups have passed.
      return new WidgetEnableLocationBinding((RelativeLayout) rootView, llDivider, rlHeader,
          txtEnableLocation, txtEnableLocationSummary, txtLocationName);
    }
    // The numeric ID is turned into its resource name so the message points at the XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
