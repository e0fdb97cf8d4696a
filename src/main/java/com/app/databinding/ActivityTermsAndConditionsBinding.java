/*
 * Gives typed access to a layout whose root is a LinearLayoutCompat holding one required image
 * view. inflate creates the tree, and bind checks for that child before building an immutable
 * binding, throwing with the id's resource name if it is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgHinge;

  @NonNull
  public final LinearLayoutCompat main;

  private ActivityTermsAndConditionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgHinge, @NonNull LinearLayoutCompat main) {
    this.rootView = rootView;
    this.imgHinge = imgHinge;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root manually, so parent only supplies layout params
    // unless attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_hinge;
      ImageView imgHinge = ViewBindings.findChildViewById(rootView, id);
      if (imgHinge == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so a root of another type throws
      // ClassCastException here once the image check has passed.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      return new ActivityTermsAndConditionsBinding((LinearLayoutCompat) rootView, imgHinge, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
