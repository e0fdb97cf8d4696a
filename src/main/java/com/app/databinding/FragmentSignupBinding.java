/*
 * Gives typed access to the views of the fragment_signup layout, whose root is a ScrollView. Both
 * inflate overloads inflate the layout and hand its root to bind. bind finds each of seventeen
 * required child views by id and passes them to the private constructor, or throws naming the
 * first id it cannot find. Every public field is therefore non-null on any instance, and getRoot
 * returns the ScrollView.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set once by the private constructor, so the set of views a binding
 * points at cannot change after bind returns it.
 */
public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Stored as a ScrollView by the cast at the end of bind, and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText emailInputText;

  @NonNull
  public final TextInputEditText firstNameInputText;

  /**
   * A Guideline is a view, so it is bound like any other child and the layout must give it the id
   * guideline, or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextInputEditText lastNameInputText;

  @NonNull
  public final LinearLayout llGoogle;

  /**
   * The declared type must match the layout's element. The generic lookup result is cast on
   * assignment, so a plain LinearLayout here would throw ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextInputEditText mobileNumberInputText;

  @NonNull
  public final TextInputEditText organizationNameInputText;

  /**
   * The password TextInputEditText and the TextInputLayout are bound separately, each under its
   * own id.
   */
  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final RadioButton radioBtnBusiness;

  @NonNull
  public final RadioButton radioBtnIndividual;

  @NonNull
  public final RadioButton radioBtnOther;

  @NonNull
  public final TextView txtAccountType;

  @NonNull
  public final TextView txtContinue;

  /**
   * Parameters are in the same alphabetical order as bind's lookups. Several share a type, such as
   * the six TextInputEditText ones, so a reordering would compile but bind the wrong views.
   */
  private FragmentSignupBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText emailInputText, @NonNull TextInputEditText firstNameInputText,
      @NonNull Guideline guideline, @NonNull ImageView imgBack,
      @NonNull TextInputEditText lastNameInputText, @NonNull LinearLayout llGoogle,
      @NonNull LinearLayoutCompat llProgress, @NonNull TextView login,
      @NonNull TextInputEditText mobileNumberInputText,
      @NonNull TextInputEditText organizationNameInputText,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull RadioButton radioBtnBusiness,
      @NonNull RadioButton radioBtnIndividual, @NonNull RadioButton radioBtnOther,
      @NonNull TextView txtAccountType, @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.emailInputText = emailInputText;
    this.firstNameInputText = firstNameInputText;
    this.guideline = guideline;
    this.imgBack = imgBack;
    this.lastNameInputText = lastNameInputText;
    this.llGoogle = llGoogle;
    this.llProgress = llProgress;
    this.login = login;
    this.mobileNumberInputText = mobileNumberInputText;
    this.organizationNameInputText = organizationNameInputText;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.radioBtnBusiness = radioBtnBusiness;
    this.radioBtnIndividual = radioBtnIndividual;
    this.radioBtnOther = radioBtnOther;
    this.txtAccountType = txtAccountType;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView itself, not parent. parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    // As in the settings binding, the block ends in a return, so falling out of it means some
    // lookup broke out.
    missingId: {
      // Worked case: if guideline is absent, the lookups for email_input_text and
      // first_name_input_text succeed, id then holds R.id.guideline, and that name is reported.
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Uses the same R.id.img_back constant as the settings binding, but the search is confined
      // to this rootView's tree.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.last_name_input_text;
      TextInputEditText lastNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputText == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mobile_number_input_text;
      TextInputEditText mobileNumberInputText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInputText == null) {
        break missingId;
      }

      id = R.id.organization_name_input_text;
      TextInputEditText organizationNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (organizationNameInputText == null) {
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

      id = R.id.radio_btn_business;
      RadioButton radioBtnBusiness = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnBusiness == null) {
        break missingId;
      }

      id = R.id.radio_btn_individual;
      RadioButton radioBtnIndividual = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnIndividual == null) {
        break missingId;
      }

      id = R.id.radio_btn_other;
      RadioButton radioBtnOther = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnOther == null) {
        break missingId;
      }

      id = R.id.txt_account_type;
      TextView txtAccountType = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all seventeen lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new FragmentSignupBinding((ScrollView) rootView, emailInputText, firstNameInputText,
          guideline, imgBack, lastNameInputText, llGoogle, llProgress, login, mobileNumberInputText,
          organizationNameInputText, passwordTextInputEditText, passwordTextInputLayout,
          radioBtnBusiness, radioBtnIndividual, radioBtnOther, txtAccountType, txtContinue);
    }
    // getResourceName turns the failing id into its full resource name so the exception text
    // identifies the view. An id unknown to the resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
