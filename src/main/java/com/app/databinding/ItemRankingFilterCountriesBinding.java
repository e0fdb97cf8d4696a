/*
 * Wraps the item_ranking_filter_countries layout, whose root is a LinearLayout, and resolves its
 * five named children: a checkbox, two text views, an image and an inner row. inflate builds the
 * tree and passes its root to bind. bind searches for each child in turn and builds the binding
 * only once all five are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemRankingFilterCountriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox chkbox;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView txtIndex;

  private ItemRankingFilterCountriesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox chkbox, @NonNull TextView countryName,
      @NonNull ImageView imgCountry, @NonNull LinearLayout llCountry, @NonNull TextView txtIndex) {
    this.rootView = rootView;
    this.chkbox = chkbox;
    this.countryName = countryName;
    this.imgCountry = imgCountry;
    this.llCountry = llCountry;
    this.txtIndex = txtIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingFilterCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingFilterCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the manual addView below, so the inflater is told not to attach and
    // returns the inflated root itself.
    View root = inflater.inflate(R.layout.item_ranking_filter_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingFilterCountriesBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the lines after the block, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.chkbox;
      MaterialCheckBox chkbox = ViewBindings.findChildViewById(rootView, id);
      if (chkbox == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.ll_country;
      // llCountry is searched for among the root's descendants, so after a successful bind it is a
      // LinearLayout nested inside the root and never the root itself.
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ItemRankingFilterCountriesBinding((LinearLayout) rootView, chkbox, countryName,
          imgCountry, llCountry, txtIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
