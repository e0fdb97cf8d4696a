/*
 * Wraps the view tree of R.layout.activity_change_wifi_select_wifi and exposes twenty-one of its
 * views as final public fields. Some of these use library types such as MaterialCardView and
 * LottieAnimationView. inflate builds the tree and passes its root to bind. Bind runs twenty id
 * lookups, reuses the root itself as main, and gives all of them to the private constructor. Bind
 * either returns a fully populated binding or throws, so callers never see a null field. getRoot
 * returns the top view for use as screen content.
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
import com.google.android.material.card.MaterialCardView;

public final class ActivityChangeWifiSelectWifiBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; main holds the same object under a public name.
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
  public final AppCompatImageView imgWifi;

  @NonNull
  public final LinearLayoutCompat llConnect;

  @NonNull
  public final LinearLayoutCompat llCurrentWifi;

  @NonNull
  public final LinearLayoutCompat llHeader;

  /**
   * Typed as the Lottie library's view; findChildViewById only needs a View subclass, so library
   * views are found the same way as platform ones.
   */
  @NonNull
  public final LottieAnimationView lottieScanning;

  /**
   * Set by casting the root in bind, not by a lookup, so it never triggers the missing-view error.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressConnect;

  @NonNull
  public final RecyclerView recyclerSsids;

  /**
   * A field typed TextView accepts any TextView subclass that the layout inflates, so this lookup
   * fails only if the view is absent or not a TextView at all.
   */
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

  /**
   * Private so that instances come only from bind, which has already null-checked every view
   * passed in.
   */
  private ActivityChangeWifiSelectWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHeader, @NonNull ConstraintLayout clCurrentWifi,
      @NonNull AppCompatEditText edtPassword, @NonNull FrameLayout frameProgress,
      @NonNull ImageView imgBack, @NonNull AppCompatImageView imgCheckExclamation,
      @NonNull AppCompatImageView imgWifi, @NonNull LinearLayoutCompat llConnect,
      @NonNull LinearLayoutCompat llCurrentWifi, @NonNull LinearLayoutCompat llHeader,
      @NonNull LottieAnimationView lottieScanning, @NonNull ConstraintLayout main,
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
    this.imgWifi = imgWifi;
    this.llConnect = llConnect;
    this.llCurrentWifi = llCurrentWifi;
    this.llHeader = llHeader;
    this.lottieScanning = lottieScanning;
    this.main = main;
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
    return rootView;
  }

  @NonNull
  public static ActivityChangeWifiSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeWifiSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind rather than
    // parent, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_change_wifi_select_wifi, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeWifiSelectWifiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.card_header;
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

      id = R.id.lottie_scanning;
      LottieAnimationView lottieScanning = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanning == null) {
        break missingId;
      }

      // Placed in field order between the lookups; the cast throws ClassCastException if the top
      // view is not a ConstraintLayout, and it can never be the missing view.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      // The field name drops the underscores between the digits, so search for the id text when
      // tracing txtConnect24Ghz back to the layout.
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

      // Reached only when all twenty lookups returned non-null; the same root object is passed
      // both as rootView and as main.
      return new ActivityChangeWifiSelectWifiBinding((ConstraintLayout) rootView, cardHeader,
          clCurrentWifi, edtPassword, frameProgress, imgBack, imgCheckExclamation, imgWifi,
          llConnect, llCurrentWifi, llHeader, lottieScanning, main, progressConnect, recyclerSsids,
          txtConfigure, txtConnect24Ghz, txtOtherNetworks, txtPranaAir, txtScanWifi, txtSerialNo,
          txtSsid);
    }
    // getResourceName turns the int id into its full name, for example "com.app:id/txt_ssid" if
    // txt_ssid was the first view not found, so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
