/*
 * Inflates or wraps the activity_add_tvdevice2 layout and resolves each view the screen uses into
 * a typed final field, so activity code can reach them without its own findViewById calls. Callers
 * start from one of the two inflate methods or from bind; inflate always inflates detached,
 * attaches only on request, and then hands the root to bind. bind looks up every id in a fixed
 * order and constructs the binding only when all of them are found; otherwise it throws a
 * NullPointerException naming the first id not found. The instance holds only view references and
 * keeps no other state, so it lives as long as the view tree it was bound to.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holder of typed references into one inflated view tree; instances come only from bind, because
 * the constructor is private, so every field below has passed a null check before it is stored.
 */
public final class ActivityAddTvdevice2Binding implements ViewBinding {
  /**
   * The top of the inflated tree, cast to ConstraintLayout in bind and handed out only through
   * getRoot; it is the view an activity passes to setContentView or a parent adds as a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view with no visual content of its own; it is still looked up by id
   * like every other field, so the layout must give it that id or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final MaterialCardView cardSearchDropdown;

  @NonNull
  public final ConstraintLayout clEditLocation;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSelectLocation;

  @NonNull
  public final ConstraintLayout clSelectedLocation;

  /**
   * The editable field and the TextInputLayout stored in txtInputLayout are looked up separately
   * from the root rather than one through the other, so each keeps its own reference even though
   * one sits inside the other in the layout.
   */
  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final LinearLayoutCompat llAllDevices;

  @NonNull
  public final LinearLayoutCompat llChooseDevice;

  @NonNull
  public final LinearLayoutCompat llCities;

  @NonNull
  public final LinearLayoutCompat llCountries;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final LinearLayoutCompat llIndoorCount;

  @NonNull
  public final LinearLayoutCompat llIndoorDevices;

  @NonNull
  public final LinearLayoutCompat llIndoorOutdoor;

  @NonNull
  public final LinearLayoutCompat llOutdoorCount;

  @NonNull
  public final LinearLayoutCompat llOutdoorDevices;

  @NonNull
  public final LinearLayoutCompat llStates;

  @NonNull
  public final LinearLayoutCompat llStations;

  /**
   * Each RecyclerView is only located here; no adapter or layout manager is set, so the calling
   * code must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerCities;

  @NonNull
  public final RecyclerView recyclerCountries;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final RecyclerView recyclerStates;

  @NonNull
  public final RecyclerView recyclerStations;

  @NonNull
  public final TextView txtAll;

  /**
   * Some text fields are declared as AppCompatTextView and others as TextView; the declared type
   * must be the layout element's class or a supertype, since a mismatch fails with
   * ClassCastException at the assignment inside bind rather than at compile time.
   */
  @NonNull
  public final AppCompatTextView txtChooseDevicesLocation;

  @NonNull
  public final TextView txtIndoor;

  @NonNull
  public final TextView txtIndoorCount;

  @NonNull
  public final TextInputLayout txtInputLayout;

  @NonNull
  public final AppCompatTextView txtNext;

  @NonNull
  public final TextView txtOutdoor;

  @NonNull
  public final TextView txtOutdoorCount;

  @NonNull
  public final AppCompatTextView txtSelectLocation;

  @NonNull
  public final AppCompatTextView txtSelectedLocation;

  @NonNull
  public final AppCompatTextView txtSetupType;

  /**
   * Declared as plain View, so any view class in the layout with this id satisfies the lookup;
   * only View methods are available through this field without a cast.
   */
  @NonNull
  public final View viewUnderlineAll;

  @NonNull
  public final View viewUnderlineIndoor;

  @NonNull
  public final View viewUnderlineOutdoor;

