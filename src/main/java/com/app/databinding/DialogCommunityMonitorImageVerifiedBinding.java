/*
 * Binds the dialog_community_monitor_image_verified layout to typed fields for its four ID'd views
 * and its ConstraintLayout root. Inflation always passes through bind, which checks the four IDs
 * in field order and throws a NullPointerException naming the first absent one, so a returned
 * binding never has a null field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * This class holds a reference to the root class of its corresponding XML layout file,
 * as well as to all of the views inside that layout that have IDs. It is a convenient way to
 * access these views directly from code, avoiding more verbose alternatives such as
 * {@link View#findViewById}.
 */
public final class DialogCommunityMonitorImageVerifiedBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTick;

  @NonNull
  public final AppCompatTextView txtImageVerifiedTitle;

  @NonNull
  public final AppCompatTextView txtImageVerifiesDesc;

  @NonNull
  public final TextView txtOk;

  private DialogCommunityMonitorImageVerifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTick, @NonNull AppCompatTextView txtImageVerifiedTitle,
      @NonNull AppCompatTextView txtImageVerifiesDesc, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.txtImageVerifiedTitle = txtImageVerifiedTitle;
    this.txtImageVerifiesDesc = txtImageVerifiesDesc;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityMonitorImageVerifiedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is built with no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityMonitorImageVerifiedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root; if asked, attaching
    // is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_community_monitor_image_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityMonitorImageVerifiedBinding bind(@NonNull View rootView) {
    int id;
    // Every search first records its ID in id; breaking out jumps to the throw below with id still
    // naming the view that was missing.
    missingId: {
      id = R.id.img_tick;
      // The found view is cast to the declared type, so an ID bound to a view of an unrelated
      // class throws ClassCastException instead of breaking out.
      AppCompatImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.txt_image_verified_title;
      AppCompatTextView txtImageVerifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtImageVerifiedTitle == null) {
        break missingId;
      }

      id = R.id.txt_image_verifies_desc;
      AppCompatTextView txtImageVerifiesDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtImageVerifiesDesc == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      return new DialogCommunityMonitorImageVerifiedBinding((ConstraintLayout) rootView, imgTick,
          txtImageVerifiedTitle, txtImageVerifiesDesc, txtOk);
    }
    // Converts the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
