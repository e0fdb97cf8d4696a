/*
 * Ties the views of the fragment_blog3 layout to typed final fields, so callers can reach the
 * image, the two text views and the two guidelines without looking them up. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds each required child by ID
 * and builds the binding through the private constructor, or throws if a child is absent.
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

public final class FragmentBlog3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that was
   * checked to be non-null.
   */
  private FragmentBlog3Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBlog3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlog3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params. The attach
    // happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blog3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlog3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view is itself the container, so it is cast rather than searched for.
      // ViewBindings.findChildViewById only looks below the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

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

      return new FragmentBlog3Binding((ConstraintLayout) rootView, clContainer,
          guidelineBlog1, guidelineBlog2, imgBlog, txtBlogDate, txtBlogTitle);
    }
    // Reached only through a break, so id still holds the first ID whose lookup failed. For
    // example, if both guidelines are found but img_blog is not, the message names img_blog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
