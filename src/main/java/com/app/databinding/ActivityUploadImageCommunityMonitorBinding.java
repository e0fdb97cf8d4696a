/*
 * Wraps the views of the activity_upload_image_community_monitor layout in one object whose public
 * final fields hold typed references to its identified views, so callers reach them without
 * repeated lookups. Control runs from either inflate overload into bind, which looks up each
 * required id under the root in a fixed order and then passes every view to the private
 * constructor. bind either returns a fully populated instance or throws, so a returned binding
 * never has a null field. The only other state is the root, which getRoot returns and which the
 * field main also points to.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.google.android.material.card.MaterialCardView;

/**
 * Instances are immutable after construction, and the static methods are the only way to create
 * one, because the constructor is private. Keeping the binding alive keeps every referenced view
 * reachable, so its lifetime should match the screen that owns the views.
 */
public final class ActivityUploadImageCommunityMonitorBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after it is cast to ConstraintLayout, and returned unchanged
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final ConstraintLayout clUploadImages;

  @NonNull
  public final ConstraintLayout clUploadOtherImages;

  /**
   * The five FrameLayout fields form one of five parallel sets of views whose names end in Front,
   * Left, Right, Other1 and Other2. Each suffix also has a LinearLayoutCompat plus check, delete
   * and monitor AppCompatImageViews, so code that handles one suffix usually has four matching
   * counterparts.
   */
  @NonNull
  public final FrameLayout frameMonitorFront;

  @NonNull
  public final FrameLayout frameMonitorLeft;

  @NonNull
  public final FrameLayout frameMonitorOther1;

  @NonNull
  public final FrameLayout frameMonitorOther2;

  @NonNull
  public final FrameLayout frameMonitorRight;

  /**
   * Guideline objects are looked up like any other view, so a layout change that removes or
   * renames one makes bind throw even if no caller touches the field.
   */
  @NonNull
  public final Guideline guidelineVerticalImages1;

  @NonNull
  public final Guideline guidelineVerticalImages2;

  @NonNull
  public final Guideline guidelineVerticalImages3;

  @NonNull
  public final Guideline guidelineVerticalImages4;

  /**
   * Declared as plain ImageView while the other image fields are AppCompatImageView, so only
   * ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCheckFront;

  @NonNull
  public final AppCompatImageView imgCheckLeft;

  @NonNull
  public final AppCompatImageView imgCheckOther1;

  @NonNull
  public final AppCompatImageView imgCheckOther2;

  @NonNull
  public final AppCompatImageView imgCheckRight;

  @NonNull
  public final AppCompatImageView imgDeleteFront;

  @NonNull
  public final AppCompatImageView imgDeleteLeft;

  @NonNull
  public final AppCompatImageView imgDeleteOther1;

  @NonNull
  public final AppCompatImageView imgDeleteOther2;

  @NonNull
  public final AppCompatImageView imgDeleteRight;

  @NonNull
  public final AppCompatImageView imgMonitorFront;

  @NonNull
  public final AppCompatImageView imgMonitorLeft;

  @NonNull
  public final AppCompatImageView imgMonitorOther1;

  @NonNull
  public final AppCompatImageView imgMonitorOther2;

  @NonNull
  public final AppCompatImageView imgMonitorRight;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LinearLayoutCompat llMonitorFront;

  @NonNull
  public final LinearLayoutCompat llMonitorLeft;

  @NonNull
  public final LinearLayoutCompat llMonitorOther1;

  @NonNull
  public final LinearLayoutCompat llMonitorOther2;

  @NonNull
  public final LinearLayoutCompat llMonitorRight;

  @NonNull
  public final LinearLayoutCompat llReadGuidelines;

  @NonNull
  public final LinearLayoutCompat llVerify;

  /**
   * Holds the same object as rootView: bind casts the root instead of searching for a child, so
   * this field and getRoot always return one instance.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as ProgressBar, so the view carrying this id must be a ProgressBar or subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ProgressBar progressVerify;

  @NonNull
  public final AppCompatTextView txtDynamicText;

  @NonNull
  public final AppCompatTextView txtRedLineText;

  @NonNull
  public final AppCompatTextView txtSkipThisForNow;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitleDesc;

  /**
   * Typed as plain TextView, unlike the other text fields, so AppCompatTextView methods need a
   * cast.
   */
  @NonNull
  public final TextView txtVerify;

  /**
   * Private, so bind is its only caller. Arguments are positional and many share a type, so
   * swapping two of the same type in the call inside bind would still compile but would wire the
   * wrong views. The parameter order must track the call in bind exactly.
   */
  private ActivityUploadImageCommunityMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHeader, @NonNull ConstraintLayout clUploadImages,
      @NonNull ConstraintLayout clUploadOtherImages, @NonNull FrameLayout frameMonitorFront,
      @NonNull FrameLayout frameMonitorLeft, @NonNull FrameLayout frameMonitorOther1,
      @NonNull FrameLayout frameMonitorOther2, @NonNull FrameLayout frameMonitorRight,
      @NonNull Guideline guidelineVerticalImages1, @NonNull Guideline guidelineVerticalImages2,
      @NonNull Guideline guidelineVerticalImages3, @NonNull Guideline guidelineVerticalImages4,
      @NonNull ImageView imgBack, @NonNull AppCompatImageView imgCheckFront,
      @NonNull AppCompatImageView imgCheckLeft, @NonNull AppCompatImageView imgCheckOther1,
      @NonNull AppCompatImageView imgCheckOther2, @NonNull AppCompatImageView imgCheckRight,
      @NonNull AppCompatImageView imgDeleteFront, @NonNull AppCompatImageView imgDeleteLeft,
      @NonNull AppCompatImageView imgDeleteOther1, @NonNull AppCompatImageView imgDeleteOther2,
      @NonNull AppCompatImageView imgDeleteRight, @NonNull AppCompatImageView imgMonitorFront,
      @NonNull AppCompatImageView imgMonitorLeft, @NonNull AppCompatImageView imgMonitorOther1,
      @NonNull AppCompatImageView imgMonitorOther2, @NonNull AppCompatImageView imgMonitorRight,
      @NonNull LinearLayoutCompat llHeader, @NonNull LinearLayoutCompat llMonitorFront,
      @NonNull LinearLayoutCompat llMonitorLeft, @NonNull LinearLayoutCompat llMonitorOther1,
      @NonNull LinearLayoutCompat llMonitorOther2, @NonNull LinearLayoutCompat llMonitorRight,
      @NonNull LinearLayoutCompat llReadGuidelines, @NonNull LinearLayoutCompat llVerify,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressVerify,
      @NonNull AppCompatTextView txtDynamicText, @NonNull AppCompatTextView txtRedLineText,
      @NonNull AppCompatTextView txtSkipThisForNow, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtTitleDesc, @NonNull TextView txtVerify) {
    // Each assignment copies one argument into the field of the same name. The fields are final,
    // so these run exactly once per instance.
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.clUploadImages = clUploadImages;
    this.clUploadOtherImages = clUploadOtherImages;
    this.frameMonitorFront = frameMonitorFront;
    this.frameMonitorLeft = frameMonitorLeft;
    this.frameMonitorOther1 = frameMonitorOther1;
    this.frameMonitorOther2 = frameMonitorOther2;
    this.frameMonitorRight = frameMonitorRight;
    this.guidelineVerticalImages1 = guidelineVerticalImages1;
    this.guidelineVerticalImages2 = guidelineVerticalImages2;
    this.guidelineVerticalImages3 = guidelineVerticalImages3;
    this.guidelineVerticalImages4 = guidelineVerticalImages4;
    this.imgBack = imgBack;
    this.imgCheckFront = imgCheckFront;
    this.imgCheckLeft = imgCheckLeft;
    this.imgCheckOther1 = imgCheckOther1;
    this.imgCheckOther2 = imgCheckOther2;
    this.imgCheckRight = imgCheckRight;
    this.imgDeleteFront = imgDeleteFront;
    this.imgDeleteLeft = imgDeleteLeft;
    this.imgDeleteOther1 = imgDeleteOther1;
    this.imgDeleteOther2 = imgDeleteOther2;
    this.imgDeleteRight = imgDeleteRight;
    this.imgMonitorFront = imgMonitorFront;
    this.imgMonitorLeft = imgMonitorLeft;
    this.imgMonitorOther1 = imgMonitorOther1;
    this.imgMonitorOther2 = imgMonitorOther2;
    this.imgMonitorRight = imgMonitorRight;
    this.llHeader = llHeader;
    this.llMonitorFront = llMonitorFront;
    this.llMonitorLeft = llMonitorLeft;
    this.llMonitorOther1 = llMonitorOther1;
    this.llMonitorOther2 = llMonitorOther2;
    this.llMonitorRight = llMonitorRight;
    this.llReadGuidelines = llReadGuidelines;
    this.llVerify = llVerify;
    // Receives the same reference already stored in rootView above, because bind passes the cast
    // root for both.
    this.main = main;
    this.progressVerify = progressVerify;
    this.txtDynamicText = txtDynamicText;
    this.txtRedLineText = txtRedLineText;
    this.txtSkipThisForNow = txtSkipThisForNow;
    this.txtTitle = txtTitle;
    this.txtTitleDesc = txtTitleDesc;
    this.txtVerify = txtVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching, so the returned root
   * has no parent. Its layout params come only from the layout itself.
   */
  @NonNull
  public static ActivityUploadImageCommunityMonitorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. Any failure in bind
   * propagates to the caller, and by then the root may already be attached to parent.
   */
  @NonNull
  public static ActivityUploadImageCommunityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing a
    // non-null parent still lets LayoutInflater build layout params suited to that parent.
    // Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_upload_image_community_monitor, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true. With a null parent
    // and true, the addView call throws a NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed on here is the freshly inflated view, whether or not it was attached, so
    // bind sees the same tree in both cases.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and either returns a complete binding or throws.
   * It works on any view whose tree has these ids, not only one created by inflate, but rootView
   * itself must be a ConstraintLayout because of the casts below.
   */
  @NonNull
  public static ActivityUploadImageCommunityMonitorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last attempted id is still readable after a break,
    // where it names the first view that was not found.
    int id;
    // Each failed lookup breaks out of this block instead of returning, which sends every failure
    // to one shared throw at the end. Falling through without a break reaches the return inside,
    // so the code after the block runs only on a missing view.
    missingId: {
      // id is always assigned before its lookup. For example, if card_header is found but
      // cl_upload_images is not, id still holds R.id.cl_upload_images at the break, and the error
      // names that view and no other.
      id = R.id.card_header;
      // The return type is inferred from the assignment target, so a view that exists with this id
      // but has an incompatible class makes this line throw a ClassCastException rather than break
      // to the missing-view path.
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists under rootView. The lookups run in a fixed order,
      // so with several views absent only the first one in this sequence is reported.
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cl_upload_images;
      ConstraintLayout clUploadImages = ViewBindings.findChildViewById(rootView, id);
      if (clUploadImages == null) {
        break missingId;
      }

      id = R.id.cl_upload_other_images;
      ConstraintLayout clUploadOtherImages = ViewBindings.findChildViewById(rootView, id);
      if (clUploadOtherImages == null) {
        break missingId;
      }

      id = R.id.frame_monitor_front;
      FrameLayout frameMonitorFront = ViewBindings.findChildViewById(rootView, id);
      if (frameMonitorFront == null) {
        break missingId;
      }

      id = R.id.frame_monitor_left;
      FrameLayout frameMonitorLeft = ViewBindings.findChildViewById(rootView, id);
      if (frameMonitorLeft == null) {
        break missingId;
      }

      id = R.id.frame_monitor_other_1;
      FrameLayout frameMonitorOther1 = ViewBindings.findChildViewById(rootView, id);
      if (frameMonitorOther1 == null) {
        break missingId;
      }

      id = R.id.frame_monitor_other_2;
      FrameLayout frameMonitorOther2 = ViewBindings.findChildViewById(rootView, id);
      if (frameMonitorOther2 == null) {
        break missingId;
      }

      id = R.id.frame_monitor_right;
      FrameLayout frameMonitorRight = ViewBindings.findChildViewById(rootView, id);
      if (frameMonitorRight == null) {
        break missingId;
      }

      // The four guideline lookups follow the same rule as the visible views: any one missing
      // stops binding.
      id = R.id.guideline_vertical_images_1;
      Guideline guidelineVerticalImages1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalImages1 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_images_2;
      Guideline guidelineVerticalImages2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalImages2 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_images_3;
      Guideline guidelineVerticalImages3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalImages3 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_images_4;
      Guideline guidelineVerticalImages4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalImages4 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_check_front;
      AppCompatImageView imgCheckFront = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckFront == null) {
        break missingId;
      }

      id = R.id.img_check_left;
      AppCompatImageView imgCheckLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckLeft == null) {
        break missingId;
      }

      id = R.id.img_check_other_1;
      AppCompatImageView imgCheckOther1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckOther1 == null) {
        break missingId;
      }

      id = R.id.img_check_other_2;
      AppCompatImageView imgCheckOther2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckOther2 == null) {
        break missingId;
      }

      id = R.id.img_check_right;
      AppCompatImageView imgCheckRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckRight == null) {
        break missingId;
      }

      id = R.id.img_delete_front;
      AppCompatImageView imgDeleteFront = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteFront == null) {
        break missingId;
      }

      id = R.id.img_delete_left;
      AppCompatImageView imgDeleteLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteLeft == null) {
        break missingId;
      }

      id = R.id.img_delete_other_1;
      AppCompatImageView imgDeleteOther1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteOther1 == null) {
        break missingId;
      }

      id = R.id.img_delete_other_2;
      AppCompatImageView imgDeleteOther2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteOther2 == null) {
        break missingId;
      }

      id = R.id.img_delete_right;
      AppCompatImageView imgDeleteRight = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteRight == null) {
        break missingId;
      }

      id = R.id.img_monitor_front;
      AppCompatImageView imgMonitorFront = ViewBindings.findChildViewById(rootView, id);
      if (imgMonitorFront == null) {
        break missingId;
      }

      id = R.id.img_monitor_left;
      AppCompatImageView imgMonitorLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgMonitorLeft == null) {
        break missingId;
      }

      id = R.id.img_monitor_other_1;
      AppCompatImageView imgMonitorOther1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMonitorOther1 == null) {
        break missingId;
      }

      id = R.id.img_monitor_other_2;
      AppCompatImageView imgMonitorOther2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMonitorOther2 == null) {
        break missingId;
      }

      id = R.id.img_monitor_right;
      AppCompatImageView imgMonitorRight = ViewBindings.findChildViewById(rootView, id);
      if (imgMonitorRight == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_monitor_front;
      LinearLayoutCompat llMonitorFront = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorFront == null) {
        break missingId;
      }

      id = R.id.ll_monitor_left;
      LinearLayoutCompat llMonitorLeft = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorLeft == null) {
        break missingId;
      }

      id = R.id.ll_monitor_other_1;
      LinearLayoutCompat llMonitorOther1 = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorOther1 == null) {
        break missingId;
      }

      id = R.id.ll_monitor_other_2;
      LinearLayoutCompat llMonitorOther2 = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorOther2 == null) {
        break missingId;
      }

      id = R.id.ll_monitor_right;
      LinearLayoutCompat llMonitorRight = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorRight == null) {
        break missingId;
      }

      id = R.id.ll_read_guidelines;
      LinearLayoutCompat llReadGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llReadGuidelines == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayoutCompat llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      // Not looked up, because the root is the view that the main id refers to here. The cast
      // throws a ClassCastException when rootView is some other ViewGroup type, before any later
      // lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // id is reassigned here after the root cast, so lookups resume with the usual pattern and
      // main never appears in a missing-view message.
      id = R.id.progress_verify;
      ProgressBar progressVerify = ViewBindings.findChildViewById(rootView, id);
      if (progressVerify == null) {
        break missingId;
      }

      id = R.id.txt_dynamic_text;
      AppCompatTextView txtDynamicText = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicText == null) {
        break missingId;
      }

      id = R.id.txt_red_line_text;
      AppCompatTextView txtRedLineText = ViewBindings.findChildViewById(rootView, id);
      if (txtRedLineText == null) {
        break missingId;
      }

      id = R.id.txt_skip_this_for_now;
      AppCompatTextView txtSkipThisForNow = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipThisForNow == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_desc;
      AppCompatTextView txtTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDesc == null) {
        break missingId;
      }

      id = R.id.txt_verify;
      TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so each constructor argument is
      // non-null. The root is cast a second time and passed as both the rootView and main
      // arguments.
      return new ActivityUploadImageCommunityMonitorBinding((ConstraintLayout) rootView, cardHeader,
          clUploadImages, clUploadOtherImages, frameMonitorFront, frameMonitorLeft,
          frameMonitorOther1, frameMonitorOther2, frameMonitorRight, guidelineVerticalImages1,
          guidelineVerticalImages2, guidelineVerticalImages3, guidelineVerticalImages4, imgBack,
          imgCheckFront, imgCheckLeft, imgCheckOther1, imgCheckOther2, imgCheckRight,
          imgDeleteFront, imgDeleteLeft, imgDeleteOther1, imgDeleteOther2, imgDeleteRight,
          imgMonitorFront, imgMonitorLeft, imgMonitorOther1, imgMonitorOther2, imgMonitorRight,
          llHeader, llMonitorFront, llMonitorLeft, llMonitorOther1, llMonitorOther2,
          llMonitorRight, llReadGuidelines, llVerify, main, progressVerify, txtDynamicText,
          txtRedLineText, txtSkipThisForNow, txtTitle, txtTitleDesc, txtVerify);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // which makes the message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, so callers that catch exceptions around
    // inflate or bind see this type for a layout whose ids do not match these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
