/*
 * Binds the activity_search layout to typed fields for its views. These are a search card with its
 * text field and input layout, a dropdown card, LinearLayoutCompat sections with RecyclerViews for
 * cities, countries, states and stations, a recent-searches block, and a popular-locations list
 * with its own progress bar and text view. inflate builds the tree and hands it to bind. bind
 * resolves nineteen views by ID in a fixed order, takes the container from the root itself, and
 * constructs the binding only if every lookup succeeds.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final MaterialCardView cardSearchDropdown;

  /**
   * Same object as rootView, since bind assigns the root here. This exposes the root publicly,
   * while rootView itself stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The text field and its TextInputLayout get separate fields, and each is found by its own ID in
   * bind.
   */
  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llCities;

  @NonNull
  public final LinearLayoutCompat llCountries;

  /**
   * Unlike the other section containers, this is a plain LinearLayout rather than
   * LinearLayoutCompat. The layout must declare a matching type, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llRecentSearches;

  @NonNull
  public final LinearLayoutCompat llStates;

  @NonNull
  public final LinearLayoutCompat llStations;

  @NonNull
  public final ProgressBar popularLocationsProgress;

  /**
   * Six RecyclerViews follow, and bind requires every one of them. A layout missing any list makes
   * the whole binding fail.
   */
  @NonNull
  public final RecyclerView recyclerCities;

  @NonNull
  public final RecyclerView recyclerCountries;

  @NonNull
  public final RecyclerView recyclerPopularLocations;

  @NonNull
  public final RecyclerView recyclerRecentSearches;

  @NonNull
  public final RecyclerView recyclerStates;

  @NonNull
  public final RecyclerView recyclerStations;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextInputLayout txtInputLayout;

  @NonNull
  public final AppCompatTextView txtNoPopularLocations;

  /**
   * Reached only from bind once all lookups are non-null. rootView and clContainer arrive as the
   * same view.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSearch, @NonNull MaterialCardView cardSearchDropdown,
      @NonNull ConstraintLayout clContainer, @NonNull TextInputEditText edtSearch,
      @NonNull ImageView imgBack, @NonNull LinearLayoutCompat llCities,
      @NonNull LinearLayoutCompat llCountries, @NonNull LinearLayout llRecentSearches,
      @NonNull LinearLayoutCompat llStates, @NonNull LinearLayoutCompat llStations,
      @NonNull ProgressBar popularLocationsProgress, @NonNull RecyclerView recyclerCities,
      @NonNull RecyclerView recyclerCountries, @NonNull RecyclerView recyclerPopularLocations,
      @NonNull RecyclerView recyclerRecentSearches, @NonNull RecyclerView recyclerStates,
      @NonNull RecyclerView recyclerStations, @NonNull TextView txtClear,
      @NonNull TextInputLayout txtInputLayout, @NonNull AppCompatTextView txtNoPopularLocations) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.cardSearchDropdown = cardSearchDropdown;
    this.clContainer = clContainer;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.llCities = llCities;
    this.llCountries = llCountries;
    this.llRecentSearches = llRecentSearches;
    this.llStates = llStates;
    this.llStations = llStations;
    this.popularLocationsProgress = popularLocationsProgress;
    this.recyclerCities = recyclerCities;
    this.recyclerCountries = recyclerCountries;
    this.recyclerPopularLocations = recyclerPopularLocations;
    this.recyclerRecentSearches = recyclerRecentSearches;
    this.recyclerStates = recyclerStates;
    this.recyclerStations = recyclerStations;
    this.txtClear = txtClear;
    this.txtInputLayout = txtInputLayout;
    this.txtNoPopularLocations = txtNoPopularLocations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: parent only provides layout params, and addView below attaches
    // when asked. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here. When a lookup fails, this variable identifies the
    // missing view for the message at the end.
    int id;
    // Any break leaves this block at the first absent view, skipping the remaining lookups and the
    // return. The throw below is then the only way out.
    missingId: {
      id = R.id.card_search;
      MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.card_search_dropdown;
      MaterialCardView cardSearchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchDropdown == null) {
        break missingId;
      }

      // No lookup or id update happens here, because the container is the root itself. This step
      // can never take the failure path, and only the cast can fail.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.edt_search;
      // The generic lookup casts to TextInputEditText on assignment. A view with this ID but a
      // different class throws ClassCastException instead of breaking out.
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_recent_searches;
      LinearLayout llRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (llRecentSearches == null) {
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

      // The progress bar and the txtNoPopularLocations text belong with the popular-locations
      // list. They are still checked independently, so each needs its own ID in the layout.
      id = R.id.popular_locations_progress;
      ProgressBar popularLocationsProgress = ViewBindings.findChildViewById(rootView, id);
      if (popularLocationsProgress == null) {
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

      id = R.id.recycler_popular_locations;
      RecyclerView recyclerPopularLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPopularLocations == null) {
        break missingId;
      }

      id = R.id.recycler_recent_searches;
      RecyclerView recyclerRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentSearches == null) {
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

      id = R.id.txt_clear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_input_layout;
      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_no_popular_locations;
      AppCompatTextView txtNoPopularLocations = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPopularLocations == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again here, the same cast already applied for
      // clContainer, so a mismatched root would have failed earlier.
      return new ActivitySearchBinding((ConstraintLayout) rootView, cardSearch, cardSearchDropdown,
          clContainer, edtSearch, imgBack, llCities, llCountries, llRecentSearches, llStates,
          llStations, popularLocationsProgress, recyclerCities, recyclerCountries,
          recyclerPopularLocations, recyclerRecentSearches, recyclerStates, recyclerStations,
          txtClear, txtInputLayout, txtNoPopularLocations);
    }
    // Converts the remembered ID into its resource name, such as one ending in id/txt_clear, so
    // the NullPointerException says which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
