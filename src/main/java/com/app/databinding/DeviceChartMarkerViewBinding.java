/*
 * Holds typed references to the views of the device_chart_marker_view layout, so callers can reach
 * them without their own lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and hands them all to the private
 * constructor; it is also the entry point for a root inflated elsewhere. A missing child stops
 * binding with a NullPointerException that names its resource, so a binding object exists only
 * with every field filled. getRoot returns the top-level ConstraintLayout, which is also exposed
 * as clContainer.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * A class is used to bind {@link View} objects to the UI.
 */
public final class DeviceChartMarkerViewBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot. It is the same object as
   * clContainer, because bind passes the one cast root into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The legend image, location group, value text and parameter-name text that share a suffix 1, 2
   * or 3 are found by IDs ending in that suffix. bind requires all three sets, so a layout lacking
   * any one of these views fails to bind.
   */
  @NonNull
  public final ImageView imgLegend1;

  @NonNull
  public final ImageView imgLegend2;

  @NonNull
  public final ImageView imgLegend3;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It only stores references and does no lookup of its own.
   */
  private DeviceChartMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imgLegend1,
      @NonNull ImageView imgLegend2, @NonNull ImageView imgLegend3,
      @NonNull LinearLayoutCompat llLocation1, @NonNull LinearLayoutCompat llLocation2,
      @NonNull LinearLayoutCompat llLocation3, @NonNull LinearLayoutCompat llTime,
      @NonNull TextView txtAqiValueLocation1, @NonNull TextView txtAqiValueLocation2,
      @NonNull TextView txtAqiValueLocation3, @NonNull TextView txtDate,
      @NonNull TextView txtParamNameLocation1, @NonNull TextView txtParamNameLocation2,
      @NonNull TextView txtParamNameLocation3, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgLegend1 = imgLegend1;
    this.imgLegend2 = imgLegend2;
    this.imgLegend3 = imgLegend3;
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
  public static DeviceChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false defers
    // attaching to the addView call below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.device_chart_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChartMarkerViewBinding bind(@NonNull View rootView) {
    // Holds the ID about to be looked up. Each step sets it before its lookup so that, on a break,
    // it names exactly the view that was absent.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and only a full pass reaches
    // the constructor call.
    missingId: {
      // The root itself is taken as clContainer through an unchecked cast. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.img_legend_1;
      // findChildViewById searches the root's children and their subtrees for the ID and yields
      // null when none matches. Its generic result is cast to the type of the variable it is
      // assigned to.
      ImageView imgLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend1 == null) {
        break missingId;
      }

      id = R.id.img_legend_2;
      ImageView imgLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend2 == null) {
        break missingId;
      }

      id = R.id.img_legend_3;
      ImageView imgLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend3 == null) {
        break missingId;
      }

      id = R.id.ll_location_1;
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

      return new DeviceChartMarkerViewBinding((ConstraintLayout) rootView, clContainer, imgLegend1,
          imgLegend2, imgLegend3, llLocation1, llLocation2, llLocation3, llTime,
          txtAqiValueLocation1, txtAqiValueLocation2, txtAqiValueLocation3, txtDate,
          txtParamNameLocation1, txtParamNameLocation2, txtParamNameLocation3, txtTime);
    }
    // Example: if every lookup through ll_location_1 succeeds but ll_location_2 is absent, id
    // still holds R.id.ll_location_2. The message then ends with that resource name, in the form
    // package:id/ll_location_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
