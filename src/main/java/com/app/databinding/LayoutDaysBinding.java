/*
 * Wraps an inflated layout_days view tree, rooted at a MaterialCardView, in an object holding two
 * row containers and nine TextViews as final fields. Either inflate overload inflates the layout
 * and calls bind, which finds each of the eleven children by id and stops at the first one that is
 * absent. When a child is missing, bind throws with that child's resource name, so callers never
 * get a partly filled object. Callers then read the fields to set text on the count views.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutDaysBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView rather than a layout group, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A plain LinearLayout, while llOdorDays is a LinearLayoutCompat. Each lookup is typed to its
   * field, so a widget class changed in the layout must be changed here too, or binding throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llAqiDays;

  @NonNull
  public final LinearLayoutCompat llOdorDays;

  @NonNull
  public final TextView txtNoOfBadDaysOdor;

  @NonNull
  public final TextView txtNoOfFairDaysOdor;

  @NonNull
  public final TextView txtNoOfGoodDays;

  @NonNull
  public final TextView txtNoOfGoodDaysOdor;

  @NonNull
  public final TextView txtNoOfHazardousDays;

  @NonNull
  public final TextView txtNoOfModerateDays;

  @NonNull
  public final TextView txtNoOfPoorDays;

  @NonNull
  public final TextView txtNoOfSevereDays;

  @NonNull
  public final TextView txtNoOfUnhealthyDays;

  private LayoutDaysBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout llAqiDays,
      @NonNull LinearLayoutCompat llOdorDays, @NonNull TextView txtNoOfBadDaysOdor,
      @NonNull TextView txtNoOfFairDaysOdor, @NonNull TextView txtNoOfGoodDays,
      @NonNull TextView txtNoOfGoodDaysOdor, @NonNull TextView txtNoOfHazardousDays,
      @NonNull TextView txtNoOfModerateDays, @NonNull TextView txtNoOfPoorDays,
      @NonNull TextView txtNoOfSevereDays, @NonNull TextView txtNoOfUnhealthyDays) {
    this.rootView = rootView;
    this.llAqiDays = llAqiDays;
    this.llOdorDays = llOdorDays;
    this.txtNoOfBadDaysOdor = txtNoOfBadDaysOdor;
    this.txtNoOfFairDaysOdor = txtNoOfFairDaysOdor;
    this.txtNoOfGoodDays = txtNoOfGoodDays;
    this.txtNoOfGoodDaysOdor = txtNoOfGoodDaysOdor;
    this.txtNoOfHazardousDays = txtNoOfHazardousDays;
    this.txtNoOfModerateDays = txtNoOfModerateDays;
    this.txtNoOfPoorDays = txtNoOfPoorDays;
    this.txtNoOfSevereDays = txtNoOfSevereDays;
    this.txtNoOfUnhealthyDays = txtNoOfUnhealthyDays;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, addView below does it,
    // and the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaysBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the first child not found. The
    // lookups run in the order the fields are declared.
    missingId: {
      id = R.id.ll_aqi_days;
      LinearLayout llAqiDays = ViewBindings.findChildViewById(rootView, id);
      if (llAqiDays == null) {
        break missingId;
      }

      id = R.id.ll_odor_days;
      LinearLayoutCompat llOdorDays = ViewBindings.findChildViewById(rootView, id);
      if (llOdorDays == null) {
        break missingId;
      }

      id = R.id.txt_no_of_bad_days_odor;
      TextView txtNoOfBadDaysOdor = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfBadDaysOdor == null) {
        break missingId;
      }

      id = R.id.txt_no_of_fair_days_odor;
      TextView txtNoOfFairDaysOdor = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfFairDaysOdor == null) {
        break missingId;
      }

      id = R.id.txt_no_of_good_days;
      TextView txtNoOfGoodDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfGoodDays == null) {
        break missingId;
      }

      id = R.id.txt_no_of_good_days_odor;
      TextView txtNoOfGoodDaysOdor = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfGoodDaysOdor == null) {
        break missingId;
      }

      id = R.id.txt_no_of_hazardous_days;
      TextView txtNoOfHazardousDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfHazardousDays == null) {
        break missingId;
      }

      id = R.id.txt_no_of_moderate_days;
      TextView txtNoOfModerateDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfModerateDays == null) {
        break missingId;
      }

      id = R.id.txt_no_of_poor_days;
      TextView txtNoOfPoorDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfPoorDays == null) {
        break missingId;
      }

      id = R.id.txt_no_of_severe_days;
      TextView txtNoOfSevereDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfSevereDays == null) {
        break missingId;
      }

      id = R.id.txt_no_of_unhealthy_days;
      TextView txtNoOfUnhealthyDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfUnhealthyDays == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a MaterialCardView,
      // even when every child was found.
      return new LayoutDaysBinding((MaterialCardView) rootView, llAqiDays, llOdorDays,
          txtNoOfBadDaysOdor, txtNoOfFairDaysOdor, txtNoOfGoodDays, txtNoOfGoodDaysOdor,
          txtNoOfHazardousDays, txtNoOfModerateDays, txtNoOfPoorDays, txtNoOfSevereDays,
          txtNoOfUnhealthyDays);
    }
    // getResourceName maps the int id to its full name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
