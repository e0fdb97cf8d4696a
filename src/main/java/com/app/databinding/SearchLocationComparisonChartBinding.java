/*
 * Binds a search dropdown card. Its root MaterialCardView holds four groups, for countries,
 * states, cities and stations, and each group pairs a LinearLayoutCompat container with its own
 * RecyclerView. inflate creates the view tree and hands the root to bind, which looks up all eight
 * children once and stores them in final fields for direct access. The cardSearchDropdown field is
 * the root itself, so it and getRoot refer to the same view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Generated class from view search_location_comparison_chart.xml. Do not modify!
 */
public final class SearchLocationComparisonChartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardSearchDropdown;

  @NonNull
  public final LinearLayoutCompat llCities;

  @NonNull
  public final LinearLayoutCompat llCountries;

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

  /**
   * Only bind calls this, after every argument has been found.
   */
  private SearchLocationComparisonChartBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardSearchDropdown, @NonNull LinearLayoutCompat llCities,
      @NonNull LinearLayoutCompat llCountries, @NonNull LinearLayoutCompat llStates,
      @NonNull LinearLayoutCompat llStations, @NonNull RecyclerView recyclerCities,
      @NonNull RecyclerView recyclerCountries, @NonNull RecyclerView recyclerStates,
      @NonNull RecyclerView recyclerStations) {
    this.rootView = rootView;
    this.cardSearchDropdown = cardSearchDropdown;
    this.llCities = llCities;
    this.llCountries = llCountries;
    this.llStates = llStates;
    this.llStations = llStations;
    this.recyclerCities = recyclerCities;
    this.recyclerCountries = recyclerCountries;
    this.recyclerStates = recyclerStates;
    this.recyclerStations = recyclerStations;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationComparisonChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocationComparisonChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so this method always returns the card itself. When
    // attachToParent is true, the card is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.search_location_comparison_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationComparisonChartBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can report exactly which child was missing.
    int id;
    missingId: {
      // There is no lookup for the card because the root is the card. A root that is not a
      // MaterialCardView fails this cast before any child is checked.
      MaterialCardView cardSearchDropdown = (MaterialCardView) rootView;

      id = R.id.ll_cities;
      // Containers are checked first and then lists, each group in alphabetical name order. The
      // first null ends the block, and later children are not looked up.
      LinearLayoutCompat llCities = ViewBindings.findChildViewById(rootView, id);
      if (llCities == null) {
        break missingId;
      }

      id = R.id.ll_countries;
      LinearLayoutCompat llCountries = ViewBindings.findChildViewById(rootView, id);
      if (llCountries == null) {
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

      // Reached only when all eight lookups return views, so every field of the new binding is
      // non-null.
      return new SearchLocationComparisonChartBinding((MaterialCardView) rootView,
          cardSearchDropdown, llCities, llCountries, llStates, llStations, recyclerCities,
          recyclerCountries, recyclerStates, recyclerStations);
    }
    // Example: if only recycler_states is missing, id equals R.id.recycler_states here, and the
    // NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
