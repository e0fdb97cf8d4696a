/*
 * Wraps the inflated fragment_product_banner tree in a binding whose final fields hold its
 * FrameLayout root and two child views. Inflate builds the tree and passes its root to bind, which
 * looks up both children by id and builds the binding only if both are found.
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

/**
 * Binding for fragment_product_banner: its FrameLayout root and the 2 views the code reads.
 */
public final class FragmentProductBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameSlider;

  @NonNull
  public final ImageView imgSlider;

  private FragmentProductBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameSlider, @NonNull ImageView imgSlider) {
    this.rootView = rootView;
    this.frameSlider = frameSlider;
    this.imgSlider = imgSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_banner, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found;
    // frame_slider is checked first, so if both views are absent the error names frame_slider.
    missingId: {
      id = R.id.frame_slider;
      FrameLayout frameSlider = ViewBindings.findChildViewById(rootView, id);
      if (frameSlider == null) {
        break missingId;
      }

      id = R.id.img_slider;
      ImageView imgSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgSlider == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentProductBannerBinding((FrameLayout) rootView, frameSlider, imgSlider);
    }
    // Reached only after a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
