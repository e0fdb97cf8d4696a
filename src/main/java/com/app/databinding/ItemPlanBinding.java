/*
 * Binds the item_plan layout to typed fields. Its MaterialCardView root holds a basicBestseller
 * container, plan and purchase sections, a divider, a duration row, and amount, duration, GST and
 * plan type texts. Both inflate overloads produce the tree and pass it to bind, which looks up
 * nine children by id in a fixed order. bind throws, naming the first child not found. The holder
 * is built only after every lookup succeeds, so all its public fields are non-null, and cardPlan
 * is the root itself.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat basicBestseller;

  @NonNull
  public final MaterialCardView cardPlan;

  @NonNull
  public final ConstraintLayout clPlan;

  @NonNull
  public final ConstraintLayout clPurchaseNow;

  @NonNull
  public final View dividerBasic;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final AppCompatTextView txtGst;

  @NonNull
  public final AppCompatTextView txtPlanType;

  private ItemPlanBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat basicBestseller, @NonNull MaterialCardView cardPlan,
      @NonNull ConstraintLayout clPlan, @NonNull ConstraintLayout clPurchaseNow,
      @NonNull View dividerBasic, @NonNull LinearLayoutCompat llDuration,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtDuration,
      @NonNull AppCompatTextView txtGst, @NonNull AppCompatTextView txtPlanType) {
    this.rootView = rootView;
    this.basicBestseller = basicBestseller;
    this.cardPlan = cardPlan;
    this.clPlan = clPlan;
    this.clPurchaseNow = clPurchaseNow;
    this.dividerBasic = dividerBasic;
    this.llDuration = llDuration;
    this.txtAmount = txtAmount;
    this.txtDuration = txtDuration;
    this.txtGst = txtGst;
    this.txtPlanType = txtPlanType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the card gets layout params for that parent.
    // Attaching is left to addView below, which runs only on request and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if basic_bestseller and cl_plan exist but cl_purchase_now does not, the block exits
    // at the third lookup and the message names cl_purchase_now, even if later views are also
    // absent.
    missingId: {
      id = R.id.basic_bestseller;
      LinearLayoutCompat basicBestseller = ViewBindings.findChildViewById(rootView, id);
      if (basicBestseller == null) {
        break missingId;
      }

      // cardPlan is the root, so the root must be a MaterialCardView. This cast runs after the
      // first lookup, so a missing basic_bestseller is reported before a wrong root type.
      MaterialCardView cardPlan = (MaterialCardView) rootView;

      id = R.id.cl_plan;
      ConstraintLayout clPlan = ViewBindings.findChildViewById(rootView, id);
      if (clPlan == null) {
        break missingId;
      }

      id = R.id.cl_purchase_now;
      ConstraintLayout clPurchaseNow = ViewBindings.findChildViewById(rootView, id);
      if (clPurchaseNow == null) {
        break missingId;
      }

      id = R.id.divider_basic;
      // dividerBasic is typed as a plain View, so any view class with this id passes.
      View dividerBasic = ViewBindings.findChildViewById(rootView, id);
      if (dividerBasic == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_gst;
      AppCompatTextView txtGst = ViewBindings.findChildViewById(rootView, id);
      if (txtGst == null) {
        break missingId;
      }

      id = R.id.txt_plan_type;
      AppCompatTextView txtPlanType = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanType == null) {
        break missingId;
      }

      return new ItemPlanBinding((MaterialCardView) rootView, basicBestseller, cardPlan, clPlan,
          clPurchaseNow, dividerBasic, llDuration, txtAmount, txtDuration, txtGst, txtPlanType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
