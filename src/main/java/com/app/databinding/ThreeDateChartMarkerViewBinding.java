/*
 * Holds typed references to a ConstraintLayout-rooted marker layout with five numbered groups,
 * each made of a legend image, a LinearLayoutCompat container, a name text and a value text, plus
 * date and time texts. inflate inflates the layout and passes the root to bind. bind casts the
 * root to a ConstraintLayout for the container field, then looks up every other view by id in a
 * fixed order. If any id is absent, the scan stops at that id and a NullPointerException carrying
 * its resource name is thrown; otherwise all views are stored in final fields.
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

public final class ThreeDateChartMarkerViewBinding implements ViewBinding {
  /**
   * The same object as clContainer, because bind uses the root for both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot always refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The numeric suffix 1 to 5 pairs each legend image with the location container, name text and
   * value text that carry the same number.
   */
  @NonNull
  public final ImageView imgLegend1;

  @NonNull
  public final ImageView imgLegend2;

  @NonNull
  public final ImageView imgLegend3;

  @NonNull
  public final ImageView imgLegend4;

  @NonNull
  public final ImageView imgLegend5;

  /**
   * All five containers are required by bind, so a layout with fewer numbered groups fails to
   * bind.
   */
  @NonNull
  public final LinearLayoutCompat llLocation1;

  @NonNull
  public final LinearLayoutCompat llLocation2;

  @NonNull
  public final LinearLayoutCompat llLocation3;

  @NonNull
  public final LinearLayoutCompat llLocation4;

  @NonNull
  public final LinearLayoutCompat llLocation5;

  /**
   * A container separate from the date text; the time text is bound on its own as well.
   */
  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final TextView txtAqiValueLocation1;

  @NonNull
  public final TextView txtAqiValueLocation2;

  @NonNull
  public final TextView txtAqiValueLocation3;

  @NonNull
  public final TextView txtAqiValueLocation4;

  @NonNull
  public final TextView txtAqiValueLocation5;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtParamNameLocation1;

  @NonNull
  public final TextView txtParamNameLocation2;

  @NonNull
  public final TextView txtParamNameLocation3;

  @NonNull
  public final TextView txtParamNameLocation4;

  @NonNull
  public final TextView txtParamNameLocation5;

  @NonNull
  public final TextView txtTime;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ThreeDateChartMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imgLegend1,
      @NonNull ImageView imgLegend2, @NonNull ImageView imgLegend3, @NonNull ImageView imgLegend4,
      @NonNull ImageView imgLegend5, @NonNull LinearLayoutCompat llLocation1,
      @NonNull LinearLayoutCompat llLocation2, @NonNull LinearLayoutCompat llLocation3,
      @NonNull LinearLayoutCompat llLocation4, @NonNull LinearLayoutCompat llLocation5,
      @NonNull LinearLayoutCompat llTime, @NonNull TextView txtAqiValueLocation1,
      @NonNull TextView txtAqiValueLocation2, @NonNull TextView txtAqiValueLocation3,
      @NonNull TextView txtAqiValueLocation4, @NonNull TextView txtAqiValueLocation5,
      @NonNull TextView txtDate, @NonNull TextView txtParamNameLocation1,
      @NonNull TextView txtParamNameLocation2, @NonNull TextView txtParamNameLocation3,
      @NonNull TextView txtParamNameLocation4, @NonNull TextView txtParamNameLocation5,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgLegend1 = imgLegend1;
    this.imgLegend2 = imgLegend2;
    this.imgLegend3 = imgLegend3;
    this.imgLegend4 = imgLegend4;
    this.imgLegend5 = imgLegend5;
    this.llLocation1 = llLocation1;
    this.llLocation2 = llLocation2;
    this.llLocation3 = llLocation3;
    this.llLocation4 = llLocation4;
    this.llLocation5 = llLocation5;
    this.llTime = llTime;
    this.txtAqiValueLocation1 = txtAqiValueLocation1;
    this.txtAqiValueLocation2 = txtAqiValueLocation2;
    this.txtAqiValueLocation3 = txtAqiValueLocation3;
    this.txtAqiValueLocation4 = txtAqiValueLocation4;
    this.txtAqiValueLocation5 = txtAqiValueLocation5;
    this.txtDate = txtDate;
    this.txtParamNameLocation1 = txtParamNameLocation1;
    this.txtParamNameLocation2 = txtParamNameLocation2;
    this.txtParamNameLocation3 = txtParamNameLocation3;
    this.txtParamNameLocation4 = txtParamNameLocation4;
    this.txtParamNameLocation5 = txtParamNameLocation5;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDateChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDateChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false during inflation and done afterward with addView, so the parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.three_date_chart_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDateChartMarkerViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the missing id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id NullPointerException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Lookups are grouped by kind: the five legend images first, then the five containers, the
      // time container, the value texts, the date, the name texts and the time. For example, if
      // img_legend_3 is missing, legends 1 and 2 have been found and the error names img_legend_3.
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

      id = R.id.img_legend_4;
      ImageView imgLegend4 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend4 == null) {
        break missingId;
      }

      id = R.id.img_legend_5;
      ImageView imgLegend5 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend5 == null) {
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

      id = R.id.ll_location_4;
      LinearLayoutCompat llLocation4 = ViewBindings.findChildViewById(rootView, id);
      if (llLocation4 == null) {
        break missingId;
      }

      id = R.id.ll_location_5;
      LinearLayoutCompat llLocation5 = ViewBindings.findChildViewById(rootView, id);
      if (llLocation5 == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // Value texts for groups 1 to 5, checked in numeric order.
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

      id = R.id.txt_aqi_value_location_4;
      TextView txtAqiValueLocation4 = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValueLocation4 == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value_location_5;
      TextView txtAqiValueLocation5 = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValueLocation5 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Name texts for groups 1 to 5, checked after the date text.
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

      id = R.id.txt_param_name_location_4;
      TextView txtParamNameLocation4 = ViewBindings.findChildViewById(rootView, id);
      if (txtParamNameLocation4 == null) {
        break missingId;
      }

      id = R.id.txt_param_name_location_5;
      TextView txtParamNameLocation5 = ViewBindings.findChildViewById(rootView, id);
      if (txtParamNameLocation5 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; clContainer and the root argument
      // passed here are the same view.
      return new ThreeDateChartMarkerViewBinding((ConstraintLayout) rootView, clContainer,
          imgLegend1, imgLegend2, imgLegend3, imgLegend4, imgLegend5, llLocation1, llLocation2,
          llLocation3, llLocation4, llLocation5, llTime, txtAqiValueLocation1, txtAqiValueLocation2,
          txtAqiValueLocation3, txtAqiValueLocation4, txtAqiValueLocation5, txtDate,
          txtParamNameLocation1, txtParamNameLocation2, txtParamNameLocation3, txtParamNameLocation4,
          txtParamNameLocation5, txtTime);
    }
    // Converts the failing id into its resource name; an id unknown to the resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view ends binding, so later ids are never checked and only one name
    // appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
