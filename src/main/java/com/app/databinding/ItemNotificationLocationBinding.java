/*
 * Wraps the item_notification_location layout as a holder of typed view references: the
 * ConstraintLayout root, which also fills clContainer, a pin image and a location name text. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by id and
 * either returns the holder or throws, naming the first id it could not find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemNotificationLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView imgLocationPin;

  @NonNull
  public final AppCompatTextView txtLocationName;

  private ItemNotificationLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView imgLocationPin,
      @NonNull AppCompatTextView txtLocationName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgLocationPin = imgLocationPin;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater fit the root's layout params to that parent
    // without attaching it. When attaching is asked for, addView does it next, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_notification_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationLocationBinding bind(@NonNull View rootView) {
    // The root doubles as clContainer, so a root that is not a ConstraintLayout fails this cast
    // before any lookup runs.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_location_pin;
      AppCompatImageView imgLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationPin == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      AppCompatTextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      return new ItemNotificationLocationBinding((ConstraintLayout) rootView, clContainer,
          imgLocationPin, txtLocationName);
    }
    // This line is reached only by break, so id names the first missing view, e.g.
    // txt_location_name when the pin was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
