/*
 * Inflates item_tv_theme and binds its ConstraintLayout root plus two image views found by id,
 * imgTheme and imgTick. The inflate overloads feed bind, which either returns a holder with all
 * three references or throws naming the first id not found. clContainer and the root are the same
 * view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemTvThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final ImageView imgTick;

  private ItemTvThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imgTheme,
      @NonNull ImageView imgTick) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgTheme = imgTheme;
    this.imgTick = imgTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the layout root;
    // parent must be non-null when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.item_tv_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as clContainer; a root of another type fails here with ClassCastException
      // before either lookup runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.img_theme;
      // Lookups run in this order, so if both ids are missing the message names img_theme.
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      return new ItemTvThemeBinding((ConstraintLayout) rootView, clContainer, imgTheme, imgTick);
    }
    // id still holds the failed lookup's id when control leaves the labeled block, and this turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
