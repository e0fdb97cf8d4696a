/*
 * Binds the card from item_blog_new: a MaterialCardView root, also stored as cardContainer, with a
 * frame around the image, a vertical guideline, the blog image and three texts for author, date
 * and title. The inflate overloads build the card and hand it to bind. bind casts the root, then
 * resolves six children in order, each required. The first missing child stops the lookup, and its
 * id becomes the resource name in a NullPointerException. Ids such as img_blog and txt_blog_title
 * also appear in item_blog's binding; each bind searches only below its own root, so the shared
 * names do not mix the two cards.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBlogNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final FrameLayout frameImage;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final AppCompatImageView imgBlog;

  @NonNull
  public final AppCompatTextView txtBlogAuthor;

  @NonNull
  public final AppCompatTextView txtBlogDate;

  @NonNull
  public final AppCompatTextView txtBlogTitle;

  private ItemBlogNewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull FrameLayout frameImage,
      @NonNull Guideline guidelineVertical, @NonNull AppCompatImageView imgBlog,
      @NonNull AppCompatTextView txtBlogAuthor, @NonNull AppCompatTextView txtBlogDate,
      @NonNull AppCompatTextView txtBlogTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.frameImage = frameImage;
    this.guidelineVertical = guidelineVertical;
    this.imgBlog = imgBlog;
    this.txtBlogAuthor = txtBlogAuthor;
    this.txtBlogDate = txtBlogDate;
    this.txtBlogTitle = txtBlogTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card's layout attributes are not resolved against a container and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast first, so a root of another type throws ClassCastException before any missing-child
      // message could arise.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      // The frame is resolved before the image, so when both are absent the message names
      // frame_image rather than img_blog.
      id = R.id.frame_image;
      FrameLayout frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      // The guideline is looked up and required like any visible child; a layout without it fails
      // with guideline_vertical in the message.
      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      // The generic result is cast to AppCompatImageView here, so a view with this id of another
      // type throws ClassCastException.
      id = R.id.img_blog;
      AppCompatImageView imgBlog = ViewBindings.findChildViewById(rootView, id);
      if (imgBlog == null) {
        break missingId;
      }

      id = R.id.txt_blog_author;
      AppCompatTextView txtBlogAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtBlogAuthor == null) {
        break missingId;
      }

      id = R.id.txt_blog_date;
      AppCompatTextView txtBlogDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBlogDate == null) {
        break missingId;
      }

      // Last lookup: reaching it means the five earlier children were all found.
      id = R.id.txt_blog_title;
      AppCompatTextView txtBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBlogTitle == null) {
        break missingId;
      }

      // Constructed only after every lookup succeeded, so each field holds a found view.
      return new ItemBlogNewBinding((MaterialCardView) rootView, cardContainer, frameImage,
          guidelineVertical, imgBlog, txtBlogAuthor, txtBlogDate, txtBlogTitle);
    }
    // Example: with only txt_blog_date missing, id holds R.id.txt_blog_date here and that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
