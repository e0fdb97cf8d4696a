/*
 * Gives typed, direct access to the widgets of the notification threshold screen, so callers never
 * look them up by ID themselves. Both inflate overloads build the view tree from
 * R.layout.activity_notification_threshold and pass its root to bind. bind finds each required
 * child by ID and either returns a filled instance or throws, naming the first ID it could not
 * find. The private constructor only stores what bind found, so no public field is ever null on an
 * instance a caller holds. getRoot hands back the top ConstraintLayout of that tree.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * All fields are final and set once in the constructor, but the widgets they point to are the live
 * views of the tree, so changing one through a field changes what the layout shows.
 */
public final class ActivityNotificationThresholdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven ConstraintLayout fields are nested containers that bind requires to exist. Field
   * order, constructor parameter order and lookup order in bind all match, so a field added here
   * must go in all three places.
   */
  @NonNull
  public final ConstraintLayout clAirQualityDeteriorating;

  @NonNull
  public final ConstraintLayout clAirQualityDeterioratingInner;

  @NonNull
  public final ConstraintLayout clAirQualityImproving;

  @NonNull
  public final ConstraintLayout clAirQualityImprovingInner;

  @NonNull
  public final ConstraintLayout clDeteriorating;

  @NonNull
  public final ConstraintLayout clImproving;

  @NonNull
  public final ConstraintLayout clLocationName;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgLocationPin;

  @NonNull
  public final LinearLayout llImgBack;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * The seek bars, switches and threshold texts come in pairs whose IDs differ by an improving or
   * deteriorating part. switchDisplayOnOff has no such part in its name, while its partner ends in
   * Deteriorating.
   */
  @NonNull
  public final AppCompatSeekBar seekbarDeteriorating;

  @NonNull
  public final AppCompatSeekBar seekbarImproving;

  @NonNull
  public final SwitchCompat switchDisplayOnOff;

  @NonNull
  public final SwitchCompat switchDisplayOnOffDeteriorating;

  @NonNull
  public final AppCompatTextView txtDeterioratingThreshold;

  @NonNull
  public final AppCompatTextView txtFiveHundredPlus;

  @NonNull
  public final AppCompatTextView txtFiveHundredPlusDeteriorating;

  @NonNull
  public final AppCompatTextView txtImprovingThreshold;

  @NonNull
  public final AppCompatTextView txtLocationName;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields above. findChildViewById
   * returns its result cast to the declared type, so a layout view of an unrelated class would
   * fail with ClassCastException inside bind.
   */
  @NonNull
  public final TextView txtSave;

  private ActivityNotificationThresholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAirQualityDeteriorating,
      @NonNull ConstraintLayout clAirQualityDeterioratingInner,
      @NonNull ConstraintLayout clAirQualityImproving,
      @NonNull ConstraintLayout clAirQualityImprovingInner,
      @NonNull ConstraintLayout clDeteriorating, @NonNull ConstraintLayout clImproving,
      @NonNull ConstraintLayout clLocationName, @NonNull View divider, @NonNull ImageView imgBack,
      @NonNull AppCompatImageView imgDelete, @NonNull AppCompatImageView imgLocationPin,
      @NonNull LinearLayout llImgBack, @NonNull RelativeLayout rlHeader,
      @NonNull AppCompatSeekBar seekbarDeteriorating, @NonNull AppCompatSeekBar seekbarImproving,
      @NonNull SwitchCompat switchDisplayOnOff,
      @NonNull SwitchCompat switchDisplayOnOffDeteriorating,
      @NonNull AppCompatTextView txtDeterioratingThreshold,
      @NonNull AppCompatTextView txtFiveHundredPlus,
      @NonNull AppCompatTextView txtFiveHundredPlusDeteriorating,
      @NonNull AppCompatTextView txtImprovingThreshold,
      @NonNull AppCompatTextView txtLocationName, @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.clAirQualityDeteriorating = clAirQualityDeteriorating;
    this.clAirQualityDeterioratingInner = clAirQualityDeterioratingInner;
    this.clAirQualityImproving = clAirQualityImproving;
    this.clAirQualityImprovingInner = clAirQualityImprovingInner;
    this.clDeteriorating = clDeteriorating;
    this.clImproving = clImproving;
    this.clLocationName = clLocationName;
    this.divider = divider;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgLocationPin = imgLocationPin;
    this.llImgBack = llImgBack;
    this.rlHeader = rlHeader;
    this.seekbarDeteriorating = seekbarDeteriorating;
    this.seekbarImproving = seekbarImproving;
    this.switchDisplayOnOff = switchDisplayOnOff;
    this.switchDisplayOnOffDeteriorating = switchDisplayOnOffDeteriorating;
    this.txtDeterioratingThreshold = txtDeterioratingThreshold;
    this.txtFiveHundredPlus = txtFiveHundredPlus;
    this.txtFiveHundredPlusDeteriorating = txtFiveHundredPlusDeteriorating;
    this.txtImprovingThreshold = txtImprovingThreshold;
    this.txtLocationName = txtLocationName;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params generated from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the inflater then uses parent
    // only to build the root's layout params. The inflater returns the layout root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_notification_threshold, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after addView, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationThresholdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id holding exactly the ID
    // that was not found. Only reaching the return inside the block skips the error path below.
    missingId: {
      id = R.id.cl_air_quality_deteriorating;
      // findChildViewById searches below rootView and never matches rootView itself. Example: if
      // txt_save were absent, every earlier lookup succeeds, id equals R.id.txt_save at the break,
      // and the exception message names that resource.
      ConstraintLayout clAirQualityDeteriorating = ViewBindings.findChildViewById(rootView, id);
      if (clAirQualityDeteriorating == null) {
        break missingId;
      }

      id = R.id.cl_air_quality_deteriorating_inner;
      ConstraintLayout clAirQualityDeterioratingInner = ViewBindings.findChildViewById(rootView, id);
      if (clAirQualityDeterioratingInner == null) {
        break missingId;
      }

      id = R.id.cl_air_quality_improving;
      ConstraintLayout clAirQualityImproving = ViewBindings.findChildViewById(rootView, id);
      if (clAirQualityImproving == null) {
        break missingId;
      }

      id = R.id.cl_air_quality_improving_inner;
      ConstraintLayout clAirQualityImprovingInner = ViewBindings.findChildViewById(rootView, id);
      if (clAirQualityImprovingInner == null) {
        break missingId;
      }

      id = R.id.cl_deteriorating;
      ConstraintLayout clDeteriorating = ViewBindings.findChildViewById(rootView, id);
      if (clDeteriorating == null) {
        break missingId;
      }

      id = R.id.cl_improving;
      ConstraintLayout clImproving = ViewBindings.findChildViewById(rootView, id);
      if (clImproving == null) {
        break missingId;
      }

      id = R.id.cl_location_name;
      ConstraintLayout clLocationName = ViewBindings.findChildViewById(rootView, id);
      if (clLocationName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_location_pin;
      AppCompatImageView imgLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationPin == null) {
        break missingId;
      }

      id = R.id.ll_img_back;
      LinearLayout llImgBack = ViewBindings.findChildViewById(rootView, id);
      if (llImgBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.seekbar_deteriorating;
      AppCompatSeekBar seekbarDeteriorating = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDeteriorating == null) {
        break missingId;
      }

      id = R.id.seekbar_improving;
      AppCompatSeekBar seekbarImproving = ViewBindings.findChildViewById(rootView, id);
      if (seekbarImproving == null) {
        break missingId;
      }

      id = R.id.switch_display_on_off;
      SwitchCompat switchDisplayOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchDisplayOnOff == null) {
        break missingId;
      }

      id = R.id.switch_display_on_off_deteriorating;
      SwitchCompat switchDisplayOnOffDeteriorating = ViewBindings.findChildViewById(rootView, id);
      if (switchDisplayOnOffDeteriorating == null) {
        break missingId;
      }

      id = R.id.txt_deteriorating_threshold;
      AppCompatTextView txtDeterioratingThreshold = ViewBindings.findChildViewById(rootView, id);
      if (txtDeterioratingThreshold == null) {
        break missingId;
      }

      id = R.id.txt_five_hundred_plus;
      AppCompatTextView txtFiveHundredPlus = ViewBindings.findChildViewById(rootView, id);
      if (txtFiveHundredPlus == null) {
        break missingId;
      }

      id = R.id.txt_five_hundred_plus_deteriorating;
      AppCompatTextView txtFiveHundredPlusDeteriorating = ViewBindings.findChildViewById(rootView, id);
      if (txtFiveHundredPlusDeteriorating == null) {
        break missingId;
      }

      id = R.id.txt_improving_threshold;
      AppCompatTextView txtImprovingThreshold = ViewBindings.findChildViewById(rootView, id);
      if (txtImprovingThreshold == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      AppCompatTextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // The cast runs only after all twenty-three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-ID exception.
      return new ActivityNotificationThresholdBinding((ConstraintLayout) rootView,
          clAirQualityDeteriorating, clAirQualityDeterioratingInner, clAirQualityImproving,
          clAirQualityImprovingInner, clDeteriorating, clImproving, clLocationName, divider,
          imgBack, imgDelete, imgLocationPin, llImgBack, rlHeader, seekbarDeteriorating,
          seekbarImproving, switchDisplayOnOff, switchDisplayOnOffDeteriorating,
          txtDeterioratingThreshold, txtFiveHundredPlus, txtFiveHundredPlusDeteriorating,
          txtImprovingThreshold, txtLocationName, txtSave);
    }
    // Turns the integer ID into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws, keeping its @NonNull return contract. It
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
