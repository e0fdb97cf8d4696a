/*
 * Wraps the aqi_widget_small_dark layout in one object with typed, final view fields. It checks
 * the same ids, in the same order, as its light counterpart, so code that drives one widget can
 * drive the other. Both inflate overloads end in bind, which checks every required child before
 * the private constructor runs. An absent child ends bind with a NullPointerException that names
 * it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class AqiWidgetSmallDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLastUpdated;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgSeekbar;

  @NonNull
  public final LinearLayout llDivider;

  /**
   * Refers to the root LinearLayout itself, so it is the same instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView txtLocationName;

  private AqiWidgetSmallDarkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLastUpdated, @NonNull ImageView imgRefresh,
      @NonNull ImageView imgSeekbar, @NonNull LinearLayout llDivider,
      @NonNull LinearLayout rlContainer, @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.imgLastUpdated = imgLastUpdated;
    this.imgRefresh = imgRefresh;
    this.imgSeekbar = imgSeekbar;
    this.llDivider = llDivider;
    this.rlContainer = rlContainer;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiWidgetSmallDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiWidgetSmallDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, because attachment is left to the
    // attachToParent check below. If parent is null, the root gets default params.
    View root = inflater.inflate(R.layout.aqi_widget_small_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiWidgetSmallDarkBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labeled block, a break skips the constructor call and falls through to the error
    // path. Example: if img_refresh is absent, id still holds R.id.img_refresh, so the message
    // names it and img_seekbar is never checked.
    missingId: {
      id = R.id.img_last_updated;
      ImageView imgLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (imgLastUpdated == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.img_seekbar;
      ImageView imgSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (imgSeekbar == null) {
        break missingId;
      }

      id = R.id.ll_divider;
      LinearLayout llDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDivider == null) {
        break missingId;
      }

      // An unchecked cast: a root of any other type fails with ClassCastException here instead of
      // producing the missing-id message.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rlContainer, so both fields hold one object.
      return new AqiWidgetSmallDarkBinding((LinearLayout) rootView, imgLastUpdated, imgRefresh,
          imgSeekbar, llDivider, rlContainer, txtLocationName);
    }
    // getResourceName gives the message a readable id name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
