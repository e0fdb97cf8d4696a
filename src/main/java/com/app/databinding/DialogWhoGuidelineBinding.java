/*
 * Binds the dialog_who_guideline layout: a header container, a divider, a close image and header
 * and summary texts under a ConstraintLayout root. Both inflate overloads funnel into bind. bind
 * looks up the five children by id in declaration order and builds the binding only when all are
 * present, throwing with the first missing id otherwise.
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

public final class DialogWhoGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as a plain View, so only its id ties it to the layout, not a widget class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final AppCompatTextView txtSummary;

  private DialogWhoGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull View divider,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView txtHeader,
      @NonNull AppCompatTextView txtSummary) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.divider = divider;
    this.imgClose = imgClose;
    this.txtHeader = txtHeader;
    this.txtSummary = txtSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhoGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated standalone with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhoGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attachment is done below so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_who_guideline, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhoGuidelineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The first child that cannot be found stops the block, leaving its id for the error message.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // Because the field is a plain View, any kind of view carrying this id passes the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt_header;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      AppCompatTextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      // clHeader is found as a descendant and is a separate ConstraintLayout from the root. The
      // root cast throws ClassCastException if the layout root has another type.
      return new DialogWhoGuidelineBinding((ConstraintLayout) rootView, clHeader, divider,
          imgClose, txtHeader, txtSummary);
    }
    // getResourceName converts the leftover id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
