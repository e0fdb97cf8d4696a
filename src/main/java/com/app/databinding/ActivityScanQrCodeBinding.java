/*
 * Binds the activity_scan_qr_code layout to one typed field per required view. These include a
 * header card with a back image, a device ID entry block, four guidelines, and a CameraX
 * PreviewView alongside two scanner views from different libraries. inflate builds the view tree
 * and passes it to bind. bind looks up every view by ID in a fixed order and constructs the
 * binding only when all fifteen are found. getRoot then returns the ConstraintLayout root.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final ConstraintLayout clDeviceId;

  @NonNull
  public final TextInputEditText deviceNameInputText;

  /**
   * The four Guideline fields are layout anchors rather than visible content, but bind still
   * requires each one. Removing any of them from the layout makes binding throw.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineScanQr;

  @NonNull
  public final Guideline guidelineScanQr2;

  @NonNull
  public final Guideline guidelineScanQrText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llHeader;

  /**
   * previewView, scannerView and zxingScannerView are three distinct views of three unrelated
   * classes. bind demands all three, so a layout that drops any one of them fails to bind.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final TextView txtDeviceId;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final ZXingScannerView zxingScannerView;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of the public
   * fields is ever null.
   */
  private ActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHeader, @NonNull ConstraintLayout clDeviceId,
      @NonNull TextInputEditText deviceNameInputText, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineScanQr, @NonNull Guideline guidelineScanQr2,
      @NonNull Guideline guidelineScanQrText, @NonNull ImageView imgBack,
      @NonNull LinearLayoutCompat llHeader, @NonNull PreviewView previewView,
      @NonNull CodeScannerView scannerView, @NonNull TextView txtDeviceId, @NonNull TextView txtNext,
      @NonNull TextView txtOr, @NonNull ZXingScannerView zxingScannerView) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.clDeviceId = clDeviceId;
    this.deviceNameInputText = deviceNameInputText;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineScanQr = guidelineScanQr;
    this.guidelineScanQr2 = guidelineScanQr2;
    this.guidelineScanQrText = guidelineScanQrText;
    this.imgBack = imgBack;
    this.llHeader = llHeader;
    this.previewView = previewView;
    this.scannerView = scannerView;
    this.txtDeviceId = txtDeviceId;
    this.txtNext = txtNext;
    this.txtOr = txtOr;
    this.zxingScannerView = zxingScannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: parent only supplies layout params, and
    // addView attaches. A true flag with a null parent therefore throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a failed lookup it still holds the ID of the
    // view that was missing.
    int id;
    // Breaking out of this labelled block is the only failure path. The first null result skips
    // every later lookup and the return, and lands on the throw below.
    missingId: {
      id = R.id.card_header;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but another class throws ClassCastException instead of taking the
      // missing-ID path.
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cl_device_id;
      ConstraintLayout clDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceId == null) {
        break missingId;
      }

      id = R.id.device_name_input_text;
      TextInputEditText deviceNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameInputText == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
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

      id = R.id.guideline_scan_qr_text;
      Guideline guidelineScanQrText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScanQrText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.txt_device_id;
      TextView txtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceId == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_or;
      TextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      id = R.id.zxing_scanner_view;
      ZXingScannerView zxingScannerView = ViewBindings.findChildViewById(rootView, id);
      if (zxingScannerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups have succeeded. A root
      // of another type throws ClassCastException at this point.
      return new ActivityScanQrCodeBinding((ConstraintLayout) rootView, cardHeader, clDeviceId,
          deviceNameInputText, guidelineMiddle, guidelineScanQr, guidelineScanQr2,
          guidelineScanQrText, imgBack, llHeader, previewView, scannerView, txtDeviceId, txtNext,
          txtOr, zxingScannerView);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, for example
    // ending in id/txt_next if that lookup failed. The exception message then names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
