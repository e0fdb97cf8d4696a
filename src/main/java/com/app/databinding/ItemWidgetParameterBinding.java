/*
 * Binds the item_widget_parameter layout: a ConstraintLayout root with TextViews for a parameter's
 * name, unit and value. Both inflate overloads end in bind. bind requires the three texts in a
 * fixed order before casting the root and calling the private constructor. The root is exposed
 * only through getRoot, with no public field of its own.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemWidgetParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtParamName;

  @NonNull
  public final TextView txtParamUnit;

  @NonNull
  public final TextView txtParamValue;

  private ItemWidgetParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtParamName, @NonNull TextView txtParamUnit,
      @NonNull TextView txtParamValue) {
    this.rootView = rootView;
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
  public static ItemWidgetParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false yields layout params for that parent without attaching;
    // attaching is done below only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_widget_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetParameterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run name, unit, value; if txt_param_name is present but both others are missing,
      // the reported id is txt_param_unit because the block is left at the first failure.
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

      // The ConstraintLayout cast happens after the lookups, so a root of a different type throws
      // ClassCastException only when every text view was found.
      return new ItemWidgetParameterBinding((ConstraintLayout) rootView, txtParamName, txtParamUnit,
          txtParamValue);
    }
    // The message carries the full resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
