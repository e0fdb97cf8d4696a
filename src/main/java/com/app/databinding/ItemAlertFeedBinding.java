/*
 * Gives an alert feed row typed access to its checkbox, its time-ago text and its root constraint
 * layout, which is also exposed as clContainer. Inflation always ends in bind. bind looks up the
 * two children in a fixed order and stops at the first one not found. That child's id becomes a
 * resource name in the NullPointerException message.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemAlertFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkboxAlert;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView txtTimeago;

  private ItemAlertFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chkboxAlert, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatTextView txtTimeago) {
    this.rootView = rootView;
    this.chkboxAlert = chkboxAlert;
    this.clContainer = clContainer;
    this.txtTimeago = txtTimeago;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the explicit addView below keeps attachment
    // optional and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_alert_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checkbox is checked first, so when both children are missing the message names
      // chkbox_alert.
      id = R.id.chkbox_alert;
      AppCompatCheckBox chkboxAlert = ViewBindings.findChildViewById(rootView, id);
      if (chkboxAlert == null) {
        break missingId;
      }

      // Same object as the root; a root that is not a ConstraintLayout throws ClassCastException
      // here, after the checkbox lookup has succeeded.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.txt_timeago;
      AppCompatTextView txtTimeago = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeago == null) {
        break missingId;
      }

      return new ItemAlertFeedBinding((ConstraintLayout) rootView, chkboxAlert, clContainer,
          txtTimeago);
    }
    // Example: checkbox found but time text absent leaves id at R.id.txt_timeago, so its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
