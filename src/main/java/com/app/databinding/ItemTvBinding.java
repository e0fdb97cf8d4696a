/*
 * Inflates the item_tv layout and holds typed references to its card root and ten descendant
 * views, each looked up once by resource id. Both inflate overloads end in bind, which walks the
 * ids in a fixed order. It either builds the holder through the private constructor or throws on
 * the first id it cannot find. The root is used as a MaterialCardView and is also exposed as
 * cardTv, so both fields refer to the same view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, so every public field is non-null and fixed for the holder's
 * life; binding a different view tree needs a new instance.
 */
public final class ItemTvBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardTv, because bind passes the root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardTv;

  @NonNull
  public final ConstraintLayout clDeviceName;

  @NonNull
  public final ConstraintLayout clDevices;

  @NonNull
  public final View dividerDevices;

  @NonNull
  public final Guideline guidelineDevices;

  @NonNull
  public final ImageView imgThemeTemplate;

  @NonNull
  public final AppCompatTextView txtDevice1;

  @NonNull
  public final AppCompatTextView txtDevice2;

  @NonNull
  public final AppCompatTextView txtDeviceName;

  @NonNull
  public final AppCompatTextView txtDeviceName1;

  @NonNull
  public final AppCompatTextView txtDeviceName2;

  private ItemTvBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardTv,
      @NonNull ConstraintLayout clDeviceName, @NonNull ConstraintLayout clDevices,
      @NonNull View dividerDevices, @NonNull Guideline guidelineDevices,
      @NonNull ImageView imgThemeTemplate, @NonNull AppCompatTextView txtDevice1,
      @NonNull AppCompatTextView txtDevice2, @NonNull AppCompatTextView txtDeviceName,
      @NonNull AppCompatTextView txtDeviceName1, @NonNull AppCompatTextView txtDeviceName2) {
    this.rootView = rootView;
    this.cardTv = cardTv;
    this.clDeviceName = clDeviceName;
    this.clDevices = clDevices;
    this.dividerDevices = dividerDevices;
    this.guidelineDevices = guidelineDevices;
    this.imgThemeTemplate = imgThemeTemplate;
    this.txtDevice1 = txtDevice1;
    this.txtDevice2 = txtDevice2;
    this.txtDeviceName = txtDeviceName;
    this.txtDeviceName1 = txtDeviceName1;
    this.txtDeviceName2 = txtDeviceName2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes have no container to build params from,
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent while
    // the returned view stays the layout root rather than the parent; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.item_tv, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor to the error
    // path, with id still holding the id that failed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than a missing-id message.
      MaterialCardView cardTv = (MaterialCardView) rootView;

      id = R.id.cl_device_name;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id; each null check below tests exactly that.
      ConstraintLayout clDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceName == null) {
        break missingId;
      }

      id = R.id.cl_devices;
      ConstraintLayout clDevices = ViewBindings.findChildViewById(rootView, id);
      if (clDevices == null) {
        break missingId;
      }

      id = R.id.divider_devices;
      View dividerDevices = ViewBindings.findChildViewById(rootView, id);
      if (dividerDevices == null) {
        break missingId;
      }

      id = R.id.guideline_devices;
      Guideline guidelineDevices = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDevices == null) {
        break missingId;
      }

      id = R.id.img_theme_template;
      ImageView imgThemeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgThemeTemplate == null) {
        break missingId;
      }

      id = R.id.txt_device_1;
      AppCompatTextView txtDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice1 == null) {
        break missingId;
      }

      id = R.id.txt_device_2;
      AppCompatTextView txtDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice2 == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      AppCompatTextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_device_name_1;
      AppCompatTextView txtDeviceName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName1 == null) {
        break missingId;
      }

      id = R.id.txt_device_name_2;
      AppCompatTextView txtDeviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the root is passed twice, once for
      // getRoot and once as cardTv.
      return new ItemTvBinding((MaterialCardView) rootView, cardTv, clDeviceName, clDevices,
          dividerDevices, guidelineDevices, imgThemeTemplate, txtDevice1, txtDevice2, txtDeviceName,
          txtDeviceName1, txtDeviceName2);
    }
    // getResourceName turns the failed id into its package:type/entry name, such as
    // ...:id/cl_devices when cl_devices was the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch a missing-view failure must expect a NullPointerException here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
