/*
 * Binds the views of layout activity_add_tvdevice5 to typed, final fields so callers can reach
 * them without doing their own id lookups. Either inflate overload inflates that layout and passes
 * its root to bind. bind looks up all twenty-three child views by id in a fixed order, then hands
 * them and the root, cast to ConstraintLayout, to the private constructor. Because the constructor
 * is private, every instance comes from bind, so each field holds a view that bind actually found.
 * If a lookup finds nothing, bind ends with a NullPointerException naming that id instead of
 * returning a partly filled object.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAddTvdevice5Binding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same object bind received, cast to ConstraintLayout,
   * and the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clHeaderContainer;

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
   * Guidelines are ConstraintLayout helper views. They are looked up like any other child, so a
   * layout without them fails in bind just as it would for a visible view.
   */
  @NonNull
  public final Guideline guidelineSelectCountryState;

  @NonNull
  public final Guideline guidelineSelectLocation;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final LinearLayoutCompat llCity;

  @NonNull
  public final LinearLayoutCompat llCountry;

  @NonNull
  public final LinearLayoutCompat llLocateMe;

  @NonNull
  public final TextView txtCityDropdown;

  @NonNull
  public final TextView txtCountryDropdown;

  @NonNull
  public final TextView txtLocateMe;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtLocationDropdown;

  @NonNull
  public final TextView txtPlacedAtDropdown;

  @NonNull
  public final AppCompatTextView txtScanQrCode;

  @NonNull
  public final TextView txtStateDropdown;

  @NonNull
  public final TextInputEditText typeYourLocationInputText;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so it stores the
   * references as given and checks nothing itself.
   */
  private ActivityAddTvdevice5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clHeaderContainer,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clSelectCountryState,
      @NonNull ConstraintLayout clSelectLocation,
      @NonNull ConstraintLayout clSelectLocationIndoor,
      @NonNull TextInputEditText deviceNameInputText,
      @NonNull Guideline guidelineSelectCountryState, @NonNull Guideline guidelineSelectLocation,
      @NonNull ImageView imgBack, @NonNull ImageView imgProgress,
      @NonNull LinearLayoutCompat llCity, @NonNull LinearLayoutCompat llCountry,
      @NonNull LinearLayoutCompat llLocateMe, @NonNull TextView txtCityDropdown,
      @NonNull TextView txtCountryDropdown, @NonNull TextView txtLocateMe,
      @NonNull TextView txtLocation, @NonNull TextView txtLocationDropdown,
      @NonNull TextView txtPlacedAtDropdown, @NonNull AppCompatTextView txtScanQrCode,
      @NonNull TextView txtStateDropdown, @NonNull TextInputEditText typeYourLocationInputText) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clHeaderContainer = clHeaderContainer;
    this.clLocation = clLocation;
    this.clSelectCountryState = clSelectCountryState;
    this.clSelectLocation = clSelectLocation;
    this.clSelectLocationIndoor = clSelectLocationIndoor;
    this.deviceNameInputText = deviceNameInputText;
    this.guidelineSelectCountryState = guidelineSelectCountryState;
    this.guidelineSelectLocation = guidelineSelectLocation;
    this.imgBack = imgBack;
    this.imgProgress = imgProgress;
    this.llCity = llCity;
    this.llCountry = llCountry;
    this.llLocateMe = llLocateMe;
    this.txtCityDropdown = txtCityDropdown;
    this.txtCountryDropdown = txtCountryDropdown;
    this.txtLocateMe = txtLocateMe;
    this.txtLocation = txtLocation;
    this.txtLocationDropdown = txtLocationDropdown;
    this.txtPlacedAtDropdown = txtPlacedAtDropdown;
    this.txtScanQrCode = txtScanQrCode;
    this.txtStateDropdown = txtStateDropdown;
    this.typeYourLocationInputText = typeYourLocationInputText;
  }

  /**
   * Returns the root held since construction. Repeated calls give the same object, and nothing is
   * inflated again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from XML have no container to produce
   * LayoutParams, so they are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityAddTvdevice5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static ActivityAddTvdevice5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's own root rather than the
    // parent, which is what bind needs. The parent only supplies LayoutParams, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_add_tvdevice5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a view throws with its root already added
    // to parent.
    return bind(root);
  }

  /**
   * Each lookup searches the views under rootView for the id and assigns the result to the
   * declared type. A view of another type under that id therefore throws ClassCastException rather
   * than producing null. The root cast happens last, after all lookups.
   */
  @NonNull
  public static ActivityAddTvdevice5Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_header_container;
      ConstraintLayout clHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderContainer == null) {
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

      // Example: if cl_header through guideline_select_location are all found but img_back is
      // absent, id equals R.id.img_back when the break fires, and img_progress and every later
      // view are never searched for.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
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

      id = R.id.txt_placed_at_dropdown;
      TextView txtPlacedAtDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtPlacedAtDropdown == null) {
        break missingId;
      }

      id = R.id.txt_scan_qr_code;
      AppCompatTextView txtScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtScanQrCode == null) {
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

      // Reached only when all twenty-three lookups returned a view. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAddTvdevice5Binding((ConstraintLayout) rootView, clHeader,
          clHeaderContainer, clLocation, clSelectCountryState, clSelectLocation,
          clSelectLocationIndoor, deviceNameInputText, guidelineSelectCountryState,
          guidelineSelectLocation, imgBack, imgProgress, llCity, llCountry, llLocateMe,
          txtCityDropdown, txtCountryDropdown, txtLocateMe, txtLocation, txtLocationDropdown,
          txtPlacedAtDropdown, txtScanQrCode, txtStateDropdown, typeYourLocationInputText);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // identifies the id as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. When several are absent, each one surfaces in turn,
    // following the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
