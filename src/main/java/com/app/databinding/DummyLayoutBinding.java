/*
 * Binds dummy_layout, whose root is itself a TextView, so bind needs no child lookup and cannot
 * fail on a missing id.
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

public final class DummyLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtNext;

  private DummyLayoutBinding(@NonNull TextView rootView, @NonNull TextView txtNext) {
    this.rootView = rootView;
    this.txtNext = txtNext;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by an explicit addView after inflation, so bind always receives the
    // inflated TextView.
    View root = inflater.inflate(R.layout.dummy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyLayoutBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here; a root that is not a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as txtNext, so getRoot() and txtNext refer to the same view object.
    TextView txtNext = (TextView) rootView;

    return new DummyLayoutBinding((TextView) rootView, txtNext);
  }
}
