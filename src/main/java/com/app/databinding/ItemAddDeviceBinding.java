/*
 * Binds layout item_add_device, whose root is a FrameLayout containing a card, an image, an arrow
 * row and a text view. The one-argument inflate inflates without a parent. The three-argument
 * inflate optionally adds the root to the given parent by hand and then calls bind. bind resolves
 * the four child ids in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so callers receive either a complete binding or an exception.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAddDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardDevice;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final LinearLayoutCompat llArrowSection;

  @NonNull
  public final TextView txtDevice;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private ItemAddDeviceBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardDevice,
      @NonNull ImageView imgDevice, @NonNull LinearLayoutCompat llArrowSection,
      @NonNull TextView txtDevice) {
    this.rootView = rootView;
    this.cardDevice = cardDevice;
    this.imgDevice = imgDevice;
    this.llArrowSection = llArrowSection;
    this.txtDevice = txtDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached anywhere yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater never attaches, so root is always this layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.item_add_device, parent, false);
    // parent must be non-null when attachToParent is true; addView is called on it directly and
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the four ids in the order below and stops at the first one missing, so only one
   * missing id is reported.
   */
  @NonNull
  public static ItemAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block, skipping the return, and reaches the error path
    // with id still set.
    missingId: {
      id = R.id.card_device;
      MaterialCardView cardDevice = ViewBindings.findChildViewById(rootView, id);
      if (cardDevice == null) {
        break missingId;
      }

      id = R.id.img_device;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.ll_arrow_section;
      LinearLayoutCompat llArrowSection = ViewBindings.findChildViewById(rootView, id);
      if (llArrowSection == null) {
        break missingId;
      }

      id = R.id.txt_device;
      TextView txtDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four lookups succeed; a root of another type
      // then fails with ClassCastException.
      return new ItemAddDeviceBinding((FrameLayout) rootView, cardDevice, imgDevice, llArrowSection,
          txtDevice);
    }
    // Example: if img_device is absent while card_device exists, id holds R.id.img_device here and
    // its package:type/entry name is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
