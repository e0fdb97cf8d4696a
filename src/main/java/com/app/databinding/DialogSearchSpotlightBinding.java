/*
 * Holds typed references to the views of the dialog_search_spotlight layout, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds twelve child views by id in a fixed order and hands them, with the
 * root, to the private constructor. Every field is final and set once, so a binding stays tied to
 * the one view tree it was made from. bind can also be called directly on a tree inflated
 * elsewhere, as long as it has a ConstraintLayout root and all twelve ids.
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

public final class DialogSearchSpotlightBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view to ConstraintLayout, so a layout with a
   * different root type fails there with ClassCastException.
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
  public final LinearLayoutCompat llBottomPadding;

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
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogSearchSpotlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSearchDropdown, @NonNull TextInputEditText edtSearchLocation,
      @NonNull ImageView imgClose, @NonNull LinearLayoutCompat llBottomPadding,
      @NonNull LinearLayoutCompat llCities, @NonNull LinearLayoutCompat llCountries,
      @NonNull LinearLayoutCompat llStates, @NonNull LinearLayoutCompat llStations,
      @NonNull RecyclerView recyclerCities, @NonNull RecyclerView recyclerCountries,
      @NonNull RecyclerView recyclerStates, @NonNull RecyclerView recyclerStations) {
    this.rootView = rootView;
    this.cardSearchDropdown = cardSearchDropdown;
    this.edtSearchLocation = edtSearchLocation;
    this.imgClose = imgClose;
    this.llBottomPadding = llBottomPadding;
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

  /**
   * With no parent, any parent-dependent layout attributes on the root are not turned into layout
   * params.
   */
  @NonNull
  public static DialogSearchSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and adds the view afterwards. Passing
    // parent still gives the root layout params that match that parent, and the return value stays
    // the layout root rather than the parent. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_search_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent at this point, so a missing id throws after the
    // view is attached.
    return bind(root);
  }

  @NonNull
  public static DialogSearchSpotlightBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // Each step stores the id before searching, so after a break id still names the view that was
    // not found. Lookups run in declaration order and stop at the first failure. For example, if
    // both edt_search_location and img_close are absent, the break happens at the second step and
    // only edt_search_location is reported.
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

      id = R.id.ll_bottom_padding;
      LinearLayoutCompat llBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPadding == null) {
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

      // Reached only when all twelve lookups succeeded.
      return new DialogSearchSpotlightBinding((ConstraintLayout) rootView, cardSearchDropdown,
          edtSearchLocation, imgClose, llBottomPadding, llCities, llCountries, llStates, llStations,
          recyclerCities, recyclerCountries, recyclerStates, recyclerStations);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
