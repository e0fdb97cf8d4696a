/*
 * Binds the views of the two_device_chart_marker_view layout to typed fields. That layout has a
 * ConstraintLayout root, three numbered groups of legend image, location container, value text and
 * parameter-name text, and date and time views. inflate builds the layout and passes the new root
 * to bind, and bind also works on an existing view with this layout. bind casts the root, then
 * looks up fifteen children in a fixed order. The private constructor runs only once all of them
 * are found, and otherwise a NullPointerException names the first missing id.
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

public final class TwoDeviceChartMarkerViewBinding implements ViewBinding {
  /**
   * Same object as clContainer; bind supplies the cast root for both, and getRoot returns this
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root cast in bind rather than an id lookup, so it is the whole marker view, not
   * a child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Suffixes 1 to 3 line up across the legend, location, value and parameter-name fields, each
   * bound from ids with the same suffix, such as img_legend_3 and txt_aqi_value_location_3.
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
   * Private, so only bind builds instances. Many parameters share a type, so the argument order in
   * bind must follow this list, or views would be wired to the wrong fields without a compile
   * error.
   */
  private TwoDeviceChartMarkerViewBinding(@NonNull ConstraintLayout rootView,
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
  public static TwoDeviceChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoDeviceChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent only supplies layout params. This keeps the inflated
    // root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.two_device_chart_marker_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call is made on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoDeviceChartMarkerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the id just tried, which the code after the
    // block reports.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any id is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Only the first missing id in this order is reported; lookups after it are not attempted.
      id = R.id.img_legend_1;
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

      return new TwoDeviceChartMarkerViewBinding((ConstraintLayout) rootView, clContainer,
          imgLegend1, imgLegend2, imgLegend3, llLocation1, llLocation2, llLocation3, llTime,
          txtAqiValueLocation1, txtAqiValueLocation2, txtAqiValueLocation3, txtDate,
          txtParamNameLocation1, txtParamNameLocation2, txtParamNameLocation3, txtTime);
    }
    // For example, if txt_date is missing, the ten lookups before it pass, id holds R.id.txt_date,
    // and the message ends in "id/txt_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
