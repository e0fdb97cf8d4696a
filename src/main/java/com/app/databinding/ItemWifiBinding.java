/*
 * Binds the item_wifi layout: a LinearLayoutCompat root containing an SSID row, a password field,
 * three icons and a Lottie scanning animation. Both inflate overloads end in bind, which checks
 * seven children in turn and builds the binding only when all are present. The root is kept twice,
 * privately for getRoot and publicly as llContainer, because bind casts the same view for both.
 * The first child that cannot be found aborts binding with an exception carrying its resource
 * name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.R;

public final class ItemWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clSsid;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatImageView imgCheckExclamation;

  @NonNull
  public final AppCompatImageView imgExpandCollapse;

  @NonNull
  public final AppCompatImageView imgWifi;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LottieAnimationView lottieScanning;

  @NonNull
  public final AppCompatTextView txtSsid;

  private ItemWifiBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout clSsid,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatImageView imgCheckExclamation,
      @NonNull AppCompatImageView imgExpandCollapse, @NonNull AppCompatImageView imgWifi,
      @NonNull LinearLayoutCompat llContainer, @NonNull LottieAnimationView lottieScanning,
      @NonNull AppCompatTextView txtSsid) {
    this.rootView = rootView;
    this.clSsid = clSsid;
    this.edtPassword = edtPassword;
    this.imgCheckExclamation = imgCheckExclamation;
    this.imgExpandCollapse = imgExpandCollapse;
    this.imgWifi = imgWifi;
    this.llContainer = llContainer;
    this.lottieScanning = lottieScanning;
    this.txtSsid = txtSsid;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run cl_ssid, edt_password, img_check_exclamation, img_expand_collapse, img_wifi,
      // lottie_scanning, txt_ssid; with edt_password and txt_ssid both missing, only edt_password
      // is named.
      id = R.id.cl_ssid;
      ConstraintLayout clSsid = ViewBindings.findChildViewById(rootView, id);
      if (clSsid == null) {
        break missingId;
      }

      id = R.id.edt_password;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.img_check_exclamation;
      AppCompatImageView imgCheckExclamation = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckExclamation == null) {
        break missingId;
      }

      id = R.id.img_expand_collapse;
      AppCompatImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      id = R.id.img_wifi;
      AppCompatImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      // This cast sits between the lookups: a root that is not a LinearLayoutCompat raises
      // ClassCastException only after the five views above were found, and a missing one among
      // them is reported first.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      id = R.id.lottie_scanning;
      // The lookup's generic result is cast on assignment, so a view with this id but of another
      // type throws ClassCastException rather than triggering the missing-view path.
      LottieAnimationView lottieScanning = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanning == null) {
        break missingId;
      }

      id = R.id.txt_ssid;
      AppCompatTextView txtSsid = ViewBindings.findChildViewById(rootView, id);
      if (txtSsid == null) {
        break missingId;
      }

      return new ItemWifiBinding((LinearLayoutCompat) rootView, clSsid, edtPassword,
          imgCheckExclamation, imgExpandCollapse, imgWifi, llContainer, lottieScanning, txtSsid);
    }
    // id holds the value set just before the failing lookup, so the message names the view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
