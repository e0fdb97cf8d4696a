/*
 * Keeps direct references to the views of the activity_wifi_connection_step_two layout so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind, which finds each required child by id and creates the instance only when every one
 * is present. If a child is absent, bind throws and names the first missing id. A caller that
 * already holds the inflated tree can call bind directly. getRoot returns the top
 * ConstraintLayout, which is the view to show or attach.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityWifiConnectionStepTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHeader;

  /**
   * Refers to the same object as rootView, because bind casts the root for it instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clWifiConnect;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineOpenWifi;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final TextView txtOpenWifi;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found.
   */
  private ActivityWifiConnectionStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHeader, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clWifiConnect, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineOpenWifi, @NonNull ImageView imgBack,
      @NonNull LinearLayoutCompat llHeader, @NonNull TextView txtOpenWifi) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.clContainer = clContainer;
    this.clWifiConnect = clWifiConnect;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineOpenWifi = guidelineOpenWifi;
    this.imgBack = imgBack;
    this.llHeader = llHeader;
    this.txtOpenWifi = txtOpenWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConnectionStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConnectionStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned View is the layout's own root and not parent.
    // When parent is given it only supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_wifi_connection_step_two, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConnectionStepTwoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.card_header;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      // The root itself serves as clContainer. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException before the remaining lookups.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;
      // Example: if card_header is found but cl_wifi_connect is not, the break below leaves id at
      // R.id.cl_wifi_connect and the exception names that resource.
      id = R.id.cl_wifi_connect;
      ConstraintLayout clWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (clWifiConnect == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_open_wifi;
      Guideline guidelineOpenWifi = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOpenWifi == null) {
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

      id = R.id.txt_open_wifi;
      TextView txtOpenWifi = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenWifi == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView is cast again for the private root
      // field.
      return new ActivityWifiConnectionStepTwoBinding((ConstraintLayout) rootView, cardHeader,
          clContainer, clWifiConnect, guidelineMiddle, guidelineOpenWifi, imgBack, llHeader,
          txtOpenWifi);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the view's name
    // instead of its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
