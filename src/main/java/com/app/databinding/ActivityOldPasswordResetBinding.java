/*
 * Binds the widgets of the old-password-reset layout: a header, an email input field, a guideline
 * and two clickable-looking views. It follows the same inflate, bind and constructor path as the
 * other bindings: inflate builds the tree, bind resolves each required ID or throws, and the
 * constructor stores the results. Unlike a plain lookup, clContainer is not searched for but is
 * the root view itself.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances exist only through bind, so every field refers to a view present in the tree.
 */
public final class ActivityOldPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextInputEditText emailTextInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtGetCode;

  private ActivityOldPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clHeader,
      @NonNull TextInputEditText emailTextInput, @NonNull Guideline guideline,
      @NonNull ImageView imgBack, @NonNull TextView txtGetCode) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clHeader = clHeader;
    this.emailTextInput = emailTextInput;
    this.guideline = guideline;
    this.imgBack = imgBack;
    this.txtGetCode = txtGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done by hand below so that bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.activity_old_password_reset, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldPasswordResetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clContainer is the root cast to ConstraintLayout, not a child lookup, because
      // findChildViewById never returns rootView itself. clContainer and getRoot() are therefore
      // the same object. A wrong root type throws ClassCastException here, before any ID is
      // checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.email_text_input;
      TextInputEditText emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a ConstraintLayout helper view, yet bind still requires it to be present
      // like any widget.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txt_get_code;
      TextView txtGetCode = ViewBindings.findChildViewById(rootView, id);
      if (txtGetCode == null) {
        break missingId;
      }

      // rootView is passed both as the root and as clContainer, so the two arguments refer to the
      // same view.
      return new ActivityOldPasswordResetBinding((ConstraintLayout) rootView, clContainer, clHeader,
          emailTextInput, guideline, imgBack, txtGetCode);
    }
    // id holds the last ID tried. For example, a missing txt_get_code leads here with id equal to
    // R.id.txt_get_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
