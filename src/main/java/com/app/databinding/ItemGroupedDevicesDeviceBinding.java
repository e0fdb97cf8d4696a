/*
 * Binds the children of the item_grouped_devices_device layout to typed final fields. inflate
 * builds the tree and bind resolves eleven required children by id, in the order the fields are
 * declared. Each lookup result is checked before the next one runs. The first null stops the
 * search, and bind throws with that id's resource name, so a binding exists only when all eleven
 * views are present. The ConstraintLayout root is kept privately and reached only through getRoot.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public
final class ItemGroupedDevicesDeviceBinding implements ViewBinding {
  /**
   * Unlike some sibling bindings, no public field aliases the root here, because every public
   * field is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a MaterialCardView child, not the root. The root must be a ConstraintLayout, as the
   * cast in bind requires.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final View groupLine;

  /**
   * Guidelines are required like any other child, so a layout without guideline_1 makes bind throw
   * even though a Guideline is only a layout helper.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgOnlineDot;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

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
   * The constructor is reachable only from bind, which passes views it has already checked for
   * null.
   */
  private ItemGroupedDevicesDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull View groupLine,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView imgOnlineDot, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView txtDeviceName, @NonNull TextView txtIndoorOutdoor,
      @NonNull TextView txtParamName, @NonNull TextView txtParamValue,
      @NonNull TextView txtTimeago) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.groupLine = groupLine;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgOnlineDot = imgOnlineDot;
    this.progressIndicator = progressIndicator;
    this.txtDeviceName = txtDeviceName;
    this.txtIndoorOutdoor = txtIndoorOutdoor;
    this.txtParamName = txtParamName;
    this.txtParamValue = txtParamValue;
    this.txtTimeago = txtTimeago;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupedDevicesDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, so parent only contributes layout params. When
   * attachToParent is true, the root is added explicitly, and that requires a non-null parent.
   */
  @NonNull
  public static ItemGroupedDevicesDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grouped_devices_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind checks the eleven ids in sequence and stops at the first absent one. The root cast runs
   * only after all of them are found, so a missing child is reported in preference to a wrong root
   * type.
   */
  @NonNull
  public static ItemGroupedDevicesDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    missingId: {
      id = R.id.card_container;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.group_line;
      View groupLine = ViewBindings.findChildViewById(rootView, id);
      if (groupLine == null) {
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

      id = R.id.img_online_dot;
      ImageView imgOnlineDot = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlineDot == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // findChildViewById returns whatever type the assignment asks for. A view with this id but
      // another class fails here with ClassCastException rather than yielding null.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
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

      // This line is reached only when all eleven lookups are non-null, which is what makes every
      // @NonNull field true.
      return new ItemGroupedDevicesDeviceBinding((ConstraintLayout) rootView, cardContainer,
          groupLine, guideline1, guideline2, imgOnlineDot, progressIndicator, txtDeviceName,
          txtIndoorOutdoor, txtParamName, txtParamValue, txtTimeago);
    }
    // For example, if both txt_param_name and txt_timeago are absent, id still holds
    // R.id.txt_param_name, because the block was left at that earlier check. Only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
