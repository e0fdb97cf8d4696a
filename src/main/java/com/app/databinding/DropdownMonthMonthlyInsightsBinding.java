/*
 * Binds the dropdown_month_monthly_insights layout, a MaterialCardView holding a RecyclerView and
 * a header TextView. The inflate overloads inflate the card and pass it to bind, which checks
 * recycler_month first and then txt_header. Only when both are present does it build the binding;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class DropdownMonthMonthlyInsightsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerMonth;

  @NonNull
  public final TextView txtHeader;

  private DropdownMonthMonthlyInsightsBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerMonth, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.recyclerMonth = recyclerMonth;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownMonthMonthlyInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownMonthMonthlyInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the card itself; the manual addView
    // afterwards attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_month_monthly_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownMonthMonthlyInsightsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first failure: if recycler_month is absent, id is
    // R.id.recycler_month and txt_header is not looked up.
    missingId: {
      RecyclerView recyclerMonth = ViewBindings.findChildViewById(rootView, R.id.recycler_month);
      if (recyclerMonth == null) {
        id = R.id.recycler_month;
        break missingId;
      }

      TextView txtHeader = ViewBindings.findChildViewById(rootView, R.id.txt_header);
      if (txtHeader == null) {
        id = R.id.txt_header;
        break missingId;
      }

      // The cast fails with ClassCastException if bind was given a root that is not a
      // MaterialCardView.
      return new DropdownMonthMonthlyInsightsBinding((MaterialCardView) rootView, recyclerMonth,
          txtHeader);
    }
    // The id's resource name, rather than its raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
