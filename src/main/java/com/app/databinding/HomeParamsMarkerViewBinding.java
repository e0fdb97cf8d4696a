/*
 * Binds layout home_params_marker_view, whose root is a LinearLayoutCompat holding date,
 * parameter, time and value text views. inflate creates the tree, adds it to a parent only on
 * request, and then calls bind. bind looks up the four ids in order and builds the object only if
 * all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class HomeParamsMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtParam;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtValue;

  /**
   * Private; bind calls it only after all four views have been found.
   */
  private HomeParamsMarkerViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView txtDate, @NonNull TextView txtParam, @NonNull TextView txtTime,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtParam = txtParam;
    this.txtTime = txtTime;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeParamsMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params until the caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeParamsMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own top view; passing true for
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.home_params_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeParamsMarkerViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, skipping the return
    // statement.
    missingId: {
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_param;
      TextView txtParam = ViewBindings.findChildViewById(rootView, id);
      if (txtParam == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, but only after
      // all four lookups have succeeded.
      return new HomeParamsMarkerViewBinding((LinearLayoutCompat) rootView, txtDate, txtParam,
          txtTime, txtValue);
    }
    // Example: if txt_param is missing, txt_date is found first, then id holds R.id.txt_param and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
