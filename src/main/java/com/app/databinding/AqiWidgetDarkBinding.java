/*
 * Keeps direct references to the views of the aqi_widget_dark layout, with the same fields, lookup
 * order and error handling as AqiWidgetBinding, but inflating a different layout. The inflate
 * overloads produce the tree and pass it to bind. bind resolves eleven ids in order, uses the root
 * itself as rlContainer, and returns an instance only when nothing is missing. A missing child
 * ends in a NullPointerException naming that child's id. Both the light and the dark layout must
 * declare the same ids and root type, or bind fails for that layout.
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

public final class AqiWidgetDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBoy;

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

  /**
   * Refers to the root RelativeLayout itself, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtLocationName;

  /**
   * Private, so bind is the only place that builds an instance, and only after every lookup
   * returned non-null.
   */
  private AqiWidgetDarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBoy,
      @NonNull ImageView imgLastUpdated, @NonNull ImageView imgParams,
      @NonNull ImageView imgRefresh, @NonNull ImageView imgSeekbar, @NonNull ImageView imgWeather,
      @NonNull LinearLayout llDivider, @NonNull LinearLayout llDivider2,
      @NonNull LinearLayout llMainContent, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlHeader, @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.imgBoy = imgBoy;
    this.imgLastUpdated = imgLastUpdated;
    this.imgParams = imgParams;
    this.imgRefresh = imgRefresh;
    this.imgSeekbar = imgSeekbar;
    this.imgWeather = imgWeather;
    this.llDivider = llDivider;
    this.llDivider2 = llDivider2;
    this.llMainContent = llMainContent;
    this.rlContainer = rlContainer;
    this.rlHeader = rlHeader;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiWidgetDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiWidgetDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root that bind expects. parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.aqi_widget_dark, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiWidgetDarkBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.img_boy;
      // findChildViewById searches under rootView; a null result exits the block with id left on
      // R.id.img_boy.
      ImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.img_last_updated;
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

      // The cast sits between lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException once the first nine views are found.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Example: if every view but txt_location_name exists, this is the last break taken and the
      // message names txt_location_name.
      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      // Reached only with all eleven lookups successful; the root is cast again for the private
      // field.
      return new AqiWidgetDarkBinding((RelativeLayout) rootView, imgBoy, imgLastUpdated, imgParams,
          imgRefresh, imgSeekbar, imgWeather, llDivider, llDivider2, llMainContent, rlContainer,
          rlHeader, txtLocationName);
    }
    // getResourceName turns the id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
