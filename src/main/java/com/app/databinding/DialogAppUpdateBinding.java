/*
 * Binds the dialog_app_update layout, a ConstraintLayout root holding one AppCompat image, one
 * plain close image and four AppCompat text views. inflate builds the tree and calls bind. bind
 * resolves the six children by ID in order, then casts the root and constructs the instance. The
 * first child that cannot be found aborts binding with a NullPointerException naming its resource.
 * Fields are public and final, so callers read views straight from the instance and cannot
 * reassign them.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * A class is used to bind {@link View} objects to the UI.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAppUpdate;

  /**
   * Declared as a plain ImageView, unlike the AppCompat types of the other children. The lookup in
   * bind assigns to this type, so a view of another class under img_close fails the cast at that
   * point.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatTextView txtUpdateAvailable;

  @NonNull
  public final AppCompatTextView txtUpdateLater;

  @NonNull
  public final AppCompatTextView txtUpdateNow;

  @NonNull
  public final AppCompatTextView txtUpdateSummary;

  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAppUpdate, @NonNull ImageView imgClose,
      @NonNull AppCompatTextView txtUpdateAvailable, @NonNull AppCompatTextView txtUpdateLater,
      @NonNull AppCompatTextView txtUpdateNow, @NonNull AppCompatTextView txtUpdateSummary) {
    this.rootView = rootView;
    this.imgAppUpdate = imgAppUpdate;
    this.imgClose = imgClose;
    this.txtUpdateAvailable = txtUpdateAvailable;
    this.txtUpdateLater = txtUpdateLater;
    this.txtUpdateNow = txtUpdateNow;
    this.txtUpdateSummary = txtUpdateSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_app_update;
      // findChildViewById returns a generic View, cast to the declared type on assignment. A view
      // with a matching ID but an incompatible class throws ClassCastException here, not the
      // missing-view error.
      AppCompatImageView imgAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgAppUpdate == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt_update_available;
      AppCompatTextView txtUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateAvailable == null) {
        break missingId;
      }

      id = R.id.txt_update_later;
      AppCompatTextView txtUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateLater == null) {
        break missingId;
      }

      id = R.id.txt_update_now;
      AppCompatTextView txtUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateNow == null) {
        break missingId;
      }

      id = R.id.txt_update_summary;
      AppCompatTextView txtUpdateSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateSummary == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, imgAppUpdate, imgClose,
          txtUpdateAvailable, txtUpdateLater, txtUpdateNow, txtUpdateSummary);
    }
    // The resource name comes from the root's Resources, using the ID left by the failed step. For
    // example, a missing txt_update_now yields a name ending in id/txt_update_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
