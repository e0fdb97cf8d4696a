/*
 * Binds the views of the activity_plan_comparison layout to typed, non-null fields so screen code
 * can reach them directly. Callers reach bind either through the inflate overloads or with an
 * existing root view. Bind looks up nineteen children by id in a fixed order, keeping the current
 * id in one local. It constructs the binding only if all lookups succeed; otherwise it throws at
 * the first missing view. Nothing is cached between calls, so each bind call runs every lookup
 * again and returns a new object.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityPlanComparisonBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot and required by bind's cast to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as plain View, so any view class with the divider_top id satisfies the lookup.
   */
  @NonNull
  public final View dividerTop;

  /**
   * Guideline fields, like every other field here, are set from a lookup that bind has already
   * checked for null.
   */
  @NonNull
  public final Guideline guidelineFreePlan;

  @NonNull
  public final Guideline guidelinePremiumPlan;

  @NonNull
  public final RecyclerView recyclerAdditionalFeatures;

  @NonNull
  public final RecyclerView recyclerAqiTvApp;

  @NonNull
  public final RecyclerView recyclerDataExport;

  @NonNull
  public final RecyclerView recyclerDataInsights;

  @NonNull
  public final RecyclerView recyclerDeviceSettings;

  @NonNull
  public final AppCompatTextView txtAdditionalFeatures;

  @NonNull
  public final AppCompatTextView txtAqiTvApp;

  @NonNull
  public final AppCompatTextView txtChooseDuration;

  @NonNull
  public final AppCompatTextView txtDataExport;

  @NonNull
  public final AppCompatTextView txtDataInsights;

  @NonNull
  public final AppCompatTextView txtDeviceSettings;

  @NonNull
  public final AppCompatTextView txtFree;

  @NonNull
  public final AppCompatTextView txtGetPremium;

  @NonNull
  public final AppCompatTextView txtPremium;

  /**
   * Private, so instances come only from bind. This keeps every field assigned from a non-null
   * lookup result.
   */
  private ActivityPlanComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull View dividerTop,
      @NonNull Guideline guidelineFreePlan, @NonNull Guideline guidelinePremiumPlan,
      @NonNull RecyclerView recyclerAdditionalFeatures, @NonNull RecyclerView recyclerAqiTvApp,
      @NonNull RecyclerView recyclerDataExport, @NonNull RecyclerView recyclerDataInsights,
      @NonNull RecyclerView recyclerDeviceSettings,
      @NonNull AppCompatTextView txtAdditionalFeatures, @NonNull AppCompatTextView txtAqiTvApp,
      @NonNull AppCompatTextView txtChooseDuration, @NonNull AppCompatTextView txtDataExport,
      @NonNull AppCompatTextView txtDataInsights, @NonNull AppCompatTextView txtDeviceSettings,
      @NonNull AppCompatTextView txtFree, @NonNull AppCompatTextView txtGetPremium,
      @NonNull AppCompatTextView txtPremium) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.dividerTop = dividerTop;
    this.guidelineFreePlan = guidelineFreePlan;
    this.guidelinePremiumPlan = guidelinePremiumPlan;
    this.recyclerAdditionalFeatures = recyclerAdditionalFeatures;
    this.recyclerAqiTvApp = recyclerAqiTvApp;
    this.recyclerDataExport = recyclerDataExport;
    this.recyclerDataInsights = recyclerDataInsights;
    this.recyclerDeviceSettings = recyclerDeviceSettings;
    this.txtAdditionalFeatures = txtAdditionalFeatures;
    this.txtAqiTvApp = txtAqiTvApp;
    this.txtChooseDuration = txtChooseDuration;
    this.txtDataExport = txtDataExport;
    this.txtDataInsights = txtDataInsights;
    this.txtDeviceSettings = txtDeviceSettings;
    this.txtFree = txtFree;
    this.txtGetPremium = txtGetPremium;
    this.txtPremium = txtPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root with no new lookup, so it is the same object bind received.
    return rootView;
  }

  @NonNull
  public static ActivityPlanComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false in all cases so that inflate returns the layout's own root instead
    // of the parent; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_plan_comparison, parent, false);
    // Attachment happens after inflation. A true flag with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanComparisonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each block first records the id it is about to look up, which is what lets the code after
      // the labeled block report the failing view.
      id = R.id.cl_header;
      // The search covers only views below rootView, so a root that happens to carry this id does
      // not satisfy the lookup. A non-ViewGroup root fails on this first lookup.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // On a break, the lookups below this one are skipped, so only the first missing id in this
      // order is ever reported.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.guideline_free_plan;
      // The generic return type is inferred from the declared variable, so a view with this id
      // that is not a Guideline throws a ClassCastException rather than breaking out.
      Guideline guidelineFreePlan = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFreePlan == null) {
        break missingId;
      }

      id = R.id.guideline_premium_plan;
      Guideline guidelinePremiumPlan = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePremiumPlan == null) {
        break missingId;
      }

      id = R.id.recycler_additional_features;
      RecyclerView recyclerAdditionalFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdditionalFeatures == null) {
        break missingId;
      }

      id = R.id.recycler_aqi_tv_app;
      RecyclerView recyclerAqiTvApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAqiTvApp == null) {
        break missingId;
      }

      id = R.id.recycler_data_export;
      RecyclerView recyclerDataExport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDataExport == null) {
        break missingId;
      }

      id = R.id.recycler_data_insights;
      RecyclerView recyclerDataInsights = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDataInsights == null) {
        break missingId;
      }

      id = R.id.recycler_device_settings;
      RecyclerView recyclerDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceSettings == null) {
        break missingId;
      }

      id = R.id.txt_additional_features;
      AppCompatTextView txtAdditionalFeatures = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalFeatures == null) {
        break missingId;
      }

      id = R.id.txt_aqi_tv_app;
      AppCompatTextView txtAqiTvApp = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiTvApp == null) {
        break missingId;
      }

      id = R.id.txt_choose_duration;
      AppCompatTextView txtChooseDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseDuration == null) {
        break missingId;
      }

      id = R.id.txt_data_export;
      AppCompatTextView txtDataExport = ViewBindings.findChildViewById(rootView, id);
      if (txtDataExport == null) {
        break missingId;
      }

      id = R.id.txt_data_insights;
      AppCompatTextView txtDataInsights = ViewBindings.findChildViewById(rootView, id);
      if (txtDataInsights == null) {
        break missingId;
      }

      id = R.id.txt_device_settings;
      AppCompatTextView txtDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceSettings == null) {
        break missingId;
      }

      id = R.id.txt_free;
      AppCompatTextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txt_get_premium;
      AppCompatTextView txtGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtGetPremium == null) {
        break missingId;
      }

      // Last of the nineteen checks; falling through it means every required view exists and the
      // constructor can run.
      id = R.id.txt_premium;
      AppCompatTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      // Casting the root here means a layout whose root is not a ConstraintLayout fails after all
      // lookups succeed, with a ClassCastException rather than the missing-view error.
      return new ActivityPlanComparisonBinding((ConstraintLayout) rootView, clHeader, dividerTop,
          guidelineFreePlan, guidelinePremiumPlan, recyclerAdditionalFeatures, recyclerAqiTvApp,
          recyclerDataExport, recyclerDataInsights, recyclerDeviceSettings, txtAdditionalFeatures,
          txtAqiTvApp, txtChooseDuration, txtDataExport, txtDataInsights, txtDeviceSettings,
          txtFree, txtGetPremium, txtPremium);
    }
    // Runs only after a break, with id holding the failed lookup. For example, if txt_free were
    // missing, the name would be "com.app:id/txt_free".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a missing required view fails at bind time, before
    // any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
