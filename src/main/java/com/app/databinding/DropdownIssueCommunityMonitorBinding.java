/*
 * Binds the dropdown_issue_community_monitor layout, a MaterialCardView containing a ListView, and
 * exposes the list as a field. Both inflate overloads inflate the layout and call bind, which
 * resolves recycler_issues once. When that view is missing, bind throws a NullPointerException
 * with its resource name rather than returning a partly filled binding.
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

public final class DropdownIssueCommunityMonitorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ListView recyclerIssues;

  private DropdownIssueCommunityMonitorBinding(@NonNull MaterialCardView rootView,
      @NonNull ListView recyclerIssues) {
    this.rootView = rootView;
    this.recyclerIssues = recyclerIssues;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownIssueCommunityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownIssueCommunityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's own root as the inflater's result, which bind relies
    // on; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dropdown_issue_community_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownIssueCommunityMonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is typed by assignment, so a view with this id that is not a ListView fails
      // with ClassCastException rather than returning null.
      ListView recyclerIssues = ViewBindings.findChildViewById(rootView, R.id.recycler_issues);
      if (recyclerIssues == null) {
        id = R.id.recycler_issues;
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException at this cast.
      return new DropdownIssueCommunityMonitorBinding((MaterialCardView) rootView, recyclerIssues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
