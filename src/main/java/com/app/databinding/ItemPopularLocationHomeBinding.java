/*
 * Binds the item_popular_location_home layout to typed fields. Its ConstraintLayout root also
 * serves as clContainer and holds a city image and a city name text. inflate builds the tree, and
 * bind looks up the two children by id. bind returns the holder, or throws with the first missing
 * id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemPopularLocationHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imgBigCity;

  @NonNull
  public final TextView txtCityName;

  private ItemPopularLocationHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imgBigCity,
      @NonNull TextView txtCityName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgBigCity = imgBigCity;
    this.txtCityName = txtCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularLocationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularLocationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params but does not receive the root. addView attaches it
    // next only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_popular_location_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularLocationHomeBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when both children are present.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_big_city;
      ImageView imgBigCity = ViewBindings.findChildViewById(rootView, id);
      if (imgBigCity == null) {
        break missingId;
      }

      id = R.id.txt_city_name;
      TextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      return new ItemPopularLocationHomeBinding((ConstraintLayout) rootView, clContainer,
          imgBigCity, txtCityName);
    }
    // This line is reached only by break, with id holding the failed lookup, e.g. txt_city_name
    // when img_big_city was found but the name text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
