/*
 * Wraps one inflated country dropdown row so callers reach its divider and country-name text
 * without repeated lookups. Both inflate overloads end in bind, which resolves the views once and
 * stores them in final fields. The root layout doubles as llCountry, so those two fields hold the
 * same object.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemAddDeviceDropdownCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat llCountry;

  @NonNull
  public final TextView txtCountryName;

  private ItemAddDeviceDropdownCountryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View divider, @NonNull LinearLayoutCompat llCountry,
      @NonNull TextView txtCountryName) {
    this.rootView = rootView;
    this.divider = divider;
    this.llCountry = llCountry;
    this.txtCountryName = txtCountryName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceDropdownCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceDropdownCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView attaches on
    // request, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_add_device_dropdown_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceDropdownCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup happens for llCountry; a root that is not a LinearLayoutCompat throws
      // ClassCastException here, after the divider check has passed.
      LinearLayoutCompat llCountry = (LinearLayoutCompat) rootView;

      id = R.id.txt_country_name;
      TextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryName == null) {
        break missingId;
      }

      return new ItemAddDeviceDropdownCountryBinding((LinearLayoutCompat) rootView, divider,
          llCountry, txtCountryName);
    }
    // Example: when the divider is found but the text view is not, id still holds
    // R.id.txt_country_name, and getResourceName turns it into the full resource name that ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
