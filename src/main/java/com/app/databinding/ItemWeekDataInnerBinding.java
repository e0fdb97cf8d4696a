/*
 * Wraps the item_week_data_inner layout, whose root LinearLayout is its only bound view, exposed
 * both through getRoot and as llHour. bind does no child lookups, so it never reports a missing
 * view; it only rejects a null root and casts it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemWeekDataInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHour;

  private ItemWeekDataInnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHour) {
    this.rootView = rootView;
    this.llHour = llHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDataInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDataInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_week_data_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDataInnerBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    LinearLayout llHour = (LinearLayout) rootView;

    return new ItemWeekDataInnerBinding((LinearLayout) rootView, llHour);
  }
}
