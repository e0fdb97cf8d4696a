/*
 * Holds typed references to the views of the view_license_details_dialog layout so callers can use
 * them without looking each one up. inflate builds the view tree from that layout, adds it to a
 * parent if asked, and passes it to bind. bind looks up each of the twenty-two required children
 * by ID in a fixed order, and builds the holder only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing ID. The root is stored privately and
 * returned through getRoot, which the ViewBinding interface requires.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate; this is why every field is known to be non-null.
 */
public final class ViewLicenseDetailsDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is kept private and read through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant whose ID is its name in snake case, as clBillingSupport
   * for R.id.cl_billing_support; all are final and set once.
   */
  @NonNull
  public final ConstraintLayout clBillingSupport;

  @NonNull
  public final ConstraintLayout clLicenseDetails;

  @NonNull
  public final ConstraintLayout clLicenseKey;

  @NonNull
  public final ConstraintLayout clLicensePeriod;

  @NonNull
  public final ConstraintLayout clValidUpto;

  /**
   * divider1 to divider3 and viewNotch are typed as plain View, so any view class under those IDs
   * is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imgBillingSupport;

  @NonNull
  public final ImageView imgLicenseKey;

  @NonNull
  public final ImageView imgLicensePeriod;

  @NonNull
  public final ImageView imgOnlineOffline;

  @NonNull
  public final ImageView imgValidUpto;

  @NonNull
  public final LinearLayoutCompat llDeviceName;

  @NonNull
  public final LinearLayoutCompat llRenewNow;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtEmailSupport;

  @NonNull
  public final TextView txtLicenseKey;

  @NonNull
  public final TextView txtLicensePeriod;

  @NonNull
  public final TextView txtValidUpto;

  @NonNull
  public final TextView txtYourPremiumExpiresIn;

  @NonNull
  public final View viewNotch;

  /**
   * Only stores references; no checks are needed here because bind has already rejected every null
   * lookup.
   */
  private ViewLicenseDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBillingSupport, @NonNull ConstraintLayout clLicenseDetails,
      @NonNull ConstraintLayout clLicenseKey, @NonNull ConstraintLayout clLicensePeriod,
      @NonNull ConstraintLayout clValidUpto, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull ImageView imgBillingSupport,
      @NonNull ImageView imgLicenseKey, @NonNull ImageView imgLicensePeriod,
      @NonNull ImageView imgOnlineOffline, @NonNull ImageView imgValidUpto,
      @NonNull LinearLayoutCompat llDeviceName, @NonNull LinearLayoutCompat llRenewNow,
      @NonNull TextView txtDeviceName, @NonNull TextView txtEmailSupport,
      @NonNull TextView txtLicenseKey, @NonNull TextView txtLicensePeriod,
      @NonNull TextView txtValidUpto, @NonNull TextView txtYourPremiumExpiresIn,
      @NonNull View viewNotch) {
    this.rootView = rootView;
    this.clBillingSupport = clBillingSupport;
    this.clLicenseDetails = clLicenseDetails;
    this.clLicenseKey = clLicenseKey;
    this.clLicensePeriod = clLicensePeriod;
    this.clValidUpto = clValidUpto;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.imgBillingSupport = imgBillingSupport;
    this.imgLicenseKey = imgLicenseKey;
    this.imgLicensePeriod = imgLicensePeriod;
    this.imgOnlineOffline = imgOnlineOffline;
    this.imgValidUpto = imgValidUpto;
    this.llDeviceName = llDeviceName;
    this.llRenewNow = llRenewNow;
    this.txtDeviceName = txtDeviceName;
    this.txtEmailSupport = txtEmailSupport;
    this.txtLicenseKey = txtLicenseKey;
    this.txtLicensePeriod = txtLicensePeriod;
    this.txtValidUpto = txtValidUpto;
    this.txtYourPremiumExpiresIn = txtYourPremiumExpiresIn;
    this.viewNotch = viewNotch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLicenseDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from, so its
    // layout_ attributes are not applied, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLicenseDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, while a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.view_license_details_dialog, parent, false);
    // When attachToParent is true, parent must be non-null; addView puts the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout whose XML lacks one of the required IDs fails here with the NullPointerException
    // from bind.
    return bind(root);
  }

  @NonNull
  public static ViewLicenseDetailsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups stop at the first miss, so only one ID is reported even when several are absent;
      // if cl_license_key is absent, the first two lookups succeed, id holds R.id.cl_license_key,
      // and the message names that entry.
      id = R.id.cl_billing_support;
      ConstraintLayout clBillingSupport = ViewBindings.findChildViewById(rootView, id);
      if (clBillingSupport == null) {
        break missingId;
      }

      id = R.id.cl_license_details;
      ConstraintLayout clLicenseDetails = ViewBindings.findChildViewById(rootView, id);
      if (clLicenseDetails == null) {
        break missingId;
      }

      id = R.id.cl_license_key;
      ConstraintLayout clLicenseKey = ViewBindings.findChildViewById(rootView, id);
      if (clLicenseKey == null) {
        break missingId;
      }

      id = R.id.cl_license_period;
      ConstraintLayout clLicensePeriod = ViewBindings.findChildViewById(rootView, id);
      if (clLicensePeriod == null) {
        break missingId;
      }

      id = R.id.cl_valid_upto;
      ConstraintLayout clValidUpto = ViewBindings.findChildViewById(rootView, id);
      if (clValidUpto == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.img_billing_support;
      // A view of some other class under this ID fails the cast on assignment with
      // ClassCastException instead of the missing-view error.
      ImageView imgBillingSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgBillingSupport == null) {
        break missingId;
      }

      id = R.id.img_license_key;
      ImageView imgLicenseKey = ViewBindings.findChildViewById(rootView, id);
      if (imgLicenseKey == null) {
        break missingId;
      }

      id = R.id.img_license_period;
      ImageView imgLicensePeriod = ViewBindings.findChildViewById(rootView, id);
      if (imgLicensePeriod == null) {
        break missingId;
      }

      id = R.id.img_online_offline;
      ImageView imgOnlineOffline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlineOffline == null) {
        break missingId;
      }

      id = R.id.img_valid_upto;
      ImageView imgValidUpto = ViewBindings.findChildViewById(rootView, id);
      if (imgValidUpto == null) {
        break missingId;
      }

      id = R.id.ll_device_name;
      LinearLayoutCompat llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.ll_renew_now;
      LinearLayoutCompat llRenewNow = ViewBindings.findChildViewById(rootView, id);
      if (llRenewNow == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_email_support;
      TextView txtEmailSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailSupport == null) {
        break missingId;
      }

      id = R.id.txt_license_key;
      TextView txtLicenseKey = ViewBindings.findChildViewById(rootView, id);
      if (txtLicenseKey == null) {
        break missingId;
      }

      id = R.id.txt_license_period;
      TextView txtLicensePeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtLicensePeriod == null) {
        break missingId;
      }

      id = R.id.txt_valid_upto;
      TextView txtValidUpto = ViewBindings.findChildViewById(rootView, id);
      if (txtValidUpto == null) {
        break missingId;
      }

      id = R.id.txt_your_premium_expires_in;
      TextView txtYourPremiumExpiresIn = ViewBindings.findChildViewById(rootView, id);
      if (txtYourPremiumExpiresIn == null) {
        break missingId;
      }

      id = R.id.view_notch;
      View viewNotch = ViewBindings.findChildViewById(rootView, id);
      if (viewNotch == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view.
      return new ViewLicenseDetailsDialogBinding((ConstraintLayout) rootView, clBillingSupport,
          clLicenseDetails, clLicenseKey, clLicensePeriod, clValidUpto, divider1, divider2, divider3,
          imgBillingSupport, imgLicenseKey, imgLicensePeriod, imgOnlineOffline, imgValidUpto,
          llDeviceName, llRenewNow, txtDeviceName, txtEmailSupport, txtLicenseKey, txtLicensePeriod,
          txtValidUpto, txtYourPremiumExpiresIn, viewNotch);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name; it throws
    // Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the number, so the failing ID can be matched
    // directly against the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
