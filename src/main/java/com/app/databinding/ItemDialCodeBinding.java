/*
 * Inflates or wraps the item_dial_code layout and keeps typed references to its root
 * ConstraintLayout and to four children: clCountries, divider, txtCountryName and txtFlag. Both
 * inflate overloads end in bind. bind looks up each child by id under the root and passes them all
 * to the private constructor, so an instance only exists once every view has been found. If any
 * lookup returns nothing, bind throws instead of building a partial instance.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemDialCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountries;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView txtCountryName;

  @NonNull
  public final AppCompatTextView txtFlag;

  private ItemDialCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountries, @NonNull View divider,
      @NonNull AppCompatTextView txtCountryName, @NonNull AppCompatTextView txtFlag) {
    this.rootView = rootView;
    this.clCountries = clCountries;
    this.divider = divider;
    this.txtCountryName = txtCountryName;
    this.txtFlag = txtFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no container to resolve against,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so the root's layout params can come from it. Attachment stays
    // false and is done by addView below when asked, so bind always receives the layout root
    // itself.
    View root = inflater.inflate(R.layout.item_dial_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. When a break leaves this block, id still names the view that
    // was not found. Views are checked in field order, and only the first missing one is reported.
    missingId: {
      id = R.id.cl_countries;
      ConstraintLayout clCountries = ViewBindings.findChildViewById(rootView, id);
      if (clCountries == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_country_name;
      AppCompatTextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txt_flag;
      AppCompatTextView txtFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtFlag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other type fails
      // here with a ClassCastException.
      return new ItemDialCodeBinding((ConstraintLayout) rootView, clCountries, divider,
          txtCountryName, txtFlag);
    }
    // getResourceName turns the int id into its package:type/entry form, one ending in
    // id/cl_countries for example, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
