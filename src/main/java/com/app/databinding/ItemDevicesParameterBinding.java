/*
 * Binds the item_devices_parameter layout: the ConstraintLayout root serves as clContainer, and
 * eight children are found by ID. Among them are a divider, an image, a value row, a progress
 * indicator and name, unit and value text views. Either inflate overload loads the layout,
 * attaches it to the parent only when asked and passes the root to bind. bind looks the children
 * up in a fixed order and stops at the first missing one, throwing a NullPointerException whose
 * message names that ID. On success every field is non-null and final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemDevicesParameterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as clContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clParam;

  /**
   * Typed as plain View, so a view of any class carrying the divider ID satisfies bind.
   */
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

  private ItemDevicesParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clParam,
      @NonNull View divider, @NonNull ImageView imgParam, @NonNull LinearLayout llParamValues,
      @NonNull LinearProgressIndicator progressIndicatorParam, @NonNull TextView txtParamName,
      @NonNull TextView txtParamUnit, @NonNull TextView txtParamValue) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clParam = clParam;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicesParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicesParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; any attachment happens through addView next, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_devices_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicesParameterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // lookup.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_param;
      ConstraintLayout clParam = ViewBindings.findChildViewById(rootView, id);
      if (clParam == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_param;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of another type with this ID throws ClassCastException.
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

      return new ItemDevicesParameterBinding((ConstraintLayout) rootView, clContainer, clParam,
          divider, imgParam, llParamValues, progressIndicatorParam, txtParamName, txtParamUnit,
          txtParamValue);
    }
    // For example, if txt_param_unit is absent the search ends there, txt_param_value is never
    // checked, and the message names txt_param_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
