/*
 * Binds a month entry whose root ConstraintLayout contains one TextView with id txt_month. The
 * root is exposed twice, through getRoot() and through clContainer, because the container in this
 * layout is the root itself. Only txt_month is looked up by id, so it is the sole reason bind can
 * throw a NullPointerException.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemMonthlyInsightDropdownMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind sets it by casting rootView rather than by lookup, so it can
   * never be missing.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView txtMonth;

  private ItemMonthlyInsightDropdownMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView txtMonth) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.txtMonth = txtMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyInsightDropdownMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyInsightDropdownMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monthly_insight_dropdown_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyInsightDropdownMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before txt_month is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      return new ItemMonthlyInsightDropdownMonthBinding((ConstraintLayout) rootView, clContainer,
          txtMonth);
    }
    // The only break in the block follows the txt_month lookup, so id here is always
    // R.id.txt_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
