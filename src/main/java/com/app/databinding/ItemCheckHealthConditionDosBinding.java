/*
 * Binds the item_check_health_condition_dos layout, exposing its tick image and text view as final
 * fields. inflate loads the layout, optionally adds it to the parent and calls bind. bind looks
 * both views up by ID in that order and throws a NullPointerException naming the first one not
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemCheckHealthConditionDosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView txtDo;

  private ItemCheckHealthConditionDosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTick, @NonNull TextView txtDo) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.txtDo = txtDo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckHealthConditionDosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckHealthConditionDosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_health_condition_dos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckHealthConditionDosBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If img_tick is absent, txt_do is never looked up and the message names img_tick.
      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.txt_do;
      TextView txtDo = ViewBindings.findChildViewById(rootView, id);
      if (txtDo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemCheckHealthConditionDosBinding((ConstraintLayout) rootView, imgTick, txtDo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
