/*
 * Binds the fragment_device_location layout to typed fields for its root and three children.
 * inflate builds the tree and calls bind, which looks each child up by ID in order and throws
 * naming the first absent one; otherwise the private constructor stores the views.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class FragmentDeviceLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final ImageView imgGotoDeviceLocation;

  /**
   * Typed as FragmentContainerView, so this field gives the container view, not any fragment
   * hosted inside it.
   */
  @NonNull
  public final FragmentContainerView map;

  private FragmentDeviceLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clText, @NonNull ImageView imgGotoDeviceLocation,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.clText = clText;
    this.imgGotoDeviceLocation = imgGotoDeviceLocation;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when a parent is given, so the returned view is the layout's
    // own root, which bind then casts; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.img_goto_device_location;
      ImageView imgGotoDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgGotoDeviceLocation == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The root is cast here, so bind throws ClassCastException when given a tree whose root is
      // not a ConstraintLayout.
      return new FragmentDeviceLocationBinding((ConstraintLayout) rootView, clText,
          imgGotoDeviceLocation, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
