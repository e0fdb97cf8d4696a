/*
 * Binds the eight child views of layout activity_add_tvdevice to final fields: two frames, a
 * guideline, three images and two text views. Both inflate overloads end in bind. bind finds each
 * view by id under the root in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Any view not found ends the call with a
 * NullPointerException naming its id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityAddTvdeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameCompareDevices;

  @NonNull
  public final FrameLayout frameSingleDevice;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCompareTick;

  @NonNull
  public final ImageView imgSingleTick;

  @NonNull
  public final AppCompatTextView txtChooseDeviceType;

  @NonNull
  public final AppCompatTextView txtNext;

  private ActivityAddTvdeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameCompareDevices, @NonNull FrameLayout frameSingleDevice,
      @NonNull Guideline guideline1, @NonNull ImageView imgBack,
      @NonNull ImageView imgCompareTick, @NonNull ImageView imgSingleTick,
      @NonNull AppCompatTextView txtChooseDeviceType, @NonNull AppCompatTextView txtNext) {
    this.rootView = rootView;
    this.frameCompareDevices = frameCompareDevices;
    this.frameSingleDevice = frameSingleDevice;
    this.guideline1 = guideline1;
    this.imgBack = imgBack;
    this.imgCompareTick = imgCompareTick;
    this.imgSingleTick = imgSingleTick;
    this.txtChooseDeviceType = txtChooseDeviceType;
    this.txtNext = txtNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTvdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTvdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return this layout's root, which bind needs. Attaching
    // happens only via addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_tvdevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTvdeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.frame_compare_devices;
      FrameLayout frameCompareDevices = ViewBindings.findChildViewById(rootView, id);
      if (frameCompareDevices == null) {
        break missingId;
      }

      id = R.id.frame_single_device;
      FrameLayout frameSingleDevice = ViewBindings.findChildViewById(rootView, id);
      if (frameSingleDevice == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Example: if img_compare_tick is absent, the four earlier lookups succeed and id is
      // R.id.img_compare_tick at the break. img_single_tick, txt_choose_device_type and txt_next
      // are then never searched for.
      id = R.id.img_compare_tick;
      ImageView imgCompareTick = ViewBindings.findChildViewById(rootView, id);
      if (imgCompareTick == null) {
        break missingId;
      }

      id = R.id.img_single_tick;
      ImageView imgSingleTick = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleTick == null) {
        break missingId;
      }

      id = R.id.txt_choose_device_type;
      AppCompatTextView txtChooseDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseDeviceType == null) {
        break missingId;
      }

      id = R.id.txt_next;
      AppCompatTextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityAddTvdeviceBinding((ConstraintLayout) rootView, frameCompareDevices,
          frameSingleDevice, guideline1, imgBack, imgCompareTick, imgSingleTick,
          txtChooseDeviceType, txtNext);
    }
    // Converts the failed integer id to its resource name, so the exception text says which layout
    // id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
