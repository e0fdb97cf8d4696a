/*
 * Gives typed access to every view of the ranking comparison layout, so callers use fields instead
 * of looking views up by id themselves. Both inflate overloads build the view tree from
 * R.layout.activity_ranking_comparison and pass its root to bind. bind resolves 32 child views in
 * a fixed order and calls the private constructor only after every lookup has succeeded, so a
 * binding can exist only with all of its views present. All fields are final and set once, so a
 * binding keeps pointing at the same view instances; a new tree needs a new binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.app.utils.VerticalTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the layout root
 * through getRoot.
 */
public final class ActivityRankingComparisonBinding implements ViewBinding {
  /**
   * The exact view that bind received, after its cast to ConstraintLayout; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSearchDropdown;

  @NonNull
  public final ConstraintLayout clLegend1;

  @NonNull
  public final ConstraintLayout clLegend2;

  @NonNull
  public final ConstraintLayout clLegend3;

  @NonNull
  public final AppCompatEditText edtSearchLocation;

  /**
   * The four Guideline fields are ConstraintLayout helpers that position their siblings and draw
   * nothing, yet bind treats them like any other view, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guidelineChart1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDeleteLocation;

  @NonNull
  public final ImageView imgDeleteLocation2;

  @NonNull
  public final ImageView imgDeleteLocation3;

  @NonNull
  public final ImageView imgLegend1;

  @NonNull
  public final ImageView imgLegend2;

  @NonNull
  public final ImageView imgLegend3;

  /**
   * Chart view from the MPAndroidChart library; bind checks only that it exists and leaves data
   * and styling to callers.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayoutCompat llCities;

  @NonNull
  public final LinearLayoutCompat llCountries;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayoutCompat llLegend;

  @NonNull
  public final LinearLayoutCompat llStates;

  @NonNull
  public final LinearLayoutCompat llStations;

  @NonNull
  public final RecyclerView recyclerCities;

  @NonNull
  public final RecyclerView recyclerCountries;

  @NonNull
  public final RecyclerView recyclerStates;

  @NonNull
  public final RecyclerView recyclerStations;

  @NonNull
  public final TextView txtLocation1;

  @NonNull
  public final TextView txtLocation2;

  @NonNull
  public final TextView txtLocation3;

  /**
   * Declared with the project's own VerticalTextView type, so the txt_param view in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final VerticalTextView txtParam;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so bind is the only way to get an instance; it stores its arguments without checks
   * because bind has already rejected every null.
   */
  private ActivityRankingComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSearchDropdown, @NonNull ConstraintLayout clLegend1,
      @NonNull ConstraintLayout clLegend2, @NonNull ConstraintLayout clLegend3,
      @NonNull AppCompatEditText edtSearchLocation, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guidelineChart1, @NonNull ImageView imgClose,
      @NonNull ImageView imgDeleteLocation, @NonNull ImageView imgDeleteLocation2,
      @NonNull ImageView imgDeleteLocation3, @NonNull ImageView imgLegend1,
      @NonNull ImageView imgLegend2, @NonNull ImageView imgLegend3, @NonNull LineChart lineChart,
      @NonNull LinearLayoutCompat llCities, @NonNull LinearLayoutCompat llCountries,
      @NonNull LinearLayout llHeader, @NonNull LinearLayoutCompat llLegend,
      @NonNull LinearLayoutCompat llStates, @NonNull LinearLayoutCompat llStations,
      @NonNull RecyclerView recyclerCities, @NonNull RecyclerView recyclerCountries,
      @NonNull RecyclerView recyclerStates, @NonNull RecyclerView recyclerStations,
      @NonNull TextView txtLocation1, @NonNull TextView txtLocation2,
      @NonNull TextView txtLocation3, @NonNull VerticalTextView txtParam,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.cardSearchDropdown = cardSearchDropdown;
    this.clLegend1 = clLegend1;
    this.clLegend2 = clLegend2;
    this.clLegend3 = clLegend3;
    this.edtSearchLocation = edtSearchLocation;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guidelineChart1 = guidelineChart1;
    this.imgClose = imgClose;
    this.imgDeleteLocation = imgDeleteLocation;
    this.imgDeleteLocation2 = imgDeleteLocation2;
    this.imgDeleteLocation3 = imgDeleteLocation3;
    this.imgLegend1 = imgLegend1;
    this.imgLegend2 = imgLegend2;
    this.imgLegend3 = imgLegend3;
    this.lineChart = lineChart;
    this.llCities = llCities;
    this.llCountries = llCountries;
    this.llHeader = llHeader;
    this.llLegend = llLegend;
    this.llStates = llStates;
    this.llStations = llStations;
    this.recyclerCities = recyclerCities;
    this.recyclerCountries = recyclerCountries;
    this.recyclerStates = recyclerStates;
    this.recyclerStations = recyclerStations;
    this.txtLocation1 = txtLocation1;
    this.txtLocation2 = txtLocation2;
    this.txtLocation3 = txtLocation3;
    this.txtParam = txtParam;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, the root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityRankingComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created detached, and LayoutInflater has no
    // parent to resolve the root's layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is used only to build the
    // root's LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_ranking_comparison, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView and either returns a complete binding or
   * throws; it never returns null or a partly filled binding.
   */
  @NonNull
  public static ActivityRankingComparisonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A labeled block: every failed lookup breaks out of it and skips the return, so control
    // reaches the throw below only with id still holding the id that was not found.
    missingId: {
      // The lookups run in field order, so when several views are missing the error names the
      // first one here; with both card_search_dropdown and txt_time absent, the message names
      // card_search_dropdown.
      id = R.id.card_search_dropdown;
      // The generic result is cast to the declared type on assignment, so a view of the wrong
      // class at this id throws ClassCastException here rather than coming back as null.
      MaterialCardView cardSearchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchDropdown == null) {
        break missingId;
      }

