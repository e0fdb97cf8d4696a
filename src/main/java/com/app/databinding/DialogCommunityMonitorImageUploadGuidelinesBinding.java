/*
 * Binds the dialog_community_monitor_image_upload_guidelines layout to typed fields for the root
 * and the six views inside it that carry IDs. Both inflate overloads end in bind. bind searches
 * for each ID in a fixed order, stops at the first one it cannot find and throws with that ID's
 * resource name. Only when all six are found does it build the binding, casting the root to
 * ConstraintLayout. All fields are final, so a binding's references never change after bind
 * returns.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * This class holds a reference to the root class of its corresponding XML layout file,
 * as well as to all of the views inside that layout that have IDs. It is a convenient way to
 * access these views directly from code, avoiding more verbose alternatives such as
 * {@link View#findViewById}.
 */
public final class DialogCommunityMonitorImageUploadGuidelinesBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, so a layout whose top element is of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llGuidelines;

  @NonNull
  public final LinearLayoutCompat llRefImages;

  @NonNull
  public final AppCompatTextView txtImageUploadTitle;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final AppCompatTextView txtReferenceImages;

  /**
   * Private, so every instance is made by bind after each of its lookups has returned a non-null
   * view.
   */
  private DialogCommunityMonitorImageUploadGuidelinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llGuidelines,
      @NonNull LinearLayoutCompat llRefImages, @NonNull AppCompatTextView txtImageUploadTitle,
      @NonNull TextView txtOkay, @NonNull AppCompatTextView txtReferenceImages) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llGuidelines = llGuidelines;
    this.llRefImages = llRefImages;
    this.txtImageUploadTitle = txtImageUploadTitle;
    this.txtOkay = txtOkay;
    this.txtReferenceImages = txtReferenceImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays unattached.
   */
  @NonNull
  public static DialogCommunityMonitorImageUploadGuidelinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityMonitorImageUploadGuidelinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent still supplies layout params, and
    // attaching separately below keeps root as the inflated view rather than the parent that
    // inflate would otherwise return.
    View root = inflater.inflate(R.layout.dialog_community_monitor_image_upload_guidelines, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityMonitorImageUploadGuidelinesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first ID not found and skips
    // all later searches.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_guidelines;
      LinearLayout llGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llGuidelines == null) {
        break missingId;
      }

      id = R.id.ll_ref_images;
      LinearLayoutCompat llRefImages = ViewBindings.findChildViewById(rootView, id);
      if (llRefImages == null) {
        break missingId;
      }

      id = R.id.txt_image_upload_title;
      AppCompatTextView txtImageUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtImageUploadTitle == null) {
        break missingId;
      }

      id = R.id.txt_okay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txt_reference_images;
      AppCompatTextView txtReferenceImages = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceImages == null) {
        break missingId;
      }

      return new DialogCommunityMonitorImageUploadGuidelinesBinding((ConstraintLayout) rootView,
          imgClose, llGuidelines, llRefImages, txtImageUploadTitle, txtOkay, txtReferenceImages);
    }
    // getResourceName yields the package:type/name form of the missing ID; an ID unknown to the
    // resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
