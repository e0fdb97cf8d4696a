/*
 * Binds a row holding a flag image and a standard-name text inside a ConstraintLayout root that is
 * also exposed as clContainer. The inflate methods build the view from item_aqi_standard and hand
 * it to bind. bind resolves the children once, so callers reuse the final fields instead of
 * searching the tree.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemAqiStandardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final AppCompatTextView txtStandardName;

  private ItemAqiStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imgFlag,
      @NonNull AppCompatTextView txtStandardName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgFlag = imgFlag;
    this.txtStandardName = txtStandardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAqiStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAqiStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_aqi_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAqiStandardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The flag is resolved before the name text, so when both are absent the message names
      // img_flag.
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.txt_standard_name;
      AppCompatTextView txtStandardName = ViewBindings.findChildViewById(rootView, id);
      if (txtStandardName == null) {
        break missingId;
      }

      return new ItemAqiStandardBinding((ConstraintLayout) rootView, clContainer, imgFlag,
          txtStandardName);
    }
    // Example: a layout lacking only txt_standard_name leaves id set to that view, and the
    // exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
