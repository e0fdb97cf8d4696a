/*
 * Binds the activity_no_internet layout, which has a single required child, a text view under
 * txt_try_again. inflate builds the tree and calls bind, which returns the binding or throws if
 * that view is absent.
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

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTryAgain;

  private ActivityNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTryAgain) {
    this.rootView = rootView;
    this.txtTryAgain = txtTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block; the lookup and its error sit inline, using the
    // same exception type and message form as the larger bindings.
    int id = R.id.txt_try_again;
    TextView txtTryAgain = ViewBindings.findChildViewById(rootView, id);
    if (txtTryAgain == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or the cast throws ClassCastException before any
    // binding is made.
    return new ActivityNoInternetBinding((ConstraintLayout) rootView, txtTryAgain);
  }
}
