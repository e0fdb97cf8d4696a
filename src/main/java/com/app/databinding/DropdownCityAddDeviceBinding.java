/*
 * Binds the dropdown_city_add_device layout, a MaterialCardView root holding a search text field,
 * its TextInputLayout and a RecyclerView, and exposes them as final fields. Each inflate overload
 * inflates the layout and hands its root to bind. bind looks each required child up once in a
 * fixed order and throws on the first one missing, so a constructed binding never holds a null
 * view.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownCityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final RecyclerView recyclerYears;

  @NonNull
  public final TextInputLayout txtInputLayout;

  private DropdownCityAddDeviceBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditText edtSearch, @NonNull RecyclerView recyclerYears,
      @NonNull TextInputLayout txtInputLayout) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.recyclerYears = recyclerYears;
    this.txtInputLayout = txtInputLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownCityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownCityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, if requested, added afterwards, so bind always works on
    // the card itself.
    View root = inflater.inflate(R.layout.dropdown_city_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownCityAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to one shared error path with its id
    // recorded; only a complete set of views reaches the return. For example, if edt_search is
    // found but recycler_years is not, id becomes R.id.recycler_years and txt_input_layout is
    // never searched.
    missingId: {
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, R.id.edt_search);
      if (edtSearch == null) {
        id = R.id.edt_search;
        break missingId;
      }

      RecyclerView recyclerYears = ViewBindings.findChildViewById(rootView, R.id.recycler_years);
      if (recyclerYears == null) {
        id = R.id.recycler_years;
        break missingId;
      }

      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, R.id.txt_input_layout);
      if (txtInputLayout == null) {
        id = R.id.txt_input_layout;
        break missingId;
      }

      // Casting the root to MaterialCardView throws ClassCastException when bind is given a view
      // of another type.
      return new DropdownCityAddDeviceBinding((MaterialCardView) rootView, edtSearch, recyclerYears,
          txtInputLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
