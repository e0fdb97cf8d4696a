/*
 * Binds the map cluster icon layout: a ConstraintLayout root with an image and a text view, both
 * required. inflate loads R.layout.map_cluster_icon and passes the root to bind, which finds each
 * child by id and constructs the binding, throwing with the resource name when either is absent.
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

public final class MapClusterIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMarkerIcon;

  @NonNull
  public final AppCompatTextView txtMarkerValue;

  private MapClusterIconBinding(@NonNull ConstraintLayout rootView,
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
  public static MapClusterIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is not asked to attach, so its result is the icon root. With attachToParent true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static MapClusterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_cluster_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapClusterIconBinding bind(@NonNull View rootView) {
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

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrong root type is.
      return new MapClusterIconBinding((ConstraintLayout) rootView, imgMarkerIcon, txtMarkerValue);
    }
    // id is the one whose lookup failed: img_marker_icon if the image is absent, otherwise
    // txt_marker_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
