/*
 * Binds the dropdown_year_home layout, a MaterialCardView holding a RecyclerView, and keeps both
 * as final fields. The one-argument inflate delegates to the three-argument form with no parent.
 * That form inflates the card and calls bind, which fails with a NullPointerException naming
 * recycler_years if the list is missing.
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

public final class DropdownYearHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerYears;

  private DropdownYearHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerYears) {
    this.rootView = rootView;
    this.recyclerYears = recyclerYears;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownYearHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownYearHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the card itself, which bind
    // requires; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.dropdown_year_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownYearHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only descendants of the root are searched, so an id set on the card itself would not
      // match.
      RecyclerView recyclerYears = ViewBindings.findChildViewById(rootView, R.id.recycler_years);
      if (recyclerYears == null) {
        id = R.id.recycler_years;
        break missingId;
      }

      // ClassCastException results here when bind is called with a root that is not a
      // MaterialCardView.
      return new DropdownYearHomeBinding((MaterialCardView) rootView, recyclerYears);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
