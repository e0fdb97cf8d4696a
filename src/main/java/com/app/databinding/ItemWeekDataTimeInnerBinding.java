/*
 * Wraps the item_week_data_time_inner layout, which consists of a single TextView serving as both
 * root and txtTime. bind makes no child lookups; it rejects a null root, casts it and passes the
 * same view to both constructor arguments.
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

public final class ItemWeekDataTimeInnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtTime;

  private ItemWeekDataTimeInnerBinding(@NonNull TextView rootView, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDataTimeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDataTimeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is added to it below when attachToParent
    // is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_week_data_time_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDataTimeInnerBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView txtTime = (TextView) rootView;

    return new ItemWeekDataTimeInnerBinding((TextView) rootView, txtTime);
  }
}
