/*
 * Binds the dropdown_time_selection layout, a MaterialCardView containing a ListView, and exposes
 * the list through a field. The inflate overloads inflate the layout and pass its root to bind.
 * bind requires list_view to be present and throws a NullPointerException with the resource name
 * when it is not.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class DropdownTimeSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ListView listView;

  private DropdownTimeSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so that bind receives it directly; attaching to the parent,
    // when requested, follows as a separate step.
    View root = inflater.inflate(R.layout.dropdown_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownTimeSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning the result to a ListView means a view with this id of another type throws
      // ClassCastException.
      ListView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        id = R.id.list_view;
        break missingId;
      }

      // The root must be a MaterialCardView, otherwise this cast throws.
      return new DropdownTimeSelectionBinding((MaterialCardView) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
