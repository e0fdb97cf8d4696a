/*
 * Wraps item_grouped_device, holding its root ConstraintLayout and five children: clGroup,
 * imgExpandCollpase, recyclerFloor, and the two TextViews txtGroup and txtGroupName. Callers
 * either inflate the layout or pass an existing root to bind. bind resolves every child by id
 * under the root, in field order, and only then builds the instance through the private
 * constructor. recyclerFloor is only referenced here; nothing in this class gives it an adapter or
 * layout manager.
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

public final class ItemGroupedDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ImageView imgExpandCollpase;

  @NonNull
  public final RecyclerView recyclerFloor;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtGroupName;

  private ItemGroupedDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull ImageView imgExpandCollpase,
      @NonNull RecyclerView recyclerFloor, @NonNull TextView txtGroup,
      @NonNull TextView txtGroupName) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.imgExpandCollpase = imgExpandCollpase;
    this.recyclerFloor = recyclerFloor;
    this.txtGroup = txtGroup;
    this.txtGroupName = txtGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent provide layout params. The root
    // is attached only by the addView call that follows.
    View root = inflater.inflate(R.layout.item_grouped_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupedDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the child that was missing. Only
    // the first absent child, in field order, is ever reported.
    missingId: {
      id = R.id.cl_group;
      // clGroup is a ConstraintLayout found by id below the root and is a separate object from it.
      // This differs from ItemDiseaseNameBinding, where the container field is the root itself.
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.img_expand_collpase;
      ImageView imgExpandCollpase = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollpase == null) {
        break missingId;
      }

      id = R.id.recycler_floor;
      RecyclerView recyclerFloor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFloor == null) {
        break missingId;
      }

      id = R.id.txt_group;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txt_group_name;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. Any other root type throws a ClassCastException
      // even though every child was found.
      return new ItemGroupedDeviceBinding((ConstraintLayout) rootView, clGroup, imgExpandCollpase,
          recyclerFloor, txtGroup, txtGroupName);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message,
    // for example one ending in id/recycler_floor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
