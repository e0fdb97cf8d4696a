/*
 * Binds a layout whose root is a single text view, exposed both through getRoot and as
 * txtChooseDeviceLocation. The inflate methods hand the view to bind, which makes no child lookup.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemAddTvChooseDeviceLocationBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtChooseDeviceLocation;

  private ItemAddTvChooseDeviceLocationBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtChooseDeviceLocation) {
    this.rootView = rootView;
    this.txtChooseDeviceLocation = txtChooseDeviceLocation;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTvChooseDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTvChooseDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below, so the parent only provides layout
    // params; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_tv_choose_device_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTvChooseDeviceLocationBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is only the parameter
    // name, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this same object; a root of any other type throws ClassCastException
    // here.
    AppCompatTextView txtChooseDeviceLocation = (AppCompatTextView) rootView;

    return new ItemAddTvChooseDeviceLocationBinding((AppCompatTextView) rootView,
        txtChooseDeviceLocation);
  }
}
