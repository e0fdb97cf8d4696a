/*
 * Binds the item_device layout, whose root is a MaterialCardView, to fourteen typed view fields,
 * including guidelines, a progress indicator and several text views. Callers either use inflate,
 * which inflates without attaching, optionally adds the root to the given parent and passes it to
 * bind, or call bind directly on an existing view. bind treats the root itself as cardContainer
 * and finds the thirteen other views by ID in a fixed order. The first one that is absent ends the
 * search and causes a NullPointerException naming that ID's resource.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as cardContainer, since bind passes the root
   * for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ConstraintLayout clParam;

  /**
   * Guidelines are bound like any other view: bind fails if any of the three guideline IDs is
   * missing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineVerticalRibbon;

  @NonNull
  public final ImageView imgOnlineDot;

  @NonNull
  public final AppCompatImageView imgRibbonCommunityMonitor;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView txtDeactivated;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtIndoorOutdoor;

  @NonNull
  public final TextView txtParamName;

  @NonNull
  public final TextView txtParamValue;

  @NonNull
  public final TextView txtTimeago;

  /**
   * Private: instances come only from bind, which supplies a non-null value for every argument.
   */
  private ItemDeviceBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ConstraintLayout clParam,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineVerticalRibbon, @NonNull ImageView imgOnlineDot,
      @NonNull AppCompatImageView imgRibbonCommunityMonitor,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull AppCompatTextView txtDeactivated, @NonNull TextView txtDeviceName,
      @NonNull TextView txtIndoorOutdoor, @NonNull TextView txtParamName,
      @NonNull TextView txtParamValue, @NonNull TextView txtTimeago) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.clParam = clParam;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guidelineVerticalRibbon = guidelineVerticalRibbon;
    this.imgOnlineDot = imgOnlineDot;
    this.imgRibbonCommunityMonitor = imgRibbonCommunityMonitor;
    this.progressIndicator = progressIndicator;
    this.txtDeactivated = txtDeactivated;
    this.txtDeviceName = txtDeviceName;
    this.txtIndoorOutdoor = txtIndoorOutdoor;
    this.txtParamName = txtParamName;
    this.txtParamValue = txtParamValue;
    this.txtTimeago = txtTimeago;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from the parent's type,
    // while false defers attachment.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      // Each lookup sets id first. For example, if cl_param and guideline_1 were found but
      // guideline_2 is absent, the break leaves id at R.id.guideline_2 and the message names
      // guideline_2.
      id = R.id.cl_param;
      ConstraintLayout clParam = ViewBindings.findChildViewById(rootView, id);
      if (clParam == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_ribbon;
      Guideline guidelineVerticalRibbon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalRibbon == null) {
        break missingId;
      }

      id = R.id.img_online_dot;
      ImageView imgOnlineDot = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlineDot == null) {
        break missingId;
      }

      id = R.id.img_ribbon_community_monitor;
      AppCompatImageView imgRibbonCommunityMonitor = ViewBindings.findChildViewById(rootView, id);
      if (imgRibbonCommunityMonitor == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.txt_deactivated;
      AppCompatTextView txtDeactivated = ViewBindings.findChildViewById(rootView, id);
      if (txtDeactivated == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_indoor_outdoor;
      TextView txtIndoorOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtIndoorOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_param_name;
      TextView txtParamName = ViewBindings.findChildViewById(rootView, id);
      if (txtParamName == null) {
        break missingId;
      }

      id = R.id.txt_param_value;
      TextView txtParamValue = ViewBindings.findChildViewById(rootView, id);
      if (txtParamValue == null) {
        break missingId;
      }

      id = R.id.txt_timeago;
      TextView txtTimeago = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeago == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the root passed twice: as
      // rootView and as cardContainer.
      return new ItemDeviceBinding((MaterialCardView) rootView, cardContainer, clParam, guideline1,
          guideline2, guidelineVerticalRibbon, imgOnlineDot, imgRibbonCommunityMonitor,
          progressIndicator, txtDeactivated, txtDeviceName, txtIndoorOutdoor, txtParamName,
          txtParamValue, txtTimeago);
    }
    // Reachable only by break, so id is always the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
