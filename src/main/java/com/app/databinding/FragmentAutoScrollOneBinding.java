/*
 * Wraps the fragment_auto_scroll_one layout, whose root is a FrameLayout, in a binding that
 * exposes only that root. bind looks up no child views, so any FrameLayout can be bound.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FragmentAutoScrollOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAutoScrollOneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoScrollOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoScrollOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_auto_scroll_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoScrollOneBinding bind(@NonNull View rootView) {
    // An explicit check, since the @NonNull annotation is not enforced at run time. A null root
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new FragmentAutoScrollOneBinding((FrameLayout) rootView);
  }
}
