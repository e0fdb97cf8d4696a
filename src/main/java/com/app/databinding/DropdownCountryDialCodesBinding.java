/*
 * Binds the dropdown_country_dial_codes layout, a MaterialCardView holding one RecyclerView, and
 * keeps both as fields. Callers either inflate the layout here, optionally attaching it to a
 * parent, or call bind on a view inflated elsewhere. In either case a missing recycler_dial_codes
 * child ends in a NullPointerException that names the resource.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class DropdownCountryDialCodesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerDialCodes;

  private DropdownCountryDialCodesBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerDialCodes) {
    this.rootView = rootView;
    this.recyclerDialCodes = recyclerDialCodes;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownCountryDialCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownCountryDialCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated without attaching so that bind always gets the card; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_country_dial_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownCountryDialCodesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers descendants of the root, not the root view itself.
      RecyclerView recyclerDialCodes = ViewBindings.findChildViewById(rootView, R.id.recycler_dial_codes);
      if (recyclerDialCodes == null) {
        id = R.id.recycler_dial_codes;
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView, otherwise ClassCastException is
      // thrown.
      return new DropdownCountryDialCodesBinding((MaterialCardView) rootView, recyclerDialCodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
