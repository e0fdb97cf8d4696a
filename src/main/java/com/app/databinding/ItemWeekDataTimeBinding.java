/*
 * Wraps the item_week_data_time layout, whose root is a RecyclerView and its only bound view, so
 * getRoot and recyclerTime return the same object. bind performs no child lookups; it rejects a
 * null root, then casts it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemWeekDataTimeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerTime;

  private ItemWeekDataTimeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerTime) {
    this.rootView = rootView;
    this.recyclerTime = recyclerTime;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDataTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDataTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; the view is attached below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_week_data_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDataTimeBinding bind(@NonNull View rootView) {
    // A null root would otherwise survive the cast and produce a binding holding null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerTime = (RecyclerView) rootView;

    return new ItemWeekDataTimeBinding((RecyclerView) rootView, recyclerTime);
  }
}
