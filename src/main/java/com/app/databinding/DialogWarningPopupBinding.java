/*
 * Binds the dialog_warning_popup layout, an image and one text view under a ConstraintLayout root,
 * into a single object. inflate creates the views and hands the root to bind. bind finds both
 * children by id before constructing the binding, so neither field is ever null on a returned
 * instance.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class DialogWarningPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgWarningPopup;

  @NonNull
  public final TextView txtGetYourSensor;

  private DialogWarningPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgWarningPopup, @NonNull TextView txtGetYourSensor) {
    this.rootView = rootView;
    this.imgWarningPopup = imgWarningPopup;
    this.txtGetYourSensor = txtGetYourSensor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the layout root as the value bind works on.
    View root = inflater.inflate(R.layout.dialog_warning_popup, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If img_warning_popup is missing, the text view is never looked up and the error names the
    // image.
    missingId: {
      id = R.id.img_warning_popup;
      AppCompatImageView imgWarningPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningPopup == null) {
        break missingId;
      }

      id = R.id.txt_get_your_sensor;
      TextView txtGetYourSensor = ViewBindings.findChildViewById(rootView, id);
      if (txtGetYourSensor == null) {
        break missingId;
      }

      // The root cast runs last; a non-ConstraintLayout root throws ClassCastException.
      return new DialogWarningPopupBinding((ConstraintLayout) rootView, imgWarningPopup,
          txtGetYourSensor);
    }
    // The resource name of the missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
