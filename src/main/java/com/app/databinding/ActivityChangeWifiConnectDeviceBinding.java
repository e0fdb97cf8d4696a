/*
 * Wraps the view tree of R.layout.activity_change_wifi_connect_device and exposes eleven of its
 * views as final public fields. inflate builds the tree and passes its root to bind. Bind looks up
 * ten children by id, reuses the root itself for the main field, and hands everything to the
 * private constructor. Bind throws instead of returning a partly filled object, so every field is
 * non-null once an instance exists.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityChangeWifiConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBluetoothContainer;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Guideline is a ConstraintLayout helper view, so it is found and null-checked like any other
   * child.
   */
  @NonNull
  public final Guideline guidelineHorizontal1;

  @NonNull
  public final Guideline guidelineHorizontal2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBluetooth;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by a lookup, so
   * it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView txtBluetoothDevices;

  @NonNull
  public final AppCompatTextView txtConnectDevice;

  @NonNull
  public final AppCompatTextView txtPranaAir;

  @NonNull
  public final AppCompatTextView txtSerialNo;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityChangeWifiConnectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBluetoothContainer, @NonNull ConstraintLayout clHeader,
      @NonNull Guideline guidelineHorizontal1, @NonNull Guideline guidelineHorizontal2,
      @NonNull ImageView imgBack, @NonNull AppCompatImageView imgBluetooth,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView txtBluetoothDevices,
      @NonNull AppCompatTextView txtConnectDevice, @NonNull AppCompatTextView txtPranaAir,
      @NonNull AppCompatTextView txtSerialNo) {
    this.rootView = rootView;
    this.clBluetoothContainer = clBluetoothContainer;
    this.clHeader = clHeader;
    this.guidelineHorizontal1 = guidelineHorizontal1;
    this.guidelineHorizontal2 = guidelineHorizontal2;
    this.imgBack = imgBack;
    this.imgBluetooth = imgBluetooth;
    this.main = main;
    this.txtBluetoothDevices = txtBluetoothDevices;
    this.txtConnectDevice = txtConnectDevice;
    this.txtPranaAir = txtPranaAir;
    this.txtSerialNo = txtSerialNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeWifiConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout parameters are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeWifiConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, not parent, which bind
    // requires; parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.activity_change_wifi_connect_device, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeWifiConnectDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.cl_bluetooth_container;
      ConstraintLayout clBluetoothContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBluetoothContainer == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_1;
      Guideline guidelineHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal1 == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_2;
      Guideline guidelineHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal2 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bluetooth;
      AppCompatImageView imgBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imgBluetooth == null) {
        break missingId;
      }

      // Unlike the other fields this needs no id lookup, but the cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txt_bluetooth_devices;
      AppCompatTextView txtBluetoothDevices = ViewBindings.findChildViewById(rootView, id);
      if (txtBluetoothDevices == null) {
        break missingId;
      }

      id = R.id.txt_connect_device;
      AppCompatTextView txtConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectDevice == null) {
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

      // The root is cast a second time here, so rootView and main hold the same object.
      return new ActivityChangeWifiConnectDeviceBinding((ConstraintLayout) rootView,
          clBluetoothContainer, clHeader, guidelineHorizontal1, guidelineHorizontal2, imgBack,
          imgBluetooth, main, txtBluetoothDevices, txtConnectDevice, txtPranaAir, txtSerialNo);
    }
    // Turns the int id into a readable name such as "com.app:id/txt_serial_no", so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
