/*
 * Holds direct references to the views of the edit-device screen layout, so screen code can reach
 * them without repeated ID lookups. Control enters through either inflate method, which builds the
 * view tree from R.layout.activity_edit_device, or through bind when the tree already exists. Both
 * paths end in bind, which looks up each child by ID in a fixed order and only then calls the
 * private constructor. The resulting object keeps no state beyond final references set once in the
 * constructor. If any required view is absent, no binding is created and bind throws instead.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Immutable holder: no field is reassigned after construction, so a binding stays tied to the one
 * view tree it was built from. Binding a different tree needs a new instance.
 */
public final class ActivityEditDeviceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which satisfies the ViewBinding contract of
   * returning the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ConstraintLayout fields below are child containers found by ID beneath the root. They are
   * distinct objects from rootView, even though rootView is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clConnectivityType;

  @NonNull
  public final ConstraintLayout clDeviceId;

  @NonNull
  public final ConstraintLayout clDeviceSerialNo;

  @NonNull
  public final ConstraintLayout clHeader;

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

  /**
   * TextInputEditText comes from the Material components library. Its text is read through getText
   * like any EditText.
   */
  @NonNull
  public final TextInputEditText deviceNameTextInput;

  /**
   * The three Guideline references are ConstraintLayout anchors that draw nothing. They are still
   * bound like other views, so their positions can be read or changed in code.
   */
  @NonNull
  public final Guideline guidelineLatLon;

  @NonNull
  public final Guideline guidelineSelectCountryState;

  @NonNull
  public final Guideline guidelineSelectLocation;

  @NonNull
  public final ImageView imgBack;

  /**
   * latitudeInputText and longitudeInputText are separate inputs. This class neither parses nor
   * validates their text.
   */
  @NonNull
  public final TextInputEditText latitudeInputText;

  /**
   * The LinearLayoutCompat fields come from AndroidX AppCompat. bind requires a view of this
   * class, or a subclass, at each of their IDs.
   */
  @NonNull
  public final LinearLayoutCompat llCity;

  @NonNull
  public final LinearLayoutCompat llCountry;

  @NonNull
  public final LinearLayoutCompat llLocateMe;

  @NonNull
  public final LinearLayoutCompat llOtherInputText;

  @NonNull
  public final LinearLayoutCompat llPlacedAt;

  @NonNull
  public final LinearLayoutCompat llSelectLocationOutdoor;

  @NonNull
  public final TextInputEditText longitudeInputText;

  @NonNull
  public final TextInputEditText placedAtInputText;

  /**
   * Both radio buttons are bound separately. Whether checking one unchecks the other depends on
   * the layout they sit in, not on this class.
   */
  @NonNull
  public final RadioButton radioBtnGsm;

  @NonNull
  public final RadioButton radioBtnWifi;

  /**
   * The TextView fields below are typed as plain TextView, so any TextView subclass in the layout
   * with the matching ID can be bound to them.
   */
  @NonNull
  public final TextView txtCityDropdown;

  @NonNull
  public final TextView txtCountryDropdown;

  @NonNull
  public final TextView txtDeviceId;

  @NonNull
  public final TextView txtDeviceIdValue;

  @NonNull
  public final TextView txtDeviceName;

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
   * Private so that instances only come from bind, which has already confirmed that every argument
   * is non-null. The constructor itself only stores references and performs no checks.
   */
  private ActivityEditDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConnectivityType, @NonNull ConstraintLayout clDeviceId,
      @NonNull ConstraintLayout clDeviceSerialNo, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clLatLon, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clSelectCountryState, @NonNull ConstraintLayout clSelectLocation,
      @NonNull ConstraintLayout clSelectLocationIndoor,
      @NonNull TextInputEditText deviceNameTextInput, @NonNull Guideline guidelineLatLon,
      @NonNull Guideline guidelineSelectCountryState, @NonNull Guideline guidelineSelectLocation,
      @NonNull ImageView imgBack, @NonNull TextInputEditText latitudeInputText,
      @NonNull LinearLayoutCompat llCity, @NonNull LinearLayoutCompat llCountry,
      @NonNull LinearLayoutCompat llLocateMe, @NonNull LinearLayoutCompat llOtherInputText,
      @NonNull LinearLayoutCompat llPlacedAt, @NonNull LinearLayoutCompat llSelectLocationOutdoor,
      @NonNull TextInputEditText longitudeInputText, @NonNull TextInputEditText placedAtInputText,
      @NonNull RadioButton radioBtnGsm, @NonNull RadioButton radioBtnWifi,
      @NonNull TextView txtCityDropdown, @NonNull TextView txtCountryDropdown,
      @NonNull TextView txtDeviceId, @NonNull TextView txtDeviceIdValue,
      @NonNull TextView txtDeviceName, @NonNull TextView txtDeviceType,
      @NonNull TextView txtLocateMe, @NonNull TextView txtLocation,
      @NonNull TextView txtLocationDropdown, @NonNull TextView txtLocationDropdownOutdoor,
      @NonNull TextView txtPlacedAtDropdown, @NonNull TextView txtSave,
      @NonNull TextView txtStateDropdown, @NonNull TextInputEditText typeYourLocationInputText) {
    this.rootView = rootView;
    this.clConnectivityType = clConnectivityType;
    this.clDeviceId = clDeviceId;
    this.clDeviceSerialNo = clDeviceSerialNo;
    this.clHeader = clHeader;
    this.clLatLon = clLatLon;
    this.clLocation = clLocation;
    this.clSelectCountryState = clSelectCountryState;
    this.clSelectLocation = clSelectLocation;
    this.clSelectLocationIndoor = clSelectLocationIndoor;
    this.deviceNameTextInput = deviceNameTextInput;
    this.guidelineLatLon = guidelineLatLon;
    this.guidelineSelectCountryState = guidelineSelectCountryState;
    this.guidelineSelectLocation = guidelineSelectLocation;
    this.imgBack = imgBack;
    this.latitudeInputText = latitudeInputText;
    this.llCity = llCity;
    this.llCountry = llCountry;
    this.llLocateMe = llLocateMe;
    this.llOtherInputText = llOtherInputText;
    this.llPlacedAt = llPlacedAt;
    this.llSelectLocationOutdoor = llSelectLocationOutdoor;
    this.longitudeInputText = longitudeInputText;
    this.placedAtInputText = placedAtInputText;
    this.radioBtnGsm = radioBtnGsm;
    this.radioBtnWifi = radioBtnWifi;
    this.txtCityDropdown = txtCityDropdown;
    this.txtCountryDropdown = txtCountryDropdown;
    this.txtDeviceId = txtDeviceId;
    this.txtDeviceIdValue = txtDeviceIdValue;
    this.txtDeviceName = txtDeviceName;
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

  /**
   * Returns the exact view passed to bind, not a copy or a new view. Identity comparisons with the
   * inflated tree therefore hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root gets no LayoutParams from a parent and is not
   * attached. The caller must place it, for example via getRoot.
   */
  @NonNull
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the layout's own root rather than
    // parent. When parent is non-null, LayoutInflater still uses it to generate matching
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_edit_device, parent, false);
    // Attaching happens by hand after inflation. A true attachToParent with a null parent makes
    // the next line throw NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind gives inflation and lookup one shared validation path. The tree is fully
    // inflated, and attached if requested, even when bind then throws for a missing view.
    return bind(root);
  }

  /**
   * Takes a root that must be a ConstraintLayout with every bound ID somewhere beneath it. It
   * performs 39 lookups through ViewBindings.findChildViewById, which returns null when no
   * descendant carries the given ID.
   */
  @NonNull
  public static ActivityEditDeviceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break. At that point it
    // holds the ID whose lookup just failed.
    int id;
    // Labeled block used as an early exit: any null lookup breaks out, skipping the constructor,
    // and execution falls through to the error code after the block. Reaching the return inside
    // means all 39 lookups succeeded.
    missingId: {
      id = R.id.cl_connectivity_type;
      // The generic lookup takes its return type from the assignment target. A view with this ID
      // that is not a ConstraintLayout therefore fails here with ClassCastException rather than
      // producing null.
      ConstraintLayout clConnectivityType = ViewBindings.findChildViewById(rootView, id);
      // Checks run in a fixed order and stop at the first failure, so only the earliest missing
      // view is reported. For example, if both cl_device_id and txt_save are absent, the message
      // names cl_device_id.
      if (clConnectivityType == null) {
        break missingId;
      }

      id = R.id.cl_device_id;
      ConstraintLayout clDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceId == null) {
        break missingId;
      }

      id = R.id.cl_device_serial_no;
      ConstraintLayout clDeviceSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceSerialNo == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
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

      id = R.id.device_name_text_input;
      TextInputEditText deviceNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextInput == null) {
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

      id = R.id.ll_placed_at;
      LinearLayoutCompat llPlacedAt = ViewBindings.findChildViewById(rootView, id);
      if (llPlacedAt == null) {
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

      // Each radio button is checked on its own. A layout holding only radio_btn_gsm passes this
      // check and then fails at radio_btn_wifi.
      id = R.id.radio_btn_gsm;
      RadioButton radioBtnGsm = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnGsm == null) {
        break missingId;
      }

      id = R.id.radio_btn_wifi;
      RadioButton radioBtnWifi = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnWifi == null) {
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

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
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

      // Last lookup. If it succeeds, no break has run, and control reaches the return below with
      // every local non-null.
      id = R.id.type_your_location_input_text;
      TextInputEditText typeYourLocationInputText = ViewBindings.findChildViewById(rootView, id);
      if (typeYourLocationInputText == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type. A root of any other class can pass all
      // 39 child lookups and then throw ClassCastException here.
      return new ActivityEditDeviceBinding((ConstraintLayout) rootView, clConnectivityType,
          clDeviceId, clDeviceSerialNo, clHeader, clLatLon, clLocation, clSelectCountryState,
          clSelectLocation, clSelectLocationIndoor, deviceNameTextInput, guidelineLatLon,
          guidelineSelectCountryState, guidelineSelectLocation, imgBack, latitudeInputText, llCity,
          llCountry, llLocateMe, llOtherInputText, llPlacedAt, llSelectLocationOutdoor,
          longitudeInputText, placedAtInputText, radioBtnGsm, radioBtnWifi, txtCityDropdown,
          txtCountryDropdown, txtDeviceId, txtDeviceIdValue, txtDeviceName, txtDeviceType,
          txtLocateMe, txtLocation, txtLocationDropdown, txtLocationDropdownOutdoor,
          txtPlacedAtDropdown, txtSave, txtStateDropdown, typeYourLocationInputText);
    }
    // Only reached after a break. getResourceName turns the saved integer id into its
    // package-qualified resource name, which matches the name used in the layout file rather than
    // the raw number. The local variable can share the label's name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with NullPointerException, so callers that handle binding
    // failures must catch that type. The message is the fixed prefix followed directly by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
