/*
 * Binds the item_ranking_live_aqi layout, a ConstraintLayout root with ten searched child views
 * plus the root itself as llContainer. The children are two guidelines, a circular seek bar, a
 * seek arc, a flag image, the image held in txtFollow, a nested location row and three text views.
 * inflate builds the tree and passes its root to bind, which searches for each child in
 * declaration order and builds the binding only when every search succeeds. The first child not
 * found stops binding with a NullPointerException carrying its resource name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.triggertrap.seekarc.SeekArc;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public final class ItemRankingLiveAqiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularSeekBar circularSeekbar;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineHeader2;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final SeekArc seekArc;

  /**
   * Typed as ImageView, so only image APIs are available on it without a further cast.
   */
  @NonNull
  public final ImageView txtFollow;

  @NonNull
  public final TextView txtLocationName;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtSensorValue;

  private ItemRankingLiveAqiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularSeekBar circularSeekbar, @NonNull Guideline guidelineHeader,
      @NonNull Guideline guidelineHeader2, @NonNull ImageView imgFlag,
      @NonNull ConstraintLayout llContainer, @NonNull LinearLayout llLocation,
      @NonNull SeekArc seekArc, @NonNull ImageView txtFollow, @NonNull TextView txtLocationName,
      @NonNull TextView txtRank, @NonNull TextView txtSensorValue) {
    this.rootView = rootView;
    this.circularSeekbar = circularSeekbar;
    this.guidelineHeader = guidelineHeader;
    this.guidelineHeader2 = guidelineHeader2;
    this.imgFlag = imgFlag;
    this.llContainer = llContainer;
    this.llLocation = llLocation;
    this.seekArc = seekArc;
    this.txtFollow = txtFollow;
    this.txtLocationName = txtLocationName;
    this.txtRank = txtRank;
    this.txtSensorValue = txtSensorValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingLiveAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingLiveAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always receives the layout root; the flag below
    // decides whether it joins the parent.
    View root = inflater.inflate(R.layout.item_ranking_live_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingLiveAqiBinding bind(@NonNull View rootView) {
    int id;
    // Each search below sets id first, so a break leaves id on the view that was missing. With ten
    // lookups, the order also decides which one is reported when several are absent, starting with
    // circular_seekbar.
    missingId: {
      id = R.id.circular_seekbar;
      CircularSeekBar circularSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekbar == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      // guideline_header_2 is a separate ID from guideline_header; both must be in the tree, and
      // each search can fail on its own.
      id = R.id.guideline_header_2;
      Guideline guidelineHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader2 == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // llContainer is the root cast directly, because findChildViewById never matches the root
      // itself. This step leaves id unchanged.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.seek_arc;
      SeekArc seekArc = ViewBindings.findChildViewById(rootView, id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.txt_follow;
      ImageView txtFollow = ViewBindings.findChildViewById(rootView, id);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txt_rank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txt_sensor_value;
      TextView txtSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSensorValue == null) {
        break missingId;
      }

      // rootView and llContainer are the same ConstraintLayout, passed twice; the cast fails with
      // ClassCastException if the layout root is another type.
      return new ItemRankingLiveAqiBinding((ConstraintLayout) rootView, circularSeekbar,
          guidelineHeader, guidelineHeader2, imgFlag, llContainer, llLocation, seekArc, txtFollow,
          txtLocationName, txtRank, txtSensorValue);
    }
    // Reached only through a break, so id holds the ID whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
