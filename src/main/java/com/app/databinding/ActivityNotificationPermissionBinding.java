/*
 * Inflates the activity_notification_permission layout, or wraps an existing root, and finds eight
 * child views by id, keeping them in final public fields. The inflate overloads delegate to bind,
 * and bind alone calls the private constructor, so an instance holds all eight views or is never
 * created. A missing view stops bind with a NullPointerException that names its id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.R;

public final class ActivityNotificationPermissionBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts its argument to that type; exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aqiLogo;

  /**
   * Guideline views only serve as positioning anchors inside a ConstraintLayout and are not drawn,
   * but bind still requires both of them to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineBelow;

  /**
   * LottieAnimationView is the Lottie library's ImageView subclass, so animation playback is
   * controlled through that library's API.
   */
  @NonNull
  public final LottieAnimationView imgNotification;

  @NonNull
  public final TextView txtGetNotified;

  @NonNull
  public final TextView txtGlobalAirQuality;

  @NonNull
  public final TextView txtGlobalAqiSummary;

  @NonNull
  public final TextView txtNotNow;

  /**
   * Only bind calls this, after each lookup has returned non-null, so the fields need no checks of
   * their own.
   */
  private ActivityNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aqiLogo, @NonNull Guideline guideline,
      @NonNull Guideline guidelineBelow, @NonNull LottieAnimationView imgNotification,
      @NonNull TextView txtGetNotified, @NonNull TextView txtGlobalAirQuality,
      @NonNull TextView txtGlobalAqiSummary, @NonNull TextView txtNotNow) {
    this.rootView = rootView;
    this.aqiLogo = aqiLogo;
    this.guideline = guideline;
    this.guidelineBelow = guidelineBelow;
    this.imgNotification = imgNotification;
    this.txtGetNotified = txtGetNotified;
    this.txtGlobalAirQuality = txtGlobalAirQuality;
    this.txtGlobalAqiSummary = txtGlobalAqiSummary;
    this.txtNotNow = txtNotNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout-param context only; attachment happens in the next step, and only
    // when the flag is set.
    View root = inflater.inflate(R.layout.activity_notification_permission, parent, false);
    // Requires a non-null parent when true; otherwise addView is invoked on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run top to bottom, so if aqi_logo and txt_not_now were both absent, the error
      // would name aqi_logo.
      id = R.id.aqi_logo;
      ImageView aqiLogo = ViewBindings.findChildViewById(rootView, id);
      if (aqiLogo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_below;
      Guideline guidelineBelow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBelow == null) {
        break missingId;
      }

      id = R.id.img_notification;
      LottieAnimationView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.txt_get_notified;
      TextView txtGetNotified = ViewBindings.findChildViewById(rootView, id);
      if (txtGetNotified == null) {
        break missingId;
      }

      id = R.id.txt_global_air_quality;
      TextView txtGlobalAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtGlobalAirQuality == null) {
        break missingId;
      }

      id = R.id.txt_global_aqi_summary;
      TextView txtGlobalAqiSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtGlobalAqiSummary == null) {
        break missingId;
      }

      id = R.id.txt_not_now;
      TextView txtNotNow = ViewBindings.findChildViewById(rootView, id);
      if (txtNotNow == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout, even when
      // all eight children were found.
      return new ActivityNotificationPermissionBinding((ConstraintLayout) rootView, aqiLogo,
          guideline, guidelineBelow, imgNotification, txtGetNotified, txtGlobalAirQuality,
          txtGlobalAqiSummary, txtNotNow);
    }
    // Reached only through a break, with id still holding the first lookup that failed; its
    // resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
