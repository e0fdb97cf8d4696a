/*
 * Binds the views of the activity_plan_checkout layout to typed, non-null fields so callers can
 * reach them without their own lookups. A caller either inflates the layout through one of the
 * inflate methods or passes an existing root view to bind. Both paths end in bind, which looks up
 * ten child views by id in a fixed order. It returns a new instance only if every lookup succeeds;
 * otherwise it throws and creates no binding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPlanCheckoutBinding implements ViewBinding {
  /**
   * The inflated root view, which getRoot hands out; bind stores it after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextInputEditText emailInputText;

  @NonNull
  public final TextInputEditText firstNameInputText;

  @NonNull
  public final TextInputEditText lastNameInputText;

  @NonNull
  public final LinearLayoutCompat llBillingTo;

  @NonNull
  public final TextInputEditText mobileNumberInputText;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final AppCompatTextView txtBillingTo;

  @NonNull
  public final AppCompatTextView txtChooseDevice;

  /**
   * Private, so bind is the only way to create an instance, and every field is set from a lookup
   * that bind has already checked for null.
   */
  private ActivityPlanCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull TextInputEditText emailInputText,
      @NonNull TextInputEditText firstNameInputText, @NonNull TextInputEditText lastNameInputText,
      @NonNull LinearLayoutCompat llBillingTo, @NonNull TextInputEditText mobileNumberInputText,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull AppCompatTextView txtBillingTo,
      @NonNull AppCompatTextView txtChooseDevice) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.emailInputText = emailInputText;
    this.firstNameInputText = firstNameInputText;
    this.lastNameInputText = lastNameInputText;
    this.llBillingTo = llBillingTo;
    this.mobileNumberInputText = mobileNumberInputText;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.txtBillingTo = txtBillingTo;
    this.txtChooseDevice = txtChooseDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object each time, so attaching it to a window or a parent is left to
    // the caller.
    return rootView;
  }

  @NonNull
  public static ActivityPlanCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so that the
    // inflated view itself is returned. Passing a non-null parent still lets the inflater build
    // layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_plan_checkout, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating. If attachToParent is true while parent is null, this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    // Checks the fresh hierarchy for every required view before returning. A layout missing any of
    // them fails here, not later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityPlanCheckoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup means that after a break it holds exactly the id that
      // failed.
      id = R.id.cl_header;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup or has no
      // descendant with this id. Since the result is generic, a view of the wrong class fails with
      // a ClassCastException instead.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.email_input_text;
      TextInputEditText emailInputText = ViewBindings.findChildViewById(rootView, id);
      if (emailInputText == null) {
        break missingId;
      }

      id = R.id.first_name_input_text;
      TextInputEditText firstNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputText == null) {
        break missingId;
      }

      id = R.id.last_name_input_text;
      TextInputEditText lastNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputText == null) {
        break missingId;
      }

      id = R.id.ll_billing_to;
      LinearLayoutCompat llBillingTo = ViewBindings.findChildViewById(rootView, id);
      if (llBillingTo == null) {
        break missingId;
      }

      id = R.id.mobile_number_input_text;
      TextInputEditText mobileNumberInputText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInputText == null) {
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

      id = R.id.txt_billing_to;
      AppCompatTextView txtBillingTo = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingTo == null) {
        break missingId;
      }

      id = R.id.txt_choose_device;
      AppCompatTextView txtChooseDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseDevice == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even when all ten children were found.
      return new ActivityPlanCheckoutBinding((ConstraintLayout) rootView, clHeader, emailInputText,
          firstNameInputText, lastNameInputText, llBillingTo, mobileNumberInputText,
          passwordTextInputEditText, passwordTextInputLayout, txtBillingTo, txtChooseDevice);
    }
    // Reached only by a break. If email_input_text were absent, id would still hold
    // R.id.email_input_text and the name would read as "com.app:id/email_input_text", naming the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
