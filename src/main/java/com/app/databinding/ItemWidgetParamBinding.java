/*
 * Binds the item_widget_param layout: a RelativeLayout root holding three TextViews for a
 * parameter's name, unit and value. inflate passes the new view tree to bind. bind looks up the
 * three texts in a fixed order and only then casts the root, so missing children are reported
 * before a wrong root type. The root has no public field and is reachable only through getRoot.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemWidgetParamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtParamName;

  @NonNull
  public final TextView txtParamUnit;

  @NonNull
  public final TextView txtParamValue;

  private ItemWidgetParamBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtParamName, @NonNull TextView txtParamUnit,
      @NonNull TextView txtParamValue) {
    this.rootView = rootView;
    this.txtParamName = txtParamName;
    this.txtParamUnit = txtParamUnit;
    this.txtParamValue = txtParamValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView below attaches when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_widget_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetParamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order name, unit, value decides which id is reported when several are missing: with
      // unit and value both absent, the message names txt_param_unit.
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

      // The RelativeLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException only once all three texts were found.
      return new ItemWidgetParamBinding((RelativeLayout) rootView, txtParamName, txtParamUnit,
          txtParamValue);
    }
    // id holds the value set just before the failing lookup, so the resource name printed is that
    // of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
