package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * This class holds a reference to the root class of its corresponding XML layout file,
 * as well as to all of the views inside that layout that have IDs. It is a convenient way to
 * access these views directly from code, avoiding more verbose alternatives such as
 * {@link View#findViewById}.
 */
public final class DialogCommunityMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCommunityMonitor;

  @NonNull
  public final ImageView imgCross;

  private DialogCommunityMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCommunityMonitor, @NonNull ImageView imgCross) {
    this.rootView = rootView;
    this.imgCommunityMonitor = imgCommunityMonitor;
    this.imgCross = imgCross;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_community_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityMonitorBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this block on the first missing view, and the later views are
    // never looked up.
    missingId: {
      id = R.id.img_community_monitor;
      AppCompatImageView imgCommunityMonitor = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunityMonitor == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new DialogCommunityMonitorBinding((ConstraintLayout) rootView, imgCommunityMonitor,
          imgCross);
    }
    // getResourceName throws if the ID is not a resource in this package.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
