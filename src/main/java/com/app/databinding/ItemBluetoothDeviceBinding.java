/*
 * Holds typed references to the views of the item_bluetooth_device layout so callers avoid
 * repeated lookups. Either inflate overload loads the layout and hands the resulting root to bind.
 * bind looks up each required child by ID and stops at the first one absent, throwing a
 * NullPointerException that names it. Otherwise it returns an instance whose public final fields
 * never change afterwards.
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

public final class ItemBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView imgBluetooth;

  @NonNull
  public final AppCompatTextView txtPranaAir;

  @NonNull
  public final AppCompatTextView txtSerialNo;

  private ItemBluetoothDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView imgBluetooth,
      @NonNull AppCompatTextView txtPranaAir, @NonNull AppCompatTextView txtSerialNo) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgBluetooth = imgBluetooth;
    this.txtPranaAir = txtPranaAir;
    this.txtSerialNo = txtSerialNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout parameters without
    // attaching; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_bluetooth_device, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Each lookup first stores its ID in id so the throw after the block can name whichever view
      // was missing.
      id = R.id.img_bluetooth;
      AppCompatImageView imgBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imgBluetooth == null) {
        break missingId;
      }

      id = R.id.txt_prana_air;
      AppCompatTextView txtPranaAir = ViewBindings.findChildViewById(rootView, id);
      if (txtPranaAir == null) {
        break missingId;
      }

      id = R.id.txt_serial_no;
      AppCompatTextView txtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNo == null) {
        break missingId;
      }

      return new ItemBluetoothDeviceBinding((ConstraintLayout) rootView, clContainer, imgBluetooth,
          txtPranaAir, txtSerialNo);
    }
    // Reached only via break. A root that is not a ConstraintLayout fails earlier, with a
    // ClassCastException at the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
