/*
 * Holds the single text view of the widget_header layout; inflate builds and optionally attaches
 * the tree, and bind finds txt_location_name or throws a NullPointerException naming it.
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

public final class WidgetHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtLocationName;

  private WidgetHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeaderBinding bind(@NonNull View rootView) {
    // With one child there is no labelled block; a failed lookup throws right away.
    int id = R.id.txt_location_name;
    TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
    if (txtLocationName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout, or the cast throws ClassCastException.
    return new WidgetHeaderBinding((RelativeLayout) rootView, txtLocationName);
  }
}
