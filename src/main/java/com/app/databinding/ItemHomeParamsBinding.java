/*
 * Binds the item_home_params layout, a MaterialCardView root with eleven required children, to
 * typed final fields. inflate builds the tree and passes the root to bind. bind finds bar_param
 * through value_param by id one at a time and also exposes the root itself as mainCardParam. The
 * first child that is absent ends the search with a NullPointerException naming its resource.
 * Otherwise all fields are set together in the private constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.R;
import com.google.android.material.card.MaterialCardView;

public
final class ItemHomeParamsBinding implements ViewBinding {
  /**
   * This is the same object as mainCardParam. getRoot returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View barParam;

  /**
   * This is a second MaterialCardView found by id inside the root, distinct from mainCardParam,
   * which is the root itself.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imgParam;

  @NonNull
  public final ImageView imgPrimaryPollutant;

  /**
   * The view type comes from the Lottie library, and the lookup in bind casts to it.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationExclamation;

  /**
   * This field is not looked up: bind assigns it by casting the root, because findChildViewById
   * does not match the root view.
   */
  @NonNull
  public final MaterialCardView mainCardParam;

  @NonNull
  public final TextView nameParam;

  @NonNull
  public final TextView txtEightHrAvg;

  @NonNull
  public final TextView txtOneHrAvg;

  @NonNull
  public final TextView txtTwelveHrAvg;

  @NonNull
  public final TextView unitParam;

  @NonNull
  public final TextView valueParam;

  /**
   * The constructor is private, so instances come only from bind, once every child has been found.
   */
  private ItemHomeParamsBinding(@NonNull MaterialCardView rootView, @NonNull View barParam,
      @NonNull MaterialCardView cardView, @NonNull ImageView imgParam,
      @NonNull ImageView imgPrimaryPollutant,
      @NonNull LottieAnimationView lottieAnimationExclamation,
      @NonNull MaterialCardView mainCardParam, @NonNull TextView nameParam,
      @NonNull TextView txtEightHrAvg, @NonNull TextView txtOneHrAvg,
      @NonNull TextView txtTwelveHrAvg, @NonNull TextView unitParam, @NonNull TextView valueParam) {
    this.rootView = rootView;
    this.barParam = barParam;
    this.cardView = cardView;
    this.imgParam = imgParam;
    this.imgPrimaryPollutant = imgPrimaryPollutant;
    this.lottieAnimationExclamation = lottieAnimationExclamation;
    this.mainCardParam = mainCardParam;
    this.nameParam = nameParam;
    this.txtEightHrAvg = txtEightHrAvg;
    this.txtOneHrAvg = txtOneHrAvg;
    this.txtTwelveHrAvg = txtTwelveHrAvg;
    this.unitParam = unitParam;
    this.valueParam = valueParam;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent supplying layout params, and is then added only if
   * attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ItemHomeParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind runs eleven id lookups plus one root cast, stopping at the first failure.
   */
  @NonNull
  public static ItemHomeParamsBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    missingId: {
      id = R.id.bar_param;
      View barParam = ViewBindings.findChildViewById(rootView, id);
      if (barParam == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_param;
      ImageView imgParam = ViewBindings.findChildViewById(rootView, id);
      if (imgParam == null) {
        break missingId;
      }

      id = R.id.img_primary_pollutant;
      ImageView imgPrimaryPollutant = ViewBindings.findChildViewById(rootView, id);
      if (imgPrimaryPollutant == null) {
        break missingId;
      }

      id = R.id.lottie_animation_exclamation;
      // A view with this id that is not a LottieAnimationView fails here with ClassCastException
      // rather than being treated as missing.
      LottieAnimationView lottieAnimationExclamation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationExclamation == null) {
        break missingId;
      }

      // The cast sits after five lookups, so a non-MaterialCardView root is only detected if
      // bar_param through lottie_animation_exclamation all exist.
      MaterialCardView mainCardParam = (MaterialCardView) rootView;

      id = R.id.name_param;
      TextView nameParam = ViewBindings.findChildViewById(rootView, id);
      if (nameParam == null) {
        break missingId;
      }

      id = R.id.txt_eight_hr_avg;
      TextView txtEightHrAvg = ViewBindings.findChildViewById(rootView, id);
      if (txtEightHrAvg == null) {
        break missingId;
      }

      id = R.id.txt_one_hr_avg;
      TextView txtOneHrAvg = ViewBindings.findChildViewById(rootView, id);
      if (txtOneHrAvg == null) {
        break missingId;
      }

      id = R.id.txt_twelve_hr_avg;
      TextView txtTwelveHrAvg = ViewBindings.findChildViewById(rootView, id);
      if (txtTwelveHrAvg == null) {
        break missingId;
      }

      id = R.id.unit_param;
      TextView unitParam = ViewBindings.findChildViewById(rootView, id);
      if (unitParam == null) {
        break missingId;
      }

      id = R.id.value_param;
      TextView valueParam = ViewBindings.findChildViewById(rootView, id);
      if (valueParam == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and mainCardParam refer to one object.
      return new ItemHomeParamsBinding((MaterialCardView) rootView, barParam, cardView, imgParam,
          imgPrimaryPollutant, lottieAnimationExclamation, mainCardParam, nameParam, txtEightHrAvg,
          txtOneHrAvg, txtTwelveHrAvg, unitParam, valueParam);
    }
    // For example, a card missing only unit_param passes ten checks and leaves with id equal to
    // R.id.unit_param. The message ends in id/unit_param.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
