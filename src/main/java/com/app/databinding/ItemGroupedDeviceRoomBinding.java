/*
 * Binds the children of the item_grouped_device_room layout to typed final fields so callers can
 * reach each view without looking it up again. Both inflate variants build the view tree and pass
 * its root to bind. bind looks up each required child by id in a fixed order. It either returns a
 * binding with every field set or throws, naming the first id it could not find.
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

public
final class ItemGroupedDeviceRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryLine;

  @NonNull
  public final ConstraintLayout clRoom;

  /**
   * This field is not looked up by id. bind fills it by casting the root, because
   * findChildViewById searches only below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgExpandCollapse;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final TextView txtRoomName;

  /**
   * The constructor is private, so instances come only from bind, and only after every child has
   * been found non-null.
   */
  private ItemGroupedDeviceRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryLine, @NonNull ConstraintLayout clRoom,
      @NonNull ConstraintLayout container, @NonNull ImageView imgExpandCollapse,
      @NonNull RecyclerView recyclerDevices, @NonNull TextView txtRoomName) {
    this.rootView = rootView;
    this.categoryLine = categoryLine;
    this.clRoom = clRoom;
    this.container = container;
    this.imgExpandCollapse = imgExpandCollapse;
    this.recyclerDevices = recyclerDevices;
    this.txtRoomName = txtRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupedDeviceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false, so parent only supplies layout params, and the
   * root is then added by hand when asked. Passing attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemGroupedDeviceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grouped_device_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout throws ClassCastException at the container cast, but
   * only once category_line and cl_room have both been found.
   */
  @NonNull
  public static ItemGroupedDeviceRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    missingId: {
      id = R.id.category_line;
      View categoryLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryLine == null) {
        break missingId;
      }

      id = R.id.cl_room;
      ConstraintLayout clRoom = ViewBindings.findChildViewById(rootView, id);
      if (clRoom == null) {
        break missingId;
      }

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

      id = R.id.txt_room_name;
      TextView txtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomName == null) {
        break missingId;
      }

      return new ItemGroupedDeviceRoomBinding((ConstraintLayout) rootView, categoryLine, clRoom,
          container, imgExpandCollapse, recyclerDevices, txtRoomName);
    }
    // For example, a layout that has category_line but lacks cl_room leaves the block with id
    // equal to R.id.cl_room. The message then ends in id/cl_room.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
