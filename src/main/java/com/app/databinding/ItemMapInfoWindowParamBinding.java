/*
 * Binds a ConstraintLayout row holding two AppCompatTextViews found by the ids txt_param_name and
 * txt_param_value. Both inflate overloads delegate to bind. bind requires both ids and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemMapInfoWindowParamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtParamName;

  @NonNull
  public final AppCompatTextView txtParamValue;

  private ItemMapInfoWindowParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtParamName, @NonNull AppCompatTextView txtParamValue) {
    this.rootView = rootView;
    this.txtParamName = txtParamName;
    this.txtParamValue = txtParamValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapInfoWindowParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapInfoWindowParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_info_window_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapInfoWindowParamBinding bind(@NonNull View rootView) {
    int id;
    // txt_param_name is checked before txt_param_value, so when both are absent only
    // txt_param_name is named in the message.
    missingId: {
      id = R.id.txt_param_name;
      AppCompatTextView txtParamName = ViewBindings.findChildViewById(rootView, id);
      if (txtParamName == null) {
        break missingId;
      }

      id = R.id.txt_param_value;
      AppCompatTextView txtParamValue = ViewBindings.findChildViewById(rootView, id);
      if (txtParamValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new ItemMapInfoWindowParamBinding((ConstraintLayout) rootView, txtParamName,
          txtParamValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
