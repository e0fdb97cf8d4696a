/*
 * Wraps the activity_light_settings layout: inflate builds the view tree from
 * R.layout.activity_light_settings and hands its root to bind. bind looks up 34 required child
 * views by id and passes them, with the root, to the private constructor. Callers get the root
 * through getRoot and reach the children through the public final fields, so they need no further
 * id lookups. bind is the only path that creates an instance. It either returns with every field
 * set or throws an exception naming the first id it could not find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityLightSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * view it receives to this type, so a root of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only looks this view up and sets no animation state on it, so any playback is left to the
   * caller.
   */
  @NonNull
  public final LottieAnimationView animationDot;

  @NonNull
  public final MaterialCardView cardSquair;

  /**
   * This and the other public final fields are set once by the constructor and never reassigned.
   * Each reference therefore stays tied to the view tree it was bound from, and binding a new tree
   * needs a new instance from bind or inflate.
   */
  @NonNull
  public final ConstraintLayout clGood;

  @NonNull
  public final ConstraintLayout clHazardous;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clModerate;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout clSevere;

  @NonNull
  public final ConstraintLayout clSquairDisplay;

  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final ConstraintLayout clUnhealthy;

  /**
   * A Guideline is a ConstraintLayout helper view, but it still needs its id in the layout. bind
   * treats its absence as fatal, like any other field.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCircle;

  @NonNull
  public final AppCompatImageView imgCircleHazardous;

  @NonNull
  public final AppCompatImageView imgCircleModerate;

  @NonNull
  public final AppCompatImageView imgCircleSevere;

  @NonNull
  public final AppCompatImageView imgCircleUnhealthy;

  @NonNull
  public final ImageView imgSquair;

  /**
   * Only located here: bind attaches no adapter or layout manager, so the list shows nothing until
   * the caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerLightSettings;

  @NonNull
  public final AppCompatTextView txtDefaultSettings;

  @NonNull
  public final AppCompatTextView txtGoodGreen;

  @NonNull
  public final AppCompatTextView txtGoodSummary;

  @NonNull
  public final AppCompatTextView txtHazardous;

  @NonNull
  public final AppCompatTextView txtHazardousSummary;

  @NonNull
  public final AppCompatTextView txtLightMeaning;

  @NonNull
  public final AppCompatTextView txtModerateSummary;

  @NonNull
  public final AppCompatTextView txtModerateYellow;

  @NonNull
  public final AppCompatTextView txtParam;

  @NonNull
  public final AppCompatTextView txtSave;

  @NonNull
  public final AppCompatTextView txtSevere;

  @NonNull
  public final AppCompatTextView txtSevereSummary;

  @NonNull
  public final AppCompatTextView txtUnhealthy;

  @NonNull
  public final AppCompatTextView txtUnhealthySummary;

  private ActivityLightSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationDot, @NonNull MaterialCardView cardSquair,
      @NonNull ConstraintLayout clGood, @NonNull ConstraintLayout clHazardous,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clModerate,
      @NonNull ConstraintLayout clSave, @NonNull ConstraintLayout clSevere,
      @NonNull ConstraintLayout clSquairDisplay, @NonNull ConstraintLayout clTopLayout,
      @NonNull ConstraintLayout clUnhealthy, @NonNull Guideline guidelineBottom,
      @NonNull ImageView imgBack, @NonNull AppCompatImageView imgCircle,
      @NonNull AppCompatImageView imgCircleHazardous,
      @NonNull AppCompatImageView imgCircleModerate, @NonNull AppCompatImageView imgCircleSevere,
      @NonNull AppCompatImageView imgCircleUnhealthy, @NonNull ImageView imgSquair,
      @NonNull RecyclerView recyclerLightSettings, @NonNull AppCompatTextView txtDefaultSettings,
      @NonNull AppCompatTextView txtGoodGreen, @NonNull AppCompatTextView txtGoodSummary,
      @NonNull AppCompatTextView txtHazardous, @NonNull AppCompatTextView txtHazardousSummary,
      @NonNull AppCompatTextView txtLightMeaning, @NonNull AppCompatTextView txtModerateSummary,
      @NonNull AppCompatTextView txtModerateYellow, @NonNull AppCompatTextView txtParam,
      @NonNull AppCompatTextView txtSave, @NonNull AppCompatTextView txtSevere,
      @NonNull AppCompatTextView txtSevereSummary, @NonNull AppCompatTextView txtUnhealthy,
      @NonNull AppCompatTextView txtUnhealthySummary) {
    this.rootView = rootView;
    this.animationDot = animationDot;
    this.cardSquair = cardSquair;
    this.clGood = clGood;
    this.clHazardous = clHazardous;
    this.clHeader = clHeader;
    this.clModerate = clModerate;
    this.clSave = clSave;
    this.clSevere = clSevere;
    this.clSquairDisplay = clSquairDisplay;
    this.clTopLayout = clTopLayout;
    this.clUnhealthy = clUnhealthy;
    this.guidelineBottom = guidelineBottom;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgCircleHazardous = imgCircleHazardous;
    this.imgCircleModerate = imgCircleModerate;
    this.imgCircleSevere = imgCircleSevere;
    this.imgCircleUnhealthy = imgCircleUnhealthy;
    this.imgSquair = imgSquair;
    this.recyclerLightSettings = recyclerLightSettings;
    this.txtDefaultSettings = txtDefaultSettings;
    this.txtGoodGreen = txtGoodGreen;
    this.txtGoodSummary = txtGoodSummary;
    this.txtHazardous = txtHazardous;
    this.txtHazardousSummary = txtHazardousSummary;
    this.txtLightMeaning = txtLightMeaning;
    this.txtModerateSummary = txtModerateSummary;
    this.txtModerateYellow = txtModerateYellow;
    this.txtParam = txtParam;
    this.txtSave = txtSave;
    this.txtSevere = txtSevere;
    this.txtSevereSummary = txtSevereSummary;
    this.txtUnhealthy = txtUnhealthy;
    this.txtUnhealthySummary = txtUnhealthySummary;
  }

  /**
   * Returns the same root that was passed to bind, which is the tree all the fields point into, so
   * an activity can hand it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With no parent, the root's
   * layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityLightSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root's layout_ attributes become
    // LayoutParams for that parent type without adding the view yet. Any add happens just below,
    // so bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_light_settings, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
    // here. The one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here as the exception from bind, which runs after the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout holding all
   * 34 ids. Lookups run in field order and stop at the first miss, so each call reports at most
   * one missing id even when several are absent.
   */
  @NonNull
  public static ActivityLightSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception below can name it.
    int id;
    // When every lookup succeeds, the return inside this block exits the method. The code after
    // the block is therefore reached only through a break on a miss.
    missingId: {
      // id is reassigned before each lookup, so at any break it still holds the id that just
      // failed.
      id = R.id.animation_dot;
      LottieAnimationView animationDot = ViewBindings.findChildViewById(rootView, id);
      if (animationDot == null) {
        break missingId;
      }

      id = R.id.card_squair;
      MaterialCardView cardSquair = ViewBindings.findChildViewById(rootView, id);
      if (cardSquair == null) {
        break missingId;
      }

      id = R.id.cl_good;
      ConstraintLayout clGood = ViewBindings.findChildViewById(rootView, id);
      if (clGood == null) {
        break missingId;
      }

      id = R.id.cl_hazardous;
      ConstraintLayout clHazardous = ViewBindings.findChildViewById(rootView, id);
      if (clHazardous == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_moderate;
      ConstraintLayout clModerate = ViewBindings.findChildViewById(rootView, id);
      if (clModerate == null) {
        break missingId;
      }

      id = R.id.cl_save;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.cl_severe;
      ConstraintLayout clSevere = ViewBindings.findChildViewById(rootView, id);
      if (clSevere == null) {
        break missingId;
      }

      id = R.id.cl_squair_display;
      ConstraintLayout clSquairDisplay = ViewBindings.findChildViewById(rootView, id);
      if (clSquairDisplay == null) {
        break missingId;
      }

      id = R.id.cl_top_layout;
      ConstraintLayout clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = R.id.cl_unhealthy;
      ConstraintLayout clUnhealthy = ViewBindings.findChildViewById(rootView, id);
      if (clUnhealthy == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_circle;
      AppCompatImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.img_circle_hazardous;
      AppCompatImageView imgCircleHazardous = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleHazardous == null) {
        break missingId;
      }

      id = R.id.img_circle_moderate;
      AppCompatImageView imgCircleModerate = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleModerate == null) {
        break missingId;
      }

      id = R.id.img_circle_severe;
      AppCompatImageView imgCircleSevere = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleSevere == null) {
        break missingId;
      }

      id = R.id.img_circle_unhealthy;
      AppCompatImageView imgCircleUnhealthy = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleUnhealthy == null) {
        break missingId;
      }

      id = R.id.img_squair;
      ImageView imgSquair = ViewBindings.findChildViewById(rootView, id);
      if (imgSquair == null) {
        break missingId;
      }

      id = R.id.recycler_light_settings;
      RecyclerView recyclerLightSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLightSettings == null) {
        break missingId;
      }

      id = R.id.txt_default_settings;
      AppCompatTextView txtDefaultSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultSettings == null) {
        break missingId;
      }

      id = R.id.txt_good_green;
      AppCompatTextView txtGoodGreen = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodGreen == null) {
        break missingId;
      }

      id = R.id.txt_good_summary;
      AppCompatTextView txtGoodSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodSummary == null) {
        break missingId;
      }

      id = R.id.txt_hazardous;
      AppCompatTextView txtHazardous = ViewBindings.findChildViewById(rootView, id);
      if (txtHazardous == null) {
        break missingId;
      }

      id = R.id.txt_hazardous_summary;
      AppCompatTextView txtHazardousSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtHazardousSummary == null) {
        break missingId;
      }

      id = R.id.txt_light_meaning;
      AppCompatTextView txtLightMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtLightMeaning == null) {
        break missingId;
      }

      id = R.id.txt_moderate_summary;
      AppCompatTextView txtModerateSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtModerateSummary == null) {
        break missingId;
      }

      id = R.id.txt_moderate_yellow;
      AppCompatTextView txtModerateYellow = ViewBindings.findChildViewById(rootView, id);
      if (txtModerateYellow == null) {
        break missingId;
      }

      id = R.id.txt_param;
      AppCompatTextView txtParam = ViewBindings.findChildViewById(rootView, id);
      if (txtParam == null) {
        break missingId;
      }

      id = R.id.txt_save;
      AppCompatTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_severe;
      AppCompatTextView txtSevere = ViewBindings.findChildViewById(rootView, id);
      if (txtSevere == null) {
        break missingId;
      }

      id = R.id.txt_severe_summary;
      AppCompatTextView txtSevereSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSevereSummary == null) {
        break missingId;
      }

      id = R.id.txt_unhealthy;
      AppCompatTextView txtUnhealthy = ViewBindings.findChildViewById(rootView, id);
      if (txtUnhealthy == null) {
        break missingId;
      }

      id = R.id.txt_unhealthy_summary;
      AppCompatTextView txtUnhealthySummary = ViewBindings.findChildViewById(rootView, id);
      if (txtUnhealthySummary == null) {
        break missingId;
      }

      // Reached only with all 34 locals non-null. The cast requires the layout's root to be a
      // ConstraintLayout, matching the rootView field type.
      return new ActivityLightSettingsBinding((ConstraintLayout) rootView, animationDot, cardSquair,
          clGood, clHazardous, clHeader, clModerate, clSave, clSevere, clSquairDisplay, clTopLayout,
          clUnhealthy, guidelineBottom, imgBack, imgCircle, imgCircleHazardous, imgCircleModerate,
          imgCircleSevere, imgCircleUnhealthy, imgSquair, recyclerLightSettings, txtDefaultSettings,
          txtGoodGreen, txtGoodSummary, txtHazardous, txtHazardousSummary, txtLightMeaning,
          txtModerateSummary, txtModerateYellow, txtParam, txtSave, txtSevere, txtSevereSummary,
          txtUnhealthy, txtUnhealthySummary);
    }
    // Turns the numeric id into its resource name for the message. Example: if txt_save were
    // absent, the 29 earlier lookups pass and id holds R.id.txt_save at the break. The name then
    // comes back in package-qualified form, ending in id/txt_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, with the id named, means a layout lacking a required view fails at bind time
    // instead of leaving a null field to break later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
