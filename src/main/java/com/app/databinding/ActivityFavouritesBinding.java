/*
 * Gives typed access to the views of the favourites screen layout so that callers don't need to
 * look up each view by id. Both inflate methods build the view tree from the layout resource and
 * pass its root to bind. bind finds each required child by id, throws as soon as one is missing,
 * and otherwise passes all of them and the root to the private constructor. The resulting object
 * holds only final references set once at construction, and getRoot returns the top view of the
 * tree.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * Each public field points at one child of the same inflated tree, so all of them share the
 * lifetime of that tree. Instances come only from bind, directly or through inflate, which
 * guarantees that every field was found and is non-null.
 */
public final class ActivityFavouritesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ViewBinding contract
   * requires; bind casts the root to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ConstraintLayout cardCurrentLocation;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final MaterialCardView cardLocateMe;

  /**
   * Typed as the third-party circular seek bar, so bind's lookup only compiles against that class
   * and the layout must declare the same widget type for the assignment to hold at runtime.
   */
  @NonNull
  public final CircularSeekBar circularSeekbar;

  @NonNull
  public final ConstraintLayout clCurrentLocation;

  @NonNull
  public final ConstraintLayout clFavouriteLocation;

  @NonNull
  public final ConstraintLayout clLocateMe;

  /**
   * Plain View because only its position and size in the layout matter here, not any
   * widget-specific behaviour.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextInputEditText edtSearch;

  /**
   * Guidelines are layout-only helpers of ConstraintLayout. They are still bound, so bind fails if
   * either guideline id is removed from the layout.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgSort;

  @NonNull
  public final ImageView imgWeatherIcon;

  /**
   * A separate container from recyclerFavourites, so callers can show one or the other depending
   * on whether any favourites exist.
   */
  @NonNull
  public final LinearLayoutCompat noFavouriteLocations;

  @NonNull
  public final RecyclerView recyclerFavourites;

  @NonNull
  public final AppCompatTextView txtAddPlace;

  @NonNull
  public final AppCompatTextView txtAqiValue;

  @NonNull
  public final AppCompatTextView txtCityCountryName;

  @NonNull
  public final AppCompatTextView txtCondition;

  @NonNull
  public final AppCompatTextView txtCurrentLocation;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final AppCompatTextView txtFavouriteLocations;

  @NonNull
  public final TextInputLayout txtInputLayout;

  @NonNull
  public final TextView txtLocateMe;

  @NonNull
  public final AppCompatTextView txtLocationName;

  @NonNull
  public final AppCompatTextView txtTemperature;

  @NonNull
  public final AppCompatTextView txtWeather;

  @NonNull
  public final AppCompatTextView txtWeatherCondition;

  private ActivityFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ConstraintLayout cardCurrentLocation,
      @NonNull MaterialCardView cardHeader, @NonNull MaterialCardView cardLocateMe,
      @NonNull CircularSeekBar circularSeekbar, @NonNull ConstraintLayout clCurrentLocation,
      @NonNull ConstraintLayout clFavouriteLocation, @NonNull ConstraintLayout clLocateMe,
      @NonNull View divider, @NonNull View divider2, @NonNull TextInputEditText edtSearch,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView imgBack,
      @NonNull ImageView imgDelete, @NonNull AppCompatImageView imgSearch,
      @NonNull AppCompatImageView imgSort, @NonNull ImageView imgWeatherIcon,
      @NonNull LinearLayoutCompat noFavouriteLocations, @NonNull RecyclerView recyclerFavourites,
      @NonNull AppCompatTextView txtAddPlace, @NonNull AppCompatTextView txtAqiValue,
      @NonNull AppCompatTextView txtCityCountryName, @NonNull AppCompatTextView txtCondition,
      @NonNull AppCompatTextView txtCurrentLocation, @NonNull TextView txtDeviceName,
      @NonNull AppCompatTextView txtFavouriteLocations, @NonNull TextInputLayout txtInputLayout,
      @NonNull TextView txtLocateMe, @NonNull AppCompatTextView txtLocationName,
      @NonNull AppCompatTextView txtTemperature, @NonNull AppCompatTextView txtWeather,
      @NonNull AppCompatTextView txtWeatherCondition) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardCurrentLocation = cardCurrentLocation;
    this.cardHeader = cardHeader;
    this.cardLocateMe = cardLocateMe;
    this.circularSeekbar = circularSeekbar;
    this.clCurrentLocation = clCurrentLocation;
    this.clFavouriteLocation = clFavouriteLocation;
    this.clLocateMe = clLocateMe;
    this.divider = divider;
    this.divider2 = divider2;
    this.edtSearch = edtSearch;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgSearch = imgSearch;
    this.imgSort = imgSort;
    this.imgWeatherIcon = imgWeatherIcon;
    this.noFavouriteLocations = noFavouriteLocations;
    this.recyclerFavourites = recyclerFavourites;
    this.txtAddPlace = txtAddPlace;
    this.txtAqiValue = txtAqiValue;
    this.txtCityCountryName = txtCityCountryName;
    this.txtCondition = txtCondition;
    this.txtCurrentLocation = txtCurrentLocation;
    this.txtDeviceName = txtDeviceName;
    this.txtFavouriteLocations = txtFavouriteLocations;
    this.txtInputLayout = txtInputLayout;
    this.txtLocateMe = txtLocateMe;
    this.txtLocationName = txtLocationName;
    this.txtTemperature = txtTemperature;
    this.txtWeather = txtWeather;
    this.txtWeatherCondition = txtWeatherCondition;
  }

  /**
   * Returns the same instance on every call; it never creates a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent. Layout params on the root of the layout are
   * then not resolved against any container.
   */
  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with attachToParent false is the only safe pairing here, because attaching
    // would call addView on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so the inflater only uses parent, when one is given,
    // to build matching layout params. Attaching is left to the explicit addView step.
    View root = inflater.inflate(R.layout.activity_favourites, parent, false);
    if (attachToParent) {
      // Runs after inflation and before bind, so the returned binding refers to a root that is
      // already in the parent. bind doesn't depend on this, because it searches only below the
      // root.
      parent.addView(root);
    }
    // Any missing required child makes bind throw here, so inflate never returns a partly
    // populated binding.
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated, for example by a fragment or adapter. Precondition:
   * rootView must be a ConstraintLayout, or the cast at construction throws a ClassCastException.
   * Every listed id must also exist somewhere below it.
   */
  @NonNull
  public static ActivityFavouritesBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the last id tried when a break jumps
    // to the error path.
    int id;
    // The labelled block acts as an early exit. Any break skips the constructor call and falls
    // through to the exception code after the block.
    missingId: {
      // The id is assigned before every lookup on purpose. If a lookup returns null, the error
      // message names exactly the id that failed, not an earlier one.
      id = R.id.card_container;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // nothing matches. The inferred generic return type assigns the result straight to the
      // declared widget type.
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        // The first missing view ends the search, so later ids are not checked. If both
        // card_container and card_header were absent, only card_container would be reported.
        break missingId;
      }

      id = R.id.card_current_location;
      ConstraintLayout cardCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentLocation == null) {
        break missingId;
      }

      id = R.id.card_header;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.card_locate_me;
      MaterialCardView cardLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (cardLocateMe == null) {
        break missingId;
      }

      id = R.id.circular_seekbar;
      CircularSeekBar circularSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekbar == null) {
        break missingId;
      }

      id = R.id.cl_current_location;
      ConstraintLayout clCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentLocation == null) {
        break missingId;
      }

      id = R.id.cl_favourite_location;
      ConstraintLayout clFavouriteLocation = ViewBindings.findChildViewById(rootView, id);
      if (clFavouriteLocation == null) {
        break missingId;
      }

      id = R.id.cl_locate_me;
      ConstraintLayout clLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (clLocateMe == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_sort;
      AppCompatImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.no_favourite_locations;
      LinearLayoutCompat noFavouriteLocations = ViewBindings.findChildViewById(rootView, id);
      if (noFavouriteLocations == null) {
        break missingId;
      }

      id = R.id.recycler_favourites;
      RecyclerView recyclerFavourites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavourites == null) {
        break missingId;
      }

      id = R.id.txt_add_place;
      AppCompatTextView txtAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtAddPlace == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value;
      AppCompatTextView txtAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValue == null) {
        break missingId;
      }

      id = R.id.txt_city_country_name;
      AppCompatTextView txtCityCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityCountryName == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      AppCompatTextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_current_location;
      AppCompatTextView txtCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocation == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_favourite_locations;
      AppCompatTextView txtFavouriteLocations = ViewBindings.findChildViewById(rootView, id);
      if (txtFavouriteLocations == null) {
        break missingId;
      }

      id = R.id.txt_input_layout;
      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_locate_me;
      TextView txtLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (txtLocateMe == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      AppCompatTextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txt_temperature;
      AppCompatTextView txtTemperature = ViewBindings.findChildViewById(rootView, id);
      if (txtTemperature == null) {
        break missingId;
      }

      id = R.id.txt_weather;
      AppCompatTextView txtWeather = ViewBindings.findChildViewById(rootView, id);
      if (txtWeather == null) {
        break missingId;
      }

      id = R.id.txt_weather_condition;
      AppCompatTextView txtWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherCondition == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The argument order must match the
      // constructor's parameter order exactly, because several neighbouring parameters share a
      // type and a swap would still compile.
      return new ActivityFavouritesBinding((ConstraintLayout) rootView, cardContainer,
          cardCurrentLocation, cardHeader, cardLocateMe, circularSeekbar, clCurrentLocation,
          clFavouriteLocation, clLocateMe, divider, divider2, edtSearch, guideline1, guideline2,
          imgBack, imgDelete, imgSearch, imgSort, imgWeatherIcon, noFavouriteLocations,
          recyclerFavourites, txtAddPlace, txtAqiValue, txtCityCountryName, txtCondition,
          txtCurrentLocation, txtDeviceName, txtFavouriteLocations, txtInputLayout, txtLocateMe,
          txtLocationName, txtTemperature, txtWeather, txtWeatherCondition);
    }
    // Turns the numeric id into its resource name, in package:type/entry form. For example, a
    // missing header card produces a name ending in id/card_header.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked exception instead of returning null, so a layout that no longer
    // matches this class breaks at the bind call rather than later, at some field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
