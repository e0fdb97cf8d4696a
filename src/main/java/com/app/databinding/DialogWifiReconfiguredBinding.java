/*
 * Binds the dialog_wifi_reconfigured layout: an image, an OK text and a title and summary text
 * under a ConstraintLayout root. Each inflate overload ends in bind. bind resolves the four
 * children by id and constructs the binding only if all are found, otherwise throwing with the
 * first missing id's resource name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class DialogWifiReconfiguredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgWifiReconfigured;

  @NonNull
  public final AppCompatTextView txtOk;

  @NonNull
  public final AppCompatTextView txtWifiReconfigured;

  @NonNull
  public final AppCompatTextView txtWifiReconfiguredSummary;

  private DialogWifiReconfiguredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgWifiReconfigured, @NonNull AppCompatTextView txtOk,
      @NonNull AppCompatTextView txtWifiReconfigured,
      @NonNull AppCompatTextView txtWifiReconfiguredSummary) {
    this.rootView = rootView;
    this.imgWifiReconfigured = imgWifiReconfigured;
    this.txtOk = txtOk;
    this.txtWifiReconfigured = txtWifiReconfigured;
    this.txtWifiReconfiguredSummary = txtWifiReconfiguredSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiReconfiguredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiReconfiguredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation so that bind always gets the layout root.
    View root = inflater.inflate(R.layout.dialog_wifi_reconfigured, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which makes a non-null parent a precondition.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiReconfiguredBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks follow field order; for example a missing txt_ok is reported even if the summary text
    // is also missing.
    missingId: {
      id = R.id.img_wifi_reconfigured;
      AppCompatImageView imgWifiReconfigured = ViewBindings.findChildViewById(rootView, id);
      if (imgWifiReconfigured == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      AppCompatTextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_wifi_reconfigured;
      AppCompatTextView txtWifiReconfigured = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiReconfigured == null) {
        break missingId;
      }

      id = R.id.txt_wifi_reconfigured_summary;
      AppCompatTextView txtWifiReconfiguredSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiReconfiguredSummary == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException rather than the
      // missing-view exception.
      return new DialogWifiReconfiguredBinding((ConstraintLayout) rootView, imgWifiReconfigured,
          txtOk, txtWifiReconfigured, txtWifiReconfiguredSummary);
    }
    // Reached only via break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
