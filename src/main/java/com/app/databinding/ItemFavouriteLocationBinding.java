/*
 * Binds the item_favourite_location layout, holding its root ConstraintLayout and fifteen child
 * views: a MaterialCardView, a CircularSeekBar, two divider Views, two Guidelines, two ImageViews
 * and seven AppCompatTextViews. The inflate overloads build the view tree and pass its root to
 * bind. bind fetches each child by id in a fixed order and only then calls the private
 * constructor. A caller either gets a binding with every field filled, or an exception naming the
 * first id that could not be found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * Instances can only come from bind, through the private constructor, so all fifteen child fields
 * are set and final afterwards.
 */
public final class ItemFavouriteLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final CircularSeekBar circularSeekbar;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * Guideline is a ConstraintLayout positioning helper that draws nothing. bind still requires it,
   * so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final AppCompatTextView txtAqiValue;

  @NonNull
  public final AppCompatTextView txtCityCountryName;

  @NonNull
  public final AppCompatTextView txtCondition;

  @NonNull
  public final AppCompatTextView txtLocationName;

  @NonNull
  public final AppCompatTextView txtTemperature;

  @NonNull
  public final AppCompatTextView txtWeather;

  @NonNull
  public final AppCompatTextView txtWeatherCondition;

  private ItemFavouriteLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull CircularSeekBar circularSeekbar,
      @NonNull View divider, @NonNull View divider2, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView imgDelete,
      @NonNull ImageView imgWeatherIcon, @NonNull AppCompatTextView txtAqiValue,
      @NonNull AppCompatTextView txtCityCountryName, @NonNull AppCompatTextView txtCondition,
      @NonNull AppCompatTextView txtLocationName, @NonNull AppCompatTextView txtTemperature,
      @NonNull AppCompatTextView txtWeather, @NonNull AppCompatTextView txtWeatherCondition) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.circularSeekbar = circularSeekbar;
    this.divider = divider;
    this.divider2 = divider2;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgDelete = imgDelete;
    this.imgWeatherIcon = imgWeatherIcon;
    this.txtAqiValue = txtAqiValue;
    this.txtCityCountryName = txtCityCountryName;
    this.txtCondition = txtCondition;
    this.txtLocationName = txtLocationName;
    this.txtTemperature = txtTemperature;
    this.txtWeather = txtWeather;
    this.txtWeatherCondition = txtWeatherCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but attachToRoot false, so parent supplies the layout params. The root
    // is added to parent only by the addView call below.
    View root = inflater.inflate(R.layout.item_favourite_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouriteLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. After a break out of this labeled block, it identifies
    // the view that was not found. Lookups after that point never run.
    missingId: {
      id = R.id.card_container;
      // findChildViewById is generic, so the view's class is checked only when the result is
      // assigned. A layout view of a different class throws ClassCastException here rather than
      // yielding null.
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.circular_seekbar;
      CircularSeekBar circularSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Guidelines are fetched by id like any other view and follow the same rule for missing ids.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value;
      AppCompatTextView txtAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValue == null) {
        break missingId;
      }

      id = R.id.txt_city_country_name;
      AppCompatTextView txtCityCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityCountryName == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      AppCompatTextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      AppCompatTextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txt_temperature;
      AppCompatTextView txtTemperature = ViewBindings.findChildViewById(rootView, id);
      if (txtTemperature == null) {
        break missingId;
      }

      id = R.id.txt_weather;
      AppCompatTextView txtWeather = ViewBindings.findChildViewById(rootView, id);
      if (txtWeather == null) {
        break missingId;
      }

      id = R.id.txt_weather_condition;
      AppCompatTextView txtWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherCondition == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many arguments share a
      // type (two Views, two Guidelines, two ImageViews and seven AppCompatTextViews), so swapping
      // any of them would still compile but bind the wrong view to a field.
      return new ItemFavouriteLocationBinding((ConstraintLayout) rootView, cardContainer,
          circularSeekbar, divider, divider2, guideline1, guideline2, imgDelete, imgWeatherIcon,
          txtAqiValue, txtCityCountryName, txtCondition, txtLocationName, txtTemperature, txtWeather,
          txtWeatherCondition);
    }
    // Example: if the layout lacked txt_temperature, the twelve lookups before it would succeed.
    // id would be left at R.id.txt_temperature, the last two lookups would be skipped, and the
    // exception message would name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
