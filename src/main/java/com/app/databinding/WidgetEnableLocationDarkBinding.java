/*
 * Holds typed references to the views of the widget_enable_location_dark layout, with the same
 * five child IDs, field names and types as the light variant. inflate builds the tree from the
 * dark layout, attaches it only on request, and passes it to bind. bind resolves the children in
 * the same order and throws a NullPointerException naming the first missing ID. Code that handles
 * both variants can read the same field names from either holder, though the two classes share no
 * common type beyond ViewBinding.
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

public final class WidgetEnableLocationDarkBinding implements ViewBinding {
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

  private WidgetEnableLocationDarkBinding(@NonNull RelativeLayout rootView,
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
  public static WidgetEnableLocationDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEnableLocationDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the light variant; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_enable_location_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEnableLocationDarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // With the same lookup order as the light variant, a dark layout missing a view reports the
    // same ID the light one would.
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

      // Requires a RelativeLayout root; any other class throws ClassCastException.
      return new WidgetEnableLocationDarkBinding((RelativeLayout) rootView, llDivider, rlHeader,
          txtEnableLocation, txtEnableLocationSummary, txtLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
