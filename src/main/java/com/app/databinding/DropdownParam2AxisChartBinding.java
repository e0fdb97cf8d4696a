/*
 * Binds the dropdown_param_2_axis_chart layout, a MaterialCardView wrapping one RecyclerView, and
 * stores both in final fields. Each inflate overload inflates the card and hands it to bind, which
 * finds recycler_view among the card's descendants. A missing view ends in a NullPointerException
 * naming the id, and a root of the wrong type in a ClassCastException.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class DropdownParam2AxisChartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DropdownParam2AxisChartBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownParam2AxisChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownParam2AxisChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; this keeps the inflated card as the value passed to bind even
    // when a parent is given.
    View root = inflater.inflate(R.layout.dropdown_param_2_axis_chart, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownParam2AxisChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Returns null when the id is not found below the root, which leads to the error path after
      // the block.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      return new DropdownParam2AxisChartBinding((MaterialCardView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