      id = R.id.cl_legend_1;
      ConstraintLayout clLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (clLegend1 == null) {
        break missingId;
      }

      id = R.id.cl_legend_2;
      ConstraintLayout clLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (clLegend2 == null) {
        break missingId;
      }

      id = R.id.cl_legend_3;
      ConstraintLayout clLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (clLegend3 == null) {
        break missingId;
      }

      id = R.id.edt_search_location;
      AppCompatEditText edtSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchLocation == null) {
        break missingId;
      }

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

      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline_chart_1;
      Guideline guidelineChart1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart1 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_delete_location;
      ImageView imgDeleteLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteLocation == null) {
        break missingId;
      }

      id = R.id.img_delete_location_2;
      ImageView imgDeleteLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteLocation2 == null) {
        break missingId;
      }

      id = R.id.img_delete_location_3;
      ImageView imgDeleteLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteLocation3 == null) {
        break missingId;
      }

      id = R.id.img_legend_1;
      ImageView imgLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend1 == null) {
        break missingId;
      }

      id = R.id.img_legend_2;
      ImageView imgLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend2 == null) {
        break missingId;
      }

      id = R.id.img_legend_3;
      ImageView imgLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend3 == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // lineChart has to be an MPAndroidChart LineChart instance or subclass; any other view class
      // at line_chart fails the cast.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_cities;
      LinearLayoutCompat llCities = ViewBindings.findChildViewById(rootView, id);
      if (llCities == null) {
        break missingId;
      }

      id = R.id.ll_countries;
      LinearLayoutCompat llCountries = ViewBindings.findChildViewById(rootView, id);
      if (llCountries == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayoutCompat llLegend = ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.ll_states;
      LinearLayoutCompat llStates = ViewBindings.findChildViewById(rootView, id);
      if (llStates == null) {
        break missingId;
      }

      id = R.id.ll_stations;
      LinearLayoutCompat llStations = ViewBindings.findChildViewById(rootView, id);
      if (llStations == null) {
        break missingId;
      }

      id = R.id.recycler_cities;
      RecyclerView recyclerCities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCities == null) {
        break missingId;
      }

      id = R.id.recycler_countries;
      RecyclerView recyclerCountries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCountries == null) {
        break missingId;
      }

      id = R.id.recycler_states;
      RecyclerView recyclerStates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStates == null) {
        break missingId;
      }

      id = R.id.recycler_stations;
      RecyclerView recyclerStations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStations == null) {
        break missingId;
      }

      id = R.id.txt_location_1;
      TextView txtLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation1 == null) {
        break missingId;
      }

      id = R.id.txt_location_2;
      TextView txtLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation2 == null) {
        break missingId;
      }

      id = R.id.txt_location_3;
      TextView txtLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation3 == null) {
        break missingId;
      }

      id = R.id.txt_param;
      // The cast on this assignment is the point where the layout is held to VerticalTextView for
      // txt_param.
      VerticalTextView txtParam = ViewBindings.findChildViewById(rootView, id);
      if (txtParam == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null; the root itself must be a
      // ConstraintLayout, otherwise this cast throws ClassCastException even though every child
      // was found.
      return new ActivityRankingComparisonBinding((ConstraintLayout) rootView, cardSearchDropdown,
          clLegend1, clLegend2, clLegend3, edtSearchLocation, guideline1, guideline2, guideline3,
          guidelineChart1, imgClose, imgDeleteLocation, imgDeleteLocation2, imgDeleteLocation3,
          imgLegend1, imgLegend2, imgLegend3, lineChart, llCities, llCountries, llHeader, llLegend,
          llStates, llStations, recyclerCities, recyclerCountries, recyclerStates, recyclerStations,
          txtLocation1, txtLocation2, txtLocation3, txtParam, txtTime);
    }
    // getResourceName gives the package:type/entry form, for example com.app:id/txt_time when the
    // last lookup failed, which makes the message point at a layout entry instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resolved name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
