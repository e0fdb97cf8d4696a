/*
 * Binds the item_device_add_tv layout, whose root is a FrameLayout, to six child views kept in
 * public final fields. inflate with a parent uses it for layout parameters, attaches only on
 * request, then delegates to bind. bind resolves the children by ID in declaration order, card
 * container first and status text last. On the first miss it throws a NullPointerException
 * carrying that ID's resource name. Here cardContainer is a child found by ID, not the root
 * itself.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDeviceAddTvBinding implements ViewBinding {
  /**
   * The view returned by getRoot: the FrameLayout passed to bind. It is distinct from
   * frameContainer, which is found among its children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final AppCompatImageView imgPremium;

  @NonNull
  public final AppCompatTextView txtDeviceName;

  @NonNull
  public final AppCompatTextView txtOnlineOffline;

  private ItemDeviceAddTvBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imgDevice, @NonNull AppCompatImageView imgPremium,
      @NonNull AppCompatTextView txtDeviceName, @NonNull AppCompatTextView txtOnlineOffline) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.frameContainer = frameContainer;
    this.imgDevice = imgDevice;
    this.imgPremium = imgPremium;
    this.txtDeviceName = txtDeviceName;
    this.txtOnlineOffline = txtOnlineOffline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAddTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAddTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root is added below only when asked.
    View root = inflater.inflate(R.layout.item_device_add_tv, parent, false);
    if (attachToParent) {
      // Without a parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAddTvBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it identifies the missing
    // view.
    missingId: {
      id = R.id.card_container;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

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

      id = R.id.img_premium;
      AppCompatImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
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

      return new ItemDeviceAddTvBinding((FrameLayout) rootView, cardContainer, frameContainer,
          imgDevice, imgPremium, txtDeviceName, txtOnlineOffline);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
