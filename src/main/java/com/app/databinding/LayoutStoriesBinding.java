/*
 * Maps the stories layout to typed fields: the ConstraintLayout root, a LinearLayout of dots, a
 * RecyclerView and a title TextView. inflate loads R.layout.layout_stories and hands its root to
 * bind, which resolves the three children by id or throws on the first one absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class LayoutStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clStories;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final RecyclerView recyclerTrending;

  @NonNull
  public final TextView title;

  private LayoutStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStories, @NonNull LinearLayout dotsLayout,
      @NonNull RecyclerView recyclerTrending, @NonNull TextView title) {
    this.rootView = rootView;
    this.clStories = clStories;
    this.dotsLayout = dotsLayout;
    this.recyclerTrending = recyclerTrending;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned view is the layout root that bind expects. A
   * non-null parent is required only when attachToParent is true.
   */
  @NonNull
  public static LayoutStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clStories = (ConstraintLayout) rootView;

      // Lookups run in the order dotsLayout, recyclerTrending, title. The first null ends the
      // block and becomes the reported id.
      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerTrending;
      RecyclerView recyclerTrending = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrending == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutStoriesBinding((ConstraintLayout) rootView, clStories, dotsLayout,
          recyclerTrending, title);
    }
    // Throws NullPointerException rather than returning null, so a caller never receives a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
