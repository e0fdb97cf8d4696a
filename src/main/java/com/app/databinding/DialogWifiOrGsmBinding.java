/*
 * Binds the dialog_wifi_or_gsm layout: a container for two material radio buttons, labelled GSM
 * and Wi-Fi by their ids, and three text views for description, next and title, all under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up the
 * six children by id in a fixed order and returns a binding only if every one exists; otherwise it
 * throws naming the first absent id.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class DialogWifiOrGsmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clRadioGroup;

  @NonNull
  public final MaterialRadioButton radioBtnGsm;

  @NonNull
  public final MaterialRadioButton radioBtnWifi;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtTitle;

  private DialogWifiOrGsmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRadioGroup, @NonNull MaterialRadioButton radioBtnGsm,
      @NonNull MaterialRadioButton radioBtnWifi, @NonNull TextView txtDesc,
      @NonNull TextView txtNext, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clRadioGroup = clRadioGroup;
    this.radioBtnGsm = radioBtnGsm;
    this.radioBtnWifi = radioBtnWifi;
    this.txtDesc = txtDesc;
    this.txtNext = txtNext;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiOrGsmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiOrGsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_wifi_or_gsm, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiOrGsmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With both radio buttons missing, the error reports radio_btn_gsm because it is checked
    // first.
    missingId: {
      id = R.id.cl_radio_group;
      ConstraintLayout clRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (clRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_btn_gsm;
      MaterialRadioButton radioBtnGsm = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnGsm == null) {
        break missingId;
      }

      id = R.id.radio_btn_wifi;
      MaterialRadioButton radioBtnWifi = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnWifi == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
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

      // The cast to ConstraintLayout happens only after all six lookups pass; another root type
      // throws ClassCastException.
      return new DialogWifiOrGsmBinding((ConstraintLayout) rootView, clRadioGroup, radioBtnGsm,
          radioBtnWifi, txtDesc, txtNext, txtTitle);
    }
    // id still holds the failed lookup's id; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
