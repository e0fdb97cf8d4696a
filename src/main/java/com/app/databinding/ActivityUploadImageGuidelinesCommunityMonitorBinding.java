/*
 * Gives typed access to the views of one layout whose root is a ConstraintLayout, so callers use
 * final fields instead of repeated id lookups. A caller either calls inflate, which builds the
 * layout from its resource and passes the result to bind, or calls bind on a view tree it already
 * has. bind looks up each required child in a fixed order and stops with the id of the first one
 * that is absent. Otherwise it hands every view to the private constructor, so an instance exists
 * only when each field holds a view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityUploadImageGuidelinesCommunityMonitorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's top
   * view must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal1;

  @NonNull
  public final AppCompatImageView imgIllustration;

  @NonNull
  public final LinearLayoutCompat llRefImages;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from a child lookup, so
   * it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final AppCompatTextView txtReferenceImages;

  @NonNull
  public final TextView txtTakePictures;

  /**
   * Private, so bind is the only caller; it stores the references and checks nothing itself.
   */
  private ActivityUploadImageGuidelinesCommunityMonitorBinding(
      @NonNull ConstraintLayout rootView, @NonNull Guideline guidelineHorizontal1,
      @NonNull AppCompatImageView imgIllustration, @NonNull LinearLayoutCompat llRefImages,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView txtHeader,
      @NonNull AppCompatTextView txtReferenceImages, @NonNull TextView txtTakePictures) {
    this.rootView = rootView;
    this.guidelineHorizontal1 = guidelineHorizontal1;
    this.imgIllustration = imgIllustration;
    this.llRefImages = llRefImages;
    this.main = main;
    this.txtHeader = txtHeader;
    this.txtReferenceImages = txtReferenceImages;
    this.txtTakePictures = txtTakePictures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadImageGuidelinesCommunityMonitorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadImageGuidelinesCommunityMonitorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; with
    // attachToRoot true the inflater would return the parent instead, and bind would then be given
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_upload_image_guidelines_community_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported, because the first absent view ends the search
   * and later ones are never checked.
   */
  @NonNull
  public static ActivityUploadImageGuidelinesCommunityMonitorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.guideline_horizontal_1;
      Guideline guidelineHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal1 == null) {
        break missingId;
      }

      id = R.id.img_illustration;
      AppCompatImageView imgIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgIllustration == null) {
        break missingId;
      }

      id = R.id.ll_ref_images;
      LinearLayoutCompat llRefImages = ViewBindings.findChildViewById(rootView, id);
      if (llRefImages == null) {
        break missingId;
      }

      // This cast runs after three lookups have succeeded, so a root of another type throws
      // ClassCastException here rather than being reported as a missing id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txt_header;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_reference_images;
      AppCompatTextView txtReferenceImages = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceImages == null) {
        break missingId;
      }

      id = R.id.txt_take_pictures;
      TextView txtTakePictures = ViewBindings.findChildViewById(rootView, id);
      if (txtTakePictures == null) {
        break missingId;
      }

      return new ActivityUploadImageGuidelinesCommunityMonitorBinding((ConstraintLayout) rootView,
          guidelineHorizontal1, imgIllustration, llRefImages, main, txtHeader, txtReferenceImages,
          txtTakePictures);
    }
    // Reached only through a break, so id still holds the last id tried. For example, if
    // txt_header is absent, the message ends with a resource name of the form
    // package:id/txt_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
