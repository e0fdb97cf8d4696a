/*
 * Wraps the activity_device_alert layout so callers reach its views through typed fields instead
 * of repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id and stops at the first one that is absent. When all
 * are found, it hands them with the root to the private constructor, whose final fields keep
 * pointing at those views for the life of the binding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Because the constructor is private and bind calls it only after every lookup has succeeded, no
 * field of a built instance is ever null.
 */
public final class ActivityDeviceAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final FrameLayout frameAlert;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llAlertFeed;

  @NonNull
  public final LinearLayout llAlertManagement;

  @NonNull
  public final TextInputLayout textInputSearch;

  @NonNull
  public final TextView txtAlertFeed;

  @NonNull
  public final TextView txtAlertManagement;

  @NonNull
  public final ViewPager2 viewPagerAlert;

  @NonNull
  public final View viewUnderlineAlertFeed;

  @NonNull
  public final View viewUnderlineAlertManagement;

  private ActivityDeviceAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull TextInputEditText edtSearch,
      @NonNull FrameLayout frameAlert, @NonNull ImageView imgBack,
      @NonNull LinearLayout llAlertFeed, @NonNull LinearLayout llAlertManagement,
      @NonNull TextInputLayout textInputSearch, @NonNull TextView txtAlertFeed,
      @NonNull TextView txtAlertManagement, @NonNull ViewPager2 viewPagerAlert,
      @NonNull View viewUnderlineAlertFeed, @NonNull View viewUnderlineAlertManagement) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.edtSearch = edtSearch;
    this.frameAlert = frameAlert;
    this.imgBack = imgBack;
    this.llAlertFeed = llAlertFeed;
    this.llAlertManagement = llAlertManagement;
    this.textInputSearch = textInputSearch;
    this.txtAlertFeed = txtAlertFeed;
    this.txtAlertManagement = txtAlertManagement;
    this.viewPagerAlert = viewPagerAlert;
    this.viewUnderlineAlertFeed = viewUnderlineAlertFeed;
    this.viewUnderlineAlertManagement = viewUnderlineAlertManagement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, now typed as ConstraintLayout, so the caller
    // can attach the whole tree with one reference.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so it can build layout parameters for the root;
    // attaching is left to the step below so bind always receives the bare root.
    View root = inflater.inflate(R.layout.activity_device_alert, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed check breaks out of this block past the return, with id still holding the id that
    // failed. Because the checks run in this fixed order, only the first absent view is named when
    // several are missing.
    missingId: {
      id = R.id.cl_header;
      // The lookup is generic, so this assignment casts the found view; a view with this id but of
      // an unrelated class throws ClassCastException here instead of being reported as missing.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.frame_alert;
      FrameLayout frameAlert = ViewBindings.findChildViewById(rootView, id);
      if (frameAlert == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_alert_feed;
      LinearLayout llAlertFeed = ViewBindings.findChildViewById(rootView, id);
      if (llAlertFeed == null) {
        break missingId;
      }

      id = R.id.ll_alert_management;
      LinearLayout llAlertManagement = ViewBindings.findChildViewById(rootView, id);
      if (llAlertManagement == null) {
        break missingId;
      }

      id = R.id.text_input_search;
      TextInputLayout textInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearch == null) {
        break missingId;
      }

      id = R.id.txt_alert_feed;
      TextView txtAlertFeed = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertFeed == null) {
        break missingId;
      }

      id = R.id.txt_alert_management;
      TextView txtAlertManagement = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertManagement == null) {
        break missingId;
      }

      id = R.id.view_pager_alert;
      ViewPager2 viewPagerAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAlert == null) {
        break missingId;
      }

      id = R.id.view_underline_alert_feed;
      View viewUnderlineAlertFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineAlertFeed == null) {
        break missingId;
      }

      id = R.id.view_underline_alert_management;
      View viewUnderlineAlertManagement = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineAlertManagement == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityDeviceAlertBinding((ConstraintLayout) rootView, clHeader, edtSearch,
          frameAlert, imgBack, llAlertFeed, llAlertManagement, textInputSearch, txtAlertFeed,
          txtAlertManagement, viewPagerAlert, viewUnderlineAlertFeed, viewUnderlineAlertManagement);
    }
    // Example: if cl_header and edt_search are found but frame_alert is not, id equals
    // R.id.frame_alert and the message ends with its full resource name in package:id/frame_alert
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