  /**
   * Private, so bind is the only caller and every argument is known to be non-null; it copies
   * references and does no checking or view work of its own.
   */
  private ActivityAddTvdevice2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull MaterialCardView cardSearch,
      @NonNull MaterialCardView cardSearchDropdown, @NonNull ConstraintLayout clEditLocation,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSelectLocation,
      @NonNull ConstraintLayout clSelectedLocation, @NonNull TextInputEditText edtSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
      @NonNull ImageView imgProgress, @NonNull LinearLayoutCompat llAllDevices,
      @NonNull LinearLayoutCompat llChooseDevice, @NonNull LinearLayoutCompat llCities,
      @NonNull LinearLayoutCompat llCountries, @NonNull LinearLayoutCompat llDelete,
      @NonNull LinearLayoutCompat llIndoorCount, @NonNull LinearLayoutCompat llIndoorDevices,
      @NonNull LinearLayoutCompat llIndoorOutdoor, @NonNull LinearLayoutCompat llOutdoorCount,
      @NonNull LinearLayoutCompat llOutdoorDevices, @NonNull LinearLayoutCompat llStates,
      @NonNull LinearLayoutCompat llStations, @NonNull RecyclerView recyclerCities,
      @NonNull RecyclerView recyclerCountries, @NonNull RecyclerView recyclerDevices,
      @NonNull RecyclerView recyclerStates, @NonNull RecyclerView recyclerStations,
      @NonNull TextView txtAll, @NonNull AppCompatTextView txtChooseDevicesLocation,
      @NonNull TextView txtIndoor, @NonNull TextView txtIndoorCount,
      @NonNull TextInputLayout txtInputLayout, @NonNull AppCompatTextView txtNext,
      @NonNull TextView txtOutdoor, @NonNull TextView txtOutdoorCount,
      @NonNull AppCompatTextView txtSelectLocation, @NonNull AppCompatTextView txtSelectedLocation,
      @NonNull AppCompatTextView txtSetupType, @NonNull View viewUnderlineAll,
      @NonNull View viewUnderlineIndoor, @NonNull View viewUnderlineOutdoor) {
    // Each parameter is stored unchanged in the field of the same name, with no copying or
    // wrapping of the views.
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardSearch = cardSearch;
    this.cardSearchDropdown = cardSearchDropdown;
    this.clEditLocation = clEditLocation;
    this.clHeader = clHeader;
    this.clSelectLocation = clSelectLocation;
    this.clSelectedLocation = clSelectedLocation;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgProgress = imgProgress;
    this.llAllDevices = llAllDevices;
    this.llChooseDevice = llChooseDevice;
    this.llCities = llCities;
    this.llCountries = llCountries;
    this.llDelete = llDelete;
    this.llIndoorCount = llIndoorCount;
    this.llIndoorDevices = llIndoorDevices;
    this.llIndoorOutdoor = llIndoorOutdoor;
    this.llOutdoorCount = llOutdoorCount;
    this.llOutdoorDevices = llOutdoorDevices;
    this.llStates = llStates;
    this.llStations = llStations;
    this.recyclerCities = recyclerCities;
    this.recyclerCountries = recyclerCountries;
    this.recyclerDevices = recyclerDevices;
    this.recyclerStates = recyclerStates;
    this.recyclerStations = recyclerStations;
    this.txtAll = txtAll;
    this.txtChooseDevicesLocation = txtChooseDevicesLocation;
    this.txtIndoor = txtIndoor;
    this.txtIndoorCount = txtIndoorCount;
    this.txtInputLayout = txtInputLayout;
    this.txtNext = txtNext;
    this.txtOutdoor = txtOutdoor;
    this.txtOutdoorCount = txtOutdoorCount;
    this.txtSelectLocation = txtSelectLocation;
    this.txtSelectedLocation = txtSelectedLocation;
    this.txtSetupType = txtSetupType;
    this.viewUnderlineAll = viewUnderlineAll;
    this.viewUnderlineIndoor = viewUnderlineIndoor;
    this.viewUnderlineOutdoor = viewUnderlineOutdoor;
  }

  /**
   * Returns the same root object that was passed to bind, typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, as an activity does before
   * setContentView; with a null parent the inflater has nothing to build layout params from, so
   * the root's own layout attributes are not applied.
   */
  @NonNull
  public static ActivityAddTvdevice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; with false, parent may be null and is used only while inflating.
   */
  @NonNull
  public static ActivityAddTvdevice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, which is the view bind needs; attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.activity_add_tvdevice2, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation and before bind, means a later bind failure still leaves
      // the new view added to parent.
      parent.addView(root);
    }
    // All views are resolved by bind, so inflate and bind share one path and one failure mode.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout; another root type makes
   * the cast at the return throw ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityAddTvdevice2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A labeled block used as a single exit for failures: each lookup first stores its id in id,
    // and a null result breaks out of the block to the throw at the end. For example, if the
    // layout has no img_edit view, the lookups for barrier through img_delete succeed, id is set
    // to the img_edit resource id, the lookup returns null, and the exception message names
    // img_edit.
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent;
      // only the first one in this order appears in the message, and the ones after it are never
      // searched.
      id = R.id.barrier;
      // findChildViewById searches the root's descendants for the id and returns null when nothing
      // matches; the generic result is cast to the declared type by this assignment.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      id = R.id.cl_edit_location;
      ConstraintLayout clEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (clEditLocation == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_select_location;
      ConstraintLayout clSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLocation == null) {
        break missingId;
      }

      id = R.id.cl_selected_location;
      ConstraintLayout clSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedLocation == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.ll_all_devices;
      LinearLayoutCompat llAllDevices = ViewBindings.findChildViewById(rootView, id);
      if (llAllDevices == null) {
        break missingId;
      }

      id = R.id.ll_choose_device;
      LinearLayoutCompat llChooseDevice = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDevice == null) {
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

      id = R.id.ll_delete;
      LinearLayoutCompat llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_indoor_count;
      LinearLayoutCompat llIndoorCount = ViewBindings.findChildViewById(rootView, id);
      if (llIndoorCount == null) {
        break missingId;
      }

      id = R.id.ll_indoor_devices;
      LinearLayoutCompat llIndoorDevices = ViewBindings.findChildViewById(rootView, id);
      if (llIndoorDevices == null) {
        break missingId;
      }

      id = R.id.ll_indoor_outdoor;
      LinearLayoutCompat llIndoorOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (llIndoorOutdoor == null) {
        break missingId;
      }

      id = R.id.ll_outdoor_count;
      LinearLayoutCompat llOutdoorCount = ViewBindings.findChildViewById(rootView, id);
      if (llOutdoorCount == null) {
        break missingId;
      }

      id = R.id.ll_outdoor_devices;
      LinearLayoutCompat llOutdoorDevices = ViewBindings.findChildViewById(rootView, id);
      if (llOutdoorDevices == null) {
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

      id = R.id.recycler_devices;
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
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

      id = R.id.txt_all;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_choose_devices_location;
      AppCompatTextView txtChooseDevicesLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseDevicesLocation == null) {
        break missingId;
      }

      id = R.id.txt_indoor;
      TextView txtIndoor = ViewBindings.findChildViewById(rootView, id);
      if (txtIndoor == null) {
        break missingId;
      }

      id = R.id.txt_indoor_count;
      TextView txtIndoorCount = ViewBindings.findChildViewById(rootView, id);
      if (txtIndoorCount == null) {
        break missingId;
      }

      id = R.id.txt_input_layout;
      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_next;
      AppCompatTextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_outdoor;
      TextView txtOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_outdoor_count;
      TextView txtOutdoorCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOutdoorCount == null) {
        break missingId;
      }

      id = R.id.txt_select_location;
      AppCompatTextView txtSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectLocation == null) {
        break missingId;
      }

      id = R.id.txt_selected_location;
      AppCompatTextView txtSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLocation == null) {
        break missingId;
      }

      id = R.id.txt_setup_type;
      AppCompatTextView txtSetupType = ViewBindings.findChildViewById(rootView, id);
      if (txtSetupType == null) {
        break missingId;
      }

      id = R.id.view_underline_all;
      View viewUnderlineAll = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineAll == null) {
        break missingId;
      }

      id = R.id.view_underline_indoor;
      View viewUnderlineIndoor = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineIndoor == null) {
        break missingId;
      }

      id = R.id.view_underline_outdoor;
      View viewUnderlineOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineOutdoor == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; many parameters
      // share a type, so swapping two of them, such as two RecyclerViews, would still compile but
      // store each view in the wrong field.
      return new ActivityAddTvdevice2Binding((ConstraintLayout) rootView, barrier, cardSearch,
          cardSearchDropdown, clEditLocation, clHeader, clSelectLocation, clSelectedLocation,
          edtSearch, imgBack, imgDelete, imgEdit, imgProgress, llAllDevices, llChooseDevice,
          llCities, llCountries, llDelete, llIndoorCount, llIndoorDevices, llIndoorOutdoor,
          llOutdoorCount, llOutdoorDevices, llStates, llStations, recyclerCities, recyclerCountries,
          recyclerDevices, recyclerStates, recyclerStations, txtAll, txtChooseDevicesLocation,
          txtIndoor, txtIndoorCount, txtInputLayout, txtNext, txtOutdoor, txtOutdoorCount,
          txtSelectLocation, txtSelectedLocation, txtSetupType, viewUnderlineAll,
          viewUnderlineIndoor, viewUnderlineOutdoor);
    }
    // Reached only by a break, so id always holds the id whose lookup returned null;
    // getResourceName turns it into the full resource name, including package and type, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null or a partly filled binding, so callers never see a binding
    // with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
