/*
 * Wraps an inflated layout_city_rank view tree in an object that holds its root ConstraintLayout,
 * a LottieAnimationView, four Guidelines, a LinearLayoutCompat and four TextViews as final fields.
 * Either inflate overload inflates the layout and hands the root to bind, which finds each child
 * by id in a fixed order. The first absent child ends the search and raises an exception naming
 * it, so a returned object always has every field set. The private constructor only stores what
 * bind found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.R;

public final class LayoutCityRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationRankGood;

  /**
   * Not found by id: bind fills this with the root view itself, so it and getRoot refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clCityRank;

  @NonNull
  public final Guideline guidelineCityRank;

  @NonNull
  public final Guideline guidelineCityRank2;

  @NonNull
  public final Guideline guidelineCityRank3;

  @NonNull
  public final Guideline guidelineCityRank4;

  @NonNull
  public final LinearLayoutCompat llRank;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtRankCityName;

  @NonNull
  public final TextView txtRankCitySummary;

  @NonNull
  public final TextView txtRankText;

  private LayoutCityRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationRankGood, @NonNull ConstraintLayout clCityRank,
      @NonNull Guideline guidelineCityRank, @NonNull Guideline guidelineCityRank2,
      @NonNull Guideline guidelineCityRank3, @NonNull Guideline guidelineCityRank4,
      @NonNull LinearLayoutCompat llRank, @NonNull TextView txtRank,
      @NonNull TextView txtRankCityName, @NonNull TextView txtRankCitySummary,
      @NonNull TextView txtRankText) {
    this.rootView = rootView;
    this.animationRankGood = animationRankGood;
    this.clCityRank = clCityRank;
    this.guidelineCityRank = guidelineCityRank;
    this.guidelineCityRank2 = guidelineCityRank2;
    this.guidelineCityRank3 = guidelineCityRank3;
    this.guidelineCityRank4 = guidelineCityRank4;
    this.llRank = llRank;
    this.txtRank = txtRank;
    this.txtRankCityName = txtRankCityName;
    this.txtRankCitySummary = txtRankCitySummary;
    this.txtRankText = txtRankText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the root; when attachToParent is
    // true, addView does it instead, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_city_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order: the animation, the four guidelines, ll_rank, then the four text
    // views. If several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.animation_rank_good;
      LottieAnimationView animationRankGood = ViewBindings.findChildViewById(rootView, id);
      if (animationRankGood == null) {
        break missingId;
      }

      // This needs no null check because it is the view passed in, but the cast throws
      // ClassCastException if that view is not a ConstraintLayout.
      ConstraintLayout clCityRank = (ConstraintLayout) rootView;

      // Each lookup is typed by the variable it is assigned to, so if the layout uses another
      // widget class under this id, the assignment throws ClassCastException instead of returning
      // null.
      id = R.id.guideline_city_rank;
      Guideline guidelineCityRank = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCityRank == null) {
        break missingId;
      }

      id = R.id.guideline_city_rank_2;
      Guideline guidelineCityRank2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCityRank2 == null) {
        break missingId;
      }

      id = R.id.guideline_city_rank_3;
      Guideline guidelineCityRank3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCityRank3 == null) {
        break missingId;
      }

      id = R.id.guideline_city_rank_4;
      Guideline guidelineCityRank4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCityRank4 == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayoutCompat llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.txt_rank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txt_rank_city_name;
      TextView txtRankCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtRankCityName == null) {
        break missingId;
      }

      id = R.id.txt_rank_city_summary;
      TextView txtRankCitySummary = ViewBindings.findChildViewById(rootView, id);
      if (txtRankCitySummary == null) {
        break missingId;
      }

      id = R.id.txt_rank_text;
      TextView txtRankText = ViewBindings.findChildViewById(rootView, id);
      if (txtRankText == null) {
        break missingId;
      }

      return new LayoutCityRankBinding((ConstraintLayout) rootView, animationRankGood, clCityRank,
          guidelineCityRank, guidelineCityRank2, guidelineCityRank3, guidelineCityRank4, llRank,
          txtRank, txtRankCityName, txtRankCitySummary, txtRankText);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/entry,
    // so the message shows which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
