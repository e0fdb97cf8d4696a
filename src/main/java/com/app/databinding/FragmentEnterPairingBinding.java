/*
 * Binds the views of the fragment_enter_pairing layout to typed final fields that callers read
 * after inflation. Both inflate methods inflate the layout and hand the root to bind, which can
 * also be called directly on an already inflated view. bind looks up ten child views one after
 * another and constructs the binding only when all are present; a missing view stops the sequence
 * and raises an exception naming its id. getRoot returns the top FrameLayout.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentEnterPairingBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both card fields are Material Components MaterialCardView, so the layout must declare that
   * type at card_header and card_pairing_step for the typed lookup in bind to succeed.
   */
  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final MaterialCardView cardPairingStep;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPairing1;

  @NonNull
  public final ImageView imgPairing2;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final TextView txtMiddleText;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtStep1;

  @NonNull
  public final TextView txtStep1Desc;

  /**
   * Only bind calls this constructor, after confirming every view is non-null.
   */
  private FragmentEnterPairingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardHeader, @NonNull MaterialCardView cardPairingStep,
      @NonNull ImageView imgBack, @NonNull ImageView imgPairing1, @NonNull ImageView imgPairing2,
      @NonNull LinearLayoutCompat llHeader, @NonNull TextView txtMiddleText,
      @NonNull TextView txtNext, @NonNull TextView txtStep1, @NonNull TextView txtStep1Desc) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.cardPairingStep = cardPairingStep;
    this.imgBack = imgBack;
    this.imgPairing1 = imgPairing1;
    this.imgPairing2 = imgPairing2;
    this.llHeader = llHeader;
    this.txtMiddleText = txtMiddleText;
    this.txtNext = txtNext;
    this.txtStep1 = txtStep1;
    this.txtStep1Desc = txtStep1Desc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPairingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root; parent, when given,
    // only provides layout params until the addView call below.
    View root = inflater.inflate(R.layout.fragment_enter_pairing, parent, false);
    if (attachToParent) {
      // Attaching requires parent to be non-null, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPairingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // img_back here is found within this layout's own root, so sharing that id name with other
    // layouts does not clash.
    missingId: {
      id = R.id.card_header;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.card_pairing_step;
      MaterialCardView cardPairingStep = ViewBindings.findChildViewById(rootView, id);
      if (cardPairingStep == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException after every child
      // lookup has passed.
      return new FragmentEnterPairingBinding((FrameLayout) rootView, cardHeader, cardPairingStep,
          imgBack, imgPairing1, imgPairing2, llHeader, txtMiddleText, txtNext, txtStep1,
          txtStep1Desc);
    }
    // For example, if txt_step_1 is missing, the eight lookups before it succeed, id holds
    // R.id.txt_step_1, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
