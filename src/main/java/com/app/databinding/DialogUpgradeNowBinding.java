/*
 * Binds the dialog_upgrade_now layout to four typed fields: an image, a linear layout row and two
 * text views, with the root kept as a ConstraintLayout. Both inflate overloads end in bind. bind
 * fetches each child by id and returns an instance only if all four exist; otherwise it throws
 * with the name of the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class DialogUpgradeNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgUpgradeToPremium;

  @NonNull
  public final LinearLayoutCompat llUpgradeNow;

  @NonNull
  public final AppCompatTextView txtUpgradeToPremium;

  @NonNull
  public final AppCompatTextView txtUpgradeToPremiumSummary;

  private DialogUpgradeNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgUpgradeToPremium, @NonNull LinearLayoutCompat llUpgradeNow,
      @NonNull AppCompatTextView txtUpgradeToPremium,
      @NonNull AppCompatTextView txtUpgradeToPremiumSummary) {
    this.rootView = rootView;
    this.imgUpgradeToPremium = imgUpgradeToPremium;
    this.llUpgradeNow = llUpgradeNow;
    this.txtUpgradeToPremium = txtUpgradeToPremium;
    this.txtUpgradeToPremiumSummary = txtUpgradeToPremiumSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeNowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself. Attaching by hand
    // afterwards gives the same tree while bind never sees the parent.
    View root = inflater.inflate(R.layout.dialog_upgrade_now, parent, false);
    if (attachToParent) {
      // A caller asking to attach must supply a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeNowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Views are checked in field order. The first null lookup ends the block with id still set to
    // that view's id.
    missingId: {
      id = R.id.img_upgrade_to_premium;
      AppCompatImageView imgUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_now;
      LinearLayoutCompat llUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeNow == null) {
        break missingId;
      }

      id = R.id.txt_upgrade_to_premium;
      AppCompatTextView txtUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.txt_upgrade_to_premium_summary;
      AppCompatTextView txtUpgradeToPremiumSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradeToPremiumSummary == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root of another type throws
      // ClassCastException here.
      return new DialogUpgradeNowBinding((ConstraintLayout) rootView, imgUpgradeToPremium,
          llUpgradeNow, txtUpgradeToPremium, txtUpgradeToPremiumSummary);
    }
    // Converts the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
