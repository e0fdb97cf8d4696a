/*
 * Binds the fragment_login layout, whose root is a ScrollView, to typed references for its 13
 * child views. inflate expands the resource and passes the root to bind. bind looks up each id in
 * a fixed order; the first one not found ends the search with a NullPointerException naming it, so
 * a returned binding always has every field set. The private constructor only stores what bind
 * found, and getRoot hands back the ScrollView.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to it; a root of any other type fails there
   * with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, it is final and non-null once bind succeeds; the Guideline below
   * is required in the same way as the visible views.
   */
  @NonNull
  public final MaterialCheckBox checkboxRememberMe;

  @NonNull
  public final TextInputEditText emailTextInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llApple;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llGoogle;

  /**
   * llProgress is a LinearLayoutCompat while the three fields above it are LinearLayout; the
   * lookup result is cast to the local's type, so a view of the wrong type under that id fails
   * with ClassCastException, not null.
   */
  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextView signup;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtLogin;

  /**
   * Private; bind is its only caller and supplies views in the order the fields are declared.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCheckBox checkboxRememberMe, @NonNull TextInputEditText emailTextInput,
      @NonNull Guideline guideline, @NonNull ImageView imgBack, @NonNull LinearLayout llApple,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llGoogle,
      @NonNull LinearLayoutCompat llProgress, @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull TextView signup,
      @NonNull TextView txtForgotPassword, @NonNull TextView txtLogin) {
    this.rootView = rootView;
    this.checkboxRememberMe = checkboxRememberMe;
    this.emailTextInput = emailTextInput;
    this.guideline = guideline;
    this.imgBack = imgBack;
    this.llApple = llApple;
    this.llFacebook = llFacebook;
    this.llGoogle = llGoogle;
    this.llProgress = llProgress;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.signup = signup;
    this.txtForgotPassword = txtForgotPassword;
    this.txtLogin = txtLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not applied and
   * attaching is left to the caller.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens explicitly below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups matters only for the error: the first absent id in this sequence is the
   * one named.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.checkbox_remember_me;
      MaterialCheckBox checkboxRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRememberMe == null) {
        break missingId;
      }

      id = R.id.email_text_input;
      TextInputEditText emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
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

      id = R.id.ll_apple;
      LinearLayout llApple = ViewBindings.findChildViewById(rootView, id);
      if (llApple == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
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

      id = R.id.signup;
      TextView signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeed; the ScrollView cast is the last check before the
      // binding is built.
      return new FragmentLoginBinding((ScrollView) rootView, checkboxRememberMe, emailTextInput,
          guideline, imgBack, llApple, llFacebook, llGoogle, llProgress, passwordTextInputEditText,
          passwordTextInputLayout, signup, txtForgotPassword, txtLogin);
    }
    // Each break leaves id unchanged, so it names the lookup that just failed, for example
    // com.app:id/txt_login if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
