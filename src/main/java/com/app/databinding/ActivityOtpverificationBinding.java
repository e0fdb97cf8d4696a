/*
 * Holds typed references to the views of the activity_otpverification layout, so callers need no
 * per-view lookups. A caller either uses an inflate overload, which inflates the layout and then
 * calls bind, or passes an already inflated root to bind directly. bind resolves each required id
 * in a fixed order and returns a binding only if every view was found. On the first missing view
 * it throws, so no partly filled binding is ever returned. Every field is final and set once in
 * the private constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityOtpverificationBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind stores this same view again as clContainer, so
   * both fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Six separate input fields, each found by its own id; bind fails if any one of them is absent.
   */
  @NonNull
  public final TextInputEditText editText1;

  @NonNull
  public final TextInputEditText editText2;

  @NonNull
  public final TextInputEditText editText3;

  @NonNull
  public final TextInputEditText editText4;

  @NonNull
  public final TextInputEditText editText5;

  @NonNull
  public final TextInputEditText editText6;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final TextView txtCountDownTimer;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtResend;

  @NonNull
  public final TextView txtVerify;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ActivityOtpverificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextInputEditText editText1,
      @NonNull TextInputEditText editText2, @NonNull TextInputEditText editText3,
      @NonNull TextInputEditText editText4, @NonNull TextInputEditText editText5,
      @NonNull TextInputEditText editText6, @NonNull ImageView imgBack,
      @NonNull LinearLayoutCompat llProgress, @NonNull TextView txtCountDownTimer,
      @NonNull TextView txtDesc, @NonNull TextView txtIn, @NonNull TextView txtResend,
      @NonNull TextView txtVerify) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.imgBack = imgBack;
    this.llProgress = llProgress;
    this.txtCountDownTimer = txtCountDownTimer;
    this.txtDesc = txtDesc;
    this.txtIn = txtIn;
    this.txtResend = txtResend;
    this.txtVerify = txtVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpverificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params for the root,
    // and attaching is done separately below. Passing attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_otpverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOtpverificationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id" for the error below.
    int id;
    missingId: {
      // The container is the root itself, not a looked-up child, so this cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // id is set before each search, so a break reports the view that failed; only the first
      // missing view is named. For example, if all six edit texts are found but img_back is
      // absent, the block exits with id equal to R.id.img_back.
      id = R.id.edit_text_1;
      // The lookup returns null when no view in the tree has this id; a view that exists with
      // another type fails with ClassCastException at this assignment instead.
      TextInputEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.edit_text_2;
      TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.edit_text_3;
      TextInputEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.edit_text_4;
      TextInputEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.edit_text_5;
      TextInputEditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.edit_text_6;
      TextInputEditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.txt_count_down_timer;
      TextView txtCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDownTimer == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_in;
      TextView txtIn = ViewBindings.findChildViewById(rootView, id);
      if (txtIn == null) {
        break missingId;
      }

      id = R.id.txt_resend;
      TextView txtResend = ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      id = R.id.txt_verify;
      TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root is passed twice, as
      // rootView and as clContainer.
      return new ActivityOtpverificationBinding((ConstraintLayout) rootView, clContainer,
          editText1, editText2, editText3, editText4, editText5, editText6, imgBack, llProgress,
          txtCountDownTimer, txtDesc, txtIn, txtResend, txtVerify);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
