/*
 * Gives typed access to the views of the group_sorting_popup layout, whose root is a
 * MaterialCardView. The inflate overloads inflate the layout and pass the tree to bind, which
 * requires four divider views and five TextViews under that root. When all nine are found, it
 * stores them with the root through the private constructor. Otherwise it throws, naming the first
 * id it could not find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class GroupSortingPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to MaterialCardView, so a differently typed
   * root throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The dividers are typed as plain View, so any view class with the matching id satisfies the
   * lookup.
   */
  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtOffline;

  @NonNull
  public final TextView txtOnline;

  @NonNull
  public final TextView txtSortHighToLow;

  @NonNull
  public final TextView txtSortLowToHigh;

  private GroupSortingPopupBinding(@NonNull MaterialCardView rootView, @NonNull View dividerFour,
      @NonNull View dividerOne, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull TextView txtAll, @NonNull TextView txtOffline, @NonNull TextView txtOnline,
      @NonNull TextView txtSortHighToLow, @NonNull TextView txtSortLowToHigh) {
    this.rootView = rootView;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.txtAll = txtAll;
    this.txtOffline = txtOffline;
    this.txtOnline = txtOnline;
    this.txtSortHighToLow = txtSortHighToLow;
    this.txtSortLowToHigh = txtSortLowToHigh;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSortingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so container-specific layout params are not applied to
    // the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSortingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // addView runs by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.group_sorting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSortingPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and a null result breaks to the error path with id still set
    // to the view that failed. Views later in the sequence are not checked once one is missing.
    missingId: {
      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.txt_all;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_offline;
      TextView txtOffline = ViewBindings.findChildViewById(rootView, id);
      if (txtOffline == null) {
        break missingId;
      }

      id = R.id.txt_online;
      TextView txtOnline = ViewBindings.findChildViewById(rootView, id);
      if (txtOnline == null) {
        break missingId;
      }

      id = R.id.txt_sort_high_to_low;
      TextView txtSortHighToLow = ViewBindings.findChildViewById(rootView, id);
      if (txtSortHighToLow == null) {
        break missingId;
      }

      id = R.id.txt_sort_low_to_high;
      TextView txtSortLowToHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtSortLowToHigh == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new GroupSortingPopupBinding((MaterialCardView) rootView, dividerFour, dividerOne,
          dividerThree, dividerTwo, txtAll, txtOffline, txtOnline, txtSortHighToLow,
          txtSortLowToHigh);
    }
    // The failed id is turned into its resource name, for example package:id/txt_online, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
