/*
 * Wraps the item_filler_ranking layout, keeping its root ConstraintLayout and its one child,
 * fillerView. bind finds fillerView by id under the root before calling the private constructor,
 * so a built instance always holds it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemFillerRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fillerView;

  private ItemFillerRankingBinding(@NonNull ConstraintLayout rootView, @NonNull View fillerView) {
    this.rootView = rootView;
    this.fillerView = fillerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. addView then attaches the root
    // only when attachToParent is set, and bind receives that root.
    View root = inflater.inflate(R.layout.item_filler_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillerRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id = R.id.filler_view;
    // With just one required child, the check is done inline with no labeled block. A null result
    // means no filler_view exists under the root, and bind throws at once, naming the id through
    // getResourceName.
    View fillerView = ViewBindings.findChildViewById(rootView, id);
    if (fillerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
    return new ItemFillerRankingBinding((ConstraintLayout) rootView, fillerView);
  }
}
