/*
 * Binds the dialog_search_spotlight_favourites layout, which has a search card, a text field, a
 * close icon, four LinearLayoutCompat section containers and four RecyclerViews for cities,
 * countries, states and stations. Unlike the spotlight layout, it has no ll_bottom_padding lookup.
 * inflate builds the tree and bind resolves eleven ids in order, then constructs the binding. The
 * first id not found stops the process with an exception that names it, and no partial binding is
 * ever returned. All references are final and belong to the single tree passed to bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogSearchSpotlightFavouritesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so other root types
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSearchDropdown;

  @NonNull
  public final TextInputEditText edtSearchLocation;

  @NonNull
  public final ImageView imgClose;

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
   * Only bind calls this, after every lookup has returned non-null.
   */
  private DialogSearchSpotlightFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSearchDropdown, @NonNull TextInputEditText edtSearchLocation,
      @NonNull ImageView imgClose, @NonNull LinearLayoutCompat llCities,
      @NonNull LinearLayoutCompat llCountries, @NonNull LinearLayoutCompat llStates,
      @NonNull LinearLayoutCompat llStations, @NonNull RecyclerView recyclerCities,
      @NonNull RecyclerView recyclerCountries, @NonNull RecyclerView recyclerStates,
      @NonNull RecyclerView recyclerStations) {
    this.rootView = rootView;
    this.cardSearchDropdown = cardSearchDropdown;
    this.edtSearchLocation = edtSearchLocation;
    this.imgClose = imgClose;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSpotlightFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container, so the root keeps no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSpotlightFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get matching layout params; attaching happens
    // separately below. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_search_spotlight_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure inside bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogSearchSpotlightFavouritesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it holds the id that
    // failed. If ll_cities is the first absent view, for instance, the three earlier lookups
    // succeed and ll_cities is the one reported, even if later views are also absent.
    missingId: {
      id = R.id.card_search_dropdown;
      MaterialCardView cardSearchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchDropdown == null) {
        break missingId;
      }

      id = R.id.edt_search_location;
      TextInputEditText edtSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchLocation == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      // Runs only after all eleven lookups succeed. The cast relies on the layout root being a
      // ConstraintLayout.
      return new DialogSearchSpotlightFavouritesBinding((ConstraintLayout) rootView,
          cardSearchDropdown, edtSearchLocation, imgClose, llCities, llCountries, llStates,
          llStations, recyclerCities, recyclerCountries, recyclerStates, recyclerStations);
    }
    // Converts the failing int id to its resource name, so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
