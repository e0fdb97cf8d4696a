/*
 * Gives typed access to the views of the fragment_wifi_connection_step_three layout. Both inflate
 * overloads inflate the layout and delegate to bind, which collects seven required children by id
 * and builds the object through the private constructor. Callers who already have the inflated
 * tree can call bind directly. All fields are final and set once, and getRoot hands back the
 * top-level FrameLayout.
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

public final class FragmentWifiConnectionStepThreeBinding implements ViewBinding {
  /**
   * Root of the tree, obtained in bind by casting the passed view. A root that is not a
   * FrameLayout throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final ConstraintLayout clWifiConnect;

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

  private FragmentWifiConnectionStepThreeBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiConnectionStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiConnectionStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is done by hand only when requested.
    // Passing the parent still lets its layout params apply to the root. attachToParent set to
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_wifi_connection_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiConnectionStepThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in sequence, and the first null jumps past the constructor call to the error
    // path. id still holds the failed id at that point, so the message names exactly that view.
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

      // Reached only when every one of the seven views was found.
      return new FragmentWifiConnectionStepThreeBinding((FrameLayout) rootView, cardHeader,
          clWifiConnect, guidelineMiddle, guidelineOpenBrowser, imgBack, llHeader, txtOpenBrowser);
    }
    // The numeric id becomes a readable name such as package:id/txt_open_browser, and that name is
    // placed in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
