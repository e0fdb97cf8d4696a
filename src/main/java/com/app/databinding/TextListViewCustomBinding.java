/*
 * Wraps a layout whose root is itself the only TextView, so bind needs no id lookups: it checks
 * the root for null and stores that same view as both the root and the item.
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

public final class TextListViewCustomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtListItem;

  private TextListViewCustomBinding(@NonNull TextView rootView, @NonNull TextView txtListItem) {
    this.rootView = rootView;
    this.txtListItem = txtListItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextListViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextListViewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to the parent by
    // hand, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.text_list_view_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextListViewCustomBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup would otherwise fail on a null root; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The item field and the root are the same object, so changes made through either affect one
    // view; a root that is not a TextView throws ClassCastException here.
    TextView txtListItem = (TextView) rootView;

    return new TextListViewCustomBinding((TextView) rootView, txtListItem);
  }
}
