/*
 * Inflates item_view_story and binds its ConstraintLayout root and six descendant views found by
 * id: a FrameLayout, an image view, a LinearLayoutCompat and three text views. inflate creates the
 * tree, and bind checks each id in turn. It returns a holder built through the private constructor
 * or throws a NullPointerException naming the first id with no matching view. The root has no
 * separate field and is reachable only through getRoot.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * All six public fields are final and non-null once bind returns; the private constructor keeps
 * bind as the only way to create a holder.
 */
public final class ItemViewStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameImgStory;

  @NonNull
  public final AppCompatImageView imgStory;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final AppCompatTextView txtStoryDate;

  @NonNull
  public final AppCompatTextView txtStoryDesc;

  @NonNull
  public final AppCompatTextView txtStoryTitle;

  private ItemViewStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameImgStory, @NonNull AppCompatImageView imgStory,
      @NonNull LinearLayoutCompat llShare, @NonNull AppCompatTextView txtStoryDate,
      @NonNull AppCompatTextView txtStoryDesc, @NonNull AppCompatTextView txtStoryTitle) {
    this.rootView = rootView;
    this.frameImgStory = frameImgStory;
    this.imgStory = imgStory;
    this.llShare = llShare;
    this.txtStoryDate = txtStoryDate;
    this.txtStoryDesc = txtStoryDesc;
    this.txtStoryTitle = txtStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the returned view the layout root; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_view_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // From here on, id holds the id of the most recent lookup, which is what the error path
      // reports.
      id = R.id.frame_img_story;
      FrameLayout frameImgStory = ViewBindings.findChildViewById(rootView, id);
      if (frameImgStory == null) {
        break missingId;
      }

      id = R.id.img_story;
      AppCompatImageView imgStory = ViewBindings.findChildViewById(rootView, id);
      if (imgStory == null) {
        break missingId;
      }

      id = R.id.ll_share;
      // The view under ll_share must be a LinearLayoutCompat, since this assignment casts whatever
      // the lookup finds.
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.txt_story_date;
      AppCompatTextView txtStoryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStoryDate == null) {
        break missingId;
      }

      id = R.id.txt_story_desc;
      AppCompatTextView txtStoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtStoryDesc == null) {
        break missingId;
      }

      id = R.id.txt_story_title;
      AppCompatTextView txtStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStoryTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type surfaces as ClassCastException after all
      // six lookups have succeeded.
      return new ItemViewStoryBinding((ConstraintLayout) rootView, frameImgStory, imgStory, llShare,
          txtStoryDate, txtStoryDesc, txtStoryTitle);
    }
    // Example: a tree with no txt_story_date breaks out at that check, and the message ends with
    // its resource name, such as ...:id/txt_story_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
