/*
 * Holds the views of layout home_comparison_expanded_marker_view_3 in final fields. The ids match
 * those of the other comparison marker bindings in this package. inflate creates the tree,
 * optionally adds it to a parent by hand, and then calls bind. bind checks each child id in a
 * fixed order and builds the object only when all of them are present; otherwise it throws a
 * NullPointerException that names the first missing id. clContainer is the root itself and is not
 * looked up separately.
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

public final class HomeComparisonExpandedMarkerView3Binding implements ViewBinding {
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
   * Can be called only from bind, once every lookup has returned a non-null view.
   */
  private HomeComparisonExpandedMarkerView3Binding(@NonNull ConstraintLayout rootView,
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
  public static HomeComparisonExpandedMarkerView3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComparisonExpandedMarkerView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the return value is always the inflated
    // root and never parent.
    View root = inflater.inflate(R.layout.home_comparison_expanded_marker_view_3, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the incomplete view is already inside parent.
    return bind(root);
  }

  /**
   * Fails fast: the first id that cannot be found ends the search, and the result is either a
   * complete binding or an exception.
   */
  @NonNull
  public static HomeComparisonExpandedMarkerView3Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The label lets each failed check jump to the shared error path below the block, with id
    // still naming the failed lookup.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-id message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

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

      // Reached only when none of the twelve checks broke out, so every @NonNull field receives a
      // found view.
      return new HomeComparisonExpandedMarkerView3Binding((ConstraintLayout) rootView, clContainer,
          llLocation1, llLocation2, llLocation3, llTime, txtAqiValueLocation1, txtAqiValueLocation2,
          txtAqiValueLocation3, txtDate, txtParamNameLocation1, txtParamNameLocation2,
          txtParamNameLocation3, txtTime);
    }
    // Example: if ll_location_2 is absent, id still holds R.id.ll_location_2 after the break, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
