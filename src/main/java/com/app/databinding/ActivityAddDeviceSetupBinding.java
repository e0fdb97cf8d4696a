/*
 * Wraps the add-device setup layout in a holder that exposes each identified child view as a typed
 * final field. Either inflate overload creates the view tree and hands it to bind. Bind looks up
 * every required child id in a fixed order and calls the private constructor only once all of them
 * are found. If any lookup comes back null, bind throws instead of building a partly filled
 * holder. The root must itself be a ConstraintLayout, and getRoot returns that same instance.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances are created only through bind, so every public field is non-null for the life of the
 * object and points into the same view tree that getRoot returns.
 */
public final class ActivityAddDeviceSetupBinding implements ViewBinding {
  /**
   * Kept private; callers reach the top-level layout only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardDeviceId;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final ConstraintLayout clLatLon;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clSelectCountryState;

  @NonNull
  public final ConstraintLayout clSelectLocation;

  @NonNull
  public final ConstraintLayout clSelectLocationIndoor;

  @NonNull
  public final TextInputEditText deviceNameInputText;

  /**
   * Guidelines only position other views, but they are still bound. Removing one from the layout
   * makes bind fail even if no Java code uses it.
   */
  @NonNull
  public final Guideline guidelineLatLon;

  @NonNull
  public final Guideline guidelineSelectCountryState;

  @NonNull
  public final Guideline guidelineSelectLocation;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextInputEditText latitudeInputText;

  @NonNull
  public final LinearLayoutCompat llCity;

  @NonNull
  public final LinearLayoutCompat llCountry;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LinearLayoutCompat llLocateMe;

  @NonNull
  public final LinearLayoutCompat llOtherInputText;

  @NonNull
  public final LinearLayoutCompat llSelectLocationOutdoor;

  @NonNull
  public final TextInputEditText longitudeInputText;

  @NonNull
  public final TextInputEditText placedAtInputText;

  @NonNull
  public final TextView txtCityDropdown;

  @NonNull
  public final TextView txtCountryDropdown;

  @NonNull
  public final TextView txtDeviceId;

  @NonNull
  public final TextView txtDeviceIdValue;

  @NonNull
  public final TextView txtDeviceType;

  @NonNull
  public final TextView txtLocateMe;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtLocationDropdown;

  @NonNull
  public final TextView txtLocationDropdownOutdoor;

  @NonNull
  public final TextView txtPlacedAtDropdown;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtStateDropdown;

  @NonNull
  public final TextInputEditText typeYourLocationInputText;

