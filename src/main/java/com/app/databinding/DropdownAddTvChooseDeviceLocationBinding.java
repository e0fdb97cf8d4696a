/*
 * Binds the dropdown_add_tv_choose_device_location layout, whose root is itself a RecyclerView, so
 * no child lookup is needed. inflate builds the view and passes it to bind. bind checks for null,
 * casts the root and stores it in both the private root field and the public list field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DropdownAddTvChooseDeviceLocationBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerChooseDeviceLocation;

  private DropdownAddTvChooseDeviceLocationBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerChooseDeviceLocation) {
    this.rootView = rootView;
    this.recyclerChooseDeviceLocation = recyclerChooseDeviceLocation;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownAddTvChooseDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the list is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownAddTvChooseDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the value handed to bind is the RecyclerView root, not the parent.
    View root = inflater.inflate(R.layout.dropdown_add_tv_choose_device_location, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownAddTvChooseDeviceLocationBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with null fields could be built;
    // the explicit test fails fast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so recyclerChooseDeviceLocation and getRoot return the same
    // object; a root of another type throws ClassCastException here.
    RecyclerView recyclerChooseDeviceLocation = (RecyclerView) rootView;

    return new DropdownAddTvChooseDeviceLocationBinding((RecyclerView) rootView,
        recyclerChooseDeviceLocation);
  }
}
