/*
 * Gives typed, non-null access to the views of the dialog_image_upload_guidelines layout. inflate
 * builds the layout without attaching it, adds it to the parent itself if asked, then passes the
 * root to bind. bind looks up six required descendants in order and builds the holder, or throws
 * naming the first id that is missing. The root must be a ConstraintLayout, because bind casts it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class DialogImageUploadGuidelinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final AppCompatImageView imgIllustration;

  @NonNull
  public final LinearLayout llGuidelines;

  @NonNull
  public final LinearLayoutCompat llRefImages;

  @NonNull
  public final AppCompatTextView txtImageUploadTitle;

  @NonNull
  public final AppCompatTextView txtReferenceImages;

  /**
   * Private, so instances exist only after bind has found every view non-null.
   */
  private DialogImageUploadGuidelinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrowDown, @NonNull AppCompatImageView imgIllustration,
      @NonNull LinearLayout llGuidelines, @NonNull LinearLayoutCompat llRefImages,
      @NonNull AppCompatTextView txtImageUploadTitle,
      @NonNull AppCompatTextView txtReferenceImages) {
    this.rootView = rootView;
    this.imgArrowDown = imgArrowDown;
    this.imgIllustration = imgIllustration;
    this.llGuidelines = llGuidelines;
    this.llRefImages = llRefImages;
    this.txtImageUploadTitle = txtImageUploadTitle;
    this.txtReferenceImages = txtReferenceImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageUploadGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageUploadGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would return the parent instead of the new root, so attachment is
    // done by hand below; parent is still passed so LayoutParams match its type.
    View root = inflater.inflate(R.layout.dialog_image_upload_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageUploadGuidelinesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block lets the error path report
    // the exact view that is absent.
    missingId: {
      id = R.id.img_arrow_down;
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_illustration;
      AppCompatImageView imgIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgIllustration == null) {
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

      id = R.id.txt_reference_images;
      AppCompatTextView txtReferenceImages = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceImages == null) {
        break missingId;
      }

      // The root is cast here, so a non-ConstraintLayout root fails with ClassCastException only
      // after all six lookups succeed.
      return new DialogImageUploadGuidelinesBinding((ConstraintLayout) rootView, imgArrowDown,
          imgIllustration, llGuidelines, llRefImages, txtImageUploadTitle, txtReferenceImages);
    }
    // Converts the failed numeric id to a readable package:type/entry name, so a missing
    // txt_reference_images yields a name ending in id/txt_reference_images.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
