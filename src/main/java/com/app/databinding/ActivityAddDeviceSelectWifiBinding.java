/*
 * Connects the add-device Wi-Fi selection screen's layout to typed view references, so callers can
 * reach each widget without looking up IDs by hand. The inflate overloads build the layout from
 * its resource and then hand the root to bind, while bind can also be called directly on a view
 * that is already inflated. bind looks up 23 required child views in a fixed order. It builds the
 * immutable holder only when all of them are found, and otherwise fails on the first one that is
 * absent. getRoot then gives back the same root view that bind received.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.R;
import com.app.devices_screen.utils.LottieCanvasView;
import com.google.android.material.card.MaterialCardView;

/**
 * Every public field is final and set once, so a holder keeps pointing at the views it was built
 * with for as long as it lives. Instances come only from bind, because the constructor is private.
 */
public final class ActivityAddDeviceSelectWifiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final ConstraintLayout clCurrentWifi;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final FrameLayout frameProgress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCheckExclamation;

  @NonNull
  public final AppCompatImageView imgProgress;

  @NonNull
  public final AppCompatImageView imgWifi;

  @NonNull
  public final LinearLayoutCompat llConnect;

  @NonNull
  public final LinearLayoutCompat llCurrentWifi;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LottieCanvasView lottieCanvasView;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final LottieAnimationView lottieScanning;

  @NonNull
  public final ProgressBar progressConnect;

  @NonNull
  public final RecyclerView recyclerSsids;

  @NonNull
  public final TextView txtConfigure;

  @NonNull
  public final AppCompatTextView txtConnect24Ghz;

  @NonNull
  public final AppCompatTextView txtOtherNetworks;

  @NonNull
  public final TextView txtPranaAir;

  @NonNull
  public final AppCompatTextView txtScanWifi;

  @NonNull
  public final AppCompatTextView txtSerialNo;

  @NonNull
  public final AppCompatTextView txtSsid;

  private ActivityAddDeviceSelectWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHeader, @NonNull ConstraintLayout clCurrentWifi,
      @NonNull AppCompatEditText edtPassword, @NonNull FrameLayout frameProgress,
      @NonNull ImageView imgBack, @NonNull AppCompatImageView imgCheckExclamation,
      @NonNull AppCompatImageView imgProgress, @NonNull AppCompatImageView imgWifi,
      @NonNull LinearLayoutCompat llConnect, @NonNull LinearLayoutCompat llCurrentWifi,
      @NonNull LinearLayoutCompat llHeader, @NonNull LottieCanvasView lottieCanvasView,
      @NonNull LottieAnimationView lottieProgress, @NonNull LottieAnimationView lottieScanning,
      @NonNull ProgressBar progressConnect, @NonNull RecyclerView recyclerSsids,
      @NonNull TextView txtConfigure, @NonNull AppCompatTextView txtConnect24Ghz,
      @NonNull AppCompatTextView txtOtherNetworks, @NonNull TextView txtPranaAir,
      @NonNull AppCompatTextView txtScanWifi, @NonNull AppCompatTextView txtSerialNo,
      @NonNull AppCompatTextView txtSsid) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.clCurrentWifi = clCurrentWifi;
    this.edtPassword = edtPassword;
    this.frameProgress = frameProgress;
    this.imgBack = imgBack;
    this.imgCheckExclamation = imgCheckExclamation;
    this.imgProgress = imgProgress;
    this.imgWifi = imgWifi;
    this.llConnect = llConnect;
    this.llCurrentWifi = llCurrentWifi;
    this.llHeader = llHeader;
    this.lottieCanvasView = lottieCanvasView;
    this.lottieProgress = lottieProgress;
    this.lottieScanning = lottieScanning;
    this.progressConnect = progressConnect;
    this.recyclerSsids = recyclerSsids;
    this.txtConfigure = txtConfigure;
    this.txtConnect24Ghz = txtConnect24Ghz;
    this.txtOtherNetworks = txtOtherNetworks;
    this.txtPranaAir = txtPranaAir;
    this.txtScanWifi = txtScanWifi;
    this.txtSerialNo = txtSerialNo;
    this.txtSsid = txtSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root itself, not a copy or a parent, so it can be passed straight to
    // setContentView or returned from a fragment's view factory.
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the layout is inflated standalone and
    // nothing is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. bind depends on that, since it searches under this view and casts it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_add_device_select_wifi, parent, false);
    // Attaching is done by hand after inflation, which keeps the returned root the same whichever
    // flag is passed. A caller passing true must also supply a non-null parent, or addView fails
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required IDs one at a time in declaration order and stops at the first one missing.
   * Each lookup searches the descendants of rootView. A view found under an ID but of a different
   * class fails with a ClassCastException at its typed assignment.
   */
  @NonNull
  public static ActivityAddDeviceSelectWifiBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so on an early exit it identifies exactly
    // which view could not be found.
    int id;
    // Labeled block: each break jumps past the return at its end to the error path below. The
    // success case leaves only through that return.
    missingId: {
      id = R.id.card_header;
      // The generic return type lets one helper serve every widget class here. The actual type
      // check happens at this assignment, not inside the lookup.
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cl_current_wifi;
      ConstraintLayout clCurrentWifi = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentWifi == null) {
        break missingId;
      }

      id = R.id.edt_password;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.frame_progress;
      FrameLayout frameProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameProgress == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_check_exclamation;
      AppCompatImageView imgCheckExclamation = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckExclamation == null) {
        break missingId;
      }

      id = R.id.img_progress;
      AppCompatImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.img_wifi;
      AppCompatImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayoutCompat llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.ll_current_wifi;
      LinearLayoutCompat llCurrentWifi = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentWifi == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.lottie_canvas_view;
      LottieCanvasView lottieCanvasView = ViewBindings.findChildViewById(rootView, id);
      if (lottieCanvasView == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.lottie_scanning;
      LottieAnimationView lottieScanning = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanning == null) {
        break missingId;
      }

      id = R.id.progress_connect;
      ProgressBar progressConnect = ViewBindings.findChildViewById(rootView, id);
      if (progressConnect == null) {
        break missingId;
      }

      id = R.id.recycler_ssids;
      RecyclerView recyclerSsids = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSsids == null) {
        break missingId;
      }

      id = R.id.txt_configure;
      TextView txtConfigure = ViewBindings.findChildViewById(rootView, id);
      if (txtConfigure == null) {
        break missingId;
      }

      // The resource name here differs from the field name txtConnect24Ghz. A rename on either
      // side has to keep the ID and the field paired as they are in this lookup.
      id = R.id.txt_connect_2_4_ghz;
      AppCompatTextView txtConnect24Ghz = ViewBindings.findChildViewById(rootView, id);
      if (txtConnect24Ghz == null) {
        break missingId;
      }

      id = R.id.txt_other_networks;
      AppCompatTextView txtOtherNetworks = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherNetworks == null) {
        break missingId;
      }

      id = R.id.txt_prana_air;
      TextView txtPranaAir = ViewBindings.findChildViewById(rootView, id);
      if (txtPranaAir == null) {
        break missingId;
      }

      id = R.id.txt_scan_wifi;
      AppCompatTextView txtScanWifi = ViewBindings.findChildViewById(rootView, id);
      if (txtScanWifi == null) {
        break missingId;
      }

      id = R.id.txt_serial_no;
      AppCompatTextView txtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNo == null) {
        break missingId;
      }

      id = R.id.txt_ssid;
      AppCompatTextView txtSsid = ViewBindings.findChildViewById(rootView, id);
      if (txtSsid == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException here rather than the missing-ID
      // error.
      return new ActivityAddDeviceSelectWifiBinding((ConstraintLayout) rootView, cardHeader,
          clCurrentWifi, edtPassword, frameProgress, imgBack, imgCheckExclamation, imgProgress,
          imgWifi, llConnect, llCurrentWifi, llHeader, lottieCanvasView, lottieProgress,
          lottieScanning, progressConnect, recyclerSsids, txtConfigure, txtConnect24Ghz,
          txtOtherNetworks, txtPranaAir, txtScanWifi, txtSerialNo, txtSsid);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form. For example, if
    // txt_ssid is absent, id still holds R.id.txt_ssid and the message ends with something like
    // com.app:id/txt_ssid.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that is missing a required widget fails at
    // binding time, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
