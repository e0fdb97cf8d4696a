/*
 * Wraps the fragment_add_tv_location_parameters layout so callers reach its FrameLayout root and
 * its recycler_params RecyclerView without their own lookups. Either inflate overload creates the
 * views and hands the root to bind. bind returns a holder only when the RecyclerView is found, and
 * otherwise fails with a NullPointerException carrying the missing ID's resource name.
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

public final class FragmentAddTvLocationParametersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerParams;

  private FragmentAddTvLocationParametersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerParams) {
    this.rootView = rootView;
    this.recyclerParams = recyclerParams;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTvLocationParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTvLocationParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // attaching stays manual; a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_tv_location_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTvLocationParametersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.recycler_params;
      RecyclerView recyclerParams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParams == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAddTvLocationParametersBinding((FrameLayout) rootView, recyclerParams);
    }
    // Reached only through the break, because a successful lookup returns inside the block;
    // getResourceName turns the numeric ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
