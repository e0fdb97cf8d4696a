/*
 * Binds the fragment_blog1 layout: its root ConstraintLayout, two guidelines, an image and two
 * text views. Both inflate overloads lead to bind. bind takes the container directly from the
 * root, then looks up the remaining five ids in order. It builds the binding only when all five
 * resolve; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class FragmentBlog1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly under the container's name. It comes from a
   * cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guidelineBlog1;

  @NonNull
  public final Guideline guidelineBlog2;

  @NonNull
  public final ImageView imgBlog;

  @NonNull
  public final TextView txtBlogDate;

  @NonNull
  public final TextView txtBlogTitle;

  private FragmentBlog1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Guideline guidelineBlog1,
      @NonNull Guideline guidelineBlog2, @NonNull ImageView imgBlog,
      @NonNull TextView txtBlogDate, @NonNull TextView txtBlogTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.guidelineBlog1 = guidelineBlog1;
    this.guidelineBlog2 = guidelineBlog2;
    this.imgBlog = imgBlog;
    this.txtBlogDate = txtBlogDate;
    this.txtBlogTitle = txtBlogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind works on the layout root and not on the parent.
    View root = inflater.inflate(R.layout.fragment_blog1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlog1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    // clContainer is the root itself, so it can never be reported missing. A root of another type
    // throws ClassCastException before any lookup runs.
    int id;
    missingId: {
      // If guideline_blog_1 and txt_blog_title were both missing, only guideline_blog_1 would be
      // named.
      id = R.id.guideline_blog_1;
      Guideline guidelineBlog1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBlog1 == null) {
        break missingId;
      }

      id = R.id.guideline_blog_2;
      Guideline guidelineBlog2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBlog2 == null) {
        break missingId;
      }

      id = R.id.img_blog;
      ImageView imgBlog = ViewBindings.findChildViewById(rootView, id);
      if (imgBlog == null) {
        break missingId;
      }

      id = R.id.txt_blog_date;
      TextView txtBlogDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBlogDate == null) {
        break missingId;
      }

      id = R.id.txt_blog_title;
      TextView txtBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBlogTitle == null) {
        break missingId;
      }

      return new FragmentBlog1Binding((ConstraintLayout) rootView, clContainer, guidelineBlog1,
          guidelineBlog2, imgBlog, txtBlogDate, txtBlogTitle);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
