package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * This class holds a reference to the root class of its corresponding XML layout file,
 * as well as to all of the views inside that layout that have IDs. It is a convenient way to
 * access these views directly from code, avoiding more verbose alternatives such as
 * {@link View#findViewById}.
 */
public final class DialogCalendarPick7DaysBinding implements ViewBinding {
  /**
   * Only the root view is held, so no child of this layout is looked up or checked when binding.
   */
  @NonNull
  private final LinearLayout rootView;

  private DialogCalendarPick7DaysBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarPick7DaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarPick7DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params; attaching is done separately,
    // so the inflater never attaches it itself.
    View root = inflater.inflate(R.layout.dialog_calendar_pick_7_days, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarPick7DaysBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null from a Java caller, so it is checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DialogCalendarPick7DaysBinding((LinearLayout) rootView);
  }
}
