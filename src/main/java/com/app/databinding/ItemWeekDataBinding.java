/*
 * Holds typed references into the item_week_data layout: a LinearLayout root, the date text and
 * the nested RecyclerView for hour data. inflate builds the view tree and passes it to bind. bind
 * casts the root to serve as llContainer, then requires both children. If a child is missing, it
 * fails with that child's resource name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemWeekDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerHourData;

  @NonNull
  public final TextView txtDate;

  /**
   * rootView and llContainer receive the same view from bind.
   */
  private ItemWeekDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recyclerHourData, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerHourData = recyclerHourData;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_week_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // llContainer and rootView are the same object; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llContainer = (LinearLayout) rootView;

      // recycler_hour_data is checked before txt_date, so if both are missing the message names
      // recycler_hour_data.
      id = R.id.recycler_hour_data;
      RecyclerView recyclerHourData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHourData == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new ItemWeekDataBinding((LinearLayout) rootView, llContainer, recyclerHourData,
          txtDate);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
