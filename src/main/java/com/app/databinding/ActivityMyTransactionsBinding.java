/*
 * Holds typed references to the views of the activity_my_transactions layout, so callers need not
 * look each one up by id. inflate builds the view tree and passes its root to bind. bind looks up
 * twenty required child views and hands them, with the root, to the private constructor. A binding
 * therefore exists only when every listed view was found; otherwise bind throws before any
 * instance is made. The fields are final, set once, and read by whatever code holds the binding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class ActivityMyTransactionsBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private; callers reach it through getRoot, which the
   * ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a child view that bind found under the matching R.id. None is null
   * once the binding exists, because bind stops at the first lookup that returns null.
   */
  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMyTransactionsText;

  @NonNull
  public final ConstraintLayout clNoTransactions;

  @NonNull
  public final ConstraintLayout clTransactions;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llAllTransactions;

  @NonNull
  public final LinearLayoutCompat llFailedTransactions;

  @NonNull
  public final LinearLayout llMyTransactions;

  @NonNull
  public final LinearLayoutCompat llSuccessTransactions;

  @NonNull
  public final RecyclerView recyclerTransactions;

  @NonNull
  public final AppCompatTextView txtAllTransactions;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final AppCompatTextView txtFailedTransactions;

  @NonNull
  public final AppCompatTextView txtNoTransactions;

  @NonNull
  public final AppCompatTextView txtSuccessTransactions;

  @NonNull
  public final TextView txtTimeDropdown;

  @NonNull
  public final View viewUnderlineAllTransactions;

  @NonNull
  public final View viewUnderlineFailedTransactions;

  @NonNull
  public final View viewUnderlineSuccessTransactions;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null; it only
   * stores the references.
   */
  private ActivityMyTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHeader, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clMyTransactionsText, @NonNull ConstraintLayout clNoTransactions,
      @NonNull ConstraintLayout clTransactions, @NonNull ImageView imgBack,
      @NonNull LinearLayoutCompat llAllTransactions,
      @NonNull LinearLayoutCompat llFailedTransactions, @NonNull LinearLayout llMyTransactions,
      @NonNull LinearLayoutCompat llSuccessTransactions,
      @NonNull RecyclerView recyclerTransactions, @NonNull AppCompatTextView txtAllTransactions,
      @NonNull TextView txtDeviceName, @NonNull AppCompatTextView txtFailedTransactions,
      @NonNull AppCompatTextView txtNoTransactions, @NonNull AppCompatTextView txtSuccessTransactions,
      @NonNull TextView txtTimeDropdown, @NonNull View viewUnderlineAllTransactions,
      @NonNull View viewUnderlineFailedTransactions,
      @NonNull View viewUnderlineSuccessTransactions) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.clHeader = clHeader;
    this.clMyTransactionsText = clMyTransactionsText;
    this.clNoTransactions = clNoTransactions;
    this.clTransactions = clTransactions;
    this.imgBack = imgBack;
    this.llAllTransactions = llAllTransactions;
    this.llFailedTransactions = llFailedTransactions;
    this.llMyTransactions = llMyTransactions;
    this.llSuccessTransactions = llSuccessTransactions;
    this.recyclerTransactions = recyclerTransactions;
    this.txtAllTransactions = txtAllTransactions;
    this.txtDeviceName = txtDeviceName;
    this.txtFailedTransactions = txtFailedTransactions;
    this.txtNoTransactions = txtNoTransactions;
    this.txtSuccessTransactions = txtSuccessTransactions;
    this.txtTimeDropdown = txtTimeDropdown;
    this.viewUnderlineAllTransactions = viewUnderlineAllTransactions;
    this.viewUnderlineFailedTransactions = viewUnderlineFailedTransactions;
    this.viewUnderlineSuccessTransactions = viewUnderlineSuccessTransactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout by the cast made there.
    return rootView;
  }

  @NonNull
  public static ActivityMyTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_my_transactions, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, is what makes attachToParent take effect; parent
      // must be non-null when it is true.
      parent.addView(root);
    }
    // Because inflate ends in bind, inflated and prebuilt trees go through the same lookups and
    // the same error.
    return bind(root);
  }

  @NonNull
  public static ActivityMyTransactionsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null wins. If both cl_header and
      // txt_device_name were missing, the error would name cl_header, because the later lookups
      // never run.
      id = R.id.card_header;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // return type is taken from the variable, so a view of another class under this id fails
      // here with a ClassCastException.
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_my_transactions_text;
      ConstraintLayout clMyTransactionsText = ViewBindings.findChildViewById(rootView, id);
      if (clMyTransactionsText == null) {
        break missingId;
      }

      id = R.id.cl_no_transactions;
      ConstraintLayout clNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (clNoTransactions == null) {
        break missingId;
      }

      id = R.id.cl_transactions;
      ConstraintLayout clTransactions = ViewBindings.findChildViewById(rootView, id);
      if (clTransactions == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_all_transactions;
      LinearLayoutCompat llAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llAllTransactions == null) {
        break missingId;
      }

      id = R.id.ll_failed_transactions;
      LinearLayoutCompat llFailedTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llFailedTransactions == null) {
        break missingId;
      }

      id = R.id.ll_my_transactions;
      LinearLayout llMyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llMyTransactions == null) {
        break missingId;
      }

      id = R.id.ll_success_transactions;
      LinearLayoutCompat llSuccessTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessTransactions == null) {
        break missingId;
      }

      id = R.id.recycler_transactions;
      RecyclerView recyclerTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransactions == null) {
        break missingId;
      }

      id = R.id.txt_all_transactions;
      AppCompatTextView txtAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtAllTransactions == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_failed_transactions;
      AppCompatTextView txtFailedTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtFailedTransactions == null) {
        break missingId;
      }

      id = R.id.txt_no_transactions;
      AppCompatTextView txtNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTransactions == null) {
        break missingId;
      }

      id = R.id.txt_success_transactions;
      AppCompatTextView txtSuccessTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessTransactions == null) {
        break missingId;
      }

      id = R.id.txt_time_dropdown;
      TextView txtTimeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeDropdown == null) {
        break missingId;
      }

      id = R.id.view_underline_all_transactions;
      View viewUnderlineAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineAllTransactions == null) {
        break missingId;
      }

      id = R.id.view_underline_failed_transactions;
      View viewUnderlineFailedTransactions = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineFailedTransactions == null) {
        break missingId;
      }

      id = R.id.view_underline_success_transactions;
      View viewUnderlineSuccessTransactions = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineSuccessTransactions == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityMyTransactionsBinding((ConstraintLayout) rootView, cardHeader, clHeader,
          clMyTransactionsText, clNoTransactions, clTransactions, imgBack, llAllTransactions,
          llFailedTransactions, llMyTransactions, llSuccessTransactions, recyclerTransactions,
          txtAllTransactions, txtDeviceName, txtFailedTransactions, txtNoTransactions,
          txtSuccessTransactions, txtTimeDropdown, viewUnderlineAllTransactions,
          viewUnderlineFailedTransactions, viewUnderlineSuccessTransactions);
    }
    // Turns the numeric id left by the break into its package:type/entry resource name, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
