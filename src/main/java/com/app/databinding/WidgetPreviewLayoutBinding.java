/*
 * Holds typed references to the views of the widget_preview_layout layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up each child view by ID and builds the instance through the private constructor. Every child is
 * required except rlLastUpdated, which may be null. A missing required view makes bind throw a
 * NullPointerException that names the missing resource.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class WidgetPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLastUpdated;

  @NonNull
  public final ImageView imgParams;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgSeekbar;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final LinearLayout llDivider2;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * This can be null because bind never checks the lookup result, so callers must test it before
   * use.
   */
  @Nullable
  public final RelativeLayout rlLastUpdated;

  @NonNull
  public final TextView txtLocationName;

  private WidgetPreviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLastUpdated, @NonNull ImageView imgParams,
      @NonNull ImageView imgRefresh, @NonNull ImageView imgSeekbar, @NonNull ImageView imgWeather,
      @NonNull LinearLayout llDivider, @NonNull LinearLayout llDivider2,
      @NonNull LinearLayout llMainContent, @NonNull RelativeLayout rlHeader,
      @Nullable RelativeLayout rlLastUpdated, @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.imgLastUpdated = imgLastUpdated;
    this.imgParams = imgParams;
    this.imgRefresh = imgRefresh;
    this.imgSeekbar = imgSeekbar;
    this.imgWeather = imgWeather;
    this.llDivider = llDivider;
    this.llDivider2 = llDivider2;
    this.llMainContent = llMainContent;
    this.rlHeader = rlHeader;
    this.rlLastUpdated = rlLastUpdated;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static WidgetPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.widget_preview_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup that returns null breaks out of this block with id still holding the ID
    // that failed, so the code after the block can name it. For example, if img_params is missing,
    // id equals R.id.img_params at the break and the message names that resource.
    missingId: {
      id = R.id.img_last_updated;
      // Lookups run in a fixed order and the first missing one ends the search, so only one ID is
      // reported even when several are absent.
      ImageView imgLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (imgLastUpdated == null) {
        break missingId;
      }

      id = R.id.img_params;
      ImageView imgParams = ViewBindings.findChildViewById(rootView, id);
      if (imgParams == null) {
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

      id = R.id.img_weather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.ll_divider;
      LinearLayout llDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.ll_divider_2;
      LinearLayout llDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (llDivider2 == null) {
        break missingId;
      }

      id = R.id.ll_main_content;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Not required: may be absent from the layout
      id = R.id.rl_last_updated;
      // There is no null check here, so a missing view is stored as null rather than failing the
      // bind.
      RelativeLayout rlLastUpdated = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new WidgetPreviewLayoutBinding((RelativeLayout) rootView, imgLastUpdated, imgParams,
          imgRefresh, imgSeekbar, imgWeather, llDivider, llDivider2, llMainContent, rlHeader,
          rlLastUpdated, txtLocationName);
    }
    // Only reached after a break; getResourceName turns the numeric ID into its full resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
