/*
 * Binds a layout whose root is a single TextView. With no children to look up, bind cannot fail on
 * a missing id. It fails only on a null root or on a root that is not a TextView.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemMonthlyInsightsDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so txtYear and getRoot() return the same TextView.
   */
  @NonNull
  public final TextView txtYear;

  private ItemMonthlyInsightsDropdownBinding(@NonNull TextView rootView, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyInsightsDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyInsightsDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monthly_insights_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyInsightsDropdownBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView". A non-null root of another type
    // instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtYear = (TextView) rootView;

    return new ItemMonthlyInsightsDropdownBinding((TextView) rootView, txtYear);
  }
}
