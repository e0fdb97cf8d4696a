/*
 * Holds the views of the aqi_widget_small layout so callers can reach them as typed fields instead
 * of calling findViewById. inflate builds the layout and hands its root to bind; callers that
 * already have a root call bind directly. bind looks up each required child by id and passes the
 * results to the private constructor, which stores them in final fields. A missing child ends bind
 * with an exception that names the absent id.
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

public final class AqiWidgetSmallBinding implements ViewBinding {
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
   * This is the same object as rootView: bind casts the root itself to fill it and does not search
   * the children for it.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView txtLocationName;

  private AqiWidgetSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLastUpdated,
      @NonNull ImageView imgRefresh, @NonNull ImageView imgSeekbar,
      @NonNull LinearLayout llDivider, @NonNull LinearLayout rlContainer,
      @NonNull TextView txtLocationName) {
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

  /**
   * With no parent, the inflated root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static AqiWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view. The addView below is then the only attach, so the view is added at most once.
    View root = inflater.inflate(R.layout.aqi_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiWidgetSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. A break therefore leaves id holding the first absent
    // view in this fixed order, and the views after it are never looked up.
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

      // This cast throws ClassCastException if the layout's root is not a LinearLayout; it does
      // not go through the missing-id path.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      return new AqiWidgetSmallBinding((LinearLayout) rootView, imgLastUpdated, imgRefresh,
          imgSeekbar, llDivider, rlContainer, txtLocationName);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
