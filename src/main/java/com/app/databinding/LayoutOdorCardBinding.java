/*
 * Wraps an inflated layout_odor_card view tree in an object that holds its ConstraintLayout root,
 * a MaterialCardView and a LottieAnimationView as final fields. Either inflate overload inflates
 * the layout and passes the root to bind, which finds both children by id and throws, naming the
 * first that is absent, instead of returning a partly filled object.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutOdorCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardOdorAnimation;

  @NonNull
  public final LottieAnimationView odorAnimation;

  private LayoutOdorCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardOdorAnimation, @NonNull LottieAnimationView odorAnimation) {
    this.rootView = rootView;
    this.cardOdorAnimation = cardOdorAnimation;
    this.odorAnimation = odorAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOdorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only gives the root its layout params; addView below attaches it, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_odor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdorCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing child. The card is
    // checked before the animation, so if both are absent only the card is reported.
    missingId: {
      id = R.id.card_odor_animation;
      MaterialCardView cardOdorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cardOdorAnimation == null) {
        break missingId;
      }

      id = R.id.odor_animation;
      LottieAnimationView odorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (odorAnimation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new LayoutOdorCardBinding((ConstraintLayout) rootView, cardOdorAnimation,
          odorAnimation);
    }
    // getResourceName gives the id's full name, of the form package:id/entry, so the exception
    // shows which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
