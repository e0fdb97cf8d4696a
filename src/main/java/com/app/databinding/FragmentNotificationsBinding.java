/*
 * Wraps the inflated fragment_notifications tree in an object whose final fields hold its root and
 * fourteen child views, so callers read views by field instead of looking them up. Control always
 * runs inflate, then bind, then the private constructor. Inflate builds the view tree. Bind finds
 * each required child by its id and stops at the first one it cannot find. The constructor only
 * stores the references it is given.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_notifications: its LinearLayout root and the 14 views the code reads.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor; since bind never passes null, any
   * binding that exists holds all fourteen views.
   */
  @NonNull
  public final ConstraintLayout clNotifications;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgSort;

  @NonNull
  public final LinearLayout llImgBack;

  @NonNull
  public final LinearLayout noLocations;

  @NonNull
  public final RecyclerView recyclerCities;

  @NonNull
  public final RecyclerView recyclerCountries;

  @NonNull
  public final RecyclerView recyclerLocations;

  @NonNull
  public final RecyclerView recyclerStates;

  @NonNull
  public final RecyclerView recyclerStations;

  @NonNull
  public final TextView txtAddLocation;

  @NonNull
  public final TextView txtAddNewLocation;

  @NonNull
  public final TextInputLayout txtInputLayout;

  /**
   * Private, so a binding can only come from bind, which checks every argument first; the
   * constructor itself stores them without checks.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNotifications, @NonNull TextInputEditText edtSearch,
      @NonNull AppCompatImageView imgSearch, @NonNull AppCompatImageView imgSort,
      @NonNull LinearLayout llImgBack, @NonNull LinearLayout noLocations,
      @NonNull RecyclerView recyclerCities, @NonNull RecyclerView recyclerCountries,
      @NonNull RecyclerView recyclerLocations, @NonNull RecyclerView recyclerStates,
      @NonNull RecyclerView recyclerStations, @NonNull TextView txtAddLocation,
      @NonNull TextView txtAddNewLocation, @NonNull TextInputLayout txtInputLayout) {
    this.rootView = rootView;
    this.clNotifications = clNotifications;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.imgSort = imgSort;
    this.llImgBack = llImgBack;
    this.noLocations = noLocations;
    this.recyclerCities = recyclerCities;
    this.recyclerCountries = recyclerCountries;
    this.recyclerLocations = recyclerLocations;
    this.recyclerStates = recyclerStates;
    this.recyclerStations = recyclerStations;
    this.txtAddLocation = txtAddLocation;
    this.txtAddNewLocation = txtAddNewLocation;
    this.txtInputLayout = txtInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only for the
    // root's layout params and the call returns the layout's own root rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource id into id before searching, so a break leaves id naming the
    // first absent view in the order listed here; only the return inside this labeled block avoids
    // the throw below.
    missingId: {
      id = R.id.cl_notifications;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id; a view with the id but of another type fails the assignment with
      // ClassCastException.
      ConstraintLayout clNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clNotifications == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.ll_img_back;
      LinearLayout llImgBack = ViewBindings.findChildViewById(rootView, id);
      if (llImgBack == null) {
        break missingId;
      }

      id = R.id.no_locations;
      LinearLayout noLocations = ViewBindings.findChildViewById(rootView, id);
      if (noLocations == null) {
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

      id = R.id.recycler_locations;
      RecyclerView recyclerLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocations == null) {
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

      id = R.id.txt_add_location;
      TextView txtAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtAddLocation == null) {
        break missingId;
      }

      id = R.id.txt_add_new_location;
      TextView txtAddNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNewLocation == null) {
        break missingId;
      }

      id = R.id.txt_input_layout;
      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      // The root is cast, not checked, so binding a tree whose root is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      return new FragmentNotificationsBinding((LinearLayout) rootView, clNotifications, edtSearch,
          imgSearch, imgSort, llImgBack, noLocations, recyclerCities, recyclerCountries,
          recyclerLocations, recyclerStates, recyclerStations, txtAddLocation, txtAddNewLocation,
          txtInputLayout);
    }
    // getResourceName turns the numeric id back into its package:type/name form; for example, if
    // edt_search is absent, id still holds R.id.edt_search and the message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
