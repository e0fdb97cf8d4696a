/*
 * Inflates item_user_notification and binds its ConstraintLayout root, a check box, an image view
 * and three text views, each found by id. inflate builds the view tree and hands it to bind. bind
 * checks the ids one at a time and either calls the private constructor with every reference or
 * throws for the first missing id. The root serves as clContainer, so both fields point at one
 * view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * Fields are final and set only through bind, so a holder always has all six public views
 * non-null.
 */
public final class ItemUserNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkbox;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView imgNotificationBell;

  @NonNull
  public final AppCompatTextView txtLastUpdated;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemUserNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chkbox, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatImageView imgNotificationBell,
      @NonNull AppCompatTextView txtLastUpdated, @NonNull AppCompatTextView txtMessage,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.chkbox = chkbox;
    this.clContainer = clContainer;
    this.imgNotificationBell = imgNotificationBell;
    this.txtLastUpdated = txtLastUpdated;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the view comes back unattached, with no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below, and parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chkbox is looked up before the root is cast, so a tree missing chkbox fails with the
      // missing-id exception even when the root is not a ConstraintLayout.
      id = R.id.chkbox;
      AppCompatCheckBox chkbox = ViewBindings.findChildViewById(rootView, id);
      if (chkbox == null) {
        break missingId;
      }

      // ClassCastException here if chkbox was found but the root is of another type.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.img_notification_bell;
      AppCompatImageView imgNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationBell == null) {
        break missingId;
      }

      id = R.id.txt_last_updated;
      AppCompatTextView txtLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txt_message;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ItemUserNotificationBinding((ConstraintLayout) rootView, chkbox, clContainer,
          imgNotificationBell, txtLastUpdated, txtMessage, txtTitle);
    }
    // Example: if chkbox and txt_title are both absent, the break at the first check leaves id as
    // R.id.chkbox, so the message names chkbox only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
