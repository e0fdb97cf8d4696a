/*
 * Binds the add-device screen's layout to typed view fields. inflate builds
 * R.layout.activity_add_device and passes its root to bind. bind looks up fourteen child views by
 * ID in a fixed order and hands them, with the root cast to RelativeLayout, to the private
 * constructor. If any lookup comes back null, bind stops and throws an exception naming the
 * missing resource, so a binding object exists only when every view was found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final RecyclerView recyclerBluetooth;

  @NonNull
  public final RecyclerView recyclerIndoor;

  @NonNull
  public final RecyclerView recyclerOther;

  @NonNull
  public final RecyclerView recyclerOutdoor;

  @NonNull
  public final RecyclerView recyclerPortable;

  @NonNull
  public final TextView txtBluetooth;

  @NonNull
  public final TextView txtIndoor;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final TextView txtOutdoor;

  @NonNull
  public final TextView txtPortable;

  private ActivityAddDeviceBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialCardView cardHeader, @NonNull ImageView imgBack,
      @NonNull LinearLayoutCompat llHeader, @NonNull RecyclerView recyclerBluetooth,
      @NonNull RecyclerView recyclerIndoor, @NonNull RecyclerView recyclerOther,
      @NonNull RecyclerView recyclerOutdoor, @NonNull RecyclerView recyclerPortable,
      @NonNull TextView txtBluetooth, @NonNull TextView txtIndoor, @NonNull TextView txtOther,
      @NonNull TextView txtOutdoor, @NonNull TextView txtPortable) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardHeader = cardHeader;
    this.imgBack = imgBack;
    this.llHeader = llHeader;
    this.recyclerBluetooth = recyclerBluetooth;
    this.recyclerIndoor = recyclerIndoor;
    this.recyclerOther = recyclerOther;
    this.recyclerOutdoor = recyclerOutdoor;
    this.recyclerPortable = recyclerPortable;
    this.txtBluetooth = txtBluetooth;
    this.txtIndoor = txtIndoor;
    this.txtOther = txtOther;
    this.txtOutdoor = txtOutdoor;
    this.txtPortable = txtPortable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below means bind receives the layout's own root,
    // not the parent that inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed, for the error message below.
    int id;
    // Each break jumps past the return straight to the throw. Reaching the end of the block means
    // every lookup succeeded.
    missingId: {
      id = R.id.barrier;
      // If no descendant has this ID, id stays R.id.barrier and the exception names that resource.
      // A view with this ID but a different class fails at this assignment with ClassCastException
      // instead.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_header;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // When several views are absent, the order of these checks decides which missing ID is
      // reported first.
      id = R.id.recycler_bluetooth;
      RecyclerView recyclerBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBluetooth == null) {
        break missingId;
      }

      id = R.id.recycler_indoor;
      RecyclerView recyclerIndoor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIndoor == null) {
        break missingId;
      }

      id = R.id.recycler_other;
      RecyclerView recyclerOther = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOther == null) {
        break missingId;
      }

      id = R.id.recycler_outdoor;
      RecyclerView recyclerOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOutdoor == null) {
        break missingId;
      }

      id = R.id.recycler_portable;
      RecyclerView recyclerPortable = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPortable == null) {
        break missingId;
      }

      id = R.id.txt_bluetooth;
      TextView txtBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (txtBluetooth == null) {
        break missingId;
      }

      id = R.id.txt_indoor;
      TextView txtIndoor = ViewBindings.findChildViewById(rootView, id);
      if (txtIndoor == null) {
        break missingId;
      }

      id = R.id.txt_other;
      TextView txtOther = ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.txt_outdoor;
      TextView txtOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_portable;
      TextView txtPortable = ViewBindings.findChildViewById(rootView, id);
      if (txtPortable == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a RelativeLayout. Any other root
      // type throws ClassCastException here even though all children were found.
      return new ActivityAddDeviceBinding((RelativeLayout) rootView, barrier, cardHeader, imgBack,
          llHeader, recyclerBluetooth, recyclerIndoor, recyclerOther, recyclerOutdoor,
          recyclerPortable, txtBluetooth, txtIndoor, txtOther, txtOutdoor, txtPortable);
    }
    // getResourceName returns the package-qualified name of the failing ID, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
