/*
 * Binds the views of one inflated screen layout to typed, final fields, so callers can reach each
 * widget without calling findViewById themselves. Callers use `inflate` or `bind` to create an
 * instance. `inflate` builds the view tree from `R.layout.activity_edit_tv_device`, can attach it
 * to a parent, and then passes the root to `bind`. `bind` looks up each required child by id in a
 * fixed order and builds the binding only when every lookup succeeds. Otherwise it throws, naming
 * the first id it could not find. An instance only holds view references and never changes them
 * after construction.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so `bind` (directly or through `inflate`) is the only way to get an
 * instance. That guarantees that every reference below was already checked to be non-null.
 */
public final class ActivityEditTvDeviceBinding implements ViewBinding {
  /**
   * This is the top-level view of the bound tree, returned by `getRoot`. `bind` casts the passed
   * view to `ConstraintLayout` only after all child lookups succeed, so a root of another class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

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

  @NonNull
  public final View dividerLogoName;

  @NonNull
  public final FrameLayout frameLogo;

  /**
   * The Guideline fields refer to `ConstraintLayout` helper views. They have ids in the layout and
   * are found the same way as visible widgets, so a missing guideline also makes `bind` fail.
   */
  @NonNull
  public final Guideline guidelineLogoName;

  @NonNull
  public final Guideline guidelineMiddleHorizontal;

  @NonNull
  public final Guideline guidelineSelectCountryState;

  @NonNull
  public final Guideline guidelineSelectLocation;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEditLogo;

