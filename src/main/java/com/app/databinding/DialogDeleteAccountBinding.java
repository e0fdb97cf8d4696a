/*
 * Binds the dialog_delete_account layout, whose root is a LinearLayout, to typed fields for six
 * views found by ID. inflate creates the view tree and hands its root to bind. bind looks up the
 * IDs one after another and either returns a fully populated binding or throws on the first ID it
 * cannot find, naming it by resource name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * This class holds a reference to the root class of its corresponding XML layout file,
 * as well as to all of the views inside that layout that have IDs. It is a convenient way to
 * access these views directly from code, avoiding more verbose alternatives such as
 * {@link View#findViewById}.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here, so binding a view of any other
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llDeleteAccountHeader;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only once each lookup has produced a view.
   */
  private DialogDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull LinearLayout llDeleteAccountHeader, @NonNull TextView txtCancel,
      @NonNull TextView txtDelete, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.llDeleteAccountHeader = llDeleteAccountHeader;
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
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the returned root detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root itself, which is what bind needs;
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the current id to the throw, so the error reports the first
    // missing view in field order.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The header is looked up from rootView like the other views, so it may sit anywhere below
      // the root, not only as a direct child.
      id = R.id.ll_delete_account_header;
      LinearLayout llDeleteAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccountHeader == null) {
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

      return new DialogDeleteAccountBinding((LinearLayout) rootView, imgDelete, llDeleteAccountHeader,
          txtCancel, txtDelete, txtMessage, txtTitle);
    }
    // The message joins a fixed prefix with the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
