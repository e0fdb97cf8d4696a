/*
 * Holds the QR-scanning screen's layout and exposes its header containers, guidelines, back and
 * progress images, title text and ZXing scanner view as final fields. Inflation goes through
 * inflate, which hands the tree to bind. Bind resolves all nine child ids in order and builds the
 * holder only when every one is found. Otherwise it throws with the name of the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityAddTvScanQrActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clHeaderContainer;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guidelineScanQr;

  @NonNull
  public final Guideline guidelineScanQr2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final AppCompatTextView txtScanQrCode;

  /**
   * A library view type, so the layout must declare this class or a subclass under
   * zxing_scanner_view, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ZXingScannerView zxingScannerView;

  /**
   * Argument order must match the call in bind. guideline1, guidelineScanQr and guidelineScanQr2
   * share a type, and so do clHeader and clHeaderContainer, so swapping them would still compile.
   */
  private ActivityAddTvScanQrActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clHeaderContainer,
      @NonNull Guideline guideline1, @NonNull Guideline guidelineScanQr,
      @NonNull Guideline guidelineScanQr2, @NonNull ImageView imgBack,
      @NonNull ImageView imgProgress, @NonNull AppCompatTextView txtScanQrCode,
      @NonNull ZXingScannerView zxingScannerView) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clHeaderContainer = clHeaderContainer;
    this.guideline1 = guideline1;
    this.guidelineScanQr = guidelineScanQr;
    this.guidelineScanQr2 = guidelineScanQr2;
    this.imgBack = imgBack;
    this.imgProgress = imgProgress;
    this.txtScanQrCode = txtScanQrCode;
    this.zxingScannerView = zxingScannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTvScanQrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTvScanQrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself. Attaching, when asked
    // for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_tv_scan_qr_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTvScanQrActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Any break leaves the block with id naming the view that was not found. The constructor is
    // reached only when all nine lookups returned non-null.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_header_container;
      ConstraintLayout clHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderContainer == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_scan_qr;
      Guideline guidelineScanQr = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScanQr == null) {
        break missingId;
      }

      id = R.id.guideline_scan_qr_2;
      Guideline guidelineScanQr2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScanQr2 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.txt_scan_qr_code;
      AppCompatTextView txtScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtScanQrCode == null) {
        break missingId;
      }

      id = R.id.zxing_scanner_view;
      ZXingScannerView zxingScannerView = ViewBindings.findChildViewById(rootView, id);
      if (zxingScannerView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. findChildViewById searched only its children,
      // so the root's own id is never one of the nine.
      return new ActivityAddTvScanQrActivityBinding((ConstraintLayout) rootView, clHeader,
          clHeaderContainer, guideline1, guidelineScanQr, guidelineScanQr2, imgBack, imgProgress,
          txtScanQrCode, zxingScannerView);
    }
    // If img_progress is missing, for example, id was set to R.id.img_progress just before the
    // break, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