  /**
   * Parameters arrive in the same order bind passes them. Many share the type TextView,
   * LinearLayoutCompat or TextInputEditText, so reordering one list without the other would still
   * compile but wire fields to the wrong views.
   */
  private ActivityAddDeviceSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardDeviceId, @NonNull MaterialCardView cardHeader,
      @NonNull ConstraintLayout clLatLon, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clSelectCountryState, @NonNull ConstraintLayout clSelectLocation,
      @NonNull ConstraintLayout clSelectLocationIndoor,
      @NonNull TextInputEditText deviceNameInputText, @NonNull Guideline guidelineLatLon,
      @NonNull Guideline guidelineSelectCountryState, @NonNull Guideline guidelineSelectLocation,
      @NonNull ImageView imgBack, @NonNull TextInputEditText latitudeInputText,
      @NonNull LinearLayoutCompat llCity, @NonNull LinearLayoutCompat llCountry,
      @NonNull LinearLayoutCompat llHeader, @NonNull LinearLayoutCompat llLocateMe,
      @NonNull LinearLayoutCompat llOtherInputText,
      @NonNull LinearLayoutCompat llSelectLocationOutdoor,
      @NonNull TextInputEditText longitudeInputText, @NonNull TextInputEditText placedAtInputText,
      @NonNull TextView txtCityDropdown, @NonNull TextView txtCountryDropdown,
      @NonNull TextView txtDeviceId, @NonNull TextView txtDeviceIdValue,
      @NonNull TextView txtDeviceType, @NonNull TextView txtLocateMe,
      @NonNull TextView txtLocation, @NonNull TextView txtLocationDropdown,
      @NonNull TextView txtLocationDropdownOutdoor, @NonNull TextView txtPlacedAtDropdown,
      @NonNull TextView txtSave, @NonNull TextView txtStateDropdown,
      @NonNull TextInputEditText typeYourLocationInputText) {
    // Plain assignment with no checks; all validation has already happened in bind.
    this.rootView = rootView;
    this.cardDeviceId = cardDeviceId;
    this.cardHeader = cardHeader;
    this.clLatLon = clLatLon;
    this.clLocation = clLocation;
    this.clSelectCountryState = clSelectCountryState;
    this.clSelectLocation = clSelectLocation;
    this.clSelectLocationIndoor = clSelectLocationIndoor;
    this.deviceNameInputText = deviceNameInputText;
    this.guidelineLatLon = guidelineLatLon;
    this.guidelineSelectCountryState = guidelineSelectCountryState;
    this.guidelineSelectLocation = guidelineSelectLocation;
    this.imgBack = imgBack;
    this.latitudeInputText = latitudeInputText;
    this.llCity = llCity;
    this.llCountry = llCountry;
    this.llHeader = llHeader;
    this.llLocateMe = llLocateMe;
    this.llOtherInputText = llOtherInputText;
    this.llSelectLocationOutdoor = llSelectLocationOutdoor;
    this.longitudeInputText = longitudeInputText;
    this.placedAtInputText = placedAtInputText;
    this.txtCityDropdown = txtCityDropdown;
    this.txtCountryDropdown = txtCountryDropdown;
    this.txtDeviceId = txtDeviceId;
    this.txtDeviceIdValue = txtDeviceIdValue;
    this.txtDeviceType = txtDeviceType;
    this.txtLocateMe = txtLocateMe;
    this.txtLocation = txtLocation;
    this.txtLocationDropdown = txtLocationDropdown;
    this.txtLocationDropdownOutdoor = txtLocationDropdownOutdoor;
    this.txtPlacedAtDropdown = txtPlacedAtDropdown;
    this.txtSave = txtSave;
    this.txtStateDropdown = txtStateDropdown;
    this.typeYourLocationInputText = typeYourLocationInputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that was passed to bind, not a newly inflated one.
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not resolve the layout root's layout parameters against a
    // container, and the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent. The parent is still passed so that layout parameters are generated for the
    // root.
    View root = inflater.inflate(R.layout.activity_add_device_setup, parent, false);
    // Attaching is done here by hand instead. A true flag with a null parent reaches
    // parent.addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind checks the freshly inflated tree, a layout that lacks an expected id fails
    // right here at inflation time.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout whose
   * descendants include every required id.
   */
  @NonNull
  public static ActivityAddDeviceSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // The labeled block works as a forward jump: any break skips the constructor call and falls
    // through to the throw below, with id still holding the view that was not found.
    missingId: {
      // Lookups follow the field order, which is alphabetical by id. That order decides which id
      // gets reported when several are missing.
      id = R.id.card_device_id;
      // findChildViewById looks among rootView's children, not rootView itself. It infers the
      // result type from the variable, so a view declared with a different class under this id
      // fails with ClassCastException instead of being reported as missing.
      MaterialCardView cardDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (cardDeviceId == null) {
        break missingId;
      }

      id = R.id.card_header;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cl_lat_lon;
      ConstraintLayout clLatLon = ViewBindings.findChildViewById(rootView, id);
      if (clLatLon == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_select_country_state;
      ConstraintLayout clSelectCountryState = ViewBindings.findChildViewById(rootView, id);
      if (clSelectCountryState == null) {
        break missingId;
      }

      id = R.id.cl_select_location;
      ConstraintLayout clSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLocation == null) {
        break missingId;
      }

      id = R.id.cl_select_location_indoor;
      ConstraintLayout clSelectLocationIndoor = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLocationIndoor == null) {
        break missingId;
      }

      id = R.id.device_name_input_text;
      TextInputEditText deviceNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameInputText == null) {
        break missingId;
      }

      id = R.id.guideline_lat_lon;
      Guideline guidelineLatLon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLatLon == null) {
        break missingId;
      }

      id = R.id.guideline_select_country_state;
      Guideline guidelineSelectCountryState = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSelectCountryState == null) {
        break missingId;
      }

      id = R.id.guideline_select_location;
      Guideline guidelineSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSelectLocation == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.latitude_input_text;
      TextInputEditText latitudeInputText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeInputText == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayoutCompat llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayoutCompat llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_locate_me;
      LinearLayoutCompat llLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (llLocateMe == null) {
        break missingId;
      }

      id = R.id.ll_other_input_text;
      LinearLayoutCompat llOtherInputText = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInputText == null) {
        break missingId;
      }

      id = R.id.ll_select_location_outdoor;
      LinearLayoutCompat llSelectLocationOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLocationOutdoor == null) {
        break missingId;
      }

      id = R.id.longitude_input_text;
      TextInputEditText longitudeInputText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeInputText == null) {
        break missingId;
      }

      id = R.id.placed_at_input_text;
      TextInputEditText placedAtInputText = ViewBindings.findChildViewById(rootView, id);
      if (placedAtInputText == null) {
        break missingId;
      }

      id = R.id.txt_city_dropdown;
      TextView txtCityDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCityDropdown == null) {
        break missingId;
      }

      id = R.id.txt_country_dropdown;
      TextView txtCountryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryDropdown == null) {
        break missingId;
      }

      id = R.id.txt_device_id;
      TextView txtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceId == null) {
        break missingId;
      }

      id = R.id.txt_device_id_value;
      TextView txtDeviceIdValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceIdValue == null) {
        break missingId;
      }

      id = R.id.txt_device_type;
      TextView txtDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceType == null) {
        break missingId;
      }

      id = R.id.txt_locate_me;
      TextView txtLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (txtLocateMe == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_location_dropdown;
      TextView txtLocationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationDropdown == null) {
        break missingId;
      }

      id = R.id.txt_location_dropdown_outdoor;
      TextView txtLocationDropdownOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationDropdownOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_placed_at_dropdown;
      TextView txtPlacedAtDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtPlacedAtDropdown == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_state_dropdown;
      TextView txtStateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtStateDropdown == null) {
        break missingId;
      }

      id = R.id.type_your_location_input_text;
      TextInputEditText typeYourLocationInputText = ViewBindings.findChildViewById(rootView, id);
      if (typeYourLocationInputText == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null. The cast needs the root itself to be a
      // ConstraintLayout; any other root type throws ClassCastException here, even though every
      // lookup passed.
      return new ActivityAddDeviceSetupBinding((ConstraintLayout) rootView, cardDeviceId, cardHeader,
          clLatLon, clLocation, clSelectCountryState, clSelectLocation, clSelectLocationIndoor,
          deviceNameInputText, guidelineLatLon, guidelineSelectCountryState, guidelineSelectLocation,
          imgBack, latitudeInputText, llCity, llCountry, llHeader, llLocateMe, llOtherInputText,
          llSelectLocationOutdoor, longitudeInputText, placedAtInputText, txtCityDropdown,
          txtCountryDropdown, txtDeviceId, txtDeviceIdValue, txtDeviceType, txtLocateMe,
          txtLocation, txtLocationDropdown, txtLocationDropdownOutdoor, txtPlacedAtDropdown,
          txtSave, txtStateDropdown, typeYourLocationInputText);
    }
    // Only the first missing id in lookup order is reported. For example, if both txt_save and
    // txt_state_dropdown are absent, id holds R.id.txt_save when the break happens, so the message
    // names only txt_save. getResourceName gives the full package:type/entry form, ending in
    // ":id/txt_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so no partly bound holder can escape to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
