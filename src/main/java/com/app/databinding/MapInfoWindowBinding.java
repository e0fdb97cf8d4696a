/*
 * Provides typed references to the map info window layout, whose ConstraintLayout root holds a
 * BubbleLayout, two nested ConstraintLayouts, a divider, a guideline, two images, a RecyclerView
 * and two text views. inflate loads R.layout.map_info_window and passes the root to bind. bind
 * resolves the ten children by id in alphabetical order and builds the binding only when all are
 * found; otherwise it throws naming the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.daasuu.bl.BubbleLayout;

public final class MapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final ConstraintLayout clInnerLayout;

  @NonNull
  public final ConstraintLayout clLocationData;

  /**
   * Declared as plain View, so any view type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgBoy;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final RecyclerView recyclerParams;

  @NonNull
  public final AppCompatTextView txtLastUpdated;

  @NonNull
  public final AppCompatTextView txtLocationName;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a view found
   * under the root.
   */
  private MapInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull ConstraintLayout clInnerLayout,
      @NonNull ConstraintLayout clLocationData, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imgBoy,
      @NonNull AppCompatImageView imgCross, @NonNull RecyclerView recyclerParams,
      @NonNull AppCompatTextView txtLastUpdated, @NonNull AppCompatTextView txtLocationName) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.clInnerLayout = clInnerLayout;
    this.clLocationData = clLocationData;
    this.divider = divider;
    this.guideline = guideline;
    this.imgBoy = imgBoy;
    this.imgCross = imgCross;
    this.recyclerParams = recyclerParams;
    this.txtLastUpdated = txtLastUpdated;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate(inflater) calls this with a null parent and false. Any caller passing true must also
   * pass a parent, since addView is called on it after inflation.
   */
  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches beneath rootView, so the root itself cannot satisfy any of these
   * ids; all ten must be descendants. Each null check breaks out of the labeled block, leaving id
   * set to the failed lookup.
   */
  @NonNull
  public static MapInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubble_layout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.cl_inner_layout;
      ConstraintLayout clInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (clInnerLayout == null) {
        break missingId;
      }

      id = R.id.cl_location_data;
      ConstraintLayout clLocationData = ViewBindings.findChildViewById(rootView, id);
      if (clLocationData == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Guideline is a ConstraintLayout helper view. It must still be present as a child with this
      // id, or binding fails.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_boy;
      AppCompatImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.img_cross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.recycler_params;
      RecyclerView recyclerParams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParams == null) {
        break missingId;
      }

      id = R.id.txt_last_updated;
      AppCompatTextView txtLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      AppCompatTextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root of another type surfaces
      // as ClassCastException, not as a missing-view error.
      return new MapInfoWindowBinding((ConstraintLayout) rootView, bubbleLayout, clInnerLayout,
          clLocationData, divider, guideline, imgBoy, imgCross, recyclerParams, txtLastUpdated,
          txtLocationName);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/bubble_layout when the bubble is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
