/*
 * Gives typed, ready-found references to the views of the community monitor setup screen, so
 * callers need no separate lookups. Either inflate method builds the view tree and passes its root
 * to bind. bind finds thirty-three child views by id, takes the root itself as main, and hands
 * everything to the private constructor. Every field is final and set once, so a binding always
 * refers to the one tree it was built from. If any required child is absent, bind throws an
 * exception naming the first id that was not found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySetupCommunityMonitorBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same cast rootView for both this
   * field and main, so they always hold one instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final AppCompatCheckBox chkboxTerms;

  @NonNull
  public final ConstraintLayout clLatLng;

  @NonNull
  public final View dividerDeviceId;

  @NonNull
  public final View dividerDeviceType;

  @NonNull
  public final Guideline guidelineHorizontal1;

  @NonNull
  public final Guideline guidelineHorizontal2;

  @NonNull
  public final Guideline guidelineVerticalDeviceId;

  @NonNull
  public final Guideline guidelineVerticalDeviceId2;

  @NonNull
  public final Guideline guidelineVerticalDeviceIdInner;

  @NonNull
  public final Guideline guidelineVerticalLatLng;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final AppCompatImageView imgDeviceType;

  @NonNull
  public final TextInputEditText latTextInputEditText;

  @NonNull
  public final TextInputLayout latTextInputLayout;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LinearLayoutCompat llSave;

  @NonNull
  public final LinearLayoutCompat llStationName;

  @NonNull
  public final TextInputEditText lonTextInputEditText;

  @NonNull
  public final TextInputLayout lonTextInputLayout;

  /**
   * Holds the root layout, not a child: bind casts rootView into this field instead of searching
   * for it, so main and getRoot() give the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ProgressBar progressSave;

  @NonNull
  public final TextInputEditText stationNameTextInputEditText;

  @NonNull
  public final TextInputLayout stationNameTextInputLayout;

  @NonNull
  public final AppCompatTextView txtCurrentLocation;

  @NonNull
  public final AppCompatTextView txtDeviceIdValue;

  @NonNull
  public final AppCompatTextView txtDeviceTypeValue;

  @NonNull
  public final AppCompatTextView txtInstallCommunityMonitor;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final AppCompatTextView txtTerms;

  @NonNull
  public final TextInputEditText userLocationTextInputEditText;

  @NonNull
  public final TextInputLayout userLocationTextInputLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor itself just stores the references.
   */
  private ActivitySetupCommunityMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHeader, @NonNull AppCompatCheckBox chkboxTerms,
      @NonNull ConstraintLayout clLatLng, @NonNull View dividerDeviceId,
      @NonNull View dividerDeviceType, @NonNull Guideline guidelineHorizontal1,
      @NonNull Guideline guidelineHorizontal2, @NonNull Guideline guidelineVerticalDeviceId,
      @NonNull Guideline guidelineVerticalDeviceId2,
      @NonNull Guideline guidelineVerticalDeviceIdInner,
      @NonNull Guideline guidelineVerticalLatLng, @NonNull ImageView imgBack,
      @NonNull AppCompatImageView imgDevice, @NonNull AppCompatImageView imgDeviceType,
      @NonNull TextInputEditText latTextInputEditText, @NonNull TextInputLayout latTextInputLayout,
      @NonNull LinearLayoutCompat llHeader, @NonNull LinearLayoutCompat llSave,
      @NonNull LinearLayoutCompat llStationName, @NonNull TextInputEditText lonTextInputEditText,
      @NonNull TextInputLayout lonTextInputLayout, @NonNull ConstraintLayout main,
      @NonNull FragmentContainerView map, @NonNull ProgressBar progressSave,
      @NonNull TextInputEditText stationNameTextInputEditText,
      @NonNull TextInputLayout stationNameTextInputLayout,
      @NonNull AppCompatTextView txtCurrentLocation, @NonNull AppCompatTextView txtDeviceIdValue,
      @NonNull AppCompatTextView txtDeviceTypeValue,
      @NonNull AppCompatTextView txtInstallCommunityMonitor, @NonNull TextView txtSave,
      @NonNull AppCompatTextView txtTerms, @NonNull TextInputEditText userLocationTextInputEditText,
      @NonNull TextInputLayout userLocationTextInputLayout) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.chkboxTerms = chkboxTerms;
    this.clLatLng = clLatLng;
    this.dividerDeviceId = dividerDeviceId;
    this.dividerDeviceType = dividerDeviceType;
    this.guidelineHorizontal1 = guidelineHorizontal1;
    this.guidelineHorizontal2 = guidelineHorizontal2;
    this.guidelineVerticalDeviceId = guidelineVerticalDeviceId;
    this.guidelineVerticalDeviceId2 = guidelineVerticalDeviceId2;
    this.guidelineVerticalDeviceIdInner = guidelineVerticalDeviceIdInner;
    this.guidelineVerticalLatLng = guidelineVerticalLatLng;
    this.imgBack = imgBack;
    this.imgDevice = imgDevice;
    this.imgDeviceType = imgDeviceType;
    this.latTextInputEditText = latTextInputEditText;
    this.latTextInputLayout = latTextInputLayout;
    this.llHeader = llHeader;
    this.llSave = llSave;
    this.llStationName = llStationName;
    this.lonTextInputEditText = lonTextInputEditText;
    this.lonTextInputLayout = lonTextInputLayout;
    this.main = main;
    this.map = map;
    this.progressSave = progressSave;
    this.stationNameTextInputEditText = stationNameTextInputEditText;
    this.stationNameTextInputLayout = stationNameTextInputLayout;
    this.txtCurrentLocation = txtCurrentLocation;
    this.txtDeviceIdValue = txtDeviceIdValue;
    this.txtDeviceTypeValue = txtDeviceTypeValue;
    this.txtInstallCommunityMonitor = txtInstallCommunityMonitor;
    this.txtSave = txtSave;
    this.txtTerms = txtTerms;
    this.userLocationTextInputEditText = userLocationTextInputEditText;
    this.userLocationTextInputLayout = userLocationTextInputLayout;
  }

  /**
   * Returns the stored root; nothing is looked up or created here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivitySetupCommunityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupCommunityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent lets the inflater build the root's layout params
    // from the parent's type, while false keeps the root out of parent until the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_setup_community_monitor, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child id is missing, the exception is raised with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and builds the binding only when all are found.
   * rootView must be a ConstraintLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static ActivitySetupCommunityMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just tried, so the
    // code after the block knows which view was absent. A full pass returns from inside and never
    // reaches that code.
    missingId: {
      id = R.id.card_header;
      // findChildViewById searches beneath rootView and returns null, rather than throwing, when
      // no view has the id.
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      // Checking stops at the first null. If card_header is absent, no later id is tried, and the
      // message names card_header even when other views are missing too.
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.chkbox_terms;
      AppCompatCheckBox chkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkboxTerms == null) {
        break missingId;
      }

      id = R.id.cl_lat_lng;
      ConstraintLayout clLatLng = ViewBindings.findChildViewById(rootView, id);
      if (clLatLng == null) {
        break missingId;
      }

      // Declared as a plain View, so a view of any class with this id passes the lookup.
      id = R.id.divider_device_id;
      View dividerDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (dividerDeviceId == null) {
        break missingId;
      }

      id = R.id.divider_device_type;
      View dividerDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (dividerDeviceType == null) {
        break missingId;
      }

      // Guidelines are fetched and checked like any other view, so removing one from the layout
      // makes bind fail even if no caller uses the field.
      id = R.id.guideline_horizontal_1;
      Guideline guidelineHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal1 == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_2;
      Guideline guidelineHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal2 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_device_id;
      Guideline guidelineVerticalDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalDeviceId == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_device_id_2;
      Guideline guidelineVerticalDeviceId2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalDeviceId2 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_device_id_inner;
      Guideline guidelineVerticalDeviceIdInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalDeviceIdInner == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_lat_lng;
      Guideline guidelineVerticalLatLng = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalLatLng == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_device;
      AppCompatImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.img_device_type;
      AppCompatImageView imgDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceType == null) {
        break missingId;
      }

      id = R.id.lat_text_input_edit_text;
      TextInputEditText latTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (latTextInputEditText == null) {
        break missingId;
      }

      id = R.id.lat_text_input_layout;
      TextInputLayout latTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (latTextInputLayout == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayoutCompat llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_station_name;
      LinearLayoutCompat llStationName = ViewBindings.findChildViewById(rootView, id);
      if (llStationName == null) {
        break missingId;
      }

      id = R.id.lon_text_input_edit_text;
      TextInputEditText lonTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (lonTextInputEditText == null) {
        break missingId;
      }

      id = R.id.lon_text_input_layout;
      TextInputLayout lonTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lonTextInputLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, before map and the later ids are checked, rather than the
      // NullPointerException used for missing views.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progress_save;
      ProgressBar progressSave = ViewBindings.findChildViewById(rootView, id);
      if (progressSave == null) {
        break missingId;
      }

      id = R.id.station_name_text_input_edit_text;
      TextInputEditText stationNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.station_name_text_input_layout;
      TextInputLayout stationNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_current_location;
      AppCompatTextView txtCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocation == null) {
        break missingId;
      }

      id = R.id.txt_device_id_value;
      AppCompatTextView txtDeviceIdValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceIdValue == null) {
        break missingId;
      }

      id = R.id.txt_device_type_value;
      AppCompatTextView txtDeviceTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceTypeValue == null) {
        break missingId;
      }

      id = R.id.txt_install_community_monitor;
      AppCompatTextView txtInstallCommunityMonitor = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallCommunityMonitor == null) {
        break missingId;
      }

      // Typed as a plain TextView, unlike the AppCompatTextView fields around it. The lookup is
      // generic, so the type comes only from this declaration, and a view of an unrelated class
      // with this id fails with ClassCastException on assignment.
      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      AppCompatTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.user_location_text_input_edit_text;
      TextInputEditText userLocationTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (userLocationTextInputEditText == null) {
        break missingId;
      }

      // If only this last view is missing, every earlier lookup has already run and the error
      // names user_location_text_input_layout.
      id = R.id.user_location_text_input_layout;
      TextInputLayout userLocationTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLocationTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. rootView is passed twice, as the
      // private root and as main, both the same cast instance.
      return new ActivitySetupCommunityMonitorBinding((ConstraintLayout) rootView, cardHeader,
          chkboxTerms, clLatLng, dividerDeviceId, dividerDeviceType, guidelineHorizontal1,
          guidelineHorizontal2, guidelineVerticalDeviceId, guidelineVerticalDeviceId2,
          guidelineVerticalDeviceIdInner, guidelineVerticalLatLng, imgBack, imgDevice, imgDeviceType,
          latTextInputEditText, latTextInputLayout, llHeader, llSave, llStationName,
          lonTextInputEditText, lonTextInputLayout, main, map, progressSave,
          stationNameTextInputEditText, stationNameTextInputLayout, txtCurrentLocation,
          txtDeviceIdValue, txtDeviceTypeValue, txtInstallCommunityMonitor, txtSave, txtTerms,
          userLocationTextInputEditText, userLocationTextInputLayout);
    }
    // Converts the numeric id into its resource name in package:type/entry form, for example
    // ending in id/txt_terms when that was the first missing view. getResourceName itself throws
    // NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name appended, so the
    // message points at the layout entry rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
