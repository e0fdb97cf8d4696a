/*
 * Inflates item_user_story and binds its ConstraintLayout root along with three nested layouts,
 * three CircleImageView instances and one text view, each found by id. Both inflate overloads end
 * in bind, which runs the seven lookups in a fixed order and builds the holder only once all of
 * them succeed. Otherwise it throws with the name of the first id not found. clContainer is the
 * root itself, not a looked-up child.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A holder is only created by bind after every lookup has found its view, so callers can use its
 * fields without null checks.
 */
public final class ItemUserStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCapsule;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clInnerCapsule;

  @NonNull
  public final FrameLayout frameImage;

  @NonNull
  public final CircleImageView imgBgUserStoryUnseen;

  @NonNull
  public final CircleImageView imgInnerCircle;

  @NonNull
  public final CircleImageView imgStory;

  @NonNull
  public final AppCompatTextView txtStoryTitle;

  private ItemUserStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCapsule, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clInnerCapsule, @NonNull FrameLayout frameImage,
      @NonNull CircleImageView imgBgUserStoryUnseen, @NonNull CircleImageView imgInnerCircle,
      @NonNull CircleImageView imgStory, @NonNull AppCompatTextView txtStoryTitle) {
    this.rootView = rootView;
    this.clCapsule = clCapsule;
    this.clContainer = clContainer;
    this.clInnerCapsule = clInnerCapsule;
    this.frameImage = frameImage;
    this.imgBgUserStoryUnseen = imgBgUserStoryUnseen;
    this.imgInnerCircle = imgInnerCircle;
    this.imgStory = imgStory;
    this.txtStoryTitle = txtStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately, so the binding's
    // root is the item view and not the parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break always leaves it naming the view just
      // missed.
      id = R.id.cl_capsule;
      ConstraintLayout clCapsule = ViewBindings.findChildViewById(rootView, id);
      if (clCapsule == null) {
        break missingId;
      }

      // The cast comes after the cl_capsule lookup, so a missing cl_capsule is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_inner_capsule;
      ConstraintLayout clInnerCapsule = ViewBindings.findChildViewById(rootView, id);
      if (clInnerCapsule == null) {
        break missingId;
      }

      id = R.id.frame_image;
      FrameLayout frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.img_bg_user_story_unseen;
      // findChildViewById returns its result typed by this assignment, so a view of another class
      // under this id fails with ClassCastException rather than the missing-id message.
      CircleImageView imgBgUserStoryUnseen = ViewBindings.findChildViewById(rootView, id);
      if (imgBgUserStoryUnseen == null) {
        break missingId;
      }

      id = R.id.img_inner_circle;
      CircleImageView imgInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgInnerCircle == null) {
        break missingId;
      }

      id = R.id.img_story;
      CircleImageView imgStory = ViewBindings.findChildViewById(rootView, id);
      if (imgStory == null) {
        break missingId;
      }

      id = R.id.txt_story_title;
      AppCompatTextView txtStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStoryTitle == null) {
        break missingId;
      }

      // The same root object goes in twice, as rootView for getRoot and as clContainer.
      return new ItemUserStoryBinding((ConstraintLayout) rootView, clCapsule, clContainer,
          clInnerCapsule, frameImage, imgBgUserStoryUnseen, imgInnerCircle, imgStory, txtStoryTitle);
    }
    // The id is resolved through the root's Resources into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
