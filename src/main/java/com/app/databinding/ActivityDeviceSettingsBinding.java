/*
 * Wraps the activity_device_settings layout so callers reach its views through typed, final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes the root
 * to bind. bind looks up every required child by id in one fixed order and aborts with an
 * exception naming the first id it cannot find. Only when all lookups succeed does it pass the
 * root and every child to the private constructor, so a binding either exists with all references
 * set or is never created.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.app.utils.CustomCircularProgressIndicator;

/**
 * Holds the layout root plus one reference per required child; the constructor is private and
 * reached only from bind after every null check, so no field is null on a built instance.
 */
public final class ActivityDeviceSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This type comes from the app's own utils package; the view under this id must be that class or
   * a subclass, otherwise the typed lookup in bind throws ClassCastException instead of treating
   * it as missing.
   */
  @NonNull
  public final CustomCircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final ConstraintLayout clDeviceName;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clRenewLicense;

  @NonNull
  public final ConstraintLayout clRenewLicenseProgressBar;

  @NonNull
  public final ConstraintLayout clViewDetails;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View dividerConnectivityType;

  @NonNull
  public final FrameLayout frameImgConnectivityTypeSettings;

  @NonNull
  public final FrameLayout frameImgDeviceAlert;

  @NonNull
  public final FrameLayout frameImgEditDevice;

  @NonNull
  public final FrameLayout frameImgLightSettings;

  @NonNull
  public final FrameLayout frameImgRgbSettings;

  @NonNull
  public final FrameLayout frameImgSetUnits;

  /**
   * A Guideline is a ConstraintLayout helper, but it is still a view in the hierarchy and must
   * carry this id, or bind reports it as missing like any other child.
   */
  @NonNull
  public final Guideline guidelineRenewLicense;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgConnectivityTypeSettings;

  @NonNull
  public final ImageView imgDeviceAlert;

  @NonNull
  public final ImageView imgEditDevice;

  @NonNull
  public final ImageView imgLightSettings;

  @NonNull
  public final ImageView imgOnlineOffline;

  @NonNull
  public final ImageView imgReportDropdown;

  @NonNull
  public final ImageView imgRgbSettings;

  @NonNull
  public final ImageView imgSetUnits;

  /**
   * LinearLayoutCompat does not extend LinearLayout, so a plain LinearLayout under either of these
   * ids fails the cast in bind rather than binding.
   */
  @NonNull
  public final LinearLayoutCompat llRemoveDevice;

  @NonNull
  public final LinearLayoutCompat llRenewNow;

  /**
   * Each of these layouts is found by its own id anywhere under the root; any nesting between them
   * and the matching frame and image views is decided by the layout, not checked here.
   */
  @NonNull
  public final RelativeLayout rlConnectivityTypeSettings;

  @NonNull
  public final RelativeLayout rlDeviceAlert;

  @NonNull
  public final RelativeLayout rlEditDevice;

  @NonNull
  public final RelativeLayout rlLightSettings;

  @NonNull
  public final RelativeLayout rlRgbSettings;

  @NonNull
  public final RelativeLayout rlSetUnits;

  /**
   * These text views are only located here; their contents are whatever the layout or later
   * callers set.
   */
  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtLicensePeriod;

  @NonNull
  public final TextView txtRemainingDays;

  @NonNull
  public final TextView txtTotalDays;

  @NonNull
  public final TextView txtYourPremiumIsExpiringIn;

  /**
   * Parameter order must match the argument order of the single call in bind. Neighbouring
   * parameters often share a type, such as six FrameLayouts in a row, so swapped arguments would
   * still compile and quietly bind the wrong view to a field.
   */
  private ActivityDeviceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircularProgressIndicator circularProgressIndicator,
      @NonNull ConstraintLayout clDeviceName, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clRenewLicense,
      @NonNull ConstraintLayout clRenewLicenseProgressBar,
      @NonNull ConstraintLayout clViewDetails, @NonNull View dividerConnectivityType,
      @NonNull FrameLayout frameImgConnectivityTypeSettings,
      @NonNull FrameLayout frameImgDeviceAlert, @NonNull FrameLayout frameImgEditDevice,
      @NonNull FrameLayout frameImgLightSettings, @NonNull FrameLayout frameImgRgbSettings,
      @NonNull FrameLayout frameImgSetUnits, @NonNull Guideline guidelineRenewLicense,
      @NonNull ImageView imgBack, @NonNull ImageView imgConnectivityTypeSettings,
      @NonNull ImageView imgDeviceAlert, @NonNull ImageView imgEditDevice,
      @NonNull ImageView imgLightSettings, @NonNull ImageView imgOnlineOffline,
      @NonNull ImageView imgReportDropdown, @NonNull ImageView imgRgbSettings,
      @NonNull ImageView imgSetUnits, @NonNull LinearLayoutCompat llRemoveDevice,
      @NonNull LinearLayoutCompat llRenewNow,
      @NonNull RelativeLayout rlConnectivityTypeSettings,
      @NonNull RelativeLayout rlDeviceAlert, @NonNull RelativeLayout rlEditDevice,
      @NonNull RelativeLayout rlLightSettings, @NonNull RelativeLayout rlRgbSettings,
      @NonNull RelativeLayout rlSetUnits, @NonNull TextView txtDeviceName,
      @NonNull TextView txtLicensePeriod, @NonNull TextView txtRemainingDays,
      @NonNull TextView txtTotalDays, @NonNull TextView txtYourPremiumIsExpiringIn) {
    this.rootView = rootView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.clDeviceName = clDeviceName;
    this.clHeader = clHeader;
    this.clRenewLicense = clRenewLicense;
    this.clRenewLicenseProgressBar = clRenewLicenseProgressBar;
    this.clViewDetails = clViewDetails;
    this.dividerConnectivityType = dividerConnectivityType;
    this.frameImgConnectivityTypeSettings = frameImgConnectivityTypeSettings;
    this.frameImgDeviceAlert = frameImgDeviceAlert;
    this.frameImgEditDevice = frameImgEditDevice;
    this.frameImgLightSettings = frameImgLightSettings;
    this.frameImgRgbSettings = frameImgRgbSettings;
    this.frameImgSetUnits = frameImgSetUnits;
    this.guidelineRenewLicense = guidelineRenewLicense;
    this.imgBack = imgBack;
    this.imgConnectivityTypeSettings = imgConnectivityTypeSettings;
    this.imgDeviceAlert = imgDeviceAlert;
    this.imgEditDevice = imgEditDevice;
    this.imgLightSettings = imgLightSettings;
    this.imgOnlineOffline = imgOnlineOffline;
    this.imgReportDropdown = imgReportDropdown;
    this.imgRgbSettings = imgRgbSettings;
    this.imgSetUnits = imgSetUnits;
    this.llRemoveDevice = llRemoveDevice;
    this.llRenewNow = llRenewNow;
    this.rlConnectivityTypeSettings = rlConnectivityTypeSettings;
    this.rlDeviceAlert = rlDeviceAlert;
    this.rlEditDevice = rlEditDevice;
    this.rlLightSettings = rlLightSettings;
    this.rlRgbSettings = rlRgbSettings;
    this.rlSetUnits = rlSetUnits;
    this.txtDeviceName = txtDeviceName;
    this.txtLicensePeriod = txtLicensePeriod;
    this.txtRemainingDays = txtRemainingDays;
    this.txtTotalDays = txtTotalDays;
    this.txtYourPremiumIsExpiringIn = txtYourPremiumIsExpiringIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as ConstraintLayout, so callers attach the
    // whole tree through this one reference.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not resolved against any
    // container and nothing is attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root; attaching is done
    // separately below so bind always receives the bare root.
    View root = inflater.inflate(R.layout.activity_device_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed null check breaks out of this block past the constructor call, with id still
    // holding the id that failed, so the code after the block can name it.
    missingId: {
      id = R.id.circular_progress_indicator;
      // The lookup is generic, so this assignment casts the found view to the field's type; a view
      // with the right id but an unrelated class throws ClassCastException rather than reaching
      // the missing-view path.
      CustomCircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.cl_device_name;
      ConstraintLayout clDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceName == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_renew_license;
      ConstraintLayout clRenewLicense = ViewBindings.findChildViewById(rootView, id);
      if (clRenewLicense == null) {
        break missingId;
      }

      id = R.id.cl_renew_license_progress_bar;
      ConstraintLayout clRenewLicenseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clRenewLicenseProgressBar == null) {
        break missingId;
      }

      id = R.id.cl_view_details;
      ConstraintLayout clViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (clViewDetails == null) {
        break missingId;
      }

      id = R.id.divider_connectivity_type;
      View dividerConnectivityType = ViewBindings.findChildViewById(rootView, id);
      if (dividerConnectivityType == null) {
        break missingId;
      }

      id = R.id.frame_img_connectivity_type_settings;
      FrameLayout frameImgConnectivityTypeSettings = ViewBindings.findChildViewById(rootView, id);
      if (frameImgConnectivityTypeSettings == null) {
        break missingId;
      }

      id = R.id.frame_img_device_alert;
      FrameLayout frameImgDeviceAlert = ViewBindings.findChildViewById(rootView, id);
      if (frameImgDeviceAlert == null) {
        break missingId;
      }

      id = R.id.frame_img_edit_device;
      FrameLayout frameImgEditDevice = ViewBindings.findChildViewById(rootView, id);
      if (frameImgEditDevice == null) {
        break missingId;
      }

      id = R.id.frame_img_light_settings;
      FrameLayout frameImgLightSettings = ViewBindings.findChildViewById(rootView, id);
      if (frameImgLightSettings == null) {
        break missingId;
      }

      id = R.id.frame_img_rgb_settings;
      FrameLayout frameImgRgbSettings = ViewBindings.findChildViewById(rootView, id);
      if (frameImgRgbSettings == null) {
        break missingId;
      }

      id = R.id.frame_img_set_units;
      FrameLayout frameImgSetUnits = ViewBindings.findChildViewById(rootView, id);
      if (frameImgSetUnits == null) {
        break missingId;
      }

      id = R.id.guideline_renew_license;
      // Guidelines are matched by id like ordinary views, so a guideline that has no id cannot
      // satisfy this lookup.
      Guideline guidelineRenewLicense = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRenewLicense == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_connectivity_type_settings;
      ImageView imgConnectivityTypeSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectivityTypeSettings == null) {
        break missingId;
      }

      id = R.id.img_device_alert;
      ImageView imgDeviceAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceAlert == null) {
        break missingId;
      }

      id = R.id.img_edit_device;
      ImageView imgEditDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgEditDevice == null) {
        break missingId;
      }

      id = R.id.img_light_settings;
      ImageView imgLightSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgLightSettings == null) {
        break missingId;
      }

      id = R.id.img_online_offline;
      ImageView imgOnlineOffline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlineOffline == null) {
        break missingId;
      }

      id = R.id.img_report_dropdown;
      ImageView imgReportDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imgReportDropdown == null) {
        break missingId;
      }

      id = R.id.img_rgb_settings;
      ImageView imgRgbSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgRgbSettings == null) {
        break missingId;
      }

      id = R.id.img_set_units;
      ImageView imgSetUnits = ViewBindings.findChildViewById(rootView, id);
      if (imgSetUnits == null) {
        break missingId;
      }

      id = R.id.ll_remove_device;
      // The cast to LinearLayoutCompat is applied at this assignment; a LinearLayout or other
      // ViewGroup with this id fails here.
      LinearLayoutCompat llRemoveDevice = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveDevice == null) {
        break missingId;
      }

      id = R.id.ll_renew_now;
      LinearLayoutCompat llRenewNow = ViewBindings.findChildViewById(rootView, id);
      if (llRenewNow == null) {
        break missingId;
      }

      id = R.id.rl_connectivity_type_settings;
      RelativeLayout rlConnectivityTypeSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectivityTypeSettings == null) {
        break missingId;
      }

      id = R.id.rl_device_alert;
      RelativeLayout rlDeviceAlert = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceAlert == null) {
        break missingId;
      }

      id = R.id.rl_edit_device;
      RelativeLayout rlEditDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlEditDevice == null) {
        break missingId;
      }

      id = R.id.rl_light_settings;
      RelativeLayout rlLightSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlLightSettings == null) {
        break missingId;
      }

      id = R.id.rl_rgb_settings;
      RelativeLayout rlRgbSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlRgbSettings == null) {
        break missingId;
      }

      id = R.id.rl_set_units;
      RelativeLayout rlSetUnits = ViewBindings.findChildViewById(rootView, id);
      if (rlSetUnits == null) {
        break missingId;
      }

      // The five text lookups run last, so a missing text view is reported only when every view
      // checked before it was present.
      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_license_period;
      TextView txtLicensePeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtLicensePeriod == null) {
        break missingId;
      }

      id = R.id.txt_remaining_days;
      TextView txtRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingDays == null) {
        break missingId;
      }

      id = R.id.txt_total_days;
      TextView txtTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDays == null) {
        break missingId;
      }

      id = R.id.txt_your_premium_is_expiring_in;
      TextView txtYourPremiumIsExpiringIn = ViewBindings.findChildViewById(rootView, id);
      if (txtYourPremiumIsExpiringIn == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // type throws ClassCastException even though every child was found. The argument order here
      // must match the constructor's parameter order.
      return new ActivityDeviceSettingsBinding((ConstraintLayout) rootView,
          circularProgressIndicator, clDeviceName, clHeader, clRenewLicense,
          clRenewLicenseProgressBar, clViewDetails, dividerConnectivityType,
          frameImgConnectivityTypeSettings, frameImgDeviceAlert, frameImgEditDevice,
          frameImgLightSettings, frameImgRgbSettings, frameImgSetUnits, guidelineRenewLicense,
          imgBack, imgConnectivityTypeSettings, imgDeviceAlert, imgEditDevice, imgLightSettings,
          imgOnlineOffline, imgReportDropdown, imgRgbSettings, imgSetUnits, llRemoveDevice,
          llRenewNow, rlConnectivityTypeSettings, rlDeviceAlert, rlEditDevice, rlLightSettings,
          rlRgbSettings, rlSetUnits, txtDeviceName, txtLicensePeriod, txtRemainingDays,
          txtTotalDays, txtYourPremiumIsExpiringIn);
    }
    // Example: if every view up to img_back is present but both img_back and img_set_units are
    // absent, the break happens at img_back, so id equals R.id.img_back and only that name
    // appears, in package:id/img_back form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through bind and both inflate overloads to their
    // caller unless that caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
