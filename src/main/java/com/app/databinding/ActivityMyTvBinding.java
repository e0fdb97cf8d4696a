/*
 * Holds typed references to the views of the activity_my_tv layout: a back image, a list, a
 * pull-to-refresh container, a top bar and a location text. inflate builds the view tree and hands
 * its root to bind. bind looks up the five required children and either returns a complete binding
 * or throws, naming the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityMyTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView txtCurrentLocation;

  /**
   * Called only from bind once all five lookups have succeeded; it just stores the references.
   */
  private ActivityMyTvBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerTv, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ConstraintLayout topBar, @NonNull TextView txtCurrentLocation) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.recyclerTv = recyclerTv;
    this.swipeRefresh = swipeRefresh;
    this.topBar = topBar;
    this.txtCurrentLocation = txtCurrentLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root; attaching happens by
    // hand below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTvBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Checked in this order; if both swipe_refresh and top_bar were missing, the error names
      // swipe_refresh, since the search stops at the first null.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recycler_tv;
      RecyclerView recyclerTv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_current_location;
      TextView txtCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocation == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityMyTvBinding((ConstraintLayout) rootView, imgBack, recyclerTv, swipeRefresh,
          topBar, txtCurrentLocation);
    }
    // Resolves the id kept from the failed step to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
