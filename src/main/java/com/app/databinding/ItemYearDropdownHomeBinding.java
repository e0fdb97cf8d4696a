/*
 * Binds the item_year_dropdown_home layout: a LinearLayoutCompat root with a divider view and a
 * year text. inflate creates the tree and passes it to bind. bind finds divider, casts the root to
 * serve as llContainer, then finds txt_year before calling the private constructor. A missing
 * child ends binding with an exception naming it.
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

public final class ItemYearDropdownHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final TextView txtYear;

  private ItemYearDropdownHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull LinearLayoutCompat llContainer, @NonNull TextView txtYear) {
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
  public static ItemYearDropdownHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearDropdownHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_year_dropdown_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearDropdownHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // divider is looked up before the root cast, so a missing divider is reported even when the
      // root has the wrong type.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // llContainer is the root itself; a root that is not a LinearLayoutCompat throws
      // ClassCastException here, after divider was found.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      // If divider was found but txt_year is missing, id ends as R.id.txt_year and the message
      // names txt_year.
      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      return new ItemYearDropdownHomeBinding((LinearLayoutCompat) rootView, divider, llContainer,
          txtYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
