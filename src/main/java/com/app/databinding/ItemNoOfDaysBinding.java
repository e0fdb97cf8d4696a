/*
 * Binds a ConstraintLayout row containing an ImageView and two TextViews found by id, and exposes
 * the root both through getRoot() and as clContainer. Both inflate overloads end in bind. bind
 * casts the root, checks each child in turn and throws a NullPointerException naming the first
 * missing id.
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

public final class ItemNoOfDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set by casting in bind, so it is never looked up and never missing.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final TextView txtCondition;

  @NonNull
  public final TextView txtNoOfGoodDays;

  private ItemNoOfDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imgColor,
      @NonNull TextView txtCondition, @NonNull TextView txtNoOfGoodDays) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgColor = imgColor;
    this.txtCondition = txtCondition;
    this.txtNoOfGoodDays = txtNoOfGoodDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoOfDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoOfDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params. Attaching goes through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_no_of_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoOfDaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before img_color is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Lookups run in the order img_color, txt_condition, txt_no_of_good_days. For example, with
      // img_color present and both TextViews missing, the error names txt_condition.
      id = R.id.img_color;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      TextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_no_of_good_days;
      TextView txtNoOfGoodDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfGoodDays == null) {
        break missingId;
      }

      return new ItemNoOfDaysBinding((ConstraintLayout) rootView, clContainer, imgColor,
          txtCondition, txtNoOfGoodDays);
    }
    // Reached only through a break, so id is the first child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