  /**
   * `CircleImageView` comes from the imported third-party image library. The lookup below casts to
   * it, so a view with this id must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final LinearLayoutCompat llCity;

  @NonNull
  public final LinearLayoutCompat llCountry;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LinearLayoutCompat llLinkTv;

  @NonNull
  public final LinearLayoutCompat llLocateMe;

  /**
   * The binding only stores this list view. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerThemes;

  @NonNull
  public final AppCompatTextView txtAddLogo;

  @NonNull
  public final AppCompatTextView txtChangeTheme;

  @NonNull
  public final TextView txtCityDropdown;

  @NonNull
  public final TextView txtCountryDropdown;

  @NonNull
  public final AppCompatTextView txtEditDevice;

  @NonNull
  public final AppCompatTextView txtLinkTv;

  @NonNull
  public final TextView txtLocateMe;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtLocationDropdown;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final TextView txtPlacedAtDropdown;

  @NonNull
  public final AppCompatTextView txtRemoveDevice;

  @NonNull
  public final AppCompatTextView txtSetupType;

  @NonNull
  public final TextView txtStateDropdown;

  @NonNull
  public final AppCompatTextView txtTvName;

  @NonNull
  public final AppCompatTextView txtUpdate;

  @NonNull
  public final AppCompatTextView txtWantToLinkNewTv;

  @NonNull
  public final TextInputEditText typeYourLocationInputText;

  /**
   * The parameter order must match the argument list at the `new` call in `bind`. Many parameters
   * share a type, such as `AppCompatTextView` and `TextView`, so swapping two of them would still
   * compile but would silently bind the wrong widgets to the fields.
   */
  private ActivityEditTvDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clSelectCountryState, @NonNull ConstraintLayout clSelectLocation,
      @NonNull ConstraintLayout clSelectLocationIndoor,
      @NonNull TextInputEditText deviceNameInputText, @NonNull View dividerLogoName,
      @NonNull FrameLayout frameLogo, @NonNull Guideline guidelineLogoName,
      @NonNull Guideline guidelineMiddleHorizontal,
      @NonNull Guideline guidelineSelectCountryState, @NonNull Guideline guidelineSelectLocation,
      @NonNull ImageView imgBack, @NonNull ImageView imgEditLogo, @NonNull CircleImageView imgLogo,
      @NonNull LinearLayoutCompat llCity, @NonNull LinearLayoutCompat llCountry,
      @NonNull LinearLayoutCompat llHeader, @NonNull LinearLayoutCompat llLinkTv,
      @NonNull LinearLayoutCompat llLocateMe, @NonNull RecyclerView recyclerThemes,
      @NonNull AppCompatTextView txtAddLogo, @NonNull AppCompatTextView txtChangeTheme,
      @NonNull TextView txtCityDropdown, @NonNull TextView txtCountryDropdown,
      @NonNull AppCompatTextView txtEditDevice, @NonNull AppCompatTextView txtLinkTv,
      @NonNull TextView txtLocateMe, @NonNull TextView txtLocation,
      @NonNull TextView txtLocationDropdown, @NonNull AppCompatTextView txtName,
      @NonNull TextView txtPlacedAtDropdown, @NonNull AppCompatTextView txtRemoveDevice,
      @NonNull AppCompatTextView txtSetupType, @NonNull TextView txtStateDropdown,
      @NonNull AppCompatTextView txtTvName, @NonNull AppCompatTextView txtUpdate,
      @NonNull AppCompatTextView txtWantToLinkNewTv,
      @NonNull TextInputEditText typeYourLocationInputText) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clLocation = clLocation;
    this.clSelectCountryState = clSelectCountryState;
    this.clSelectLocation = clSelectLocation;
    this.clSelectLocationIndoor = clSelectLocationIndoor;
    this.deviceNameInputText = deviceNameInputText;
    this.dividerLogoName = dividerLogoName;
    this.frameLogo = frameLogo;
    this.guidelineLogoName = guidelineLogoName;
    this.guidelineMiddleHorizontal = guidelineMiddleHorizontal;
    this.guidelineSelectCountryState = guidelineSelectCountryState;
    this.guidelineSelectLocation = guidelineSelectLocation;
    this.imgBack = imgBack;
    this.imgEditLogo = imgEditLogo;
    this.imgLogo = imgLogo;
    this.llCity = llCity;
    this.llCountry = llCountry;
    this.llHeader = llHeader;
    this.llLinkTv = llLinkTv;
    this.llLocateMe = llLocateMe;
    this.recyclerThemes = recyclerThemes;
    this.txtAddLogo = txtAddLogo;
    this.txtChangeTheme = txtChangeTheme;
    this.txtCityDropdown = txtCityDropdown;
    this.txtCountryDropdown = txtCountryDropdown;
    this.txtEditDevice = txtEditDevice;
    this.txtLinkTv = txtLinkTv;
    this.txtLocateMe = txtLocateMe;
    this.txtLocation = txtLocation;
    this.txtLocationDropdown = txtLocationDropdown;
    this.txtName = txtName;
    this.txtPlacedAtDropdown = txtPlacedAtDropdown;
    this.txtRemoveDevice = txtRemoveDevice;
    this.txtSetupType = txtSetupType;
    this.txtStateDropdown = txtStateDropdown;
    this.txtTvName = txtTvName;
    this.txtUpdate = txtUpdate;
    this.txtWantToLinkNewTv = txtWantToLinkNewTv;
    this.typeYourLocationInputText = typeYourLocationInputText;
  }

  /**
   * This satisfies `ViewBinding` and returns the same stored root on every call. It is the view a
   * caller would pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and false. The tree is built unattached, and because no parent is
   * given, `LayoutInflater` does not create layout params from the root element's layout
   * attributes.
   */
  @NonNull
  public static ActivityEditTvDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent here serves two jobs. It is used to generate layout params for the root, and, when
   * `attachToParent` is true, it receives the root through `addView`.
   */
  @NonNull
  public static ActivityEditTvDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attach. With true, `LayoutInflater` would return the parent
    // rather than the layout root, and `bind` would then search and cast the wrong view. Attaching
    // is done by hand afterwards instead.
    View root = inflater.inflate(R.layout.activity_edit_tv_device, parent, false);
    if (attachToParent) {
      // When `attachToParent` is true, `parent` must be non-null, because `addView` is called on
      // it directly.
      parent.addView(root);
    }
    // Binding runs after any attach. The child lookups search only inside `root`, so attaching
    // first does not change which views are found.
    return bind(root);
  }

  /**
   * This can also bind a view tree that was inflated elsewhere, as long as it contains every
   * required id. Lookups search the descendants of `rootView`.
   */
  @NonNull
  public static ActivityEditTvDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block serves as a single failure exit. Each `break` jumps past the return to the
    // error code below, with `id` still holding the id just tried. For example, if `cl_header` is
    // found but `cl_location` is not, `id` equals `R.id.cl_location` when the block exits.
    missingId: {
      // Ids are checked in this fixed order, and only the first missing one is reported. If
      // several are absent, restoring the reported one will reveal the next on the following run.
      id = R.id.cl_header;
      // `findChildViewById` is generic, and its result type is taken from the variable. If a view
      // with this id exists but is of another class, the assignment throws ClassCastException
      // rather than counting as missing.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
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

      id = R.id.divider_logo_name;
      // The divider is typed as a plain `View`, so any widget class with this id is accepted.
      View dividerLogoName = ViewBindings.findChildViewById(rootView, id);
      if (dividerLogoName == null) {
        break missingId;
      }

      id = R.id.frame_logo;
      FrameLayout frameLogo = ViewBindings.findChildViewById(rootView, id);
      if (frameLogo == null) {
        break missingId;
      }

      // Guidelines live in the same view hierarchy as other children, so the same lookup and null
      // check apply.
      id = R.id.guideline_logo_name;
      Guideline guidelineLogoName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoName == null) {
        break missingId;
      }

      id = R.id.guideline_middle_horizontal;
      Guideline guidelineMiddleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleHorizontal == null) {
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

      id = R.id.img_edit_logo;
      ImageView imgEditLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgEditLogo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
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

      id = R.id.ll_link_tv;
      LinearLayoutCompat llLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (llLinkTv == null) {
        break missingId;
      }

      id = R.id.ll_locate_me;
      LinearLayoutCompat llLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (llLocateMe == null) {
        break missingId;
      }

      id = R.id.recycler_themes;
      // Only the id and class are checked here. The list's contents are not touched.
      RecyclerView recyclerThemes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThemes == null) {
        break missingId;
      }

      id = R.id.txt_add_logo;
      AppCompatTextView txtAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (txtAddLogo == null) {
        break missingId;
      }

      id = R.id.txt_change_theme;
      AppCompatTextView txtChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeTheme == null) {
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

      id = R.id.txt_edit_device;
      AppCompatTextView txtEditDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtEditDevice == null) {
        break missingId;
      }

      id = R.id.txt_link_tv;
      AppCompatTextView txtLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkTv == null) {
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

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_placed_at_dropdown;
      TextView txtPlacedAtDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtPlacedAtDropdown == null) {
        break missingId;
      }

      id = R.id.txt_remove_device;
      AppCompatTextView txtRemoveDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveDevice == null) {
        break missingId;
      }

      id = R.id.txt_setup_type;
      AppCompatTextView txtSetupType = ViewBindings.findChildViewById(rootView, id);
      if (txtSetupType == null) {
        break missingId;
      }

      id = R.id.txt_state_dropdown;
      TextView txtStateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtStateDropdown == null) {
        break missingId;
      }

      id = R.id.txt_tv_name;
      AppCompatTextView txtTvName = ViewBindings.findChildViewById(rootView, id);
      if (txtTvName == null) {
        break missingId;
      }

      id = R.id.txt_update;
      AppCompatTextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      id = R.id.txt_want_to_link_new_tv;
      AppCompatTextView txtWantToLinkNewTv = ViewBindings.findChildViewById(rootView, id);
      if (txtWantToLinkNewTv == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all 39 child views were found.
      id = R.id.type_your_location_input_text;
      TextInputEditText typeYourLocationInputText = ViewBindings.findChildViewById(rootView, id);
      if (typeYourLocationInputText == null) {
        break missingId;
      }

      // The cast of `rootView` happens here, after every lookup, and its result becomes the stored
      // root. The argument order must stay aligned with the constructor's parameters.
      return new ActivityEditTvDeviceBinding((ConstraintLayout) rootView, clHeader, clLocation,
          clSelectCountryState, clSelectLocation, clSelectLocationIndoor, deviceNameInputText,
          dividerLogoName, frameLogo, guidelineLogoName, guidelineMiddleHorizontal,
          guidelineSelectCountryState, guidelineSelectLocation, imgBack, imgEditLogo, imgLogo,
          llCity, llCountry, llHeader, llLinkTv, llLocateMe, recyclerThemes, txtAddLogo,
          txtChangeTheme, txtCityDropdown, txtCountryDropdown, txtEditDevice, txtLinkTv,
          txtLocateMe, txtLocation, txtLocationDropdown, txtName, txtPlacedAtDropdown,
          txtRemoveDevice, txtSetupType, txtStateDropdown, txtTvName, txtUpdate, txtWantToLinkNewTv,
          typeYourLocationInputText);
    }
    // This line is reached only through a `break`. `getResourceName` turns the numeric id into a
    // readable name of the form `package:id/entry_name`, so the message names the layout id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // This throws instead of returning null, so no caller can receive a partly bound instance. The
    // message is the fixed prefix joined with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
