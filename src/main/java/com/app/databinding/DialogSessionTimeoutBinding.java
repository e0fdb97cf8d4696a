/*
 * Binds the dialog_session_timeout layout, whose only looked-up child is the txt_ok text view
 * under a ConstraintLayout root. inflate builds the tree and bind checks for that one view before
 * wrapping it.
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

public final class DialogSessionTimeoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single required child. bind guarantees it is non-null.
   */
  @NonNull
  public final TextView txtOk;

  private DialogSessionTimeoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, then adds the view only if
    // asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_session_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionTimeoutBinding bind(@NonNull View rootView) {
    // With one required view, the id is known at the failure point, so the check throws
    // immediately and no labeled block is needed.
    int id = R.id.txt_ok;
    TextView txtOk = ViewBindings.findChildViewById(rootView, id);
    if (txtOk == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root, which fails with ClassCastException if the layout root is another type.
    return new DialogSessionTimeoutBinding((ConstraintLayout) rootView, txtOk);
  }
}
