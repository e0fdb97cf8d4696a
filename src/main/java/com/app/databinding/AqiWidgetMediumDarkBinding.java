/*
 * Keeps direct references to the views of the aqi_widget_medium_dark layout, with the same fields,
 * order and error handling as AqiWidgetMediumBinding, but inflating a different layout. The
 * inflate overloads create the tree and call bind. bind looks up seven children by id, uses the
 * root LinearLayout as rlContainer, and returns an instance only when nothing is missing.
 * Otherwise it throws a NullPointerException naming the first missing id. The dark layout must
 * keep the same ids and root type as the light one, or bind fails for it.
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

public final class AqiWidgetMediumDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final ImageView imgCondition;

  @NonNull
  public final ImageView imgLastUpdated;

  @NonNull
  public final ImageView imgParams;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgSeekbar;

  /**
   * Points at the root LinearLayout itself, not at a looked-up child.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView txtLocationName;

  /**
   * Private, so only bind creates instances, and only after finding every view.
   */
  private AqiWidgetMediumDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBoy,
      @NonNull ImageView imgCondition, @NonNull ImageView imgLastUpdated,
      @NonNull ImageView imgParams, @NonNull ImageView imgRefresh, @NonNull ImageView imgSeekbar,
      @NonNull LinearLayout rlContainer, @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.imgBoy = imgBoy;
    this.imgCondition = imgCondition;
    this.imgLastUpdated = imgLastUpdated;
    this.imgParams = imgParams;
    this.imgRefresh = imgRefresh;
    this.imgSeekbar = imgSeekbar;
    this.rlContainer = rlContainer;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiWidgetMediumDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller is responsible for placing getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiWidgetMediumDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.aqi_widget_medium_dark, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiWidgetMediumDarkBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.img_boy;
      // A null result from the search under rootView exits the block with id set to R.id.img_boy.
      ImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.img_condition;
      ImageView imgCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgCondition == null) {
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

      // The cast comes after the six image lookups, so a root of the wrong type that has those
      // views fails here with ClassCastException.
      LinearLayout rlContainer = (LinearLayout) rootView;

      // Example: when only txt_location_name is absent, this is the break taken and the message
      // names it.
      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView is cast again for the private root
      // field.
      return new AqiWidgetMediumDarkBinding((LinearLayout) rootView, imgBoy, imgCondition,
          imgLastUpdated, imgParams, imgRefresh, imgSeekbar, rlContainer, txtLocationName);
    }
    // Maps the id to its package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
