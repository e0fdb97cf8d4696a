/*
 * Wraps the activity_login_and_signup layout in the same way: inflate builds the tree from
 * R.layout.activity_login_and_signup and passes its root to bind. bind finds 11 required child
 * views by id and hands them, with the root, to the private constructor. Callers reach the root
 * through getRoot and the children through the public final fields. An instance exists only if
 * every lookup succeeded; otherwise bind throws, naming the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityLoginAndSignupBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the incoming view to ConstraintLayout, so a
   * root of another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only locates this container; which fragment it shows is left to code outside this class.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final Guideline guidelineLoginSignupButton;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBottomPadding;

  @NonNull
  public final LinearLayoutCompat llLoginButton;

  @NonNull
  public final LinearLayoutCompat llSignupButton;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtSignup;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup. The same holds
   * for viewUnderlineSignup.
   */
  @NonNull
  public final View viewUnderlineLogin;

  @NonNull
  public final View viewUnderlineSignup;

  /**
   * Only bind calls this, and only after all 11 lookups returned non-null, so every field of an
   * instance is set.
   */
  private ActivityLoginAndSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout frameTop,
      @NonNull Guideline guidelineLoginSignupButton, @NonNull ImageView imgBack,
      @NonNull LinearLayout llBottomPadding, @NonNull LinearLayoutCompat llLoginButton,
      @NonNull LinearLayoutCompat llSignupButton, @NonNull TextView txtLogin,
      @NonNull TextView txtSignup, @NonNull View viewUnderlineLogin,
      @NonNull View viewUnderlineSignup) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.frameTop = frameTop;
    this.guidelineLoginSignupButton = guidelineLoginSignupButton;
    this.imgBack = imgBack;
    this.llBottomPadding = llBottomPadding;
    this.llLoginButton = llLoginButton;
    this.llSignupButton = llSignupButton;
    this.txtLogin = txtLogin;
    this.txtSignup = txtSignup;
    this.viewUnderlineLogin = viewUnderlineLogin;
    this.viewUnderlineSignup = viewUnderlineSignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAndSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
   * below.
   */
  @NonNull
  public static ActivityLoginAndSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root, not parent, while parent
    // still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_login_and_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAndSignupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception below can name it.
    int id;
    // Lookups go in field order. The first of the 11 to return null ends the block, and later ids
    // are not checked.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frame_top;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.guideline_login_signup_button;
      Guideline guidelineLoginSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLoginSignupButton == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_padding;
      LinearLayout llBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPadding == null) {
        break missingId;
      }

      id = R.id.ll_login_button;
      LinearLayoutCompat llLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (llLoginButton == null) {
        break missingId;
      }

      id = R.id.ll_signup_button;
      LinearLayoutCompat llSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (llSignupButton == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_signup;
      TextView txtSignup = ViewBindings.findChildViewById(rootView, id);
      if (txtSignup == null) {
        break missingId;
      }

      id = R.id.view_underline_login;
      View viewUnderlineLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineLogin == null) {
        break missingId;
      }

      id = R.id.view_underline_signup;
      View viewUnderlineSignup = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineSignup == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityLoginAndSignupBinding((ConstraintLayout) rootView, fragmentContainer,
          frameTop, guidelineLoginSignupButton, imgBack, llBottomPadding, llLoginButton,
          llSignupButton, txtLogin, txtSignup, viewUnderlineLogin, viewUnderlineSignup);
    }
    // Example: if view_underline_signup alone is absent, the ten earlier lookups pass and id holds
    // R.id.view_underline_signup. The message then ends with its package-qualified name, ending in
    // id/view_underline_signup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
