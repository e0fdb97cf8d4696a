/*
 * Binds the item_light_settings_range layout, a ConstraintLayout root, to three AppCompat
 * children. inflate creates the tree and passes it to bind. bind looks up img_dot, txt_condition
 * and txt_condition_summary in order. It either returns a binding with all three set or throws
 * naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public
final class ItemLightSettingsRangeBinding implements ViewBinding {
  /**
   * The root is private, and getRoot is the only access to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDot;

  @NonNull
  public final AppCompatTextView txtCondition;

  @NonNull
  public final AppCompatTextView txtConditionSummary;

  /**
   * The constructor is private, so a binding exists only after bind has found all three views.
   */
  private ItemLightSettingsRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgDot, @NonNull AppCompatTextView txtCondition,
      @NonNull AppCompatTextView txtConditionSummary) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.txtCondition = txtCondition;
    this.txtConditionSummary = txtConditionSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightSettingsRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and is added only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemLightSettingsRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_settings_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightSettingsRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    missingId: {
      id = R.id.img_dot;
      // The assignment casts to AppCompatImageView, so a view with this id of another class throws
      // ClassCastException instead of returning null.
      AppCompatImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      AppCompatTextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_condition_summary;
      AppCompatTextView txtConditionSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtConditionSummary == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root that is not a
      // ConstraintLayout.
      return new ItemLightSettingsRangeBinding((ConstraintLayout) rootView, imgDot, txtCondition,
          txtConditionSummary);
    }
    // For example, if only txt_condition_summary is absent, the first two checks pass and id ends
    // as R.id.txt_condition_summary. The message ends in id/txt_condition_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
