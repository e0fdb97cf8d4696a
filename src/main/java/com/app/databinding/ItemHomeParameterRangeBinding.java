/*
 * Binds the item_home_parameter_range layout to five typed children under a LinearLayoutCompat
 * root. inflate creates the tree and passes it to bind. bind looks up img_needle, seekbar_range,
 * txt_condition, txt_max_range and txt_min_range in turn. It returns a binding only if all five
 * are found and otherwise throws with the first missing id's name. The root is reached solely
 * through getRoot.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public
final class ItemHomeParameterRangeBinding implements ViewBinding {
  /**
   * This field is kept private; getRoot is the only way to reach the LinearLayoutCompat root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgNeedle;

  @NonNull
  public final AppCompatSeekBar seekbarRange;

  @NonNull
  public final TextView txtCondition;

  @NonNull
  public final TextView txtMaxRange;

  @NonNull
  public final TextView txtMinRange;

  /**
   * Every argument has been null-checked by bind before this constructor runs, so the public
   * fields never hold null.
   */
  private ItemHomeParameterRangeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgNeedle, @NonNull AppCompatSeekBar seekbarRange,
      @NonNull TextView txtCondition, @NonNull TextView txtMaxRange,
      @NonNull TextView txtMinRange) {
    this.rootView = rootView;
    this.imgNeedle = imgNeedle;
    this.seekbarRange = seekbarRange;
    this.txtCondition = txtCondition;
    this.txtMaxRange = txtMaxRange;
    this.txtMinRange = txtMinRange;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout params from the layout file are not applied and
   * nothing is attached.
   */
  @NonNull
  public static ItemHomeParameterRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inner call, and the optional addView afterwards does the
   * attaching. Because of that, attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemHomeParameterRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_parameter_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported when several views are missing.
   */
  @NonNull
  public static ItemHomeParameterRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    missingId: {
      id = R.id.img_needle;
      ImageView imgNeedle = ViewBindings.findChildViewById(rootView, id);
      if (imgNeedle == null) {
        break missingId;
      }

      id = R.id.seekbar_range;
      // The assignment target fixes the type, so a view with this id that is not an
      // AppCompatSeekBar throws ClassCastException instead of being skipped.
      AppCompatSeekBar seekbarRange = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRange == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      TextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_max_range;
      TextView txtMaxRange = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxRange == null) {
        break missingId;
      }

      id = R.id.txt_min_range;
      TextView txtMinRange = ViewBindings.findChildViewById(rootView, id);
      if (txtMinRange == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a root of the wrong type.
      return new ItemHomeParameterRangeBinding((LinearLayoutCompat) rootView, imgNeedle,
          seekbarRange, txtCondition, txtMaxRange, txtMinRange);
    }
    // For example, if txt_max_range and txt_min_range are both missing, id holds
    // R.id.txt_max_range, because that check runs first. The message ends in id/txt_max_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
