/*
 * Holds the three AppCompatTextView children of a small ConstraintLayout-rooted layout. inflate
 * inflates the layout and hands the root to bind, which looks up each text view by id in turn. The
 * first missing id is turned into its resource name and thrown in a NullPointerException;
 * otherwise the root and the three views are stored in final fields.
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

public final class TextDeviceLocationMarkerValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtAqi;

  @NonNull
  public final AppCompatTextView txtAqiValue;

  @NonNull
  public final AppCompatTextView txtDeviceName;

  private TextDeviceLocationMarkerValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtAqi, @NonNull AppCompatTextView txtAqiValue,
      @NonNull AppCompatTextView txtDeviceName) {
    this.rootView = rootView;
    this.txtAqi = txtAqi;
    this.txtAqiValue = txtAqiValue;
    this.txtDeviceName = txtDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDeviceLocationMarkerValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextDeviceLocationMarkerValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; when attachToParent is true the root is added by
    // hand afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.text_device_location_marker_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextDeviceLocationMarkerValueBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labeled block can report which
    // lookup broke out.
    int id;
    missingId: {
      // The order is fixed: if txt_aqi_value is missing, txt_aqi has already been found, and
      // txt_device_name is never looked up.
      id = R.id.txt_aqi;
      AppCompatTextView txtAqi = ViewBindings.findChildViewById(rootView, id);
      if (txtAqi == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value;
      AppCompatTextView txtAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValue == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      AppCompatTextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound view is not a ConstraintLayout.
      return new TextDeviceLocationMarkerValueBinding((ConstraintLayout) rootView, txtAqi,
          txtAqiValue, txtDeviceName);
    }
    // Turns the failing id into its resource name for the message; an id unknown to the resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
