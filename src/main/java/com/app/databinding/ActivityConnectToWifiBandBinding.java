/*
 * Wraps the inflated activity_connect_to_wifi_band layout and keeps typed references to its header
 * card, back image, illustration and text views, so callers skip repeated id lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind can also be called on a
 * tree inflated elsewhere. It looks up each required child in a fixed order and fails fast with
 * the missing view's resource name. The layout's root must be a ConstraintLayout, exposed both by
 * getRoot and by the main field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, through the private constructor, so every public field of a
 * returned object is non-null.
 */
public final class ActivityConnectToWifiBandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final ConstraintLayout clIllustration;

  @NonNull
  public final Guideline guidelineHorizontal1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgIllustration;

  @NonNull
  public final LinearLayoutCompat llHeader;

  /**
   * Not found by id: bind stores the root itself here, so main and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtConnect;

  @NonNull
  public final AppCompatTextView txtConnect24GhzTitle;

  @NonNull
  public final TextView txtPranaAir;

  @NonNull
  public final AppCompatTextView txtSerialNo;

  private ActivityConnectToWifiBandBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHeader, @NonNull ConstraintLayout clIllustration,
      @NonNull Guideline guidelineHorizontal1, @NonNull ImageView imgBack,
      @NonNull AppCompatImageView imgIllustration, @NonNull LinearLayoutCompat llHeader,
      @NonNull ConstraintLayout main, @NonNull TextView txtConnect,
      @NonNull AppCompatTextView txtConnect24GhzTitle, @NonNull TextView txtPranaAir,
      @NonNull AppCompatTextView txtSerialNo) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.clIllustration = clIllustration;
    this.guidelineHorizontal1 = guidelineHorizontal1;
    this.imgBack = imgBack;
    this.imgIllustration = imgIllustration;
    this.llHeader = llHeader;
    this.main = main;
    this.txtConnect = txtConnect;
    this.txtConnect24GhzTitle = txtConnect24GhzTitle;
    this.txtPranaAir = txtPranaAir;
    this.txtSerialNo = txtSerialNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectToWifiBandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectToWifiBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the root
    // from the parent without adding it. Attaching separately below means bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_connect_to_wifi_band, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectToWifiBandBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_header;
      // findChildViewById searches the children of rootView, not rootView itself, and gives null
      // when no view has this id.
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cl_illustration;
      ConstraintLayout clIllustration = ViewBindings.findChildViewById(rootView, id);
      if (clIllustration == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_1;
      Guideline guidelineHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal1 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_illustration;
      AppCompatImageView imgIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgIllustration == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out. It throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txt_connect;
      TextView txtConnect = ViewBindings.findChildViewById(rootView, id);
      if (txtConnect == null) {
        break missingId;
      }

      id = R.id.txt_connect_2_4_ghz_title;
      AppCompatTextView txtConnect24GhzTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtConnect24GhzTitle == null) {
        break missingId;
      }

      id = R.id.txt_prana_air;
      TextView txtPranaAir = ViewBindings.findChildViewById(rootView, id);
      if (txtPranaAir == null) {
        break missingId;
      }

      id = R.id.txt_serial_no;
      AppCompatTextView txtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNo == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; any null skips past this return.
      return new ActivityConnectToWifiBandBinding((ConstraintLayout) rootView, cardHeader,
          clIllustration, guidelineHorizontal1, imgBack, imgIllustration, llHeader, main,
          txtConnect, txtConnect24GhzTitle, txtPranaAir, txtSerialNo);
    }
    // id still holds the last id tried, which is the first missing one. If card_header is found
    // but cl_illustration is not, the message ends with cl_illustration's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
