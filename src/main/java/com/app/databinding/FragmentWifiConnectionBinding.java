/*
 * Gives typed access to the views of the fragment_wifi_connection layout, so callers need no
 * per-view lookups. Both inflate overloads build the view tree and hand it to bind, which finds
 * eight required children by id and passes them with the root to the private constructor. bind can
 * also wrap a tree that was inflated elsewhere. The finished object never changes, and getRoot
 * returns the FrameLayout at the top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentWifiConnectionBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given view to FrameLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardHeader;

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

  private FragmentWifiConnectionBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when the caller asks for it. The parent is passed only
    // so the root's layout params are resolved against it, and the view is added by hand below.
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wifi_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiConnectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up. When a lookup returns null, the break leaves the
    // labelled block, and the message below names that first missing view. Views after it are not
    // checked.
    missingId: {
      // Each view is searched for beneath rootView. The order of the lookups matters only for
      // which id is reported when several are absent.
      id = R.id.card_header;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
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

      // Reached only when all eight lookups found a view.
      return new FragmentWifiConnectionBinding((FrameLayout) rootView, cardHeader, clContainer,
          clWifiConnect, guidelineMiddle, guidelineOpenWifi, imgBack, llHeader, txtOpenWifi);
    }
    // getResourceName turns the int id into its full name, in the form package:id/img_back, so a
    // missing back arrow is reported as Missing required view with ID: package:id/img_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
