/*
 * Binds the custom_rgb_thumb_with_elevation layout, whose FrameLayout root must hold an ImageView
 * with id img_thumb_view. The inflate overloads inflate the layout and pass its root to bind,
 * which looks the image up and throws if it is missing.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class CustomRgbThumbWithElevationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgThumbView;

  private CustomRgbThumbWithElevationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgThumbView) {
    this.rootView = rootView;
    this.imgThumbView = imgThumbView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRgbThumbWithElevationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRgbThumbWithElevationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the FrameLayout itself; when attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_rgb_thumb_with_elevation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRgbThumbWithElevationBinding bind(@NonNull View rootView) {
    int id;
    // id names the view being sought, so the message after a break can report it.
    missingId: {
      id = R.id.img_thumb_view;
      ImageView imgThumbView = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new CustomRgbThumbWithElevationBinding((FrameLayout) rootView, imgThumbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
