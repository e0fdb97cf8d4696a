/*
 * Gives typed, non-null access to the views of the dialog_desired_location layout. A caller either
 * calls inflate, which builds the layout, optionally attaches it to a parent and then hands the
 * root to bind, or calls bind directly on a view it already has. bind looks up each required
 * descendant by id in a fixed order and builds the holder only when every lookup succeeds. If any
 * view is absent it throws an exception naming that id. The root must be a ConstraintLayout,
 * because bind casts it twice.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and is set once in the private constructor, so an instance can only come
 * from bind or inflate and never changes afterwards.
 */
public final class DialogDesiredLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as container, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final MaterialCardView cardSearchDropdown;

  /**
   * Not looked up by id: bind takes the root view itself, so writes to this field's layout also
   * affect getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llCities;

  @NonNull
  public final LinearLayoutCompat llCountries;

  @NonNull
  public final LinearLayout llCurrentLocation;

  @NonNull
  public final LinearLayout llDesiredLocation;

  /**
   * Typed as ConstraintLayout here, so callers must treat it as one whatever its prefix suggests.
   */
  @NonNull
  public final ConstraintLayout llSetManualLocation;

  @NonNull
  public final LinearLayoutCompat llStates;

  @NonNull
  public final LinearLayoutCompat llStations;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerBigCities;

  @NonNull
  public final RecyclerView recyclerCities;

  @NonNull
  public final RecyclerView recyclerCountries;

  @NonNull
  public final RecyclerView recyclerStates;

  @NonNull
  public final RecyclerView recyclerStations;

  @NonNull
  public final RelativeLayout rlSetLocation;

  @NonNull
  public final TextView txtChooseManually;

  @NonNull
  public final TextView txtOr;

  /**
   * Private so the only path to an instance runs through bind, after every view has been checked
   * for null.
   */
  private DialogDesiredLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull MaterialCardView cardSearchDropdown,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText edtSearch,
      @NonNull ImageView imgBack, @NonNull LinearLayoutCompat llCities,
      @NonNull LinearLayoutCompat llCountries, @NonNull LinearLayout llCurrentLocation,
      @NonNull LinearLayout llDesiredLocation, @NonNull ConstraintLayout llSetManualLocation,
      @NonNull LinearLayoutCompat llStates, @NonNull LinearLayoutCompat llStations,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerBigCities,
      @NonNull RecyclerView recyclerCities, @NonNull RecyclerView recyclerCountries,
      @NonNull RecyclerView recyclerStates, @NonNull RecyclerView recyclerStations,
      @NonNull RelativeLayout rlSetLocation, @NonNull TextView txtChooseManually,
      @NonNull TextView txtOr) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardSearchDropdown = cardSearchDropdown;
    this.container = container;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.llCities = llCities;
    this.llCountries = llCountries;
    this.llCurrentLocation = llCurrentLocation;
    this.llDesiredLocation = llDesiredLocation;
    this.llSetManualLocation = llSetManualLocation;
    this.llStates = llStates;
    this.llStations = llStations;
    this.progress = progress;
    this.recyclerBigCities = recyclerBigCities;
    this.recyclerCities = recyclerCities;
    this.recyclerCountries = recyclerCountries;
    this.recyclerStates = recyclerStates;
    this.recyclerStations = recyclerStations;
    this.rlSetLocation = rlSetLocation;
    this.txtChooseManually = txtChooseManually;
    this.txtOr = txtOr;
  }

  /**
   * The covariant ConstraintLayout return type spares callers a cast when they need the root's
   * concrete type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root's layout_ attributes produce no LayoutParams until
   * the view is added to a container.
   */
  @NonNull
  public static DialogDesiredLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDesiredLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because an inflate call that attaches returns the parent rather
    // than the new root, and bind needs the root; passing parent still lets the inflater build
    // LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.dialog_desired_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after addView, so if a view is missing the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogDesiredLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it identifies exactly which view
    // was missing.
    int id;
    // Each failed lookup jumps out of this labeled block to the error path below; reaching the
    // return inside it means all lookups succeeded.
    missingId: {
      id = R.id.card_container;
      // findChildViewById searches the root's descendants for the id and returns null instead of
      // throwing when none matches.
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_search_dropdown;
      MaterialCardView cardSearchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchDropdown == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with a
      // ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.ll_current_location;
      LinearLayout llCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ll_desired_location;
      LinearLayout llDesiredLocation = ViewBindings.findChildViewById(rootView, id);
      if (llDesiredLocation == null) {
        break missingId;
      }

      id = R.id.ll_set_manual_location;
      ConstraintLayout llSetManualLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSetManualLocation == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_big_cities;
      RecyclerView recyclerBigCities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBigCities == null) {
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

      id = R.id.rl_set_location;
      RelativeLayout rlSetLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlSetLocation == null) {
        break missingId;
      }

      id = R.id.txt_choose_manually;
      TextView txtChooseManually = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseManually == null) {
        break missingId;
      }

      id = R.id.txt_or;
      TextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      return new DialogDesiredLocationBinding((ConstraintLayout) rootView, cardContainer,
          cardSearchDropdown, container, edtSearch, imgBack, llCities, llCountries,
          llCurrentLocation, llDesiredLocation, llSetManualLocation, llStates, llStations, progress,
          recyclerBigCities, recyclerCities, recyclerCountries, recyclerStates, recyclerStations,
          rlSetLocation, txtChooseManually, txtOr);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing txt_or
    // yields a name ending in id/txt_or.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull contract for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
