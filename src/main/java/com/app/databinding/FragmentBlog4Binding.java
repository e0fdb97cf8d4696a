/*
 * Ties the views of the fragment_blog4 layout to typed final fields: a root ConstraintLayout, two
 * guidelines, an image and two text views. Both inflate overloads end in bind. bind checks that
 * every required child exists before calling the private constructor, and otherwise throws with
 * the missing view's resource name.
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

public final class FragmentBlog4Binding implements ViewBinding {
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

  private FragmentBlog4Binding(@NonNull ConstraintLayout rootView,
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
    // clContainer holds this same object, because bind passes the root view for both.
    return rootView;
  }

  @NonNull
  public static FragmentBlog4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the root's
    // layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlog4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blog4, parent, false);
    // Adding the view here, rather than letting the inflater attach it, keeps the returned root
    // the inflated layout itself. A null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlog4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was missing. Only the first missing view is reported, in the order
    // guideline_blog_1, guideline_blog_2, img_blog, txt_blog_date, txt_blog_title.
    missingId: {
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

      return new FragmentBlog4Binding((ConstraintLayout) rootView, clContainer,
          guidelineBlog1, guidelineBlog2, imgBlog, txtBlogDate, txtBlogTitle);
    }
    // Turns the numeric ID into its full resource name, so the exception text names the layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
