/*
 * Binds a blog card: a MaterialCardView root, also stored as cardContainer, with an author image,
 * a blog image and four texts for author name, excerpt, title and date. Both inflate overloads
 * build the card from item_blog and pass it to bind. bind casts the root, then resolves the six
 * children in a fixed order. Every child is required: the first one not found ends the block, and
 * its id is turned into the resource name carried by a NullPointerException. The returned binding
 * owns no state beyond these final references, so one bind per inflated card is enough.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBlogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final AppCompatImageView imgAuthor;

  @NonNull
  public final AppCompatImageView imgBlog;

  @NonNull
  public final AppCompatTextView txtAuthorName;

  @NonNull
  public final AppCompatTextView txtBlogExcerpt;

  @NonNull
  public final AppCompatTextView txtBlogTitle;

  @NonNull
  public final AppCompatTextView txtDate;

  private ItemBlogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull AppCompatImageView imgAuthor,
      @NonNull AppCompatImageView imgBlog, @NonNull AppCompatTextView txtAuthorName,
      @NonNull AppCompatTextView txtBlogExcerpt, @NonNull AppCompatTextView txtBlogTitle,
      @NonNull AppCompatTextView txtDate) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imgAuthor = imgAuthor;
    this.imgBlog = imgBlog;
    this.txtAuthorName = txtAuthorName;
    this.txtBlogExcerpt = txtBlogExcerpt;
    this.txtBlogTitle = txtBlogTitle;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the card is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is kept out of the inflater and done by addView only when requested; a null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a MaterialCardView throws
      // ClassCastException first.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      // Images are resolved before texts; if the author image and the date are both missing, the
      // message names img_author.
      id = R.id.img_author;
      AppCompatImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_blog;
      AppCompatImageView imgBlog = ViewBindings.findChildViewById(rootView, id);
      if (imgBlog == null) {
        break missingId;
      }

      id = R.id.txt_author_name;
      // Each lookup searches from the root, so a text nested inside another container below the
      // card is still found.
      AppCompatTextView txtAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorName == null) {
        break missingId;
      }

      id = R.id.txt_blog_excerpt;
      AppCompatTextView txtBlogExcerpt = ViewBindings.findChildViewById(rootView, id);
      if (txtBlogExcerpt == null) {
        break missingId;
      }

      id = R.id.txt_blog_title;
      AppCompatTextView txtBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBlogTitle == null) {
        break missingId;
      }

      // Final check: only a layout whose other five children are all present can fail with
      // txt_date in the message.
      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so no field of the binding is ever
      // null.
      return new ItemBlogBinding((MaterialCardView) rootView, cardContainer, imgAuthor, imgBlog,
          txtAuthorName, txtBlogExcerpt, txtBlogTitle, txtDate);
    }
    // Example: a layout missing the excerpt and the title stops at the excerpt lookup, so id holds
    // R.id.txt_blog_excerpt here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
