/*
 * Wraps the item_recent_searches_home layout so callers reach its image and two text views through
 * typed fields. Both inflate overloads load the layout and hand the root to bind. bind looks up
 * each required child by id and throws on the first one it cannot find. The root itself is also
 * exposed as llContainer, so getRoot and llContainer return the same view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemRecentSearchesHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgBigCity;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final TextView txtCityName;

  @NonNull
  public final TextView txtLocationName;

  private ItemRecentSearchesHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgBigCity, @NonNull LinearLayoutCompat llContainer,
      @NonNull TextView txtCityName, @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.imgBigCity = imgBigCity;
    this.llContainer = llContainer;
    this.txtCityName = txtCityName;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentSearchesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentSearchesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater still builds layout params for that
    // parent but returns the inflated root rather than the parent. If attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_recent_searches_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentSearchesHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Lookups search rootView's descendants in the order listed, and the first null lookup leaves
    // this block.
    missingId: {
      id = R.id.img_big_city;
      ImageView imgBigCity = ViewBindings.findChildViewById(rootView, id);
      if (imgBigCity == null) {
        break missingId;
      }

      // The layout root serves as llContainer, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      id = R.id.txt_city_name;
      TextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      return new ItemRecentSearchesHomeBinding((LinearLayoutCompat) rootView, imgBigCity,
          llContainer, txtCityName, txtLocationName);
    }
    // id still holds the last id tried. For example, a layout lacking the city text yields
    // "Missing required view with ID: com.app:id/txt_city_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
