/*
 * Binds the item_plan_comparison layout to typed fields. Its ConstraintLayout root holds two
 * guidelines, free plan, information and premium plan images, and a feature text. inflate creates
 * the tree, and bind resolves six children by id in order, throwing with the first missing id's
 * name. The root is cast only after all six are found, so every field of a returned holder is
 * non-null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemPlanComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgFreePlan;

  @NonNull
  public final ImageView imgInformation;

  @NonNull
  public final ImageView imgPremiumPlan;

  @NonNull
  public final AppCompatTextView txtFeatureText;

  private ItemPlanComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView imgFreePlan,
      @NonNull ImageView imgInformation, @NonNull ImageView imgPremiumPlan,
      @NonNull AppCompatTextView txtFeatureText) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgFreePlan = imgFreePlan;
    this.imgInformation = imgInformation;
    this.imgPremiumPlan = imgPremiumPlan;
    this.txtFeatureText = txtFeatureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // addView attaches it afterwards on request, and then needs parent set.
    View root = inflater.inflate(R.layout.item_plan_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanComparisonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Guidelines are required just like the visible children, so a layout without guideline_1
      // fails here.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The three image ids are checked in the order free, information, premium. For example, if
      // img_information and img_premium_plan are both absent, the message names img_information.
      id = R.id.img_free_plan;
      ImageView imgFreePlan = ViewBindings.findChildViewById(rootView, id);
      if (imgFreePlan == null) {
        break missingId;
      }

      id = R.id.img_information;
      ImageView imgInformation = ViewBindings.findChildViewById(rootView, id);
      if (imgInformation == null) {
        break missingId;
      }

      id = R.id.img_premium_plan;
      ImageView imgPremiumPlan = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumPlan == null) {
        break missingId;
      }

      id = R.id.txt_feature_text;
      AppCompatTextView txtFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, which is reached only after all six
      // children are found.
      return new ItemPlanComparisonBinding((ConstraintLayout) rootView, guideline1, guideline2,
          imgFreePlan, imgInformation, imgPremiumPlan, txtFeatureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
