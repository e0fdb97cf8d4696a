/*
 * Binds the dialog_add_device_wifi_connect_status layout, whose root is a LinearLayout. Either
 * inflate overload inflates the layout and calls bind on the root. bind finds the header group and
 * four text views by ID, one after another, and builds the instance only when all five are
 * present. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class DialogAddDeviceWifiConnectStatusBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is not among the looked-up children: bind casts
   * the passed view to LinearLayout directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWifiConnectionHeader;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private DialogAddDeviceWifiConnectStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWifiConnectionHeader, @NonNull TextView txtCancel,
      @NonNull TextView txtDelete, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.llWifiConnectionHeader = llWifiConnectionHeader;
    this.txtCancel = txtCancel;
    this.txtDelete = txtDelete;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDeviceWifiConnectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceWifiConnectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the attach step below stays under this method's control.
    // With attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.dialog_add_device_wifi_connect_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceWifiConnectStatusBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and goes straight to the throw. The instance
    // is therefore never created with a null field.
    missingId: {
      id = R.id.ll_wifi_connection_header;
      LinearLayout llWifiConnectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (llWifiConnectionHeader == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The unchecked cast runs only after all five lookups succeed. A root of another type
      // therefore raises ClassCastException here rather than the missing-view error.
      return new DialogAddDeviceWifiConnectStatusBinding((LinearLayout) rootView,
          llWifiConnectionHeader, txtCancel, txtDelete, txtMessage, txtTitle);
    }
    // id still holds the value set just before the failed lookup. If txt_delete is absent, for
    // instance, the message names the txt_delete resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
