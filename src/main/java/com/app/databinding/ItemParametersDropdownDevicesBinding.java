/*
 * Binds the item_parameters_dropdown_devices layout, a LinearLayoutCompat root with a divider view
 * and a year text, to typed fields. inflate builds the tree, and bind resolves the children by id.
 * bind throws with the first missing id's name, or returns the holder.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemParametersDropdownDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final TextView txtYear;

  private ItemParametersDropdownDevicesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View divider, @NonNull LinearLayoutCompat llContainer, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.divider = divider;
    this.llContainer = llContainer;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParametersDropdownDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParametersDropdownDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only fits the root's layout params to it. Attaching happens next
    // via addView, which needs a parent.
    View root = inflater.inflate(R.layout.item_parameters_dropdown_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParametersDropdownDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // divider is fetched as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // llContainer is the root itself. This cast sits between the two lookups, so a root of the
      // wrong type throws only if the divider was found, and before txt_year is checked.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      return new ItemParametersDropdownDevicesBinding((LinearLayoutCompat) rootView, divider,
          llContainer, txtYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
