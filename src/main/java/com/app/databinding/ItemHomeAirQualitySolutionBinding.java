/*
 * Binds the item_home_air_quality_solution layout, whose root is a MaterialCardView, to one image
 * field and two text fields. inflate builds the tree and hands the root to bind. bind first casts
 * the root, then finds img_solution, txt_desc and txt_name in that order. It throws naming the
 * first id that is missing.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public
final class ItemHomeAirQualitySolutionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView. Both come from the one cast of the root in bind.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView imgSolution;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtName;

  /**
   * The constructor is private, so a binding is created only by bind after all three children are
   * found.
   */
  private ItemHomeAirQualitySolutionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull ImageView imgSolution,
      @NonNull TextView txtDesc, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.container = container;
    this.imgSolution = imgSolution;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAirQualitySolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only. Pass attachToParent true only with a non-null
   * parent, since the root is then added through addView.
   */
  @NonNull
  public static ItemHomeAirQualitySolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_air_quality_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAirQualitySolutionBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even when all three children exist.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.img_solution;
      ImageView imgSolution = ViewBindings.findChildViewById(rootView, id);
      if (imgSolution == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemHomeAirQualitySolutionBinding((MaterialCardView) rootView, container,
          imgSolution, txtDesc, txtName);
    }
    // For example, a card with img_solution and txt_name but no txt_desc ends here with id equal
    // to R.id.txt_desc, and the message ends in id/txt_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
