/*
 * Wraps an inflated layout_blogs view tree in an object whose final fields hold its
 * ConstraintLayout root, a RecyclerView and an AppCompatTextView. Both inflate overloads inflate
 * the layout and pass the root to bind, which finds each child by id once, so callers read fields
 * instead of searching the tree again. If either child is absent, bind throws instead of returning
 * a partly filled object.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class LayoutBlogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerBlog;

  @NonNull
  public final AppCompatTextView txtAqiBlogs;

  private LayoutBlogsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerBlog,
      @NonNull AppCompatTextView txtAqiBlogs) {
    this.rootView = rootView;
    this.recyclerBlog = recyclerBlog;
    this.txtAqiBlogs = txtAqiBlogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens
    // separately below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_blogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlogsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found, and the code after the block reports that one.
    missingId: {
      id = R.id.recycler_blog;
      RecyclerView recyclerBlog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBlog == null) {
        break missingId;
      }

      id = R.id.txt_aqi_blogs;
      AppCompatTextView txtAqiBlogs = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiBlogs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new LayoutBlogsBinding((ConstraintLayout) rootView, recyclerBlog, txtAqiBlogs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
