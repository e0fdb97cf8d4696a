/*
 * Binds the views of layout activity_change_password to final fields: three TextInputLayouts, each
 * with its own edit text, plus header and back controls. Both inflate overloads inflate that
 * layout and hand the root to bind. bind uses the root itself as clContainer and finds the other
 * nine views by id in a fixed order. Because the constructor is private, an instance exists only
 * after every lookup has succeeded. Otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root a second time; bind stores the same ConstraintLayout here and in rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Each edit text and its TextInputLayout are bound under separate ids. Both must be present, and
   * finding one does not guarantee the other.
   */
  @NonNull
  public final TextInputEditText confirmPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llImgBack;

  @NonNull
  public final TextInputEditText newPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout newPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText oldPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout oldPasswordTextInputLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Arguments are stored in the order bind passes them. Several parameters share a type, so
   * swapping two TextInputEditText arguments would still compile but fill the wrong fields.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer,
      @NonNull TextInputEditText confirmPasswordTextInputEditText,
      @NonNull TextInputLayout confirmPasswordTextInputLayout, @NonNull ImageView imgBack,
      @NonNull LinearLayout llImgBack, @NonNull TextInputEditText newPasswordTextInputEditText,
      @NonNull TextInputLayout newPasswordTextInputLayout,
      @NonNull TextInputEditText oldPasswordTextInputEditText,
      @NonNull TextInputLayout oldPasswordTextInputLayout, @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.confirmPasswordTextInputEditText = confirmPasswordTextInputEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.imgBack = imgBack;
    this.llImgBack = llImgBack;
    this.newPasswordTextInputEditText = newPasswordTextInputEditText;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.oldPasswordTextInputEditText = oldPasswordTextInputEditText;
    this.oldPasswordTextInputLayout = oldPasswordTextInputLayout;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts and
    // searches.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // The root is used directly as the container, so there is no lookup to fail. A root that is
      // not a ConstraintLayout throws ClassCastException here, before any search.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Example: if the layout has confirm_password_text_input_edit_text but not
      // confirm_password_text_input_layout, the first lookup succeeds and id becomes
      // R.id.confirm_password_text_input_layout. The break then skips all seven later lookups.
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_img_back;
      LinearLayout llImgBack = ViewBindings.findChildViewById(rootView, id);
      if (llImgBack == null) {
        break missingId;
      }

      id = R.id.new_password_text_input_edit_text;
      TextInputEditText newPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.new_password_text_input_layout;
      TextInputLayout newPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputLayout == null) {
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

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The second cast of rootView cannot
      // fail, because the cast above already succeeded.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, clContainer,
          confirmPasswordTextInputEditText, confirmPasswordTextInputLayout, imgBack, llImgBack,
          newPasswordTextInputEditText, newPasswordTextInputLayout, oldPasswordTextInputEditText,
          oldPasswordTextInputLayout, rlHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the integer, so the report shows which
    // required id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
