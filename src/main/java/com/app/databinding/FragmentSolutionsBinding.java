/*
 * Wraps the inflated fragment_solutions layout, whose root is a FrameLayout, and keeps a reference
 * to its one RecyclerView. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up the child, checks that it is present and only then builds the binding, so bind can also
 * wrap a tree that was inflated elsewhere.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class FragmentSolutionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerSolutions;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentSolutionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerSolutions) {
    this.rootView = rootView;
    this.recyclerSolutions = recyclerSolutions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_solutions, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolutionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_solutions;
      RecyclerView recyclerSolutions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSolutions == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentSolutionsBinding((FrameLayout) rootView, recyclerSolutions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
