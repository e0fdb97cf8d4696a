/*
 * Binds the small_widget_preview_layout layout: a location name text, a divider and last-updated,
 * refresh and seekbar images under a LinearLayout root. Both inflate overloads lead into bind,
 * which finds each required child and builds the binding through the private constructor. bind
 * throws if any child is missing.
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

public final class SmallWidgetPreviewLayoutBinding implements ViewBinding {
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

  @NonNull
  public final TextView txtLocationName;

  private SmallWidgetPreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLastUpdated, @NonNull ImageView imgRefresh,
      @NonNull ImageView imgSeekbar, @NonNull LinearLayout llDivider,
      @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.imgLastUpdated = imgLastUpdated;
    this.imgRefresh = imgRefresh;
    this.imgSeekbar = imgSeekbar;
    this.llDivider = llDivider;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallWidgetPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallWidgetPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind, not the parent.
    View root = inflater.inflate(R.layout.small_widget_preview_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallWidgetPreviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id of the lookup that failed. For example, if img_refresh is absent, control
    // breaks with id = R.id.img_refresh and the error names it.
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

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a LinearLayout; no check
      // before this cast guards against that.
      return new SmallWidgetPreviewLayoutBinding((LinearLayout) rootView, imgLastUpdated,
          imgRefresh, imgSeekbar, llDivider, txtLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
