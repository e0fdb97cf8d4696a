/*
 * Ties the views of the fragment_blog5 layout to typed final fields, with getRoot returning the
 * ConstraintLayout that is also exposed as clContainer. Inflating goes through bind. bind resolves
 * five required children by ID in a fixed order and fails fast on the first that is absent, so a
 * returned binding always has every field set.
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

public final class FragmentBlog5Binding implements ViewBinding {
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

  private FragmentBlog5Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBlog5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which rules out attaching, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlog5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent is only used for layout params, so the view is not
    // added twice when it is attached below.
    View root = inflater.inflate(R.layout.fragment_blog5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlog5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast instead of looked up, because the child search does not include the root itself. The
      // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.guideline_blog_1;
      Guideline guidelineBlog1 = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant of the root carries this ID. The break skips the
      // constructor and falls through to the exception below.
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

      // Reached only when all five lookups returned non-null, which is what lets the constructor's
      // parameters be marked non-null.
      return new FragmentBlog5Binding((ConstraintLayout) rootView, clContainer,
          guidelineBlog1, guidelineBlog2, imgBlog, txtBlogDate, txtBlogTitle);
    }
    // id is the ID assigned just before the failing lookup. For example, a layout lacking only
    // txt_blog_date yields a message naming txt_blog_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
