package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityPairingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; unlike the other fields, it is never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final MaterialCardView cardPairingStep;

  /**
   * A ConstraintLayout helper view, yet bind requires it to be present just like any visible
   * child.
   */
  @NonNull
  public final Guideline guidelineImage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDevicePairing;

  @NonNull
  public final ImageView imgPairing1;

  @NonNull
  public final ImageView imgPairing2;

  @NonNull
  public final LinearLayout llBottomPadding;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LinearLayoutCompat llWebView;

  @NonNull
  public final TextView txtMiddleText;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final TextView txtStep1;

  @NonNull
  public final TextView txtStep1Desc;

  /**
   * Only the reference is held; nothing here sets WebView settings or loads content, so that is
   * left to the caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so the only route to an instance is bind, after all sixteen lookups have succeeded.
   */
  private ActivityPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHeader, @NonNull MaterialCardView cardPairingStep,
      @NonNull Guideline guidelineImage, @NonNull ImageView imgBack,
      @NonNull ImageView imgDevicePairing, @NonNull ImageView imgPairing1,
      @NonNull ImageView imgPairing2, @NonNull LinearLayout llBottomPadding,
      @NonNull LinearLayoutCompat llHeader, @NonNull LinearLayoutCompat llWebView,
      @NonNull TextView txtMiddleText, @NonNull TextView txtNext, @NonNull TextView txtSkip,
      @NonNull TextView txtStep1, @NonNull TextView txtStep1Desc, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.cardPairingStep = cardPairingStep;
    this.guidelineImage = guidelineImage;
    this.imgBack = imgBack;
    this.imgDevicePairing = imgDevicePairing;
    this.imgPairing1 = imgPairing1;
    this.imgPairing2 = imgPairing2;
    this.llBottomPadding = llBottomPadding;
    this.llHeader = llHeader;
    this.llWebView = llWebView;
    this.txtMiddleText = txtMiddleText;
    this.txtNext = txtNext;
    this.txtSkip = txtSkip;
    this.txtStep1 = txtStep1;
    this.txtStep1Desc = txtStep1Desc;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's own layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and parent, when given, only supplies layout params.
    // Attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_pairing, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Attaching comes first, so if bind then throws, the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPairingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id" for the error below.
    int id;
    // The checks run in declaration order and stop at the first absence. For example, if
    // card_header exists but card_pairing_step does not, id holds R.id.card_pairing_step when the
    // block is left, and none of the later ids are searched.
    missingId: {
      id = R.id.card_header;
      // The lookup returns null for an id absent from the tree; a view of a different type than
      // the declared one fails with ClassCastException at the assignment, not through the break.
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.card_pairing_step;
      MaterialCardView cardPairingStep = ViewBindings.findChildViewById(rootView, id);
      if (cardPairingStep == null) {
        break missingId;
      }

      id = R.id.guideline_image;
      Guideline guidelineImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImage == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_device_pairing;
      ImageView imgDevicePairing = ViewBindings.findChildViewById(rootView, id);
      if (imgDevicePairing == null) {
        break missingId;
      }

      id = R.id.img_pairing_1;
      ImageView imgPairing1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPairing1 == null) {
        break missingId;
      }

      id = R.id.img_pairing_2;
      ImageView imgPairing2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPairing2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_padding;
      LinearLayout llBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPadding == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_web_view;
      LinearLayoutCompat llWebView = ViewBindings.findChildViewById(rootView, id);
      if (llWebView == null) {
        break missingId;
      }

      id = R.id.txt_middle_text;
      TextView txtMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (txtMiddleText == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txt_step_1;
      TextView txtStep1 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep1 == null) {
        break missingId;
      }

      id = R.id.txt_step_1_desc;
      TextView txtStep1Desc = ViewBindings.findChildViewById(rootView, id);
      if (txtStep1Desc == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The last check; passing it means every required view exists.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout shows up as ClassCastException rather than as a missing-view error.
      return new ActivityPairingBinding((ConstraintLayout) rootView, cardHeader, cardPairingStep,
          guidelineImage, imgBack, imgDevicePairing, imgPairing1, imgPairing2, llBottomPadding,
          llHeader, llWebView, txtMiddleText, txtNext, txtSkip, txtStep1, txtStep1Desc, webView);
    }
    // Converts the failing numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
