/*
 * Inflates or wraps the no-internet dialog layout and binds a single required child,
 * txt_try_again, next to the ConstraintLayout root. The inflate overloads and bind follow the same
 * path as the other dialog bindings: inflate without attaching, optionally addView, then bind by
 * ID or throw.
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

public final class DialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTryAgain;

  /**
   * Private; instances come only from bind.
   */
  private DialogNoInternetBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the optional addView below does any attaching, so bind
    // always sees the layout root.
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID that can appear in the error is txt_try_again; other
    // children of the layout are not held by this binding.
    missingId: {
      id = R.id.txt_try_again;
      TextView txtTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtTryAgain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // txt_try_again was found.
      return new DialogNoInternetBinding((ConstraintLayout) rootView, txtTryAgain);
    }
    // The resource name, e.g. com.app:id/txt_try_again, goes into the message of the
    // NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
