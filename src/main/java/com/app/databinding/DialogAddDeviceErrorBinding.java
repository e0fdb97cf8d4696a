/*
 * Binds the dialog_add_device_error layout. inflate builds the view tree and forwards its root to
 * bind, which resolves five required children by ID and stores them, with the FrameLayout root, in
 * a new instance. The root is never looked up, only cast, so a root of another type fails with
 * ClassCastException at the constructor call, after all lookups have passed. A child that cannot
 * be found stops binding with a NullPointerException carrying that child's resource name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * A class is used to bind {@link View} objects to the UI.
 */
public final class DialogAddDeviceErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llDeleteAccountHeader;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtTitle;

  private DialogAddDeviceErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCross,
      @NonNull LinearLayout llDeleteAccountHeader, @NonNull TextView txtMessage,
      @NonNull TextView txtNext, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.llDeleteAccountHeader = llDeleteAccountHeader;
    this.txtMessage = txtMessage;
    this.txtNext = txtNext;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDeviceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. A true attachToParent then
    // attaches the root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_device_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceErrorBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below reports the first ID that failed. Lookups run in
    // the listed order, so a later missing view goes unreported until the earlier ones exist.
    int id;
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.ll_delete_account_header;
      LinearLayout llDeleteAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccountHeader == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogAddDeviceErrorBinding((FrameLayout) rootView, imgCross, llDeleteAccountHeader,
          txtMessage, txtNext, txtTitle);
    }
    // Reached only through a break, with id naming the absent view. For example, it holds
    // R.id.txt_next when img_cross, ll_delete_account_header and txt_message were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
