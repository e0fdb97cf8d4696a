/*
 * Binds the views of the activity_set_new_password layout to typed fields: the old, new and
 * confirm password fields with their input layouts, a header, a back image, a guideline and two
 * text views. Both inflate overloads end in bind, which looks up each child by ID once and passes
 * the results to the private constructor. A built instance therefore always holds every view.
 * Callers reach views through the public final fields and the root through getRoot.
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySetNewPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind sets it to the same object as clContainer,
   * because the layout's root is the container itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextInputEditText confirmPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextInputEditText oldPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout oldPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextView txtForgotOldPassword;

  @NonNull
  public final TextView txtSubmit;

  private ActivitySetNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clHeader,
      @NonNull TextInputEditText confirmPasswordTextInputEditText,
      @NonNull TextInputLayout confirmPasswordTextInputLayout, @NonNull Guideline guideline,
      @NonNull ImageView imgBack, @NonNull TextInputEditText oldPasswordTextInputEditText,
      @NonNull TextInputLayout oldPasswordTextInputLayout,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull TextView txtForgotOldPassword,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clHeader = clHeader;
    this.confirmPasswordTextInputEditText = confirmPasswordTextInputEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.guideline = guideline;
    this.imgBack = imgBack;
    this.oldPasswordTextInputEditText = oldPasswordTextInputEditText;
    this.oldPasswordTextInputLayout = oldPasswordTextInputLayout;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.txtForgotOldPassword = txtForgotOldPassword;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, the same view as clContainer.
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens below, so the returned view is the
    // layout root rather than the parent; a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_set_new_password, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since the parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out of the block to the error below.
    int id;
    missingId: {
      // The root is cast, not looked up, so clContainer and rootView are one object; a root that
      // is not a ConstraintLayout fails here with ClassCastException before any lookup runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it names the view that was not found;
      // when several views are absent, the order of these lookups decides which ID is reported.
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.confirm_password_text_input_edit_text;
      TextInputEditText confirmPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.confirm_password_text_input_layout;
      TextInputLayout confirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.old_password_text_input_edit_text;
      TextInputEditText oldPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.old_password_text_input_layout;
      TextInputLayout oldPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.password_text_input_edit_text;
      TextInputEditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_forgot_old_password;
      TextView txtForgotOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotOldPassword == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view.
      return new ActivitySetNewPasswordBinding((ConstraintLayout) rootView, clContainer, clHeader,
          confirmPasswordTextInputEditText, confirmPasswordTextInputLayout, guideline, imgBack,
          oldPasswordTextInputEditText, oldPasswordTextInputLayout, passwordTextInputEditText,
          passwordTextInputLayout, txtForgotOldPassword, txtSubmit);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message reads like
    // "Missing required view with ID: com.app:id/txt_submit"; the failure is thrown as
    // NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
