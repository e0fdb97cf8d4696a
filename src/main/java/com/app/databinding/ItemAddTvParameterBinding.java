/*
 * Holds the views of a parameter row: the root linear layout, also exposed as llContainer, and one
 * parameter-name text. The inflate overloads create the view and pass it to bind. bind makes a
 * single child lookup and fails with a NullPointerException naming the id if that child is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemAddTvParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final AppCompatTextView txtParamName;

  private ItemAddTvParameterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull AppCompatTextView txtParamName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.txtParamName = txtParamName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTvParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTvParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and addView below does it only on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_tv_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTvParameterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container comes from a cast of the root rather than a lookup, so a root of another
      // type throws ClassCastException before the text view is searched.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      id = R.id.txt_param_name;
      AppCompatTextView txtParamName = ViewBindings.findChildViewById(rootView, id);
      if (txtParamName == null) {
        break missingId;
      }

      return new ItemAddTvParameterBinding((LinearLayoutCompat) rootView, llContainer,
          txtParamName);
    }
    // Only one id is assigned inside the block, so reaching this line always names txt_param_name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
