/*
 * Binds the dialog_delete_account_with_feedback layout, rooted in a MaterialCardView, to typed
 * fields for fourteen views that carry IDs: three check boxes, an edit field, a guideline, two
 * containers and seven text views. Both inflate overloads produce the view tree and pass its root
 * to bind. bind searches for the fourteen IDs in the order the fields are declared, gives up at
 * the first one it cannot find and throws with that ID's resource name. Callers therefore either
 * get every field filled or no binding at all.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * This class holds a reference to the root class of its corresponding XML layout file,
 * as well as to all of the views inside that layout that have IDs. It is a convenient way to
 * access these views directly from code, avoiding more verbose alternatives such as
 * {@link View#findViewById}.
 */
public final class DialogDeleteAccountWithFeedbackBinding implements ViewBinding {
  /**
   * Root view stored after bind casts it to MaterialCardView; a layout with a different top
   * element fails that cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckBox checkboxReason1;

  @NonNull
  public final AppCompatCheckBox checkboxReason2;

  @NonNull
  public final AppCompatCheckBox checkboxReason3;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final AppCompatEditText edtMessage;

  /**
   * A Guideline is a View as well, so it is found and checked for null like the other fields.
   */
  @NonNull
  public final Guideline guidelineCancelDelete;

  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final AppCompatTextView txtAnythingToShare;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtDeleteAccount;

  @NonNull
  public final AppCompatTextView txtPermanentLoss;

  @NonNull
  public final AppCompatTextView txtWhyDeleteAccount;

  @NonNull
  public final AppCompatTextView txtWordCount;

  /**
   * Takes the fourteen found views in declared order; it is private so that bind, which guarantees
   * none is null, is the only caller.
   */
  private DialogDeleteAccountWithFeedbackBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckBox checkboxReason1, @NonNull AppCompatCheckBox checkboxReason2,
      @NonNull AppCompatCheckBox checkboxReason3, @NonNull ConstraintLayout clEdit,
      @NonNull AppCompatEditText edtMessage, @NonNull Guideline guidelineCancelDelete,
      @NonNull LinearLayoutCompat llProgress, @NonNull AppCompatTextView txtAnythingToShare,
      @NonNull AppCompatTextView txtCancel, @NonNull AppCompatTextView txtDelete,
      @NonNull AppCompatTextView txtDeleteAccount, @NonNull AppCompatTextView txtPermanentLoss,
      @NonNull AppCompatTextView txtWhyDeleteAccount, @NonNull AppCompatTextView txtWordCount) {
    this.rootView = rootView;
    this.checkboxReason1 = checkboxReason1;
    this.checkboxReason2 = checkboxReason2;
    this.checkboxReason3 = checkboxReason3;
    this.clEdit = clEdit;
    this.edtMessage = edtMessage;
    this.guidelineCancelDelete = guidelineCancelDelete;
    this.llProgress = llProgress;
    this.txtAnythingToShare = txtAnythingToShare;
    this.txtCancel = txtCancel;
    this.txtDelete = txtDelete;
    this.txtDeleteAccount = txtDeleteAccount;
    this.txtPermanentLoss = txtPermanentLoss;
    this.txtWhyDeleteAccount = txtWhyDeleteAccount;
    this.txtWordCount = txtWordCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountWithFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountWithFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for layout params here; attaching is left to the
    // check below so that inflate returns this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_delete_account_with_feedback, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountWithFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor call, and id then holds the ID
    // whose lookup failed.
    missingId: {
      // The three reason check boxes are looked up and checked one at a time, so if two are
      // missing the exception names only the first in this order, checkbox_reason_1 before
      // checkbox_reason_2.
      id = R.id.checkbox_reason_1;
      AppCompatCheckBox checkboxReason1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxReason1 == null) {
        break missingId;
      }

      id = R.id.checkbox_reason_2;
      AppCompatCheckBox checkboxReason2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxReason2 == null) {
        break missingId;
      }

      id = R.id.checkbox_reason_3;
      AppCompatCheckBox checkboxReason3 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxReason3 == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.edt_message;
      // If a view with this ID exists but is not an AppCompatEditText, the assignment's cast
      // throws ClassCastException rather than reaching the null check.
      AppCompatEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.guideline_cancel_delete;
      Guideline guidelineCancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCancelDelete == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.txt_anything_to_share;
      AppCompatTextView txtAnythingToShare = ViewBindings.findChildViewById(rootView, id);
      if (txtAnythingToShare == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_delete_account;
      AppCompatTextView txtDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteAccount == null) {
        break missingId;
      }

      id = R.id.txt_permanent_loss;
      AppCompatTextView txtPermanentLoss = ViewBindings.findChildViewById(rootView, id);
      if (txtPermanentLoss == null) {
        break missingId;
      }

      id = R.id.txt_why_delete_account;
      AppCompatTextView txtWhyDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtWhyDeleteAccount == null) {
        break missingId;
      }

      id = R.id.txt_word_count;
      AppCompatTextView txtWordCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWordCount == null) {
        break missingId;
      }

      // Runs only after all fourteen searches returned views; the root cast happens last, after
      // the child lookups.
      return new DialogDeleteAccountWithFeedbackBinding((MaterialCardView) rootView, checkboxReason1,
          checkboxReason2, checkboxReason3, clEdit, edtMessage, guidelineCancelDelete, llProgress,
          txtAnythingToShare, txtCancel, txtDelete, txtDeleteAccount, txtPermanentLoss,
          txtWhyDeleteAccount, txtWordCount);
    }
    // Resolves the failed ID to its resource name; this requires the ID to exist in the root
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
