/*
 * Wraps the multi-parameter device marker layout and holds typed references to its views: a root
 * container, three location rows that each have a parameter-name and an AQI-value text view, and
 * date and time fields. Callers either call inflate, which builds the layout and passes its root
 * to bind, or call bind on a view already inflated from this layout. bind looks up every child
 * once and stores it in a final field, so later reads need no view lookups. A binding exists only
 * if every required child was found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * Generated class from view multi_parameter_device_marker_view.xml. Do not modify!
 */
public final class MultiParameterDeviceMarkerViewBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind also stores this same object in clContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayoutCompat llLocation1;

  @NonNull
  public final LinearLayoutCompat llLocation2;

  @NonNull
  public final LinearLayoutCompat llLocation3;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final TextView txtAqiValueLocation1;

  @NonNull
  public final TextView txtAqiValueLocation2;

  @NonNull
  public final TextView txtAqiValueLocation3;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtParamNameLocation1;

  @NonNull
  public final TextView txtParamNameLocation2;

  @NonNull
  public final TextView txtParamNameLocation3;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it
   * non-null.
   */
  private MultiParameterDeviceMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayoutCompat llLocation1,
      @NonNull LinearLayoutCompat llLocation2, @NonNull LinearLayoutCompat llLocation3,
      @NonNull LinearLayoutCompat llTime, @NonNull TextView txtAqiValueLocation1,
      @NonNull TextView txtAqiValueLocation2, @NonNull TextView txtAqiValueLocation3,
      @NonNull TextView txtDate, @NonNull TextView txtParamNameLocation1,
      @NonNull TextView txtParamNameLocation2, @NonNull TextView txtParamNameLocation3,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.llLocation1 = llLocation1;
    this.llLocation2 = llLocation2;
    this.llLocation3 = llLocation3;
    this.llTime = llTime;
    this.txtAqiValueLocation1 = txtAqiValueLocation1;
    this.txtAqiValueLocation2 = txtAqiValueLocation2;
    this.txtAqiValueLocation3 = txtAqiValueLocation3;
    this.txtDate = txtDate;
    this.txtParamNameLocation1 = txtParamNameLocation1;
    this.txtParamNameLocation2 = txtParamNameLocation2;
    this.txtParamNameLocation3 = txtParamNameLocation3;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiParameterDeviceMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiParameterDeviceMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own root rather than the
    // parent; the parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.multi_parameter_device_marker_view, parent, false);
    // Attaching after inflation keeps root as the bound view. When attachToParent is true, parent
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiParameterDeviceMarkerViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      // The root itself is the container. A root that is not a ConstraintLayout fails this cast
      // with ClassCastException before any child is looked up.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ll_location_1;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // Each failed check breaks out of the block to the throw below, and later children are not
      // looked up.
      LinearLayoutCompat llLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (llLocation1 == null) {
        break missingId;
      }

      id = R.id.ll_location_2;
      LinearLayoutCompat llLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (llLocation2 == null) {
        break missingId;
      }

      id = R.id.ll_location_3;
      LinearLayoutCompat llLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (llLocation3 == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value_location_1;
      TextView txtAqiValueLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValueLocation1 == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value_location_2;
      TextView txtAqiValueLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValueLocation2 == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value_location_3;
      TextView txtAqiValueLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValueLocation3 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_param_name_location_1;
      TextView txtParamNameLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (txtParamNameLocation1 == null) {
        break missingId;
      }

      id = R.id.txt_param_name_location_2;
      TextView txtParamNameLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (txtParamNameLocation2 == null) {
        break missingId;
      }

      id = R.id.txt_param_name_location_3;
      TextView txtParamNameLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (txtParamNameLocation3 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root goes in twice: once as rootView and
      // once through clContainer.
      return new MultiParameterDeviceMarkerViewBinding((ConstraintLayout) rootView, clContainer,
          llLocation1, llLocation2, llLocation3, llTime, txtAqiValueLocation1, txtAqiValueLocation2,
          txtAqiValueLocation3, txtDate, txtParamNameLocation1, txtParamNameLocation2,
          txtParamNameLocation3, txtTime);
    }
    // Example: if ll_location_3 is absent, the checks stop there with id equal to
    // R.id.ll_location_3, and the message ends with that view's full resource name, in
    // package:id/ll_location_3 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
