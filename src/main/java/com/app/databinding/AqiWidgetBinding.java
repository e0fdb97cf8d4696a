/*
 * Keeps direct references to the views of the aqi_widget layout, whose root is a RelativeLayout.
 * The inflate overloads create the tree and pass it to bind. bind looks up eleven children by id
 * in a fixed order, takes the root itself as rlContainer, and builds the instance only if nothing
 * is missing. Otherwise it throws a NullPointerException that names the first id not found.
 * Callers holding an already inflated tree can skip inflate and call bind.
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

public final class AqiWidgetBinding implements ViewBinding {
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
   * Same object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtLocationName;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private AqiWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBoy,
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
  public static AqiWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the XML have no parent to apply against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.aqi_widget, parent, false);
    if (attachToParent) {
      // A true flag with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiWidgetBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.img_boy;
      // findChildViewById searches the views under rootView. A null result sends control to the
      // error path with id still set.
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

      // ll_divider_2 is a separate id from ll_divider, so the two dividers are independent fields.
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

      // Casting the root here means a root that is not a RelativeLayout, but that has all nine
      // views above, fails with ClassCastException rather than the missing-view error.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // Example: if the first nine views are found and rl_header is not, id stays R.id.rl_header
      // and the message names it.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root is cast again for the private field
      // returned by getRoot.
      return new AqiWidgetBinding((RelativeLayout) rootView, imgBoy, imgLastUpdated, imgParams,
          imgRefresh, imgSeekbar, imgWeather, llDivider, llDivider2, llMainContent, rlContainer,
          rlHeader, txtLocationName);
    }
    // Converts the numeric id into its full resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
