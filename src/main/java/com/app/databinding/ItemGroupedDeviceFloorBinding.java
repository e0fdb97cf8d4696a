/*
 * Wraps item_grouped_device_floor, keeping the root ConstraintLayout and these children:
 * categoryLine, a nested clFloor, imgExpandCollapse, the two RecyclerViews recyclerDevices and
 * recyclerRoom, and txtFloorName. bind looks up six children by id and takes container straight
 * from the root, so container and getRoot return the same object. Every field is final and set by
 * the private constructor, which only bind calls.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemGroupedDeviceFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryLine;

  @NonNull
  public final ConstraintLayout clFloor;

  /**
   * This is the same object as rootView. bind obtains it by casting the root, not by searching
   * among its children.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgExpandCollapse;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final RecyclerView recyclerRoom;

  @NonNull
  public final TextView txtFloorName;

  private ItemGroupedDeviceFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryLine, @NonNull ConstraintLayout clFloor,
      @NonNull ConstraintLayout container, @NonNull ImageView imgExpandCollapse,
      @NonNull RecyclerView recyclerDevices, @NonNull RecyclerView recyclerRoom,
      @NonNull TextView txtFloorName) {
    this.rootView = rootView;
    this.categoryLine = categoryLine;
    this.clFloor = clFloor;
    this.container = container;
    this.imgExpandCollapse = imgExpandCollapse;
    this.recyclerDevices = recyclerDevices;
    this.recyclerRoom = recyclerRoom;
    this.txtFloorName = txtFloorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupedDeviceFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupedDeviceFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the root gets layout params from it. Attachment is done separately by
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grouped_device_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupedDeviceFloorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first. A break then leaves the failing id in place for the
    // message after the block.
    missingId: {
      id = R.id.category_line;
      View categoryLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryLine == null) {
        break missingId;
      }

      id = R.id.cl_floor;
      // clFloor is a ConstraintLayout found below the root, unlike container, which is the root
      // itself.
      ConstraintLayout clFloor = ViewBindings.findChildViewById(rootView, id);
      if (clFloor == null) {
        break missingId;
      }

      // This step needs no id and cannot break. id keeps R.id.cl_floor until the next lookup
      // assigns a new one.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_expand_collapse;
      ImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      id = R.id.recycler_devices;
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      // recyclerDevices and recyclerRoom share a type, so only their ids tell them apart. Swapping
      // the ids would still compile but attach each field to the other list.
      id = R.id.recycler_room;
      RecyclerView recyclerRoom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRoom == null) {
        break missingId;
      }

      id = R.id.txt_floor_name;
      TextView txtFloorName = ViewBindings.findChildViewById(rootView, id);
      if (txtFloorName == null) {
        break missingId;
      }

      // The root is passed both as rootView and as container, the latter cast earlier, so both
      // arguments are the same instance.
      return new ItemGroupedDeviceFloorBinding((ConstraintLayout) rootView, categoryLine, clFloor,
          container, imgExpandCollapse, recyclerDevices, recyclerRoom, txtFloorName);
    }
    // Example: if recycler_room were absent, the lookups for category_line, cl_floor,
    // img_expand_collapse and recycler_devices would succeed and id would be left at
    // R.id.recycler_room. The txt_floor_name lookup would never run, and the message would name
    // recycler_room.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
