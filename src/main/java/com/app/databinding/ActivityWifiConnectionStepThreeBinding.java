/*
 * Gives typed access to the views of one layout with a ConstraintLayout root: a card, a nested
 * ConstraintLayout, two guidelines, an ImageView, a LinearLayoutCompat and a text view. inflate
 * builds the layout from its resource and then calls bind, and bind can also wrap a view tree that
 * already exists. bind checks the seven children in declaration order and throws with the id of
 * the first absent one. Only when all seven are found does it call the private constructor, so
 * each field of an instance holds a view.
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

public final class ActivityWifiConnectionStepThreeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout after every child is found,
   * so a wrong root type gives ClassCastException instead of the missing-id message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final ConstraintLayout clWifiConnect;

  /**
   * Like guidelineOpenBrowser below, a Guideline only places other views within its
   * ConstraintLayout parent and draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineOpenBrowser;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final TextView txtOpenBrowser;

  /**
   * Private, so bind is the only caller; two arguments share the Guideline type, and swapping them
   * would compile but would store each guideline in the other's field.
   */
  private ActivityWifiConnectionStepThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHeader, @NonNull ConstraintLayout clWifiConnect,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineOpenBrowser,
      @NonNull ImageView imgBack, @NonNull LinearLayoutCompat llHeader,
      @NonNull TextView txtOpenBrowser) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.clWifiConnect = clWifiConnect;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineOpenBrowser = guidelineOpenBrowser;
    this.imgBack = imgBack;
    this.llHeader = llHeader;
    this.txtOpenBrowser = txtOpenBrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConnectionStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConnectionStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToRoot true the inflater would return the
    // parent, so attaching is done by hand and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_wifi_connection_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null from a lookup ends the search, so the lookup order decides which id appears in
   * the exception.
   */
  @NonNull
  public static ActivityWifiConnectionStepThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.card_header;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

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

      id = R.id.guideline_open_browser;
      Guideline guidelineOpenBrowser = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOpenBrowser == null) {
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

      id = R.id.txt_open_browser;
      TextView txtOpenBrowser = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBrowser == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters, not the order in which the views
      // were looked up.
      return new ActivityWifiConnectionStepThreeBinding((ConstraintLayout) rootView, cardHeader,
          clWifiConnect, guidelineMiddle, guidelineOpenBrowser, imgBack, llHeader,
          txtOpenBrowser);
    }
    // Reached only through a break. For example, if card_header and cl_wifi_connect are found but
    // guideline_middle is not, the message ends with a resource name of the form
    // package:id/guideline_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
