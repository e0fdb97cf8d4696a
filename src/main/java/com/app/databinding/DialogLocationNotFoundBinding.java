/*
 * Inflates or wraps the location-not-found dialog layout and exposes its root plus five child
 * views as typed, non-null fields. Both inflate overloads end in bind. bind looks up each child by
 * ID in a fixed order and builds the object only when every lookup succeeds; otherwise it throws,
 * naming the first ID it could not find. Callers keep the returned object and reach the views
 * through its fields instead of searching the view tree again.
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
 * The constructor is private, so every instance comes from bind and every field holds a view that
 * was actually found.
 */
public final class DialogLocationNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLocationNotFound;

  @NonNull
  public final AppCompatTextView txtAllowLocation;

  @NonNull
  public final AppCompatTextView txtContactUs;

  @NonNull
  public final AppCompatTextView txtLocationNotFound;

  @NonNull
  public final TextView txtTryAgain;

  private DialogLocationNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLocationNotFound,
      @NonNull AppCompatTextView txtAllowLocation, @NonNull AppCompatTextView txtContactUs,
      @NonNull AppCompatTextView txtLocationNotFound, @NonNull TextView txtTryAgain) {
    this.rootView = rootView;
    this.imgLocationNotFound = imgLocationNotFound;
    this.txtAllowLocation = txtAllowLocation;
    this.txtContactUs = txtContactUs;
    this.txtLocationNotFound = txtLocationNotFound;
    this.txtTryAgain = txtTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent only
    // supplies layout params here, and the explicit addView below does the attaching, so bind
    // always receives the inflated layout root itself. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_location_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the ID that was not
    // found. For example, if img_location_not_found and txt_allow_location resolve but
    // txt_contact_us does not, the message names txt_contact_us and the later IDs are never
    // checked.
    missingId: {
      id = R.id.img_location_not_found;
      AppCompatImageView imgLocationNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationNotFound == null) {
        break missingId;
      }

      id = R.id.txt_allow_location;
      AppCompatTextView txtAllowLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowLocation == null) {
        break missingId;
      }

      id = R.id.txt_contact_us;
      AppCompatTextView txtContactUs = ViewBindings.findChildViewById(rootView, id);
      if (txtContactUs == null) {
        break missingId;
      }

      id = R.id.txt_location_not_found;
      AppCompatTextView txtLocationNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationNotFound == null) {
        break missingId;
      }

      id = R.id.txt_try_again;
      TextView txtTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtTryAgain == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new DialogLocationNotFoundBinding((ConstraintLayout) rootView, imgLocationNotFound,
          txtAllowLocation, txtContactUs, txtLocationNotFound, txtTryAgain);
    }
    // getResourceName returns the package:type/entry form, so the message reads like Missing
    // required view with ID: com.app:id/txt_contact_us.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
