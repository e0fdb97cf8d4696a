/*
 * Gives typed access to the views of the item_renew_device card: a details ConstraintLayout, a
 * guideline, a renew container and five text views. inflate loads the layout and delegates to
 * bind. bind resolves all eight children by id in a fixed order and builds the holder only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could
 * not find. The returned binding keeps these references for the caller and never looks them up
 * again.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.card.MaterialCardView;

public final class ItemRenewDeviceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clDeviceDetails;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayoutCompat llRenew;

  @NonNull
  public final AppCompatTextView txtDeviceName;

  @NonNull
  public final AppCompatTextView txtExpiringIn;

  @NonNull
  public final AppCompatTextView txtLicenseKey;

  @NonNull
  public final AppCompatTextView txtRemoveDevice;

  @NonNull
  public final TextView txtRenewGetPremium;

  private ItemRenewDeviceBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clDeviceDetails, @NonNull Guideline guideline,
      @NonNull LinearLayoutCompat llRenew, @NonNull AppCompatTextView txtDeviceName,
      @NonNull AppCompatTextView txtExpiringIn, @NonNull AppCompatTextView txtLicenseKey,
      @NonNull AppCompatTextView txtRemoveDevice, @NonNull TextView txtRenewGetPremium) {
    this.rootView = rootView;
    this.clDeviceDetails = clDeviceDetails;
    this.guideline = guideline;
    this.llRenew = llRenew;
    this.txtDeviceName = txtDeviceName;
    this.txtExpiringIn = txtExpiringIn;
    this.txtLicenseKey = txtLicenseKey;
    this.txtRemoveDevice = txtRemoveDevice;
    this.txtRenewGetPremium = txtRenewGetPremium;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for, so the root's layout_
    // attributes are dropped and the card stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would return the parent, not the card, and bind needs the card
    // itself. So attachment is done separately by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_renew_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Each of the eight lookups searches only below rootView. A null result breaks out with id set
    // to that view, so ids after it are never checked.
    missingId: {
      id = R.id.cl_device_details;
      ConstraintLayout clDeviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceDetails == null) {
        break missingId;
      }

      // R.id.guideline is a shared id name. Because the search is limited to this card's subtree,
      // the lookup cannot pick up a guideline from another layout that reuses the name.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_renew;
      LinearLayoutCompat llRenew = ViewBindings.findChildViewById(rootView, id);
      if (llRenew == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      AppCompatTextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_expiring_in;
      AppCompatTextView txtExpiringIn = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiringIn == null) {
        break missingId;
      }

      id = R.id.txt_license_key;
      AppCompatTextView txtLicenseKey = ViewBindings.findChildViewById(rootView, id);
      if (txtLicenseKey == null) {
        break missingId;
      }

      id = R.id.txt_remove_device;
      AppCompatTextView txtRemoveDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveDevice == null) {
        break missingId;
      }

      id = R.id.txt_renew_get_premium;
      TextView txtRenewGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtRenewGetPremium == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException even after
      // every child was found.
      return new ItemRenewDeviceBinding((MaterialCardView) rootView, clDeviceDetails, guideline,
          llRenew, txtDeviceName, txtExpiringIn, txtLicenseKey, txtRemoveDevice, txtRenewGetPremium);
    }
    // For example, if txt_license_key is absent, id is R.id.txt_license_key at this point. The
    // exception message then ends in com.app:id/txt_license_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
