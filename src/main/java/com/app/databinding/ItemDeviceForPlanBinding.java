/*
 * Binds the item_device_for_plan layout: the MaterialCardView root doubles as cardContainer, and
 * four children are found by ID. inflate loads the layout without attaching, adds it to the parent
 * on request and calls bind. bind checks frame_container, img_device, txt_device_name and
 * txt_online_offline in that order. It throws a NullPointerException naming the first absent one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDeviceForPlanBinding implements ViewBinding {
  /**
   * Same object as cardContainer; both come from the single root cast in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final AppCompatTextView txtDeviceName;

  @NonNull
  public final AppCompatTextView txtOnlineOffline;

  private ItemDeviceForPlanBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imgDevice, @NonNull AppCompatTextView txtDeviceName,
      @NonNull AppCompatTextView txtOnlineOffline) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.frameContainer = frameContainer;
    this.imgDevice = imgDevice;
    this.txtDeviceName = txtDeviceName;
    this.txtOnlineOffline = txtOnlineOffline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceForPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceForPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means the parent's layout parameters apply.
    // addView runs only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_for_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceForPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before any ID is
      // checked.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.img_device;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      AppCompatTextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_online_offline;
      AppCompatTextView txtOnlineOffline = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineOffline == null) {
        break missingId;
      }

      return new ItemDeviceForPlanBinding((MaterialCardView) rootView, cardContainer, frameContainer,
          imgDevice, txtDeviceName, txtOnlineOffline);
    }
    // id still holds the failing lookup's ID, which is converted here to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
