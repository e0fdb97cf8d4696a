/*
 * Binds the item_parameter_range layout, whose LinearLayoutCompat root holds a seek bar with
 * condition, max and min texts, to typed fields. Both inflate overloads produce the tree and hand
 * it to bind. bind resolves the four ids in order and throws, naming the first one missing. Only
 * when all four are found is the root cast and the holder built.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemParameterRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatSeekBar seekbarRange;

  @NonNull
  public final TextView txtCondition;

  @NonNull
  public final TextView txtMaxRange;

  @NonNull
  public final TextView txtMinRange;

  private ItemParameterRangeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatSeekBar seekbarRange, @NonNull TextView txtCondition,
      @NonNull TextView txtMaxRange, @NonNull TextView txtMinRange) {
    this.rootView = rootView;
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

  @NonNull
  public static ItemParameterRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParameterRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params without attaching it. The addView below attaches on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_parameter_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParameterRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run seekbar_range, txt_condition, txt_max_range, txt_min_range, so when several
    // views are absent the message names the earliest in that order.
    missingId: {
      id = R.id.seekbar_range;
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

      // The root is cast here, after the lookups, so a root that is not a LinearLayoutCompat
      // throws ClassCastException only once all four children are found.
      return new ItemParameterRangeBinding((LinearLayoutCompat) rootView, seekbarRange,
          txtCondition, txtMaxRange, txtMinRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
